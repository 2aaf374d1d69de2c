/*
 * Drives a form for adding one delivery address: contact name, mobile, transport day, default
 * flag, a multi-level area selection and a detail line, plus a smart-parse box that fills the form
 * from free text. initView, initListener and initData bind the views and load a fresh AddressInfo,
 * which serves as the shared model that watchers, pickers and the parser write into. Submitting
 * runs onValidateAndSubmit, which validates each field in turn and copies it into mAddressInfo,
 * then calls requestAddAddress through the AddressController. On success the new address is
 * dispatched and the activity finishes; onDestroy dispatches a cancel whenever that success path
 * was never reached.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.control.AddAddressParam;
import com.synerel.sdk.address.control.AddressController;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.entity.AreaLevelDetailInfo;
import com.synerel.sdk.address.model.entity.AreaLevelInfo;
import com.synerel.sdk.address.model.entity.AreaLevelItem;
import com.synerel.sdk.address.model.entity.SmartAnalyzeAddressInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.adapter.AreaAdapter;
import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.cart.ui.adapter.TransportDayAdapter;
import com.synerel.sdk.cart.ui.view.KeyboardHeightLayout;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.session.common.utils.StringHelper;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * Most steps are protected methods, so a subclass can swap in another AddressInfo, area loading or
 * submit action while keeping the same validation order.
 */
public class AddAddressFragment extends BaseFragment implements View.OnClickListener {
	protected KeyboardHeightLayout keyboardLayout;
	/**
	 * Guard set before the add request and cleared in both of its callbacks, so a second tap on
	 * submit while a request is pending does nothing.
	 */
	protected boolean mIsAnyProcessInProgress;

	protected NestedScrollView mScrollView;
	protected EditText mContactName_ET;
	protected EditText mContactMobile_ET;
	protected View mContactMobileClear_V;
	protected TextView mTransportDay_TV;
	protected View mTransportDay_layout;
	protected View mContactNameHint_V;
	protected View mSubmit_BT;
	protected EditText mAddressDetail_ET;
	protected TextView tvAddressFull;
	protected View addressLevelSelectLayout;
	protected CheckBox mDefaultAddress_CB;

	protected TransportDayAdapter mTransportDayAdapter;
	protected AreaAdapter mAreaAdapter;

	protected AddressController mAddressController;
	/**
	 * Model for the address being built; the detail watcher, the transport-day picker, the smart
	 * parse and the save methods all write into this one object.
	 */
	protected AddressInfo mAddressInfo;
	/**
	 * Set only by onRequestAddSuccess; onDestroy reads it to decide between reporting an add or a
	 * cancel.
	 */
	protected boolean mAddResultDispatched;
	protected String mSelectTransportDayTitle;

	protected AddAddressParam mAddAddressParam;
	/**
	 * Final area chosen by the area selector or the smart parse; validateAndSaveAreaLevelData
	 * refuses to submit while it is null.
	 */
	protected AreaLevelDetailInfo mFinalAreaLevelInfo;

	/**
	 * Levels of the current area path, kept so the selector can reopen on the same path; each one
	 * is null when the path is shallower than its level.
	 */
	protected AreaLevelItem mProvinceItem;
	protected AreaLevelItem mCityItem;
	protected AreaLevelItem mDistrictItem;
	protected AreaLevelItem mStreetItem;

	/**
	 * Read from integer resources and compared against trimmed text lengths during validation.
	 */
	protected int mNameLenThreshold;
	protected int mDetailAddressThreshold;
	protected String mAreaLevelLabelFormat;
	protected String mProvinceLabel;
	protected String mCityLabel;
	protected String mDistrictLabel;
	protected String mStreetLabel;
	protected String mAreaUncoveredLabel;

	@Override
	protected int provideLayoutResId() {
		return R.layout.sdk_modify_address;
	}

	@Override
	protected void initView(View v) {

		mContactNameHint_V = v.findViewById(R.id.consignee_contact_name_hint_tv);
		mContactName_ET = (EditText) v.findViewById(R.id.consignee_contact_name_value_et);
		mContactMobile_ET = (EditText) v.findViewById(R.id.consignee_contact_mobile_value_et);
		mContactMobileClear_V = v.findViewById(R.id.consignee_contact_mobile_value_clear_iv);
		mTransportDay_TV = (TextView) v.findViewById(R.id.consignee_contact_transport_value_tv);
		mTransportDay_layout = v.findViewById(R.id.consignee_contact_transport_value_layout);
		mSubmit_BT = v.findViewById(R.id.consignee_submit_btn);
		mDefaultAddress_CB = (CheckBox) v.findViewById(R.id.consignee_address_default_address_cb);
		mScrollView = v.findViewById(R.id.consignee_address_scrollview);

		mNameLenThreshold = getResources().getInteger(R.integer.address_name_max_len);
		ViewUtils.setViewGone(mContactMobileClear_V);

		// The listener reads keyboardLayout and mIntellectEdt, which initIntellectView assigns
		// further down, so it depends on initIntellectView having run before the keyboard first
		// opens.
		KeyboardVisibilityEvent.setEventListener(getActivity(), isOpen -> {
			System.out.println("键盘弹出监听 isOpen = " + isOpen+" ");

			keyboardLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
			// Only when the smart-parse box has focus is the scroll view pushed to the bottom,
			// keeping that box in view above the keyboard.
			if (mIntellectEdt.isFocused()) {
				mScrollView.post(() -> mScrollView.scrollTo(0, mScrollView.getMeasuredHeight()));
			}
		});

		initAreaLevelView(v);
		initIntellectView(v);
	}

	@Override
	protected void initListener() {
		mContactMobile_ET.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtils.isEmpty(mContactMobile_ET.getText())) {
					ViewUtils.setViewGone(mContactMobileClear_V);
				} else {
					ViewUtils.setViewVisible(mContactMobileClear_V);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mContactMobileClear_V.setOnClickListener(this);
		mTransportDay_layout.setOnClickListener(this);
		mSubmit_BT.setOnClickListener(this);
		// addressLevelSelectLayout is assigned in initAreaLevelView, so initView must have run
		// before this dereference.
		addressLevelSelectLayout.setOnClickListener((View view) -> {
			showAddressLevelSelectView();
		});

	}

	@Override
	protected void initSDKTitleBar() {
		if (hasSDKTitleBar()) {
			getSDKTitleBar().setTitle(R.string.address_add_title);
			getSDKTitleBar().setRightVisibility(View.GONE);
		}
	}


	@Override
	protected void initData(View v, Bundle savedInstanceState) {

		// Labels and limits are read once here; mDetailAddressThreshold must be set before
		// validateAndSaveAreaLevelData compares against it.
		mSelectTransportDayTitle = getActivity().getResources().getString(R.string.address_edit_choose_transportday_title);
		mDetailAddressThreshold = getActivity().getResources().getInteger(R.integer.address_detail_max_len);

		mAreaLevelLabelFormat = getActivity().getResources().getString(R.string.address_edit_select_arealevel_label);
		mProvinceLabel = getActivity().getResources().getString(R.string.address_arealevel_province);
		mCityLabel = getActivity().getResources().getString(R.string.address_arealevel_city);
		mDistrictLabel = getActivity().getResources().getString(R.string.address_arealevel_district);
		mStreetLabel = getActivity().getResources().getString(R.string.address_arealevel_street);
		mAreaUncoveredLabel = getActivity().getResources().getString(R.string.address_edit_arealevel_uncovered_label);

		mAddressController = AddressCreator.getAddressController();
		// initExtraParam reads from mAddressController, so the controller is fetched on the line
		// above first.
		initExtraParam();

		// The model has to exist before initLoadAddressInfoToUI copies its fields into the views.
		mAddressInfo = generateAddressInfo();
		clearProcessInProgress();
		initLoadAddressInfoToUI();
		initAreaLevelData(v, savedInstanceState);
	}

	/**
	 * Takes the parameters held by the controller and falls back to a fresh AddAddressParam when
	 * it has none, so mAddAddressParam is never null afterwards.
	 */
	protected void initExtraParam() {
		mAddAddressParam = mAddressController.getAddAddressParam();
		if (mAddAddressParam == null)
			mAddAddressParam = new AddAddressParam();
	}

	protected AddressInfo generateAddressInfo() {
		return new AddressInfo();
	}

	/**
	 * Copies mAddressInfo into the form; also called after a smart parse, so any name or mobile
	 * the parser filled in shows up in the fields.
	 */
	protected void initLoadAddressInfoToUI() {
		if (mContactNameHint_V != null) {
			mContactNameHint_V.setVisibility(View.VISIBLE);
		}

		if (mContactName_ET != null) {
			mContactName_ET.setText(mAddressInfo.consignee);
			mContactName_ET.setVisibility(View.VISIBLE);
		}
		mContactMobile_ET.setText(mAddressInfo.mobile);
		if (TextUtils.isEmpty(mContactMobile_ET.getText())) {
			ViewUtils.setViewGone(mContactMobileClear_V);
		} else {
			ViewUtils.setViewVisible(mContactMobileClear_V);
		}

		// The tag keeps the raw transport-day value and the text shows its hint; validation checks
		// the text but submits the tag.
		mTransportDay_TV.setTag(mAddressInfo.transportDay);
		mTransportDay_TV.setText(mAddressInfo.getTransportDayHintText());
		if (mDefaultAddress_CB != null) {
			mDefaultAddress_CB.setChecked(mAddressInfo.isDefault);
		}
		if (mAddressInfo != null) {
			mAddressDetail_ET.setText(mAddressInfo.address);
		}
	}

	protected boolean isAnyProcessInProgress() {
		return mIsAnyProcessInProgress;
	}

	protected void setProcessInProgress() {
		mIsAnyProcessInProgress = true;
	}

	protected void clearProcessInProgress() {
		mIsAnyProcessInProgress = false;
	}

	@Override
	public void onClick(View view) {
		if (view == mContactMobileClear_V) {
			onContactMobileClearClicked(view);
		} else if (view == mTransportDay_layout) {
			onTransportDayClicked(view);
		} else if (view == mSubmit_BT) {
			onValidateAndSubmit();
		}
	}

	protected void onContactMobileClearClicked(View view) {
		mContactMobile_ET.setText(null);
	}

	protected void onTransportDayClicked(View view) {
		// The adapter is created on the first tap and reused for later taps.
		if (mTransportDayAdapter == null) {
			mTransportDayAdapter = (TransportDayAdapter) CartAdapterCreator.getInstance().createAdapter(getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_TRANSPORT_DAY);
		}

		CartSupport.showSelect(getActivity(), mSelectTransportDayTitle, mTransportDayAdapter, (parent, v, position, id) -> {
			onTransportDaySelected(mTransportDayAdapter.getItem(position));
		}, null);
	}

	/**
	 * Updates the model, the tag and the visible hint together so the three stay consistent.
	 */
	protected void onTransportDaySelected(String transportDay) {
		mAddressInfo.transportDay = transportDay;
		mTransportDay_TV.setTag(transportDay);
		mTransportDay_TV.setText(AddressInfo.getTransportDayHintText(transportDay));
	}

	protected void requestAddAddress() {
		// Returns without any request while an earlier one is still pending.
		if (isAnyProcessInProgress())
			return;
		setProcessInProgress();
		final Context context = getActivity();
		CartSupport.showProgress(context);

		getResources().getString(R.string.publicKey);
		// Both callbacks clear the in-progress flag and hide the progress indicator before handing
		// off, so the form can be submitted again after a failure.
		mAddressController.requestAddAddress(context, mAddressInfo, new VipAPICallback() {

			@Override
			public void onSuccess(Object response) {
				clearProcessInProgress();
				CartSupport.hideProgress(context);
				onRequestAddSuccess(context, response);
			}

			@Override
			public void onFailed(VipAPIStatus status) {
				clearProcessInProgress();
				CartSupport.hideProgress(context);
				onRequestAddFailed(context, status);
			}

		});
	}

	protected void onRequestAddSuccess(Context context, Object response) {
		CartSupport.showTip(context, getString(R.string.address_edit_tip_add_success));
		// The success response is cast straight to AddressInfo and passed on to the controller's
		// listeners.
		AddressInfo addressInfo = (AddressInfo) response;
		mAddressController.dispatchAddressAdded(addressInfo);
		// Must be set before onTitlebarBack finishes the activity, so that onDestroy skips the
		// cancel dispatch.
		mAddResultDispatched = true;
		onTitlebarBack();
	}

	protected void onRequestAddFailed(Context context, VipAPIStatus status) {
		CartSupport.showError(context, status.getMessage());
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows its own tip: name,
	 * name length, mobile, mobile format, transport day, then the area and detail address.
	 */
	protected void onValidateAndSubmit() {
		// A null view counts as an empty name, so a layout without the name field can never pass
		// this check.
		String contactName = mContactName_ET != null ? mContactName_ET.getText().toString().trim() : null;
		if (TextUtils.isEmpty(contactName)) {
			CartSupport.showTip(getActivity(), getString(R.string.address_edit_tip_no_name));
			return;
		}

		if (contactName.length() > mNameLenThreshold) {
			CartSupport.showTip(getActivity(), getString(R.string.address_edit_tip_name_over_length));
			return;
		}

		String mobile = mContactMobile_ET.getText().toString().trim();
		if (TextUtils.isEmpty(mobile)) {
			CartSupport.showTip(getActivity(), getString(R.string.address_edit_tip_no_phone));
			return;
		}

		// The format check is skipped when the mobile matches the value already in the model,
		// which includes a number written there by the smart parse.
		if (!mobile.equals(mAddressInfo.mobile)) {
			// 不验证本来就是用于编辑的地址
			if (!StringHelper.isCellphone(mobile)) {
				CartSupport.showTip(getActivity(), getString(R.string.address_edit_tip_phone_errchar));
				return;
			}
		}

		if (TextUtils.isEmpty(mTransportDay_TV.getText())) {
			CartSupport.showTip(getActivity(), getString(R.string.address_edit_tip_no_transportday));
			return;
		}

		// The tag holds the value set by initLoadAddressInfoToUI or onTransportDaySelected, not
		// the displayed hint.
		String transportDay = (String) mTransportDay_TV.getTag();

		// Without the checkbox in the layout, the address is saved as non-default.
		Boolean defaultAddress = mDefaultAddress_CB != null ? mDefaultAddress_CB.isChecked() : false;

		// Contact fields are written to the model before the area check, so they remain in
		// mAddressInfo even when that check fails and stops the submit.
		saveContactData(contactName, mobile, transportDay, defaultAddress);

		if (!validateAndSaveAreaLevelData()) {
			return;
		}
		doSubmit();
	}

	/**
	 * Submit step kept separate from validation, so a subclass can send the validated model
	 * another way.
	 */
	protected void doSubmit() {
		requestAddAddress();
	}

	protected void saveContactData(String contactName, String mobile, String transportDay, Boolean defaultAddress) {
		mAddressInfo.consignee = contactName;
		mAddressInfo.mobile = mobile;

		mAddressInfo.transportDay = transportDay;

		mAddressInfo.isDefault = defaultAddress;
	}

	/**
	 * Empty here; nothing in this class calls it.
	 */
	protected void onFinalAreaLevelInfoLoaded(AreaLevelDetailInfo areaInfo) {

	}

	protected void onTitlebarBack() {
		getActivity().finish();
	}

	@Override
	public void onLeftClicked() {
		onTitlebarBack();
	}

	@Override
	public void onRightClicked() {
		onDeleteBtnClicked();
	}

	protected void onDeleteBtnClicked() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Leaving without a successful add, such as by pressing back, reports a cancel to the
		// controller's listeners.
		if (!mAddResultDispatched) {
			mAddressController.dispatchAddressAddCanceled();
		}
		// Reset so the flag does not carry over to another use of this instance.
		mAddResultDispatched = false;
	}

	// tag 地址选择

	protected void initAreaLevelView(View v) {

		mAddressDetail_ET = (EditText) v.findViewById(R.id.consignee_address_detail_et);
		//监听回调
		mAddressDetail_ET.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps mAddressInfo.address in step with every edit, including text set
				// programmatically by the smart parse and by updateAreaDetailUI.
				if (mAddressInfo != null) {
					mAddressInfo.address = s.toString();
				}
			}
		});


		//监听edittext获得焦点事件,获得焦点，把光标移动到末尾
		mAddressDetail_ET.setOnFocusChangeListener((v1, hasFocus) -> {
			// Moving the cursor to the end lets typing continue after existing text; setSelection
			// is skipped when the field is empty.
			if (hasFocus) {
				if (mAddressDetail_ET.getText().toString().length() != 0) {
					mAddressDetail_ET.setSelection(mAddressDetail_ET.getText().toString().length());
				}

			}
		});

		mAreaAdapter = new AreaAdapter(getActivity());
		tvAddressFull = (TextView) v.findViewById(R.id.consignee_address_detail_tv);

		addressLevelSelectLayout = v.findViewById(R.id.consignee_address_select_layuot);
	}

	protected void updateAreaDetailUI() {
		mAddressDetail_ET.setText(mAddressInfo.address);
	}

	protected void initAreaLevelData(View v, Bundle savedInstanceState) {

	}

	protected void updateAreaLevelInfoToUI() {
		if (mFinalAreaLevelInfo != null) {
			tvAddressFull.setText(mFinalAreaLevelInfo.fullName);
		}
	}

	/**
	 * Returns false after showing a tip when no area has been chosen or the trimmed detail is
	 * empty or longer than mDetailAddressThreshold; otherwise saves and returns true.
	 */
	protected boolean validateAndSaveAreaLevelData() {
		Context context = getActivity();
		if (mFinalAreaLevelInfo == null) {
			CartSupport.showTip(context, context.getString(R.string.address_edit_tip_no_address));
			return false;
		}
		String addressDetail = mAddressDetail_ET.getText().toString().trim();
		if (TextUtils.isEmpty(addressDetail)) {
			CartSupport.showTip(context, context.getString(R.string.address_edit_tip_no_detailaddress));
			return false;
		}
		if (addressDetail.length() > mDetailAddressThreshold) {
			CartSupport.showTip(context, context.getString(R.string.address_edit_tip_address_over_length));
			return false;
		}
		saveAreaData(addressDetail);
		return true;
	}

	protected void saveAreaData(String addressDetail) {
		// Each value is null-guarded, though after a passing validateAndSaveAreaLevelData the area
		// info is always non-null.
		String areaId = mFinalAreaLevelInfo == null ? null : mFinalAreaLevelInfo.code;
		String areaName = mFinalAreaLevelInfo == null ? null : mFinalAreaLevelInfo.fullName;
		String postCode = mFinalAreaLevelInfo == null ? null : mFinalAreaLevelInfo.postCode;
		String countryId = mFinalAreaLevelInfo == null ? null : mFinalAreaLevelInfo.countryCode;

		mAddressInfo.areaId = areaId;
		mAddressInfo.areaName = areaName;

		mAddressInfo.postCode = postCode;
		mAddressInfo.countryId = countryId;

		// Stores the trimmed text, replacing the untrimmed copy the detail watcher wrote.
		mAddressInfo.address = addressDetail;
	}

	// 显示选择地址界面
	protected void showAddressLevelSelectView() {

		// Collects the non-null levels in order, province to street, so the selector reopens on
		// the current path.
		if (getActivity() != null) {
			List<AreaLevelItem> areaList = new ArrayList<AreaLevelItem>();
			if (mProvinceItem != null) {
				areaList.add(mProvinceItem);
			}

			if (mCityItem != null) {
				areaList.add(mCityItem);
			}

			if (mDistrictItem != null) {
				areaList.add(mDistrictItem);
			}

			if (mStreetItem != null) {
				areaList.add(mStreetItem);
			}

			AddressLevelSelectFragment.showSelectView(getActivity(), mFinalAreaLevelInfo, areaList, (selectedList, selectedInfo) -> {
				mProvinceItem = null;
				mCityItem = null;
				mDistrictItem = null;
				mStreetItem = null;

				// All four levels are cleared first and then filled by index, so a shorter path
				// leaves no stale deeper level; a list of three sets province, city and district
				// and leaves the street null.
				if (selectedList != null) {
					if (selectedList.size() > 0) {
						mProvinceItem = selectedList.get(0);
					}

					if (selectedList.size() > 1) {
						mCityItem = selectedList.get(1);
					}

					if (selectedList.size() > 2) {
						mDistrictItem = selectedList.get(2);
					}

					if (selectedList.size() > 3) {
						mStreetItem = selectedList.get(3);
					}
				}

				mFinalAreaLevelInfo = selectedInfo;
				updateAreaLevelInfoToUI();
				// Focus moves to the detail field with the cursor at its end, since the detail
				// line is the next field to fill after choosing an area.
				mAddressDetail_ET.requestFocus();
				mAddressDetail_ET.setSelection(mAddressDetail_ET.getText().toString().length());
			});
		}
	}

	protected TextView mIntellectCount;
	protected AppCompatEditText mIntellectEdt;
	protected View mIntellectBtnSubmit;
	protected View mIntellectBtnClean;
	protected TextView mIntellectWarning;

	/**
	 * Wires the smart-parse box: clear and submit buttons, a watcher that restyles the box on
	 * every change, and the keyboard layout used by the keyboard listener in initView.
	 */
	private void initIntellectView(View v) {
		mIntellectCount = v.findViewById(R.id.consignee_address_intellect_count);
		mIntellectEdt = v.findViewById(R.id.consignee_address_intellect_edit);
		mIntellectBtnSubmit = v.findViewById(R.id.consignee_address_intellect_submit);
		mIntellectBtnClean = v.findViewById(R.id.consignee_address_intellect_clean);
		mIntellectWarning = v.findViewById(R.id.consignee_address_intellect_warning);
		keyboardLayout = v.findViewById(R.id.consignee_address_keyboardlayout);
		keyboardLayout.init(v.getContext());


		mIntellectBtnClean.setOnClickListener((View view) -> {
			mIntellectEdt.setText(null);
		});

		// getText() of an EditText can be null, so the request is only made when there is text to
		// pass.
		mIntellectBtnSubmit.setOnClickListener((View view) -> {
			if (mIntellectEdt.getText() != null) {
				requestSmartIntellectAddress(mIntellectEdt.getText().toString());
			}
		});

		mIntellectEdt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				refreshIntellectView(s.toString());
			}
		});
		// Called with null to set the starting state: count shows 0 and both buttons are disabled.
		refreshIntellectView(null);
	}

	/**
	 * The 100-character limit drives everything here: 0 characters disables both buttons; 1 to 99
	 * enables them; exactly 100 keeps submit enabled but switches the count colour; 101 or more
	 * disables submit, shows the warning and swaps in the warning background.
	 */
	private void refreshIntellectView(String value) {
		mIntellectBtnSubmit.setEnabled(value != null && value.length() > 0 && value.length() <= 100);

		mIntellectBtnClean.setEnabled(value != null && value.length() > 0);

		mIntellectCount.setText(value != null ? "" + value.length() : "0");
		mIntellectCount.setTextColor(value != null && value.length() >= 100 ? Color.parseColor("#dd2624") : Color.parseColor("#bbbbbb"));

		mIntellectWarning.setText("最多输入100字哦");
		mIntellectWarning.setVisibility(value != null && value.length() > 100 ? View.VISIBLE : View.GONE);

		mIntellectEdt.setBackgroundResource(value != null && value.length() > 100 ? R.drawable.bg_shape_f5f5f5_5_warning : R.drawable.bg_shape_f5f5f5_5);

	}

	private void requestSmartIntellectAddress(String value) {
		// Text over 100 characters is not sent, matching the state in which refreshIntellectView
		// disables the submit button.
		if (!TextUtils.isEmpty(value) && value.length() > 100)
			return;

		CartSupport.showProgress(getContext());

		// Two steps: the text is parsed into name, mobile and area codes, then the deepest area
		// code found is looked up to decide whether the area path is complete.
		mAddressController.requestSmartAnalyzeAdderss(value, new VipAPICallback() {
			@Override
			public void onSuccess(Object o) {
				super.onSuccess(o);
				CartSupport.hideProgress(getContext());

				// Only non-empty parsed name and mobile replace the model values; the other form
				// fields are reloaded unchanged by initLoadAddressInfoToUI.
				if (o instanceof SmartAnalyzeAddressInfo && mAddressInfo != null) {
					SmartAnalyzeAddressInfo info = (SmartAnalyzeAddressInfo) o;
					if (!TextUtils.isEmpty(info.name))
						mAddressInfo.consignee = info.name;
					if (!TextUtils.isEmpty(info.mobile))
						mAddressInfo.mobile = info.mobile;
					initLoadAddressInfoToUI();

					// When addressInfo is absent or its fourAddressIsBlank equals "1", only the
					// name and mobile are applied and no area lookup is made.
					if (info.addressInfo != null && !"1".equals(info.addressInfo.fourAddressIsBlank)) {
						SmartAnalyzeAddressInfo.AddressInfo addressInfo = info.addressInfo;

						// Levels are added in order, province, city, area, town, skipping any
						// empty code; codes for province and city give a two-item list whose last
						// item is the city.
						List<AreaLevelItem> areaList = new ArrayList<>();
						if (!TextUtils.isEmpty(addressInfo.provinceCode)) {
							AreaLevelItem item = new AreaLevelItem();
							item.id = addressInfo.provinceCode;
							item.name = addressInfo.provinceName;
							areaList.add(item);
						}
						if (!TextUtils.isEmpty(addressInfo.cityCode)) {
							AreaLevelItem item = new AreaLevelItem();
							item.id = addressInfo.cityCode;
							item.name = addressInfo.cityName;
							areaList.add(item);
						}
						if (!TextUtils.isEmpty(addressInfo.areaCode)) {
							AreaLevelItem item = new AreaLevelItem();
							item.id = addressInfo.areaCode;
							item.name = addressInfo.areaName;
							areaList.add(item);
						}
						if (!TextUtils.isEmpty(addressInfo.townCode)) {
							AreaLevelItem item = new AreaLevelItem();
							item.id = addressInfo.townCode;
							item.name = addressInfo.townName;
							areaList.add(item);
						}

						// The last item is the deepest level parsed, and its id becomes the area
						// looked up next.
						mAddressInfo.areaId = areaList.get(areaList.size() - 1).id;

						mAddressController.requestAreaLevelInfo(getContext(), mAddressInfo.areaId, new VipAPICallback() {
							@Override
							public void onSuccess(Object o) {
								CartSupport.hideProgress(getContext());
								AreaLevelInfo areaLevelInfo = (AreaLevelInfo) o;
								// When hasChildren equals "0" the parsed path is applied directly;
								// for any other value the selector opens on the parsed path so the
								// user can finish choosing.
								if ("0".equals(areaLevelInfo.info.hasChildren)) {
									if (!TextUtils.isEmpty(addressInfo.addressDetail)) {
										mAddressInfo.address = addressInfo.addressDetail;
										// the form sends the field's text, so show the parsed detail there
										mAddressDetail_ET.setText(mAddressInfo.address);
									}
									onSelectAddressLevel(areaList, areaLevelInfo.info);
								} else {
									// No current area info is passed here, only the parsed path,
									// unlike the selector opened from the form's area row.
									AddressLevelSelectFragment.showSelectView(getActivity(), null, areaList, new AddressLevelSelectFragment.OnSelectCallback() {
										@Override
										public void onSelectComplete(List<AreaLevelItem> list, AreaLevelDetailInfo detailInfo) {
											if (!TextUtils.isEmpty(addressInfo.addressDetail)) {
												mAddressInfo.address = addressInfo.addressDetail;
												mAddressDetail_ET.setText(mAddressInfo.address);
											}

											onSelectAddressLevel(list, detailInfo);
										}
									});

								}

							}

							// A failed lookup shows the error but keeps the name and mobile
							// already applied by the first step.
							@Override
							public void onFailed(VipAPIStatus status) {
								CartSupport.hideProgress(getContext());
								CartSupport.showError(getContext(), status.getMessage());
							}

						});
					}
				}
			}

			// A failed parse changes nothing on the form.
			@Override
			public void onFailed(VipAPIStatus status) {
				super.onFailed(status);
				CartSupport.hideProgress(getContext());
				CartSupport.showError(getContext(), status.getMessage());
			}
		});
	}

	/**
	 * Same reset-then-fill logic as the selector callback in showAddressLevelSelectView, used for
	 * both outcomes of the smart parse.
	 */
	private void onSelectAddressLevel(List<AreaLevelItem> selectedList, AreaLevelDetailInfo selectedInfo) {

		mProvinceItem = null;
		mCityItem = null;
		mDistrictItem = null;
		mStreetItem = null;

		if (selectedList != null) {
			if (selectedList.size() > 0) {
				mProvinceItem = selectedList.get(0);
			}

			if (selectedList.size() > 1) {
				mCityItem = selectedList.get(1);
			}

			if (selectedList.size() > 2) {
				mDistrictItem = selectedList.get(2);
			}

			if (selectedList.size() > 3) {
				mStreetItem = selectedList.get(3);
			}
		}

		mFinalAreaLevelInfo = selectedInfo;
		updateAreaLevelInfoToUI();
		mAddressDetail_ET.requestFocus();
		mAddressDetail_ET.setSelection(mAddressDetail_ET.getText().toString().length());
	}

	@Override
	protected String getStatisticsPageName() {
		// Fixed page name reported for this screen by getStatisticsPageName.
		return "add_addressdetail";
	}
}
