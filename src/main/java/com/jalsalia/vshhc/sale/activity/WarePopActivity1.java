/*
 * Lets the user pick a delivery area through up to four levels (province, city, district, street)
 * and saves the final chain as the current warehouse and delivery area. At start it restores any
 * previously saved chain and requests the list for the deepest saved level, using the parent's id.
 * Each successful response picks the saved item for that level or else the first item, clears
 * deeper picks if that item changed, and refreshes the tab titles and grid. Tapping a grid item
 * moves to the next level, and picking a street or reaching a district with no streets saves the
 * chain. Saving broadcasts the change, opens the home screen and closes this screen; in forced
 * mode, back or the ignore text saves a fixed default area instead.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.model.entity.AreaLevelInfo;
import com.synerel.sdk.address.model.entity.AreaLevelItem;
import com.synerel.sdk.address.model.request.GetAreaListParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.IBindDialogBackPressed;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.warehouse.WareHouse;
import com.synerel.sdk.warehouse.modle.WarehouseSavedInfo;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.SimpleProgressDialog;
import com.jalsalia.vshhc.sale.adapter.NewWareAdapter1;

import java.util.List;

public class WarePopActivity1 extends BaseActivity implements View.OnClickListener, NewWareAdapter1.OnSelectListener, IBindDialogBackPressed {
    /**
     * Levels 1 to 4 decide which tab selectedLevel highlights, which success handler a response
     * goes to and which selection handler a grid tap goes to.
     */
    private static final int LEVEL_PROVINCE = 1;
    private static final int LEVEL_CITY = 2;
    private static final int LEVEL_DISTRICT = 3;
    private static final int LEVEL_STREET = 4;
    private ImageView mBackImg;

    private TextView mProvinceText, mCityText, mDistrictText, mStreetText;
    private View mProvinceSelectedLable, mCitySelectedLable, mDistrictSelectedLable, mStreetSelectedLable;

    private GridView mGridView;
    private NewWareAdapter1 mAdapter;
    /**
     * One picked item per level. A deeper item is kept only while its parent stays the same; the
     * handlers below null it whenever the parent's id changes.
     */
    private AreaLevelItem mSelectedProvinceItem, mSelectedCityItem, mSelectedDistrictItem, mSelectedStreetItem;

    /**
     * The level whose list the grid shows or is loading. onSelect dispatches on it, so every path
     * sets it before or when it starts a request.
     */
    private int mCurrentLevel = LEVEL_PROVINCE;
    /**
     * Warehouse code from the latest successful list response; saveData persists it with the
     * chosen area.
     */
    private String mCurrentWarehouse;
    private TextView mIgnoreTv;
    /**
     * Read from the "isforce" intent extra. When true, the screen hides its back arrow, and
     * leaving it by back or the ignore text stores the default area.
     */
    private boolean mIsForce;

    /**
     * How deep the restored chain goes; checkSavedLevel derives it from the four picked items.
     */
    private enum SavedLevel{
        ProvinceLevel,
        CityLevel,
        DistrictLevel,
        StreetLevel,
        NoneLevel,
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_warepop;
    }

    @Override
    protected String getStatisticsPageName() {
        return "warehouse";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBackImg = (ImageView) findViewById(R.id.back);

        mIgnoreTv = (TextView) findViewById(R.id.igonre_tv);
        mProvinceText = (TextView) findViewById(R.id.province);
        mCityText = (TextView) findViewById(R.id.city);
        mDistrictText = (TextView) findViewById(R.id.district);
        mStreetText = (TextView) findViewById(R.id.street);
        mGridView = (GridView) findViewById(R.id.area_content);
        mProvinceSelectedLable = findViewById(R.id.province_item_label);
        mCitySelectedLable = findViewById(R.id.city_item_label);
        mDistrictSelectedLable = findViewById(R.id.district_item_label);
        mStreetSelectedLable = findViewById(R.id.street_item_label);

        // Any exception while reading the extra leaves the screen in non-forced mode.
        try {
            mIsForce = getIntent().getBooleanExtra("isforce", false);
        } catch (Exception e) {
            mIsForce = false;
        }
        // In forced mode the back arrow is hidden and the ignore text is shown; otherwise the
        // reverse.
        mBackImg.setVisibility(mIsForce ? View.GONE : View.VISIBLE);
        mIgnoreTv.setVisibility(mIsForce ? View.VISIBLE : View.GONE);

        mAdapter = new NewWareAdapter1(this);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {


        mAdapter.setOnSelectListener(this);

        mProvinceText.setOnClickListener(this);
        mCityText.setOnClickListener(this);
        mDistrictText.setOnClickListener(this);
        mStreetText.setOnClickListener(this);

        mBackImg.setOnClickListener(this);
        mIgnoreTv.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order matters: strategyRequest reads the fields that initSavedInfo fills.
        initSavedInfo();
        strategyRequest();
    }

    private void updateAddressTitle() {
        // A level with no pick shows its placeholder label instead of a name.
        mProvinceText.setText(mSelectedProvinceItem == null ? "省份" : mSelectedProvinceItem.name);
        mCityText.setText(mSelectedCityItem == null ? "城市" : mSelectedCityItem.name);
        mDistrictText.setText(mSelectedDistrictItem == null ? "区" : mSelectedDistrictItem.name);

        mStreetText.setText(mSelectedStreetItem == null ? "街道" : mSelectedStreetItem.name);
    }

    /**
     * Each level is restored on its own, and only when both its saved id and name are non-empty. A
     * saved city without a saved province is still restored, but checkSavedLevel then reports
     * NoneLevel because it tests the province first.
     */
    private void initSavedInfo() {
        String savedProvinceId = WareHouse.getWareHouseId(this);
        String savedProvinceName = WareHouse.getCurrentProvince(this);
        if(!TextUtils.isEmpty(savedProvinceId) && !TextUtils.isEmpty(savedProvinceName)){
            mSelectedProvinceItem = new AreaLevelItem();
            mSelectedProvinceItem.id = savedProvinceId;
            mSelectedProvinceItem.name = savedProvinceName;
        }

        String savedCityId = WareHouse.getCityId(this);
        String savedCityName = WareHouse.getCityName(this);
        if(!TextUtils.isEmpty(savedCityId) && !TextUtils.isEmpty(savedCityName)){
            mSelectedCityItem = new AreaLevelItem();
            mSelectedCityItem.id = savedCityId;
            mSelectedCityItem.name = savedCityName;
        }

        String savedDistrictId = WareHouse.getDestrictId(this);
        String savedDistrictName = WareHouse.getDestrictName(this);
        if(!TextUtils.isEmpty(savedDistrictId) && !TextUtils.isEmpty(savedDistrictName)){
            mSelectedDistrictItem = new AreaLevelItem();
            mSelectedDistrictItem.id = savedDistrictId;
            mSelectedDistrictItem.name = savedDistrictName;
        }

        String savedStreetId = WareHouse.getStreetId(this);
        String savedStreetName = WareHouse.getStreetName(this);
        if(!TextUtils.isEmpty(savedStreetId) && !TextUtils.isEmpty(savedStreetName)){
            mSelectedStreetItem = new AreaLevelItem();
            mSelectedStreetItem.id = savedStreetId;
            mSelectedStreetItem.name = savedStreetName;
        }
    }

    /**
     * Reopens the deepest restored level by loading that level's list under its parent. Example:
     * province, city and district saved but no street gives DistrictLevel, so the city's districts
     * load and the saved district can be highlighted. ProvinceLevel and NoneLevel both fall to the
     * default branch and load provinces.
     */
    private void strategyRequest() {
        updateAddressTitle();
        SavedLevel level = checkSavedLevel();
        switch (level){
            case StreetLevel:
                mCurrentLevel = LEVEL_STREET;
                requestAreaLevelInfo(mSelectedDistrictItem.id, mCurrentLevel);
                break;
            case DistrictLevel:
                mCurrentLevel = LEVEL_DISTRICT;
                requestAreaLevelInfo(mSelectedCityItem.id, mCurrentLevel);
                break;
            case CityLevel:
                mCurrentLevel = LEVEL_CITY;
                requestAreaLevelInfo(mSelectedProvinceItem.id, mCurrentLevel);
                break;
            default:
                mCurrentLevel = LEVEL_PROVINCE;
                requestProvinceInfo();
                break;
        }

    }

    private void requestProvinceInfo() {
        mCurrentLevel = LEVEL_PROVINCE;
        // Provinces have no parent, so they are requested with area code "0" instead of a parent
        // id.
        requestAreaLevelInfo("0", LEVEL_PROVINCE);
    }

    /**
     * Highlights the tab right away and shows a progress dialog until the asynchronous call
     * returns. The final level is captured so that the response goes to the handler for the level
     * it was requested for. On failure the dialog closes, a toast shows the error code and
     * message, and the picks stay as they were.
     */
    private void requestAreaLevelInfo(String areaCode, final int level) {
        selectedLevel(level);

        SimpleProgressDialog.show(this);
        GetAreaListParam param = new GetAreaListParam();
        param.areaCode = areaCode;

        AddressCreator.getAddressManager().requestAreaLevelInfo(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                SimpleProgressDialog.dismiss();
                onRequestSuccess(level, result);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                SimpleProgressDialog.dismiss();
                ToastUtils.showToast(error.getCode(), error.getMessage());
            }
        });
    }

    private void onRequestSuccess(int level, Object result) {
        // A null result is ignored, and so is a level outside 1 to 4.
        AreaLevelInfo info = (AreaLevelInfo) result;
        if(info != null){
            switch (level){
                case LEVEL_PROVINCE:
                    onProvinceRequestSuccess(level,info);
                    break;
                case LEVEL_CITY:
                    onCityRequestSuccess(level,info);
                    break;
                case LEVEL_DISTRICT:
                    onDistrictRequestSuccess(level,info);
                    break;
                case LEVEL_STREET:
                    onStreetRequestSuccess(level,info);
                    break;
            }
        }
    }

    /**
     * @param selectedItem  需要匹配的item
     */
    private AreaLevelItem matchAreaItem(int level, AreaLevelInfo areaLevelInfo, AreaLevelItem selectedItem) {
        // Returns null when the response or its list is null or empty, so each caller stops
        // without changing its state.
        if(areaLevelInfo != null && areaLevelInfo.list != null && !areaLevelInfo.list.isEmpty()){
            return matchAreaItem(level,areaLevelInfo.list,selectedItem);
        }
        return null;
    }

    /**
     * Returns the list entry whose id equals the current pick's id. When there is no pick or no
     * entry with that id, it returns the first entry. Example: a saved city id missing from a new
     * city list yields the first city in that list. Callers pass only non-empty lists.
     */
    private AreaLevelItem matchAreaItem(int level, List<AreaLevelItem> areaLevelInfos, AreaLevelItem selectedItem) {
        if(selectedItem != null){
            for (AreaLevelItem item : areaLevelInfos) {
                if(selectedItem.id.equals(item.id)){
                    return item;
                }
            }
        }
        return areaLevelInfos.get(0);
    }

    private void onProvinceRequestSuccess(int level, AreaLevelInfo info) {
        // With no saved province, the first province in the list becomes the pick and its name
        // fills the province tab.
        AreaLevelItem item = matchAreaItem(level, info,mSelectedProvinceItem);
        if(item == null){
            return;
        }

        // When the matched province differs from the previous pick, or there was no previous pick,
        // the deeper picks can no longer belong to it, so they are dropped.
        if(!checkAreaLevelItem(mSelectedProvinceItem,item)){
            mSelectedCityItem = null;
            mSelectedDistrictItem = null;
            mSelectedStreetItem = null;
        }

        mSelectedProvinceItem = item;
        mCurrentWarehouse = info.info.warehouse;
        updateAddressTitle();
        // The adapter gets the whole list along with the item to show as picked.
        mAdapter.setData(info.list, mSelectedProvinceItem);
    }

    private void onCityRequestSuccess(int level, AreaLevelInfo info) {
        // Same flow as the province handler, one level down: only the district and street picks
        // depend on the city.
        AreaLevelItem item = matchAreaItem( level, info, mSelectedCityItem);
        if(item == null){
            return;
        }

        if(!checkAreaLevelItem(mSelectedCityItem,item)){
            mSelectedDistrictItem = null;
            mSelectedStreetItem = null;
        }

        mSelectedCityItem = item;
        mCurrentWarehouse = info.info.warehouse;
        updateAddressTitle();
        mAdapter.setData(info.list, mSelectedCityItem);
    }

    private void onDistrictRequestSuccess(int level, AreaLevelInfo info) {
        // Same flow for districts; only the street pick depends on the district.
        AreaLevelItem item = matchAreaItem( level, info, mSelectedDistrictItem);
        if(item == null){
            return;
        }

        if(!checkAreaLevelItem(mSelectedDistrictItem,item)){
            mSelectedStreetItem = null;
        }

        mSelectedDistrictItem = item;
        mCurrentWarehouse = info.info.warehouse;
        updateAddressTitle();
        mAdapter.setData(info.list, mSelectedDistrictItem);
    }

    /**
     * The street response is handled without the null check the other levels use.
     */
    private void onStreetRequestSuccess(int level, AreaLevelInfo info) {
        mCurrentWarehouse = info.info.warehouse;
        // A district with no streets is a complete choice, so the chain is saved right away and
        // the screen closes.
        if(info.list == null || info.list.isEmpty()){
            saveData();
        }else {
            // Keeps the saved street if it is in the list; otherwise the first street becomes the
            // pick.
            mSelectedStreetItem = matchAreaItem( level, info, mSelectedStreetItem);
            updateAddressTitle();
            mAdapter.setData(info.list,mSelectedStreetItem);
        }
    }

    /**
     * Exactly one tab text and its underline label are marked selected for levels 1 to 4. Any
     * other value leaves the tabs unchanged.
     */
    private void selectedLevel(int level){
        switch (level){
            case LEVEL_PROVINCE:
                mProvinceText.setSelected(true);
                mCityText.setSelected(false);
                mDistrictText.setSelected(false);
                mStreetText.setSelected(false);
                mProvinceSelectedLable.setSelected(true);
                mCitySelectedLable.setSelected(false);
                mDistrictSelectedLable.setSelected(false);
                mStreetSelectedLable.setSelected(false);
                break;
            case LEVEL_CITY:
                mProvinceText.setSelected(false);
                mCityText.setSelected(true);
                mDistrictText.setSelected(false);
                mStreetText.setSelected(false);
                mProvinceSelectedLable.setSelected(false);
                mCitySelectedLable.setSelected(true);
                mDistrictSelectedLable.setSelected(false);
                mStreetSelectedLable.setSelected(false);
                break;
            case LEVEL_DISTRICT:
                mProvinceText.setSelected(false);
                mCityText.setSelected(false);
                mDistrictText.setSelected(true);
                mStreetText.setSelected(false);
                mProvinceSelectedLable.setSelected(false);
                mCitySelectedLable.setSelected(false);
                mDistrictSelectedLable.setSelected(true);
                mStreetSelectedLable.setSelected(false);
                break;
            case LEVEL_STREET:
                mProvinceText.setSelected(false);
                mCityText.setSelected(false);
                mDistrictText.setSelected(false);
                mStreetText.setSelected(true);
                mProvinceSelectedLable.setSelected(false);
                mCitySelectedLable.setSelected(false);
                mDistrictSelectedLable.setSelected(false);
                mStreetSelectedLable.setSelected(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.province:
                // Tapping the province tab always clears the grid and reloads provinces, keeping
                // the deeper picks until a different province is chosen.
                mCurrentLevel = LEVEL_PROVINCE;
                mAdapter.resetData();
                requestProvinceInfo();
                break;

            case R.id.city:
                // Each tab tap below falls back to the nearest level whose parent is missing, with
                // a toast asking the user to pick that parent first.
                if(mSelectedProvinceItem == null){
                    ToastUtils.showToast("请先选择省份");
                    mCurrentLevel = LEVEL_PROVINCE;
                    mAdapter.resetData();
                    requestProvinceInfo();
                }else {
                    // For a province flagged isSpecCity, the province is used as its own city and
                    // the district list loads straight away, skipping the city level.
                    if(mSelectedProvinceItem.isSpecCity()){
                        mSelectedCityItem = mSelectedProvinceItem;
                        updateAddressTitle();
                        mCurrentLevel = LEVEL_DISTRICT;
                        mAdapter.resetData();
                        requestAreaLevelInfo(mSelectedCityItem.id, mCurrentLevel);
                    }else {
                        mCurrentLevel = LEVEL_CITY;
                        mAdapter.resetData();
                        requestAreaLevelInfo(mSelectedProvinceItem.id, mCurrentLevel);
                    }
                }
                break;

            case R.id.district:
                if(mSelectedProvinceItem == null){
                    ToastUtils.showToast("请先选择省份");
                    mCurrentLevel = LEVEL_PROVINCE;
                    mAdapter.resetData();
                    requestProvinceInfo();
                }else {
                    if(mSelectedCityItem == null){
                        ToastUtils.showToast("请先选择市");
                        mCurrentLevel = LEVEL_CITY;
                        mAdapter.resetData();
                        requestAreaLevelInfo(mSelectedProvinceItem.id, mCurrentLevel);
                    }else {
                        mCurrentLevel = LEVEL_DISTRICT;
                        mAdapter.resetData();
                        requestAreaLevelInfo(mSelectedCityItem.id, mCurrentLevel);
                    }
                }

                break;
            case R.id.street:
                if(mSelectedProvinceItem == null){
                    ToastUtils.showToast("请先选择省份");
                    mCurrentLevel = LEVEL_PROVINCE;
                    mAdapter.resetData();
                    requestProvinceInfo();
                }else {
                    if(mSelectedCityItem == null){
                        ToastUtils.showToast("请先选择市");
                        mCurrentLevel = LEVEL_CITY;
                        mAdapter.resetData();
                        requestAreaLevelInfo(mSelectedProvinceItem.id, mCurrentLevel);
                    }else {
                        if(mSelectedDistrictItem == null){
                            ToastUtils.showToast("请先选择区");
                            mCurrentLevel = LEVEL_DISTRICT;
                            mAdapter.resetData();
                            requestAreaLevelInfo(mSelectedCityItem.id, mCurrentLevel);
                        }else {
                            mCurrentLevel = LEVEL_STREET;
                            mAdapter.resetData();
                            requestAreaLevelInfo(mSelectedDistrictItem.id, mCurrentLevel);
                        }
                    }
                }
                break;
            // The ignore text only acts in forced mode, where it stores the default area and
            // continues to the home screen.
            case R.id.igonre_tv:
                if (mIsForce) {
                    savedDefaultData();
                    notifyWarehouseChanged();
                    goMainHome();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends two local broadcasts so that other screens listening for them can refresh after a
     * change of warehouse.
     */
    private void notifyWarehouseChanged(){
        LocalBroadcasts.sendLocalBroadcast("UPDATE_WARE_HOUSE_NAME");
        LocalBroadcasts.sendLocalBroadcast("REST_WARE_HOUSE");
    }

    /**
     * Returns true only when both items are non-null and their ids are equal. A null on either
     * side counts as a change, which makes callers clear the deeper picks.
     */
    private boolean checkAreaLevelItem(AreaLevelItem selectedItem, AreaLevelItem item){
        if(selectedItem == null || item == null){
            return false;
        }
        return selectedItem.id.equals(item.id);
    }

    @Override
    public void onSelect(AreaLevelItem item) {
        switch (mCurrentLevel){
            case LEVEL_PROVINCE:
                onSelectedProvince(item);
                break;
            case LEVEL_CITY:
                onSelectedCity(item);
                break;
            case LEVEL_DISTRICT:
                onSelectedDistrict(item);
                break;
            case LEVEL_STREET:
                onSelectedStreet(item);
                break;
        }
    }

    /**
     * Drops the deeper picks when a different province is picked. A province flagged isSpecCity is
     * passed on as the city, so the district list loads next; otherwise the province's city list
     * loads.
     */
    private void onSelectedProvince(AreaLevelItem item) {
        if(!checkAreaLevelItem(mSelectedProvinceItem,item)){
            mSelectedCityItem = null;
            mSelectedDistrictItem = null;
            mSelectedStreetItem = null;
        }

        mSelectedProvinceItem = item;
        updateAddressTitle();
        if(item.isSpecCity()){
            onSelectedCity(item);
        }else {
            mCurrentLevel = LEVEL_CITY;
            mAdapter.resetData();
            requestAreaLevelInfo(item.id, mCurrentLevel);
        }

    }

    /**
     * Drops the district and street picks if the city changed, then loads the districts of the
     * picked city.
     */
    private void onSelectedCity(AreaLevelItem item) {
        if(!checkAreaLevelItem(mSelectedCityItem,item)){
            mSelectedDistrictItem = null;
            mSelectedStreetItem = null;
        }

        mSelectedCityItem = item;
        updateAddressTitle();
        mCurrentLevel = LEVEL_DISTRICT;
        mAdapter.resetData();
        requestAreaLevelInfo(item.id, mCurrentLevel);

    }

    /**
     * Drops the street pick if the district changed, then loads the streets. If that list comes
     * back empty, onStreetRequestSuccess saves the choice.
     */
    private void onSelectedDistrict(AreaLevelItem item) {
        if(!checkAreaLevelItem(mSelectedDistrictItem,item)){
            mSelectedStreetItem = null;
        }

        mSelectedDistrictItem = item;
        updateAddressTitle();
        mCurrentLevel = LEVEL_STREET;
        mAdapter.resetData();
        requestAreaLevelInfo(item.id, mCurrentLevel);

    }

    /**
     * The last level: the street tab text is set directly and the chain is saved, which also
     * closes the screen.
     */
    private void onSelectedStreet(AreaLevelItem item) {
        mSelectedStreetItem = item;
        mStreetText.setText(item.name);
        saveData();
    }

    private void saveData() {
        // 保存选择的仓库信息
        if (checkIfFullInfo()) {

            // The province name fills both the location province name and the short name.
            WarehouseSavedInfo info = new WarehouseSavedInfo();
            info.provinceId = mSelectedProvinceItem.id;
            info.lbsProvinceName =  mSelectedProvinceItem.name;
            info.wareHouse = mCurrentWarehouse;
            info.shortName = mSelectedProvinceItem.name;

            info.cityName = mSelectedCityItem.name;
            info.cityId = mSelectedCityItem.id;

            if(mSelectedDistrictItem != null) {
                info.districtName = mSelectedDistrictItem.name;
                info.districtId = mSelectedDistrictItem.id;
            }

            if(mSelectedStreetItem != null){
                info.streetId = mSelectedStreetItem.id;
                info.streetName = mSelectedStreetItem.name;
            }
            // The delivery area is the street when one was picked, otherwise the district.
            // Example: a district with an empty street list saves the district id as the delivery
            // area. The district is non-null here because checkIfFullInfo required it.
            if(mSelectedStreetItem != null){
                info.develiryAreaId = mSelectedStreetItem.id;
            }else {
                info.develiryAreaId = mSelectedDistrictItem.id;
            }

            // The same warehouse and delivery area are written to WareHouse storage, AppConfig and
            // the static CpConfig fields, so all three stay in step.
            WareHouse.updateWareHouse(this, info);

            AppConfig.setWareHouse(info.wareHouse);
            AppConfig.setDeliveryAreaId(info.develiryAreaId);

            CpConfig.deviveryAreaId = info.develiryAreaId;
            CpConfig.warehouse = info.wareHouse;
        } else {
            // An incomplete chain falls back to the fixed default area instead of saving a partial
            // one.
            savedDefaultData();
        }

        // Whichever branch ran, listeners are notified, the home screen opens and this screen
        // closes.
        notifyWarehouseChanged();
        goMainHome();
        finish();
    }

    /**
     * Only starts the home activity; callers that want this screen closed call finish themselves.
     */
    private void goMainHome(){
        Intent intent = new Intent();
        intent.setClass(this,V2MainActivity.class);
        startActivity(intent);
    }

    /**
     * Stores a fixed, hard-coded chain of province, city, district and street along with its
     * warehouse code, and uses the street id as the delivery area. It writes to the same three
     * places as saveData.
     */
    private void savedDefaultData(){
        WarehouseSavedInfo info = new WarehouseSavedInfo();
        info.provinceId = "104104";
        info.wareHouse = "VIP_NH";
        info.shortName = "广东";
        info.lbsProvinceName = "广东省";
        info.cityId = "104104101";
        info.cityName = "广州市";
        info.districtName = "荔湾区";
        info.districtId = "104104101103";
        info.streetId = "944101103101";
        info.streetName = "东沙街道";
        info.develiryAreaId = info.streetId;
        WareHouse.updateWareHouse(this, info);

        AppConfig.setWareHouse(info.wareHouse);
        AppConfig.setDeliveryAreaId(info.develiryAreaId);

        CpConfig.warehouse = info.wareHouse;
        CpConfig.deviveryAreaId = info.develiryAreaId;
    }

    private boolean checkIfFullInfo(){
        // The street is not checked, because saveData uses the district as the delivery area when
        // there is no street.
        return mSelectedProvinceItem != null && mSelectedCityItem != null && mSelectedDistrictItem != null;
    }

    private SavedLevel checkSavedLevel(){
        // The first null pick from the top decides the result. Example: province and city set but
        // district null gives CityLevel, and all four set gives StreetLevel.
        return mSelectedProvinceItem == null ? SavedLevel.NoneLevel: mSelectedCityItem == null? SavedLevel.ProvinceLevel:
                mSelectedDistrictItem == null?SavedLevel.CityLevel: mSelectedStreetItem == null? SavedLevel.DistrictLevel:SavedLevel.StreetLevel;
    }

    @Override
    public void onBackPressed() {
        LogUtils.debug("Main","onBackPressed");
        if(mIsForce){
            savedDefaultData();
            notifyWarehouseChanged();
            goMainHome();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only logs the key press; handling is left entirely to the base activity.
        LogUtils.debug("Main","onKeyDown");
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void finish() {
        super.finish();
    }

}
