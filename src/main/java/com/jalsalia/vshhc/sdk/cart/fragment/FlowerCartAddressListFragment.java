/*
 * Shows a bottom-sliding dialog that lists the user's addresses so a delivery area can be picked
 * from the cart. The static show() method fetches the address list behind a progress indicator. If
 * the list is empty and a listener is given, it calls the listener instead of opening the dialog;
 * otherwise it stores the list as JSON in the fragment arguments and adds the fragment. The list
 * is parsed and shown only after the slide-in animation ends. Tapping a row saves its address id,
 * broadcasts a warehouse switch and slides the dialog out, while the area button slides it out and
 * then calls the listener.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.ui.view.LabelTextView;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.uilib.widget.OutsideDialog;
import com.synerel.sdk.warehouse.WareHouse;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FlowerCartAddressListFragment extends DialogFragment {
    private static final String BUNDLE_KEY_EXTRA = "bundle_extra";
    View root;
    TextView tvTitle;
    TextView tvSubTitle;

    RecyclerView addressList;
    AddressAdapter adapter;
    /**
     * Backs the adapter and is filled only by initData, so the list stays empty until the enter
     * animation has finished.
     */
    List<AddressInfo> listData = new ArrayList<>();
    private OnSelectAreaListener onSelectAreaListener;
    /**
     * Set only by onClickArea and read when the exit animation ends, so row taps, the close button
     * and outside taps dismiss without calling the listener; once set it is never reset.
     */
    boolean exitWithClickArea = false;
    void onClickClose() {
        startExitAnimation();
    }

    void onClickArea() {
        exitWithClickArea = true;
        startExitAnimation();
    }
    /**
     * Carries the address list as one JSON string so it can be put in the arguments Bundle through
     * putSerializable.
     */
    static class Extra implements Serializable {
        String addressJson;
    }

    /**
     * The list is serialized with Gson here and parsed back with a TypeToken in initData, so both
     * sides must agree on the AddressInfo shape.
     */
    public static FlowerCartAddressListFragment newInstance(List<AddressInfo> list) {
        FlowerCartAddressListFragment fragment = new FlowerCartAddressListFragment();
        Bundle bundle = new Bundle();
        Extra extra = new Extra();
        extra.addressJson = new Gson().toJson(list);
        bundle.putSerializable(BUNDLE_KEY_EXTRA, extra);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart_address_list, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle = view.findViewById(R.id.cart_address_title);
        tvSubTitle = view.findViewById(R.id.cart_address_subtitle);
        root = view.findViewById(R.id.cart_address_root);
        addressList = view.findViewById(R.id.cart_address_list);
        view.findViewById(R.id.cart_address_close).setOnClickListener(v -> onClickClose());
        view.findViewById(R.id.cart_address_area).setOnClickListener(v -> onClickArea());
        adapter = new AddressAdapter();
        addressList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        addressList.setAdapter(adapter);
        startEnterAnimation();
    }

    /**
     * An outside tap runs the slide-out animation instead of dismissing at once, so the dialog
     * always leaves through startExitAnimation.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        OutsideDialog dialog = new OutsideDialog(getContext(), getTheme(), isCancelable(), getView());
        dialog.setOnOutsideClickListener(view -> startExitAnimation());
        return dialog;
    }

    /**
     * Makes the window full screen width, anchored to the bottom, with no decor padding and a
     * transparent background, and stops the soft keyboard from resizing it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = getResources().getDisplayMetrics().widthPixels;
                window.setAttributes(lp);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
    }

    /**
     * Data loading waits for onAnimationEnd, so rows appear only after the sheet has slid in; root
     * must already be set by onViewCreated.
     */
    private void startEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                initData();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        root.startAnimation(animation);
    }

    /**
     * Returns without changes when there are no arguments or no Extra; otherwise it sets the fixed
     * title and the styled warning subtitle, then rebuilds listData from the JSON.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Extra extra = (Extra) bundle.getSerializable(BUNDLE_KEY_EXTRA);
            if (extra == null) return;
            tvTitle.setText("配送地区");
            tvSubTitle.setTextSize(11);
            tvSubTitle.setTextColor(Color.parseColor("#dd2628"));
            tvSubTitle.setBackgroundResource(R.drawable.bg_shape_ffe8e8_8);
            tvSubTitle.setText("各地区库存不同，切换地区可能导致购物车勾选商品被取消");
            if (extra.addressJson != null) {
                // Clearing first means a second call replaces the rows instead of duplicating
                // them; if parsing throws, the list stays empty and the adapter is still notified.
                listData.clear();
                try {
                    Type listType = new TypeToken<List<AddressInfo>>() {}.getType();
                    List<AddressInfo> infoList = new Gson().fromJson(extra.addressJson, listType);
                    listData.addAll(infoList);
                } catch (Exception ex) {}
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each call starts a new slide-out on root; when it ends the dialog is dismissed, and the
     * listener fires only when the exit came from the area button.
     */
    private void startExitAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
                if (exitWithClickArea && onSelectAreaListener != null) {
                    onSelectAreaListener.onSelect();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        root.startAnimation(animation);
    }

    /**
     * Returns at once for a null, finishing or destroyed activity; the progress indicator is
     * hidden on both success and failure.
     */
    public static void show(FragmentActivity activity, OnSelectAreaListener onSelectAreaListener) {
        if (null == activity || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        CartSupport.showProgress(activity);
        AddressCreator.getAddressController().requestAddressList(activity, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                CartSupport.hideProgress(activity);
                List<AddressInfo> list = (List<AddressInfo>) response;
                // A null or zero-size list counts as empty; with a null listener an empty list
                // still opens the dialog, which then shows no rows.
                boolean isEmptyAddress = (list == null || list.size() == 0);
                if (onSelectAreaListener != null && isEmptyAddress) {
                    onSelectAreaListener.onSelect();
                } else {
                    FlowerCartAddressListFragment fragment = FlowerCartAddressListFragment.newInstance(list)
                            .setOnSelectAreaListener(onSelectAreaListener);
                    // Checked again because the response arrives asynchronously and the activity
                    // may have closed meanwhile; commitAllowingStateLoss avoids a throw if state
                    // was already saved.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    activity.getSupportFragmentManager().beginTransaction().add(fragment, "").commitAllowingStateLoss();
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                CartSupport.hideProgress(activity);
                CartSupport.showError(activity, error.getMessage());
            }
        });
    }


    /**
     * Inflates one row per holder; its views are looked up again on every bind in setValue.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {

        public AddressViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cart_address_list, parent, false));
        }

        private void findView(View view) {

        }

        /**
         * Builds the row text from an optional label span followed by the full address name, shows
         * the check mark, and sets the click action.
         */
        public void setValue(AddressInfo info) {
            TextView text = itemView.findViewById(R.id.item_cart_address_text);
            View checkHook = itemView.findViewById(R.id.item_cart_address_text_hook);
            text.setText(info.getFullAddressName());
            if (TextUtils.isEmpty(info.getFullAddressName())) {
                text.setText("");
            } else {
                List<Object> spans = new ArrayList<>();
                List<String> labelTexts = new ArrayList<>();
                if (info.isDefault) {
                    spans.add(new LabelTextView(getContext()).getSpan("默认"));
                    labelTexts.add("默认");
                }
                // Labels are joined by two spaces and followed by two more before the name; with
                // no labels the text starts with those two spaces.
                SpannableString name = new SpannableString(TextUtils.join("  ", labelTexts) + "  " + info.getFullAddressName());
                int start = 0;
                for (int i = 0; i < labelTexts.size(); i++) {
                    String label = labelTexts.get(i);
                    name.setSpan(spans.get(i), start, start + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The extra 2 skips the two-space separator: a 2-character label gets a span
                    // over 0..2, and the next label would begin at 4.
                    start += (label.length() + 2);
                }
                text.setText(name);
            }
            String curAreaId = WareHouse.getDeliveryAreaId(getContext());
            String selAddressId = SharePreferencesUtil.getString("cart_select_address_id", "");
            // The check mark shows only when both the current delivery area id and the saved
            // address id match this row.
            boolean isAreaSelect = curAreaId.equals(info.areaId);
            boolean isAddressSelect = selAddressId.equals(info.addressId);
            checkHook.setVisibility(isAreaSelect && isAddressSelect ? View.VISIBLE:View.INVISIBLE);
            // A row tap saves the address id, broadcasts the switch and slides out, but does not
            // set exitWithClickArea.
            itemView.setOnClickListener(v -> {
                SharePreferencesUtil.saveString("cart_select_address_id", info.addressId);
                switchWareHourse(info);
                startExitAnimation();
            });
        }
    }

    /**
     * Sends a local broadcast with action "checkout_switch_warehourse", adding the address under
     * "addressinfo" only when it is non-null.
     */
    public void switchWareHourse(AddressInfo addressInfo) {
        Intent intent = new Intent();
        intent.setAction("checkout_switch_warehourse");
        if (addressInfo != null) {
            intent.putExtra("addressinfo", addressInfo);
        }
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

    /**
     * Reads listData directly, so any change to that list must be followed by a notify call.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressViewHolder> {
        @NonNull
        @Override
        public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AddressViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
            AddressInfo info = listData.get(position);
            holder.setValue(info);
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }
    }

    public interface OnSelectAreaListener {
        void onSelect();
    }

    /**
     * Returns this so it can be chained after newInstance, as show() does.
     */
    public FlowerCartAddressListFragment setOnSelectAreaListener(OnSelectAreaListener onSelectAreaListener) {
        this.onSelectAreaListener = onSelectAreaListener;
        return this;
    }

}
