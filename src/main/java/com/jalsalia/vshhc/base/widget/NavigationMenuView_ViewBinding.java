/*
 * Binds a navigation menu. The root view is stored on the menu, and five other views each send a
 * debounced click to a menu method for close, history, home, mine or root2. Only the two-argument
 * constructor exists, so the caller picks the view to search. The binder keeps the five clickable
 * views itself, detaches their listeners on unbind and nulls the menu's root field. A second
 * unbind throws.
 */
package com.jalsalia.vshhc.base.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class NavigationMenuView_ViewBinding implements Unbinder {
    private NavigationMenuView target;
    private View viewClose;
    private View viewHistory;
    private View viewHome;
    private View viewMine;
    private View viewRoot2;

    public NavigationMenuView_ViewBinding(final NavigationMenuView target, View source) {
        this.target = target;

        // root is only stored and never given a listener, while root2, a separate ID, is only
        // clicked and never stored on the menu.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        viewClose = Utils.findRequiredView(source, R.id.menu_btn_close, "method 'onClickClose'");
        // The anonymous listeners capture the target parameter, which is why it is declared final.
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
        viewHistory = Utils.findRequiredView(source, R.id.menu_btn_history, "method 'onClickHistory'");
        viewHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHistory();
            }
        });
        viewHome = Utils.findRequiredView(source, R.id.menu_btn_home, "method 'onClickHome'");
        viewHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHome();
            }
        });
        viewMine = Utils.findRequiredView(source, R.id.menu_btn_mine, "method 'onClickMine'");
        viewMine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMine();
            }
        });
        viewRoot2 = Utils.findRequiredView(source, R.id.root2, "method 'onClickRoot2'");
        viewRoot2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRoot2();
            }
        });
    }

    @Override
    public void unbind() {
        NavigationMenuView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;

        // Each listener is cleared before its reference is dropped, so no view keeps the anonymous
        // class that holds the menu.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewMine.setOnClickListener(null);
        viewMine = null;
        viewRoot2.setOnClickListener(null);
        viewRoot2 = null;
    }
}
