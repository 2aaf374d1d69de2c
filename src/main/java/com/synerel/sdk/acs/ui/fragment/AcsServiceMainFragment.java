/*
 * Shows the help-center screen: a row of top-level question categories above a list of
 * subcategories for the chosen category. initData installs the list adapter and calls
 * requestQuestionCates, which either builds sample data in debug mode or asks the ACS controller
 * while a progress indicator is shown; both paths end in onRequestQuestionCatesSuccess. That
 * method stores mQuestionCateList and rebuilds the label row, selecting the first category by
 * default. Selecting a category records mCurrentCateInfo, updates the label highlight and feeds
 * that category's subcategories to the adapter; tapping a subcategory links it to that category
 * and opens the question list.
 */
package com.synerel.sdk.acs.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.sdk.acs.AcsService;
import com.synerel.sdk.acs.AcsServiceCreator;
import com.synerel.sdk.acs.R;
import com.synerel.sdk.acs.model.entity.AcsQuestionCateInfo;
import com.synerel.sdk.acs.model.entity.AcsQuestionSubCateInfo;
import com.synerel.sdk.acs.ui.adapter.AcsMainListAdapter;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ObjectUtils;
import com.synerel.sdk.custom.AcsServiceAdapterCreator;
import com.synerel.sdk.custom.AcsServiceSupport;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:在线客服主界面。
 */
public class AcsServiceMainFragment extends BaseFragment {
	/** 问题的大类目列表 */
	protected LinearLayout mCate_LLT;
	/** 问题的小类目列表 */
	protected ListView mSubCateList_LV;
	/** 小类目列表的适配器 */
	protected AcsMainListAdapter mAdapter;
	/** 布局构造器 */
	protected LayoutInflater mInflater;
	/** 问题类目列表list */
	protected List<AcsQuestionCateInfo> mQuestionCateList;

	/** 当前选中的大类目 */
	protected AcsQuestionCateInfo mCurrentCateInfo;

	@Override
	protected int provideLayoutResId() {
		return R.layout.fragment_acs_main;
	}

	@Override
	protected void initView(View content) {
		// The inflater is taken from the content view's context and reused by createQuestionCate
		// for every category label.
		mInflater = LayoutInflater.from(content.getContext());
		mCate_LLT = (LinearLayout) content.findViewById(R.id.acs_cate_llt);
		mSubCateList_LV = (ListView) content.findViewById(R.id.acs_question_cate_lv);
	}

	@Override
	protected void initListener() {
		mSubCateList_LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onSubCateItemClicked(parent, view, position, id);
			}
		});
	}

	@Override
	protected void initData(View content, Bundle savedInstanceState) {
		// The adapter comes from the SDK adapter factory, so a custom one can be supplied, but it
		// must still be an AcsMainListAdapter or this cast throws; this also relies on initView
		// having already set mSubCateList_LV.
		mAdapter = (AcsMainListAdapter) AcsServiceAdapterCreator.getInstance().createAdapter(getActivity(),
				ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_ACS_MAIN_LIST);
		mSubCateList_LV.setAdapter(mAdapter);
		requestQuestionCates();
	}

	@Override
	protected String getPageName() {
		return "helpcenter";
	}

	@Override
	public void onLeftClicked() {
		finish();
	}

	@Override
	public void finish() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	/** 请求在线客服问题类目列表 */
	protected void requestQuestionCates() {
		// In debug mode the controller request and the progress indicator are skipped entirely.
		if (AcsService.DEBUG) {
			// 测试用，模拟数据
			initTest();
			return;
		}
		final Context context = getActivity();
		AcsServiceSupport.showProgress(context);
		AcsServiceCreator.getAcsServiceController().requestAcsQuestionCates(context, new VipAPICallback() {
			@Override
			public void onSuccess(Object object) {
				// The progress indicator is hidden on both success and failure before the result
				// is handled, so it does not stay up after the callback returns.
				AcsServiceSupport.hideProgress(context);
				onRequestQuestionCatesSuccess(context, object);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				AcsServiceSupport.hideProgress(context);
				onRequestQuestionCatesFailed(context, error);
			}
		});
	}

	protected void onRequestQuestionCatesSuccess(Context context, Object object) {
		// The callback's object is taken to be the category list; a null result leaves the label
		// row empty and clears the subcategory list.
		mQuestionCateList = (List<AcsQuestionCateInfo>) object;
		updateQuestionCates();
	}

	protected void onRequestQuestionCatesFailed(Context context, VipAPIStatus error) {
		AcsServiceSupport.showError(context, error.getMessage());
	}

	/** 初始化问题的大类目 */
	protected void updateQuestionCates() {
		// Old labels are removed first so repeated loads do not stack duplicate labels.
		mCate_LLT.removeAllViews();
		AcsQuestionCateInfo firstCate = null;
		if (mQuestionCateList != null && !mQuestionCateList.isEmpty()) {
			for (int i = 0; i < mQuestionCateList.size(); i++) {
				View cateView = createQuestionCate(mQuestionCateList.get(i));
				mCate_LLT.addView(cateView);
			}
			// 默认挑选第一个作为大类目
			firstCate = mQuestionCateList.get(0);
		}
		// Runs even when the list is null or empty, passing null so the adapter is cleared and no
		// label is selected.
		onQuestionCateSelected(firstCate);
	}

	protected View createQuestionCate(final AcsQuestionCateInfo cateInfo) {
		View cateView = mInflater.inflate(R.layout.acs_cate_label, mCate_LLT, false);
		cateView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onQuestionCateSelected(cateInfo);
			}
		});
		// The tag holds the category so updateSelectedQuestionCateView can match each label
		// against the current selection.
		cateView.setTag(cateInfo);
		TextView cateName_TV = (TextView) cateView.findViewById(R.id.acs_cate_label_tv);
		cateName_TV.setText(cateInfo.content);
		return cateView;
	}

	/** 刷新已选择类目的显示。*/
	protected void updateSelectedQuestionCateView(AcsQuestionCateInfo cateInfo) {
		for (int i = 0; i < mCate_LLT.getChildCount(); i++) {
			View view = mCate_LLT.getChildAt(i);
			// Every label's selected state is recomputed, so the previously chosen label is
			// deselected when another is picked.
			view.setSelected(ObjectUtils.equals(cateInfo, view.getTag()));
		}
	}

	/** 执行已选择类目的逻辑：刷新选中状态和小类目列表 */
	protected void onQuestionCateSelected(AcsQuestionCateInfo cateInfo) {
		mCurrentCateInfo = cateInfo;
		updateSelectedQuestionCateView(mCurrentCateInfo);
		if (mCurrentCateInfo == null) {
			mAdapter.setData(null);
		} else {
			mAdapter.setData(mCurrentCateInfo.subLevel);
		}
		mAdapter.notifyDataSetInvalidated();
	}

	protected void onSubCateItemClicked(AdapterView<?> parent, View view, int position, long id) {
		AcsQuestionSubCateInfo subCateInfo = (AcsQuestionSubCateInfo) mAdapter.getItem(position);
		// Attaching the current category lets the question-list flow know which top-level category
		// this subcategory belongs to.
		subCateInfo.parentCate = mCurrentCateInfo;
		AcsServiceCreator.getAcsServiceFlow().enterAcsQuestionList(view.getContext(), subCateInfo);
	}

	/** 测试用，模拟数据 */
	private void initTest() {
		// This local list is handed to the normal success path, which stores it in the field.
		List<AcsQuestionCateInfo> mQuestionCateList = new ArrayList<AcsQuestionCateInfo>();
		AcsQuestionSubCateInfo subCateInfo;
		AcsQuestionCateInfo cateInfo;
		for (int j = 0; j < 3; j++) {
			cateInfo = new AcsQuestionCateInfo();
			cateInfo.id = String.valueOf(j + 1);
			cateInfo.content = "问题类型" + (1 + j);
			cateInfo.subLevel = new ArrayList<AcsQuestionSubCateInfo>();
			mQuestionCateList.add(cateInfo);
			// Subcategory count is 8 + (-1)^(j+1): 7 for j = 0, 9 for j = 1 and 7 for j = 2.
			for (int i = 0; i < 8 + ((int) Math.pow(-1, j + 1)); i++) {
				subCateInfo = new AcsQuestionSubCateInfo();
				subCateInfo.content = cateInfo.content + " - 问题" + (1 + i);
				subCateInfo.pid = cateInfo.id;
				subCateInfo.id = String.valueOf(i + 1);
				cateInfo.subLevel.add(subCateInfo);
			}
		}
		onRequestQuestionCatesSuccess(getActivity(), mQuestionCateList);
	}

}
