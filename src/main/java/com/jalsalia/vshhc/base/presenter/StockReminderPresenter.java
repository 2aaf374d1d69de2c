/*
 * Builds a grid cell for one size so the user can subscribe to, or cancel, a stock-arrival
 * reminder by tapping it. getView shows the size name and, for a logged-in user, marks the cell as
 * already reminded when the subscription map holds its sizeId. It stores the model, the reminder
 * text, the layout and a boolean stockcheck flag as keyed tags on the cell, and the shared touch
 * and click listeners read the tapped cell's state from those tags. A click checks login, then
 * cancels or registers the subscription over the network, updating the cell, its flag and
 * GoodsSubscribeHelper on success or restoring the background on failure. When the push-switch
 * preference is off, a dialog leading to the push settings screen is shown instead.
 */
package com.jalsalia.vshhc.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.helper.goods.subscribe.GoodsSubscribeHelper;
import com.jalsalia.vshhc.base.helper.goods.subscribe.SubProduct;
import com.jalsalia.vshhc.base.network.networks.SubscribeNetworks;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.mine.activity.SettingPushActivity;
import com.jalsalia.vshhc.sale.model.response.SizeModel;

import java.util.Map;

/**
 * 库存提醒，将要与Activity去通信，订阅或取消订阅
 */
public class StockReminderPresenter implements CardPresenter {
    private SizeModel mSizeModel;
    private final String mGoodsId;
    /**
     * Subscribed products keyed by sizeId; a null map is treated as having no subscriptions.
     */
    private final Map<String, SubProduct> mSubProducts;

    public StockReminderPresenter(SizeModel sizeModel, String goodsId, Map<String, SubProduct> subProducts){
        mSizeModel = sizeModel;
        mGoodsId = goodsId;
        mSubProducts = subProducts;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup, LayoutInflater layoutInflater) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.grid_item_stock_for_reminding, viewGroup, false);
            holder = new ViewHolder();
            holder.mReminderText = (TextView) convertView.findViewById(R.id.tv_reminder);
            holder.mSkuText = (TextView) convertView.findViewById(R.id.tv_sku);
            holder.mRemindLayout = (LinearLayout) convertView.findViewById(R.id.ll_sku);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a null model no text or stockcheck flag is written here, while the model tag below
        // is still set to null.
        if (mSizeModel != null) {
            holder.mSkuText.setText(mSizeModel.name);
            FlowerApplication application = FlowerApplication.getInstance();
            // A size named "0" or "*" is shown with the label_normal_sku text.
            if (!TextUtils.isEmpty(mSizeModel.name) && ("0".equals(mSizeModel.name) || "*".equals(mSizeModel.name))) {
                holder.mSkuText.setText(application.getString(R.string.label_normal_sku));
            }
            // A logged-out user always sees the not-yet-reminded state with stockcheck true.
            if (Session.isLogin()) {
                // Any error while reading the map is printed and leaves the cell's texts and flag
                // as previously bound.
                try {
                    if (mSubProducts == null || !mSubProducts.containsKey(mSizeModel.sizeId)) {
                        holder.mReminderText.setText(application.getString(R.string.label_not_yet_remind));
                        holder.mRemindLayout.setBackgroundResource(R.drawable.stock_remind_check);
                        // stockcheck true means not subscribed (a tap would subscribe); false
                        // means already subscribed.
                        convertView.setTag(R.id.stockcheck, true);
                    } else {
                        holder.mReminderText.setText(application.getString(R.string.label_already_remind));
                        holder.mRemindLayout.setBackgroundResource(R.drawable.stock_remind_uncheck);
                        convertView.setTag(R.id.stockcheck, false);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                holder.mReminderText.setText(application.getString(R.string.label_not_yet_remind));
                holder.mRemindLayout.setBackgroundResource(R.drawable.stock_remind_check);
                convertView.setTag(R.id.stockcheck, true);
            }
        }
        // These tags let the single listener instances find the model, text and layout of
        // whichever recycled cell was touched.
        convertView.setTag(R.id.stockview, mSizeModel);
        convertView.setTag(R.id.stockview1, holder.mReminderText);
        convertView.setTag(R.id.stockview2, holder.mRemindLayout);
        convertView.setOnTouchListener(mOnTouchListener);
        convertView.setOnClickListener(mOnStockClickListener);
        return convertView;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * On press-down the cell switches to the pressed variant of its current background, chosen by
     * the stockcheck flag.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                boolean isDialAvailable = (Boolean) view.getTag(R.id.stockcheck);
                LinearLayout linearLayout = (LinearLayout) view.getTag(R.id.stockview2);
                if (isDialAvailable) {
                    linearLayout.setBackgroundResource(R.drawable.stock_remind_check_press);
                } else {
                    linearLayout.setBackgroundResource(R.drawable.stock_remind_uncheck_press);
                }
            }
            // Returning false leaves the event unconsumed, so the click listener still fires.
            return false;
        }
    };

    private View.OnClickListener mOnStockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            final SizeModel sizeModel = (SizeModel) view.getTag(R.id.stockview);
            // Only sizes of POSSIBLE_TYPE react; a null tag or any other type ignores the click.
            if (sizeModel != null && sizeModel.type == SizeModel.POSSIBLE_TYPE) {
                final String goodsId = mGoodsId;
                final String sizeId = sizeModel.sizeId;
                AccountHelper.checkLogin(view.getContext(),
                        new AccountHelper.AccountCallback() {
                            @Override
                            public void UserInfo(boolean success, UserEntity user) {
                                if (success) {
                                    // Whether to cancel or register is decided by the presenter's
                                    // map, not by the cell's stockcheck flag.
                                    if (mSubProducts != null && mSubProducts.containsKey(sizeId)) {
                                        // 取消订阅
                                        SubscribeNetworks.unRegisterSub(goodsId, sizeId,
                                                new VipAPICallback() {
                                                    @Override
                                                    public void onSuccess(Object result) {
                                                        ToastUtils.showToast(FlowerApplication.getInstance().getString(R.string.goods_cancel_subscribe_success));
                                                        TextView reminderText = (TextView) view.getTag(R.id.stockview1);
                                                        reminderText.setText(FlowerApplication.getInstance().getString(R.string.label_not_yet_remind));
                                                        LinearLayout linearLayout = (LinearLayout) view.getTag(R.id.stockview2);
                                                        linearLayout.setBackgroundResource(R.drawable.stock_remind_check);
                                                        // Flag goes back to true so the next press shows the
                                                        // "not subscribed" pressed background.
                                                        view.setTag(R.id.stockcheck, true);
                                                        GoodsSubscribeHelper.getInstance().cancelSubProduct(sizeId);
                                                    }

                                                    @Override
                                                    public void onFailed(VipAPIStatus vipAPIError) {
                                                        ToastUtils.showToast(vipAPIError.getCode(), vipAPIError.getMessage());
                                                        // The background is restored from the unchanged
                                                        // flag, undoing the pressed look set by the touch
                                                        // listener.
                                                        resetView(view);
                                                    }
                                                }
                                        );
                                    } else {
                                        // The push-switch preference defaults to true when unset;
                                        // when it is false no subscription request is sent.
                                        if (SharePreferencesUtil.getBoolean("app_push_switch", true)) {
                                            SubscribeNetworks.registerSub(goodsId, sizeId, new VipAPICallback() {
                                                @Override
                                                public void onSuccess(Object result) {
                                                    ToastUtils.showToast(FlowerApplication.getInstance().getString(R.string.goods_add_subscribe_success));
                                                    TextView reminderText = (TextView) view.getTag(R.id.stockview1);
                                                    reminderText.setText(FlowerApplication.getInstance().getString(R.string.label_already_remind));
                                                    LinearLayout linearLayout = (LinearLayout) view.getTag(R.id.stockview2);
                                                    linearLayout.setBackgroundResource(R.drawable.stock_remind_uncheck);
                                                    // Flag becomes false so the next tap's press state
                                                    // and resetView use the "subscribed" backgrounds.
                                                    view.setTag(R.id.stockcheck, false);
                                                    SubProduct subProduct = new SubProduct();
                                                    subProduct.goodsId = mGoodsId;
                                                    // mSizeModel is the same object getView tagged as
                                                    // stockview, so its sizeId matches sizeId here.
                                                    subProduct.sizeId = mSizeModel.sizeId;
                                                    GoodsSubscribeHelper.getInstance().addSubProduct(subProduct);

                                                    // Records the reminder click with the goods id as
                                                    // the event payload.
                                                    CpEvent.trig(CpBaseDefine.EVENT_CLICK_AVAILABILITY_REMIND, CpEvent.JsonKeyValuePairToString("goods_id", String.valueOf(goodsId)));
                                                }

                                                @Override
                                                public void onFailed(VipAPIStatus vipAPIError) {
                                                    ToastUtils.showToast(vipAPIError.getCode(), vipAPIError.getMessage());
                                                    resetView(view);
                                                }
                                            });
                                        } else {
                                            // The dialog's right button opens the push settings
                                            // and the left button only dismisses.
                                            CustomDialogBuilder builder = new CustomDialogBuilder(view.getContext());
                                            builder.text(R.string.goods_push_dialog_notify).rightBtn(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Context context = view.getContext();
                                                    // The settings screen is started for result with
                                                    // request code 10 and the SubProduct under
                                                    // "key_intent_data" only when the cell's context is
                                                    // an Activity; otherwise the tap does nothing.
                                                    if(context instanceof Activity) {
                                                        Intent intent = new Intent(context, SettingPushActivity.class);
                                                        SubProduct subProduct = new SubProduct();
                                                        subProduct.goodsId = mGoodsId;
                                                        subProduct.sizeId = mSizeModel.sizeId;
                                                        intent.putExtra("key_intent_data", subProduct);
                                                        ((Activity)context).startActivityForResult(intent, 10);
                                                    }
                                                }
                                            }).leftBtn(R.string.cancel, null).build().show();
                                        }
                                    }
                                }
                            }
                        }
                );
            }
        }
    };

    /**
     * Sets the non-pressed background that matches the cell's current stockcheck flag, without
     * touching the reminder text.
     */
    private void resetView(View view) {
        boolean isDialAvailable = (Boolean) view.getTag(R.id.stockcheck);
        LinearLayout linearLayout = (LinearLayout) view.getTag(R.id.stockview2);

        if (isDialAvailable) {
            linearLayout.setBackgroundResource(R.drawable.stock_remind_check);
        } else {
            linearLayout.setBackgroundResource(R.drawable.stock_remind_uncheck);
        }
    }

    /**
     * Caches the cell's reminder text, size text and background layout for recycled cells.
     */
    public static class ViewHolder{
        private TextView mReminderText;
        private TextView mSkuText;
        private LinearLayout mRemindLayout;
    }
}
