/*
 * Fills the goods detail page's extra-info block: a banner with rounded top corners, the shipping
 * note, the return-policy row and the delivery-area row. setData sets the texts and clicks from
 * one V2GoodsDetail, while the address row runs its own flow. In that flow, onClickAddress opens
 * the saved-address list or showAreaPopView, and the picker result goes through switchWareHourse,
 * which stores the area in WareHouse, AppConfig and CpConfig. refreshAddress always rereads the
 * address label from WareHouse. Click handlers cast getContext() to FragmentActivity, so the view
 * must live in one.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.address.model.entity.AreaLevelDetailInfo;
import com.synerel.sdk.address.model.entity.AreaLevelItem;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.cart.ui.fragment.AddressLevelSelectFragment;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.warehouse.WareHouse;
import com.synerel.sdk.warehouse.WareHouseScene;
import com.synerel.sdk.warehouse.modle.WarehouseSavedInfo;
import com.velrara.sdk.userlog.manager.UserOperatorManager;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailDescriptionActivity;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartAddressListFragment;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerGoodsUnSupportReturnPopFragment;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.RoundedCornersTransformation;

public class GoodsDetailOtherInfoView extends LinearLayout {

    // 关于花海仓
    ImageView bgAbout;
    TextView tvAbout;

    // 支持退货
    TextView supportReturnTv;
    ImageView supportReturnIv;
    /**
     * Row container; it takes the click that opens the return-policy popup.
     */
    View supportReturn;

    // 运费
    TextView tvTransport;

    // 收货地址
    TextView tvAddress;

    /**
     * findView must bind the children before the banner load, because that load targets bgAbout.
     * Only the top corners are rounded, with a 12.5 dp radius converted to pixels.
     */
    public GoodsDetailOtherInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.detail_goods_other_view, this, true);
        findView();
        int round = AndroidUtils.dip2px(context, 12.5f);
        RequestOptions requestOptions = new RequestOptions().fitCenter();
        requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, round, 0, RoundedCornersTransformation.CornerType.TOP));
        Glide.with(context)
                .load(R.mipmap.bg_about_gooods_detail)
                .apply(requestOptions)
                .into(bgAbout);

    }

    /**
     * A null detail leaves earlier texts and listeners in place. isHaitao picks the shipping note
     * and whether the link line includes the consumer notice. isCanReturnGoods picks green hook
     * styling or yellow warning styling and is also passed to the popup. The lambdas capture this
     * detail, so a new call rebinds them.
     */
    public void setData(final V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }
        refreshAddress();
        tvTransport.setText(detail.isHaitao() ? "海淘订单满88元免运费" : "自营订单满88元免运费");
        tvAbout.setText(detail.isHaitao() ? "关于花海仓 · 商品知多点 · 消费者告知书 · 购物咨询" : "关于花海仓 · 商品知多点 · 购物咨询");
        tvAbout.setOnClickListener(v -> V2GoodsDetailDescriptionActivity.startMe(getContext(), detail));
        supportReturnTv.setText(detail.isCanReturnGoods() ? "支持7天无理由退货" : "不支持7天无理由退换");
        supportReturnTv.setTextColor(Color.parseColor(detail.isCanReturnGoods() ? "#94C86C" : "#F99C25"));
        supportReturnIv.setImageResource(detail.isCanReturnGoods() ? R.mipmap.icon_hook_green : R.mipmap.icon_warning_yellow);
        supportReturn.setOnClickListener(v -> FlowerGoodsUnSupportReturnPopFragment.show((FragmentActivity) getContext(), detail.isCanReturnGoods()));
    }

    /**
     * Does nothing when no delivery area id is stored. The preset is built from province to
     * street, skipping any level with an empty id, so it holds up to four items and later levels
     * move up when an earlier one is missing. The picker result is saved through switchWareHourse,
     * and then the label is redrawn.
     */
    public void showAreaPopView() {
        if (TextUtils.isEmpty(WareHouse.getDeliveryAreaId(getContext()))) {
            return;
        }
        List<AreaLevelItem> defaultValue = new ArrayList<>();
        AreaLevelItem province = new AreaLevelItem();
        province.name = WareHouse.getProvinceName(getContext());
        province.id = WareHouse.getProvinceId(getContext());
        AreaLevelItem city = new AreaLevelItem();
        city.name = WareHouse.getCityName(getContext());
        city.id = WareHouse.getCityId(getContext());
        AreaLevelItem district = new AreaLevelItem();
        district.name = WareHouse.getDestrictName(getContext());
        district.id = WareHouse.getDestrictId(getContext());
        AreaLevelItem street = new AreaLevelItem();
        street.name = WareHouse.getStreetName(getContext());
        street.id = WareHouse.getStreetId(getContext());
        if (!TextUtils.isEmpty(province.id)) {
            defaultValue.add(province);
        }
        if (!TextUtils.isEmpty(city.id)) {
            defaultValue.add(city);
        }
        if (!TextUtils.isEmpty(district.id)) {
            defaultValue.add(district);
        }
        if (!TextUtils.isEmpty(street.id)) {
            defaultValue.add(street);
        }
        AddressLevelSelectFragment.showSelectView((FragmentActivity) getContext(), defaultValue, true,
                (result, info, orm) -> {
                    switchWareHourse(result, info, orm);
                    refreshAddress();
                });
    }

    /**
     * A null or empty list only redraws the label; otherwise info must be non-null, since its code
     * and warehouse are read directly. Positions 0 to 3 become province, city, district and
     * street, and absent levels are stored as empty strings. So [浙江省, 杭州市] blanks district and
     * street and yields the address 浙江省杭州市.
     */
    public void switchWareHourse(List<AreaLevelItem> value, AreaLevelDetailInfo info, UserOperatorManager userOperatorManager) {
        if (value == null || value.size() == 0) {
            refreshAddress();
            return;
        }
        WarehouseSavedInfo warehouseSavedInfo = new WarehouseSavedInfo();
        warehouseSavedInfo.develiryAreaId = info.code;
        warehouseSavedInfo.wareHouse = info.warehouse;
        if (value.size() >= 1 && value.get(0) != null) {
            warehouseSavedInfo.provinceId = value.get(0).id;
            warehouseSavedInfo.lbsProvinceName = value.get(0).name;
            warehouseSavedInfo.shortName = value.get(0).name;
        }
        if (value.size() >= 2 && value.get(1) != null) {
            warehouseSavedInfo.cityId = value.get(1).id;
            warehouseSavedInfo.cityName = value.get(1).name;
        } else {
            warehouseSavedInfo.cityId = "";
            warehouseSavedInfo.cityName = "";
        }
        if (value.size() >= 3 && value.get(2) != null) {
            warehouseSavedInfo.districtId = value.get(2).id;
            warehouseSavedInfo.districtName = value.get(2).name;
        } else {
            warehouseSavedInfo.districtId = "";
            warehouseSavedInfo.districtName = "";
        }
        if (value.size() >= 4 && value.get(3) != null) {
            warehouseSavedInfo.streetId = value.get(3).id;
            warehouseSavedInfo.streetName = value.get(3).name;
        } else {
            warehouseSavedInfo.streetId = "";
            warehouseSavedInfo.streetName = "";
        }
        String address = warehouseSavedInfo.lbsProvinceName + warehouseSavedInfo.cityName + warehouseSavedInfo.districtName + warehouseSavedInfo.streetName;

        // WareHouse, AppConfig and the static CpConfig fields all get the same area id and
        // warehouse before the two local broadcasts are sent.
        WareHouse.updateWareHouse(getContext(), warehouseSavedInfo);
        AppConfig.setDeliveryInfo(warehouseSavedInfo.develiryAreaId, address,
                WareHouseScene.CART_SWITCH, userOperatorManager);
        AppConfig.setWareHouse(warehouseSavedInfo.wareHouse);
        CpConfig.deviveryAreaId = warehouseSavedInfo.develiryAreaId;
        CpConfig.warehouse = warehouseSavedInfo.wareHouse;
        LocalBroadcasts.sendLocalBroadcast("UPDATE_WARE_HOUSE_NAME");
        LocalBroadcasts.sendLocalBroadcast("REST_WARE_HOUSE");
        refreshAddress();
    }

    /**
     * Logged-in users get their saved address list, with showAreaPopView passed as its callback.
     * Guests go straight to showAreaPopView, which shows nothing until some delivery area id is
     * stored.
     */
    void onClickAddress() {
        if (Session.isLogin()) {
            FlowerCartAddressListFragment.show((FragmentActivity) getContext(),
                    this::showAreaPopView);
        } else {
            showAreaPopView();
        }
    }

    // 刷新收货地址
    private void refreshAddress() {
        // Shows a choose-area prompt when nothing is stored; otherwise it shows only city plus
        // district, e.g. 杭州市西湖区, without province or street.
        if (WareHouse.isWareHouseEmpty(getContext())) {
            tvAddress.setText("请选择收货地区");
        } else {
            String address = WareHouse.getCityName(getContext()) + WareHouse.getDestrictName(getContext());
            tvAddress.setText(address);
        }
    }


    private void findView() {
        bgAbout = findViewById(R.id.detail_goods_other_about_bg);
        tvAbout = findViewById(R.id.detail_goods_other_about_tv);

        supportReturn = findViewById(R.id.detail_goods_other_support_return);
        supportReturnTv = findViewById(R.id.detail_goods_other_support_return_text);
        supportReturnIv = findViewById(R.id.detail_goods_other_support_return_icon);

        tvTransport = findViewById(R.id.detail_goods_other_transport);

        tvAddress = findViewById(R.id.detail_goods_other_address_text);
        // The whole address row, not only its text, starts the address flow.
        findViewById(R.id.detail_goods_other_address).setOnClickListener(v -> onClickAddress());
    }
}
