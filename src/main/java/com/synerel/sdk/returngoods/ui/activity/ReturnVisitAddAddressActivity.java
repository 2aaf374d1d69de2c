/*
 * Lets the user enter or edit the address that returned goods are sent back to: a contact name, a
 * phone number, a province, city, district and street chain picked level by level from server
 * lists, and a detail line. initData seeds mAddressInfo from the current order's user address, or
 * from an empty one, and unless its status is 2 asks the address controller for the full area
 * chain to prefill the four level fields. Tapping a level fetches the children of the parent's id
 * and shows a picker; picking an item clears the deeper levels and requests the next one. When a
 * level has no children, the remaining levels are filled with the uncovered label. The chosen
 * items and the final area detail are shared fields that submission reads; it validates the input,
 * writes it into mAddressInfo and sends it in a local broadcast before finishing, and leaving any
 * other way notifies the controller that the add was cancelled.
 */
package com.synerel.sdk.returngoods.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.control.AddressController;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.entity.AreaLevelDetailInfo;
import com.synerel.sdk.address.model.entity.AreaLevelInfo;
import com.synerel.sdk.address.model.entity.AreaLevelItem;
import com.synerel.sdk.address.model.entity.FullAreaLevelInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.adapter.AreaAdapter;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.session.common.utils.StringHelper;

/**
 * 退货寄回时，编辑地址页
 */
public class ReturnVisitAddAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views looked up in initView. The four area TextViews also act as state:
     * validateAndSaveAreaLevelData tests their text, not the AreaLevelItem fields.
     */
    private TextView mSelectOtherTextView;
    private TextView mProvinceTextView;
    private TextView mCityTextView;
    private TextView mDistrictTextView;
    private TextView mStreetTextView;
    private TextView mComfirmTextView;
    /**
     * Edit fields prefilled from mAddressInfo in initLoadAddressInfoToAreaLevelUI and read back,
     * trimmed, in onSubmit.
     */
    private EditText mComtactEditText;
    private EditText mPhoneEditText;
    private EditText mAddressDetailEditText;


    /**
     * 省的数据项
     */
    protected AreaLevelItem mProvinceItem;

    /**
     * 市的数据项
     */
    protected AreaLevelItem mCityItem;

    /**
     * 区的数据项
     */
    protected AreaLevelItem mDistrictItem;

    /**
     * 街道的数据项
     */
    protected AreaLevelItem mStreetItem;

    /**
     * 地址对象
     */
    protected AddressInfo mAddressInfo;

    /**
     * 地址组件的数据管理
     */
    protected AreaAdapter mAreaAdapter;
    /**
     * Fetched in initData before any request is made. Every area request and the cancel notice in
     * onDestroy go through it.
     */
    protected AddressController mAddressController;
    /**
     * Set only by doSubmit once the result broadcast is sent. onDestroy reads it to decide whether
     * to report a cancelled add, then clears it.
     */
    protected boolean mAddResultDispatched;

    /**
     * 详细地址最大长度
     */
    protected int mDetailAddressThreshold;
    /**
     * 姓名字符阈值
     */
    protected int mNameLenThreshold;

    /**
     * 选择区域弹框的标题格式
     */
    protected String mAreaLevelLabelFormat;

    /**
     * Level names put into mAreaLevelLabelFormat to build each picker's title; loaded from
     * resources in initAreaLevelData.
     */
    protected String mProvinceLabel;

    protected String mCityLabel;

    protected String mDistrictLabel;

    protected String mStreetLabel;


    /**
     * Name given to placeholder items when a level has no children. Because it is non-empty text,
     * validation counts such levels as filled.
     */
    protected String mAreaUncoveredLabel;
    /**
     * Detail of the last fully resolved area chain. It is reset to null whenever a level is
     * changed by hand and set again through onFinalAreaLevelInfoLoaded, so submission can tell
     * whether the chain on screen has been resolved.
     */
    protected AreaLevelDetailInfo mFinalAreaLevelInfo;


    /**
     * Starts the screen with no extras; everything it shows comes from the current order or from
     * later requests.
     */
    public static void startMe(Context ctx) {
        Intent intent = new Intent(ctx, ReturnVisitAddAddressActivity.class);
        ctx.startActivity(intent);
    }


    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_activity_return_add_address;
    }

    /**
     * The single AreaAdapter created here is refilled and reused by the picker of every level.
     */
    @Override
    protected void initView(Bundle bundle) {
        mSelectOtherTextView = (TextView) findViewById(R.id.return_selecte_other_address_tv);
        mComtactEditText = (EditText) findViewById(R.id.add_address_name);
        mPhoneEditText = (EditText) findViewById(R.id.add_address_phone);
        mProvinceTextView = (TextView) findViewById(R.id.return_update_province);
        mCityTextView = (TextView) findViewById(R.id.return_update_city);
        mDistrictTextView = (TextView) findViewById(R.id.return_update_district);
        mStreetTextView = (TextView) findViewById(R.id.return_update_street);
        mAddressDetailEditText = (EditText) findViewById(R.id.add_address_detail);
        mComfirmTextView = (TextView) findViewById(R.id.return_add_comfirm);
        mAreaAdapter = new AreaAdapter(ReturnVisitAddAddressActivity.this);
    }

    @Override
    protected void initListener() {
        mSelectOtherTextView.setOnClickListener(this);
        mCityTextView.setOnClickListener(this);
        mProvinceTextView.setOnClickListener(this);
        mDistrictTextView.setOnClickListener(this);
        mStreetTextView.setOnClickListener(this);
        mComfirmTextView.setOnClickListener(this);
    }

    /**
     * The order matters: the controller must exist before initLoadAddressInfoToAreaLevelUI may
     * call requestFullAreaLevel, and initAreaLevelData must run first so that the success handler
     * finds mAreaUncoveredLabel set.
     */
    @Override
    protected void initData(Bundle bundle) {
        mAddressController = AddressCreator.getAddressController();
        mAddressInfo = generateAddressInfo();
        initAreaLevelData();
        initLoadAddressInfoToAreaLevelUI();
    }

    /**
     * When status equals 2, no chain lookup is made and the four area fields stay blank until the
     * user picks them. Contact, phone and detail are prefilled either way; an empty value leaves
     * the field as the layout defined it.
     */
    protected void initLoadAddressInfoToAreaLevelUI() {
        if (mAddressInfo.status != 2) {
            // 拉取完整的地址链
            requestFullAreaLevel();
        }

        if (!TextUtils.isEmpty(mAddressInfo.consignee)) {
            mComtactEditText.setText(mAddressInfo.consignee);
        }

        if (!TextUtils.isEmpty(mAddressInfo.mobile)) {
            mPhoneEditText.setText(mAddressInfo.mobile);
        }

        if (!TextUtils.isEmpty(mAddressInfo.address)) {
            mAddressDetailEditText.setText(mAddressInfo.address);
        }
    }

    /**
     * Asks the controller for the whole chain ending at one id. Both callbacks hide the progress
     * before they delegate, so the overridable handlers need not do it.
     */
    protected void requestFullAreaLevel() {
        final Context context = getActivity();
        CartSupport.showProgress(context);

        String areaId;
        if (!TextUtils.isEmpty(mAddressInfo.areaId)) {
            // 优先使用区域id反查地址链
            areaId = mAddressInfo.areaId;
        } else {
            // 否则使用地址id
            areaId = mAddressInfo.addressId;
        }

        // With neither areaId nor addressId set there is nothing to look up, so the progress shown
        // just above is hidden again and no request is sent.
        if (TextUtils.isEmpty(areaId)) {
            CartSupport.hideProgress(context);
            return;
        }

        mAddressController.requestFullAreaLevel(context, areaId, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                CartSupport.hideProgress(context);
                onRequestFullAreaLevelSuccess(context, response);
            }

            @Override
            public void onFailed(VipAPIStatus exceptionStatus) {
                CartSupport.hideProgress(context);
                onRequestFullAreaLevelFailed(context, exceptionStatus);
            }
        });
    }

    /**
     * Walks the linked chain root, child, child, child into the province, city, district and
     * street fields. Where a level has no child, that level and every deeper one share one
     * placeholder item that carries the parent's id and the uncovered label. For example, a root
     * whose child is null gives the city, district and street the same placeholder. A null
     * response or a null info leaves every field unchanged.
     */
    protected void onRequestFullAreaLevelSuccess(Context context, Object response) {
        final FullAreaLevelInfo fullInfo = (FullAreaLevelInfo) response;
        if (fullInfo == null || fullInfo.info == null) {
            return;
        }

        // Stored before the walk, so the resolved chain counts as final even when the lower levels
        // are placeholders.
        onFinalAreaLevelInfoLoaded(fullInfo.info);

        // 省
        mProvinceItem = fullInfo.root;
        // 市
        mCityItem = fullInfo.root.child;
        if (mCityItem == null) {
            mCityItem = new AreaLevelItem(mProvinceItem.id, mAreaUncoveredLabel);
            mDistrictItem = mCityItem;
            mStreetItem = mCityItem;
            updateAreaLevelInfoToUI();
            return;
        }

        // 区
        mDistrictItem = mCityItem.child;
        if (mDistrictItem == null) {
            mDistrictItem = new AreaLevelItem(mCityItem.id, mAreaUncoveredLabel);
            mStreetItem = mDistrictItem;
            updateAreaLevelInfoToUI();
            return;
        }

        // 街道
        mStreetItem = mDistrictItem.child;
        if (mStreetItem == null) {
            mStreetItem = new AreaLevelItem(mDistrictItem.id, mAreaUncoveredLabel);
            updateAreaLevelInfoToUI();
            return;
        }

        updateAreaLevelInfoToUI();
    }

    /**
     * Only shows the status message; the level fields and the final detail keep their current
     * values.
     */
    protected void onRequestFullAreaLevelFailed(Context context, VipAPIStatus exceptionStatus) {
        CartSupport.showError(context, exceptionStatus.getMessage());
    }


    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        // Matches the one action listed in provideBroadcastActions. doSubmit sends this same
        // action.
        if ("address_return_package_selected".equals(action)) {
            //换货包裹回寄地址选中
            finish();
        }
    }

    @Override
    protected String[] provideBroadcastActions() {
        return new String[]{"address_return_package_selected"};
    }

    /**
     * The back button only finishes; onDestroy then reports a cancelled add, because no result was
     * dispatched.
     */
    @Override
    public void onLeftClicked() {
        finish();
    }

    /* start 可重写方法 */

    /**
     * 生成地址对象，优先复制当前订单的收货地址，否则生成空对象
     */
    protected AddressInfo generateAddressInfo() {
        // Falls back to a blank AddressInfo when there is no current order or the order has no
        // user address.
        Order currentOrder = OrderCreator.getOrderController().getCurrentOrder();
        if (currentOrder != null && currentOrder.userAddress != null) {
            return AddressInfo.copyOf(currentOrder.userAddress);
        }
        return new AddressInfo();
    }

    /**
     * 初始化地址信息系统中的一些常量，配置属性
     */
    protected void initAreaLevelData() {

        // The name and detail length limits used by onSubmit and validateAndSaveAreaLevelData.
        // getActivity() returns this, so both resource lookups read the same Resources.
        mDetailAddressThreshold = getActivity().getResources().getInteger(R.integer.address_detail_max_len);
        mNameLenThreshold = getResources().getInteger(R.integer.address_name_max_len);

        mAreaLevelLabelFormat = getActivity().getResources().getString(R.string.address_edit_select_arealevel_label);
        mProvinceLabel = getActivity().getResources().getString(R.string.address_arealevel_province);
        mCityLabel = getActivity().getResources().getString(R.string.address_arealevel_city);
        mDistrictLabel = getActivity().getResources().getString(R.string.address_arealevel_district);
        mStreetLabel = getActivity().getResources().getString(R.string.address_arealevel_street);

        // Loaded here so that every placeholder built later, from the full-chain walk or from an
        // empty child list, shows the same text.
        mAreaUncoveredLabel = getActivity().getResources().getString(R.string.address_edit_arealevel_uncovered_label);
    }

    /* start 省市区街道数据加载和展示逻辑 */

    /**
     * 拉取省数据
     */
    protected void requestProvinces() {
        // A null parent id asks the controller for the top level, the provinces.
        final Context context = getActivity();
        CartSupport.showProgress(context);
        mAddressController.requestAreaLevelInfo(context, null, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                CartSupport.hideProgress(context);
                onRequestProvincesSuccess(context, response);
            }

            @Override
            public void onFailed(VipAPIStatus exceptionStatus) {
                CartSupport.hideProgress(context);
                onRequestProvincesFailed(context, exceptionStatus);
            }
        });
    }

    /**
     * Fills the shared adapter and shows a picker titled with the province label. The click
     * handler reads the chosen item back from the adapter by position, so it depends on the
     * adapter still holding this list.
     */
    protected void onRequestProvincesSuccess(Context context, Object response) {
        AreaLevelInfo info = (AreaLevelInfo) response;
        mAreaAdapter.setData(info.list);
        CartSupport.showSelect(context, String.format(mAreaLevelLabelFormat, mProvinceLabel), mAreaAdapter, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onProvinceSelected(mAreaAdapter.getItem(position));
            }
        }, null);
    }

    protected void onRequestProvincesFailed(Context context, VipAPIStatus exceptionStatus) {
        CartSupport.showError(context, exceptionStatus.getMessage());
    }

    /**
     * A new province clears the city, district, street and final detail and redraws the fields
     * before the cities request, so no stale lower level stays on screen. When isSpecCity is true,
     * the same item becomes the city: the city field repeats the province name and districts are
     * requested under the province id.
     */
    protected void onProvinceSelected(AreaLevelItem selectedItem) {
        mProvinceItem = selectedItem;
        if (!mProvinceItem.isSpecCity()) {
            mCityItem = null;
            mDistrictItem = null;
            mStreetItem = null;
            mFinalAreaLevelInfo = null;
            updateAreaLevelInfoToUI();
            // 非直辖市，先清理后续数据，再拉取市列表
            requestCities();
        } else {
            // 直辖市跳过市级，直接将省作为市
            onCitySelected(selectedItem);
        }
    }

    /**
     * Clears the deeper levels and the final detail, redraws, then requests districts under the
     * new city's id.
     */
    protected void onCitySelected(AreaLevelItem selectedItem) {
        mCityItem = selectedItem;
        mDistrictItem = null;
        mStreetItem = null;
        mFinalAreaLevelInfo = null;
        updateAreaLevelInfoToUI();

        requestDistricts();
    }

    /**
     * Each level request checks its parent first. With no province chosen, this falls back to the
     * province picker, so tapping a lower field walks up to the highest level not yet chosen.
     */
    protected void requestCities() {
        if (mProvinceItem == null) {
            requestProvinces();
            return;
        }

        final Context context = getActivity();
        CartSupport.showProgress(context);

        mAddressController.requestAreaLevelInfo(context, mProvinceItem.id, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                CartSupport.hideProgress(context);
                onRequestCitiesSuccess(context, response);
            }

            @Override
            public void onFailed(VipAPIStatus exceptionStatus) {
                CartSupport.hideProgress(context);
                onRequestCitiesFailed(context, exceptionStatus);
            }
        });
    }

    /**
     * If a province has no cities, the city, district and street fields all get one placeholder
     * keyed by the province id, and the picker is skipped.
     */
    protected void onRequestCitiesSuccess(Context context, Object response) {
        AreaLevelInfo info = (AreaLevelInfo) response;
        // 省下属没有市，后续级别均标记为未覆盖
        if (info.list == null || info.list.isEmpty()) {
            mCityItem = new AreaLevelItem(mProvinceItem.id, mAreaUncoveredLabel);
            mDistrictItem = mCityItem;
            mStreetItem = mCityItem;
            updateAreaLevelInfoToUI();

            // The returned detail becomes final, so submission passes without a later street
            // detail lookup.
            onFinalAreaLevelInfoLoaded(info.info);
            return;
        }
        mAreaAdapter.setData(info.list);
        CartSupport.showSelect(context, String.format(mAreaLevelLabelFormat, mCityLabel), mAreaAdapter, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCitySelected(mAreaAdapter.getItem(position));
            }
        }, null);
    }

    protected void onRequestCitiesFailed(Context context, VipAPIStatus exceptionStatus) {
        CartSupport.showError(context, exceptionStatus.getMessage());
    }

    /**
     * With no city chosen, this falls back to requestCities, which may in turn fall back to the
     * province picker.
     */
    protected void requestDistricts() {
        if (mCityItem == null) {
            requestCities();
            return;
        }

        final Context context = getActivity();
        CartSupport.showProgress(context);

        mAddressController.requestAreaLevelInfo(context, mCityItem.id, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                CartSupport.hideProgress(context);
                onRequestDistrictsSuccess(context, response);
            }

            @Override
            public void onFailed(VipAPIStatus exceptionStatus) {
                CartSupport.hideProgress(context);
                onRequestDistrictsFailed(context, exceptionStatus);
            }
        });
    }

    /**
     * If a city has no districts, the district and street share one placeholder keyed by the city
     * id, and the returned detail becomes final.
     */
    protected void onRequestDistrictsSuccess(Context context, Object response) {
        AreaLevelInfo info = (AreaLevelInfo) response;
        // 市下属没有区，后续级别均标记为未覆盖
        if (info.list == null || info.list.isEmpty()) {
            mDistrictItem = new AreaLevelItem(mCityItem.id, mAreaUncoveredLabel);
            mStreetItem = mDistrictItem;
            updateAreaLevelInfoToUI();

            onFinalAreaLevelInfoLoaded(info.info);
            return;
        }
        mAreaAdapter.setData(info.list);
        CartSupport.showSelect(context, String.format(mAreaLevelLabelFormat, mDistrictLabel), mAreaAdapter, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDistrictSelected(mAreaAdapter.getItem(position));
            }
        }, null);
    }

    /**
     * Changing the district invalidates only the street and the final detail; the province and
     * city stay as they are.
     */
    protected void onDistrictSelected(AreaLevelItem selectedItem) {
        mDistrictItem = selectedItem;
        mStreetItem = null;
        mFinalAreaLevelInfo = null;
        updateAreaLevelInfoToUI();
        requestStreets();
    }

    protected void onRequestDistrictsFailed(Context context, VipAPIStatus exceptionStatus) {
        CartSupport.showError(context, exceptionStatus.getMessage());
    }

    /**
     * With no district chosen, this falls back up the chain through requestDistricts.
     */
    protected void requestStreets() {
        if (mDistrictItem == null) {
            requestDistricts();
            return;
        }

        final Context context = getActivity();
        CartSupport.showProgress(context);

        mAddressController.requestAreaLevelInfo(context, mDistrictItem.id, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                CartSupport.hideProgress(context);
                onRequestStreetsSuccess(context, response);
            }

            @Override
            public void onFailed(VipAPIStatus exceptionStatus) {
                CartSupport.hideProgress(context);
                onRequestStreetsFailed(context, exceptionStatus);
            }
        });
    }

    /**
     * Fills the street picker the same way as the other levels; the empty case keys the
     * placeholder by the district id.
     */
    protected void onRequestStreetsSuccess(Context context, Object response) {
        AreaLevelInfo info = (AreaLevelInfo) response;
        // 区下属没有街道，直接保存最终的区域信息，不需要弹框
        if (info.list == null || info.list.isEmpty()) {
            mStreetItem = new AreaLevelItem(mDistrictItem.id, mAreaUncoveredLabel);
            updateAreaLevelInfoToUI();
            onFinalAreaLevelInfoLoaded(info.info);
            return;
        }
        mAreaAdapter.setData(info.list);
        CartSupport.showSelect(context, String.format(mAreaLevelLabelFormat, mStreetLabel), mAreaAdapter, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onStreetSelected(mAreaAdapter.getItem(position));
            }
        }, null);
    }

    protected void onRequestStreetsFailed(Context context, VipAPIStatus exceptionStatus) {
        CartSupport.showError(context, exceptionStatus.getMessage());
    }

    /**
     * Picking a street does not complete the chain by itself: the final detail is cleared and
     * fetched by a separate request on the street's id.
     */
    protected void onStreetSelected(AreaLevelItem selectedItem) {
        mStreetItem = selectedItem;
        mFinalAreaLevelInfo = null;
        updateAreaLevelInfoToUI();

        requestStreetDetail();
    }

    /**
     * With no street item, this falls back to the street picker instead of fetching detail.
     */
    protected void requestStreetDetail() {
        if (mStreetItem == null) {
            requestStreets();
            return;
        }

        final Context context = getActivity();
        CartSupport.showProgress(context);

        mAddressController.requestAreaLevelInfo(context, mStreetItem.id, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                CartSupport.hideProgress(context);
                onRequestStreetDetailSuccess(context, response);
            }

            @Override
            public void onFailed(VipAPIStatus exceptionStatus) {
                CartSupport.hideProgress(context);
                onRequestStreetDetailFailed(context, exceptionStatus);
            }
        });
    }

    /**
     * Only the info part of the response is used. If it is null, an error is shown and
     * mFinalAreaLevelInfo stays null, so submission will request it again.
     */
    protected void onRequestStreetDetailSuccess(Context context, Object response) {
        AreaLevelInfo info = (AreaLevelInfo) response;
        if (info.info == null) {
            CartSupport.showError(context, context.getResources().getString(R.string.address_edit_tip_getarealeveldetail_err));
            return;
        }
        onFinalAreaLevelInfoLoaded(info.info);
    }

    protected void onRequestStreetDetailFailed(Context context, VipAPIStatus exceptionStatus) {
        CartSupport.showError(context, exceptionStatus.getMessage());
    }

    /**
     * 所有数据最终将回调到这里以供子类做定制保存
     */
    protected void onFinalAreaLevelInfoLoaded(AreaLevelDetailInfo info) {
        // All paths end here: the full-chain load, an empty child list at any level, and the
        // street detail request. An override should keep this assignment, because
        // validateAndSaveAreaLevelData and saveAreaData read the field.
        mFinalAreaLevelInfo = info;
    }

    /**
     * 将省市区街道数据显示到界面
     */
    protected void updateAreaLevelInfoToUI() {

        AreaLevelItem tmpItem = null;
        // tmpItem is reassigned inside each condition so that every level is read once and gives
        // null text when its item is null.
        String provinceText = (tmpItem = mProvinceItem) == null ? null : tmpItem.name;

        String cityText = (tmpItem = mCityItem) == null ? null : tmpItem.name;

        String areaText = (tmpItem = mDistrictItem) == null ? null : tmpItem.name;

        String streetText = (tmpItem = mStreetItem) == null ? null : tmpItem.name;

        // A null text clears the field, and validation then treats that level as not yet chosen.
        mProvinceTextView.setText(provinceText);
        mCityTextView.setText(cityText);
        mDistrictTextView.setText(areaText);
        mStreetTextView.setText(streetText);


    }

    /**
     * Checks run in a fixed order and stop at the first failure with a tip: name, phone, then the
     * area levels and the detail line. Only when all pass does doSubmit dispatch the result.
     */
    protected void onSubmit() {
        String name = mComtactEditText != null ? mComtactEditText.getText().toString().trim() : null;
        if (TextUtils.isEmpty(name)) {
            CartSupport.showTip(getActivity(), getString(R.string.address_edit_tip_no_name));
            return;
        }
        // Compared as String length against the resource limit; for example, with a limit of 20, a
        // 21-character trimmed name is rejected.
        if (name.length() > mNameLenThreshold) {
            CartSupport.showTip(getActivity(), getString(R.string.address_edit_tip_name_over_length));
            return;
        }

        String phone = mPhoneEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CartSupport.showTip(getActivity(), getString(R.string.address_edit_tip_no_phone));
            return;
        }
        // A phone equal to the mobile already stored in mAddressInfo skips the cellphone format
        // check; any other value must pass StringHelper.isCellphone.
        if (!phone.equals(mAddressInfo.mobile) && !StringHelper.isCellphone(phone)) {
            CartSupport.showTip(getActivity(), getString(R.string.address_edit_tip_phone_errchar));
            return;
        }

        // Saved before the area checks, so the name and phone stay written to mAddressInfo even
        // when the area validation below returns false.
        saveContactData(name, phone);

        if (!validateAndSaveAreaLevelData()) {
            return;
        }
        doSubmit();
    }

    /**
     * Sends mAddressInfo as an extra under the same key as the action, through the local broadcast
     * helper.
     */
    protected void doSubmit() {
        Intent intent = new Intent();
        intent.setAction("address_return_package_selected");
        intent.putExtra("address_return_package_selected", mAddressInfo);
        LocalBroadcasts.sendLocalBroadcast(intent);
        // Set before finish so that onDestroy sees the result as dispatched and skips the cancel
        // notice.
        mAddResultDispatched = true;
        finish();
    }

    /**
     * Returns true only after writing the area fields and the detail line into mAddressInfo; each
     * false return has already shown a tip or started a request.
     */
    protected boolean validateAndSaveAreaLevelData() {
        Context context = getActivity();
        if (TextUtils.isEmpty(mProvinceTextView.getText())) {
            CartSupport.showTip(context, context.getString(R.string.address_edit_tip_no_province));
            return false;
        }

        if (TextUtils.isEmpty(mCityTextView.getText())) {
            CartSupport.showTip(context, context.getString(R.string.address_edit_tip_no_city));
            return false;
        }

        if (TextUtils.isEmpty(mDistrictTextView.getText())) {
            CartSupport.showTip(context, context.getString(R.string.address_edit_tip_no_district));
            return false;
        }

        if (TextUtils.isEmpty(mStreetTextView.getText())) {
            CartSupport.showTip(context, context.getString(R.string.address_edit_tip_no_street));
            return false;
        }

        // The four levels show text but the chain is not resolved, for example after a street pick
        // whose detail request failed. The detail is fetched now and false is returned, so the
        // user has to confirm again once it loads.
        if (mFinalAreaLevelInfo == null) {
            requestStreetDetail();
            return false;
        }

        String address = mAddressDetailEditText.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            CartSupport.showTip(context, context.getString(R.string.address_edit_tip_no_detailaddress));
            return false;
        }
        // The trimmed detail line is limited by the resource value; a line one character over the
        // limit is rejected with a tip.
        if (address.length() > mDetailAddressThreshold) {
            CartSupport.showTip(context, context.getString(R.string.address_edit_tip_address_over_length));
            return false;
        }

        saveAreaData(address);
        return true;
    }

    /**
     * 保存联系人信息
     */
    protected void saveContactData(String consignee, String mobile) {
        // Only assigns the two fields on mAddressInfo; nothing is sent until doSubmit.
        mAddressInfo.consignee = consignee;
        mAddressInfo.mobile = mobile;
    }

    /**
     * 保存地址信息
     */
    protected void saveAreaData(String address) {

        // ----- 地址链属性
        String areaId = mFinalAreaLevelInfo == null ? null : mFinalAreaLevelInfo.code;

        // The null guards keep these reads from failing if a subclass calls this without a
        // resolved chain; on the validate path the field is always set.
        String areaName = mFinalAreaLevelInfo == null ? null : mFinalAreaLevelInfo.fullName;
        String postCode = mFinalAreaLevelInfo == null ? null : mFinalAreaLevelInfo.postCode;
        String countryId = mFinalAreaLevelInfo == null ? null : mFinalAreaLevelInfo.countryCode;

        mAddressInfo.areaId = areaId;
        mAddressInfo.areaName = areaName;
        mAddressInfo.postCode = postCode;
        mAddressInfo.countryId = countryId;

        // ----- 详细地址，地址id与区域id一致
        mAddressInfo.address = address;
        // With addressId equal to areaId, a later requestFullAreaLevel on this address looks up
        // the same chain whichever of the two ids it uses.
        mAddressInfo.addressId = areaId;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Each area field calls its level request, which walks up to the
        // first missing parent if needed.
        int viewId = v.getId();
        if (viewId == R.id.return_selecte_other_address_tv) {
            // 转到退货逆向地址页
            AddressCreator.getAddressFlow().enterReturnVisitAddressList(this);

        } else if (viewId == R.id.return_update_province) {
            // The province field always starts from the top-level list, whatever is already
            // chosen.
            requestProvinces();
        } else if (viewId == R.id.return_update_city) {
            requestCities();
        } else if (viewId == R.id.return_update_district) {
            requestDistricts();
        } else if (viewId == R.id.return_update_street) {
            requestStreets();
        } else if (viewId == R.id.return_add_comfirm) {
            onSubmit();
        }
    }

    /**
     * 未分发添加结果时通知取消添加
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the controller that the add was abandoned when the page closes without a
        // dispatched result, for example through the back button or the received broadcast.
        if (!mAddResultDispatched) {
            mAddressController.dispatchAddressAddCanceled();
        }
        // Cleared so the flag does not carry over.
        mAddResultDispatched = false;
    }

    /**
     * Returns this activity, used as the Context for every request, dialog and resource lookup on
     * the page.
     */
    private Context getActivity() {
        return this;
    }
}
