/*
 * Renders the empty-cart row, whose only behaviour is the go-home button. A logged-in user is sent
 * to the main fragment of the running main activity when possible, and otherwise to the home
 * screen through CartSupport. A user who is not logged in is sent to normal login instead. Every
 * tap, whichever branch it takes, records a cart-home click statistic.
 */
package com.jalsalia.vshhc.sdk.cart.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.activity.MainActivity;

public class V4CartEmptyProvider extends IQuickItemProvider {
    @Override
    public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_empty, parent, false);
        return new QuickMultiViewHolder<DataWrapper>(view) {
            @Override
            public void setValue(DataWrapper data, int position) {
                // The listener is set on each bind. It ignores the row data, because this row
                // carries none.
                itemView.findViewById(R.id.tv_cart_main_empty_gohome).setOnClickListener(v -> {
                    if (Session.isLogin()) {
                        // Switching the fragment in place needs the main activity to be on top and
                        // still referenced. If either is missing, goHome starts navigation from
                        // this view's context.
                        if (FlowerApplication.getFlowerApplication().isMainTop()) {
                            MainActivity mainActivity = (MainActivity) FlowerApplication.getFlowerApplication().getMainActivity();
                            if (mainActivity != null) {
                                mainActivity.switchFragment("MainTag");
                            }
                            else {
                                CartSupport.goHome(itemView.getContext());
                            }
                        }
                        else {
                            CartSupport.goHome(itemView.getContext());
                        }
                    }
                    else {
                        // The login callback is empty, so after login the user stays where login
                        // leaves them and is not sent home.
                        Session.startNormalLogin(itemView.getContext(), userEntity -> {
                        });
                    }
                    // Runs after every branch, so logged-out taps are counted too.
                    CpUtils.cpClickCartHome();
                });
            }
        };
    }

    /**
     * The wrapper only marks the row type and holds no fields.
     */
    public static class DataWrapper implements QuickItemModel.ItemModel {
        public static int TYPE = 4105;
    }
}
