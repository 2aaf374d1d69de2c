/*
 * A LinearLayout that works as a radio group for RadioButtons nested at any depth. Buttons are
 * found by walking the tree when inflation finishes and whenever a direct child is added. Each
 * button found is given an id if it lacks one, and gets the shared child listener. Every check,
 * whether from a tap or from check(), goes through setCheckedId. setCheckedId stores the id, sets
 * every button in the tree to match it, and tells the listener when the id changed.
 */
package com.synerel.sdk.cart.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton 可以放在任意层级的子布局中，组内只有一个被选中。
 */
public class VSHierarRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(VSHierarRadioGroup group, int checkedId, int previouslyChecked);
    }

    /**
     * -1 means no button is checked; clearCheck sets it back to -1.
     */
    private int mCheckedId = -1;
    /**
     * Stays true while updateButtons changes buttons, so the child listener ignores the events
     * those changes fire and does not recurse.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking is ignored: a button is cleared only when another becomes checked or the
            // group is cleared.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public VSHierarRadioGroup(Context context) {
        super(context);
    }

    public VSHierarRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindRadioButtons(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // This covers the buttons inside the added view at the moment it is added.
        bindRadioButtons(child);
    }

    private void bindRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // A button without an id could not be told apart in mCheckedId, so one is
                // generated for it.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                // A button inflated already checked becomes the group's choice. If several are
                // checked, the last one walked wins and the rest are unchecked.
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindRadioButtons(group.getChildAt(i));
            }
        }
    }

    public void check(int id) {
        // Checking the current id again does nothing, but -1 always goes through. The listener
        // still fires only if the id actually changed.
        if (id != -1 && id == mCheckedId) {
            return;
        }
        setCheckedId(id);
    }

    public void clearCheck() {
        check(-1);
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        int previous = mCheckedId;
        mCheckedId = id;
        mProtectFromCheckedChange = true;
        updateButtons(this, id);
        mProtectFromCheckedChange = false;
        // The listener gets the new id and then the previous one. Moving from id 5 to 7 calls it
        // with 7 and 5.
        if (previous != id && mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id, previous);
        }
    }

    /**
     * Each RadioButton in the tree is set to whether its id equals checkedId, so -1 unchecks all
     * of them.
     */
    private void updateButtons(View view, int checkedId) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(view.getId() == checkedId);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                updateButtons(group.getChildAt(i), checkedId);
            }
        }
    }
}
