/*
 * Shows a four-column grid of share channels for a fast-order share and passes the tapped channel
 * to the share controller from ShareAgentCreator. initView reads the controller's current request
 * and its fast-order beans. initGridView turns the beans' channel type strings into a bit mask and
 * keeps each icon and title whose bit is set and that the controller reports as enabled. A tap
 * maps the channel bit back to a type string, takes the matching bean's cloneShareBean() result,
 * fills in defaults, and shares it either at once or after loading a thumbnail. If no channel is
 * enabled, one copy-link entry with id -1 is shown instead; onShareCB closes the activity once the
 * controller reports the result.
 */
package com.jalsalia.purchase.shareagent.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.jalsalia.purchase.shareagent.Listener.IShareListener;
import com.jalsalia.purchase.shareagent.R;
import com.jalsalia.purchase.shareagent.custom.ShareAgentCreator;
import com.jalsalia.purchase.shareagent.model.entity.ShareAppInfo;
import com.jalsalia.purchase.shareagent.model.entity.ShareBean;
import com.jalsalia.purchase.shareagent.model.entity.ShareFastOrderBean;
import com.jalsalia.purchase.shareagent.model.entity.ShareRequest;
import com.jalsalia.purchase.shareagent.ui.adapter.ShareAdapterCreator;
import com.jalsalia.purchase.shareagent.ui.adapter.ShareAppListAdapter;
import com.jalsalia.purchase.shareagent.utils.Constants;
import com.jalsalia.purchase.shareagent.utils.UtileTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareFastOrdersAgentFragment extends BaseFragment implements View.OnClickListener,
	AdapterView.OnItemClickListener, IShareListener {
	/**
	 * Keyed by channel bit (1 << icon-array index) and holding drawable resource ids;
	 * mShareAppTitles uses the same keys, so an icon and its title are looked up with one key.
	 */
	private SparseArray<Integer> mShareAppIcons;
	private SparseArray<String> mShareAppTitles;
	/**
	 * Also supplies the local share URL and local image that are applied to the bean on every
	 * channel tap.
	 */
	private ShareRequest mShareRequest;
	/**
	 * One bean per channel type string; it stays null when the controller has no request.
	 */
	private List<ShareFastOrderBean> mShareFastOrderBeans;
	

	public ShareFastOrdersAgentFragment() {
		mShareAppIcons = new SparseArray<Integer>();
		mShareAppTitles = new SparseArray<String>();
	}

	@Override
	protected int provideLayoutResId() {
		return R.layout.ishare_panel_horizontal;
	}

	@Override
	protected void initView(View contentView) {
		mShareRequest = ShareAgentCreator.getShareController().getRequest();
		if(mShareRequest != null) {
			mShareFastOrderBeans = mShareRequest.getShareFastOrderBeans();
		}

		// finish() only asks the activity to close, and the method continues after it.
		if (mShareFastOrderBeans == null || mShareFastOrderBeans.isEmpty()) {
			getActivity().finish();
		}
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initData(View contentView, Bundle savedInstanceState) {
		initGridView();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initGridView() {
		mRootView.findViewById(R.id.cancel).setOnClickListener(this);
		GridView shareGridView = (GridView) mRootView.findViewById(R.id.share_gridview);

		// Unknown or missing types give the default mask 3: ["wxquan"] gives 2, while ["all"] or a
		// null list gives 3.
		int shareTypes = UtileTools.getShareTypeMask(getShareTypes());

		// 分享渠道图标跟名称一一对应
		String[] titles = getResources().getStringArray(R.array.ishare_apps_name);
		// Entry i of the icon array pairs with titles[i] and with channel bit 1 << i; the ids are
		// copied out before recycle(), which frees the TypedArray.
		TypedArray icons = getResources().obtainTypedArray(R.array.ishare_apps_icon);
		int length = icons.length();
		int[] resIds = new int[length];
		for (int i = 0; i < length; i++) {
			resIds[i] = icons.getResourceId(i, 0);
		}
		icons.recycle();
		if (shareTypes == 0) {
			for (int i = 0; i < length; i++) {
				int shareType = (1 << i);
				if (shareType != Constants.SHARE_BY_QQ_ZONE) {
					// qzone有些时候不展示
					mShareAppTitles.put(shareType, titles[i]);
					mShareAppIcons.put(shareType, resIds[i]);
				}
			}
		} else {
			// Index i is kept only when bit i is set in the mask; with mask 2 only index 1 is
			// kept, and with mask 3 indexes 0 and 1 are kept.
			for (int i = 0; i < length; i++) {
				int shareMask = 1 << i;
				boolean isShow = (shareTypes & shareMask) > 0;
				if (isShow) {
					mShareAppTitles.put(shareMask, titles[i]);
					mShareAppIcons.put(shareMask, resIds[i]);
				}
			}

		}
		shareGridView.setNumColumns(4);
		// 禁止GridView按下时的黄色背景
		shareGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		ArrayList<ShareAppInfo> appInfos = new ArrayList<ShareAppInfo>(
				titles.length);

		// SparseArray returns keys in ascending order, so the grid follows bit order; channels the
		// controller reports as disabled are left out.
		for (int i = 0; i < mShareAppIcons.size(); i++) {
			ShareAppInfo appInfo = new ShareAppInfo();
			int flag = mShareAppIcons.keyAt(i);
			appInfo.mAppIcon = mShareAppIcons.get(flag);
			appInfo.mAppTitle = mShareAppTitles.get(flag);
			appInfo.mId = flag;
			appInfo.mEnable = ShareAgentCreator.getShareController().isAppEnable(getActivity(),
					flag);
			if (appInfo.mEnable) {
				appInfos.add(appInfo);
			}

		}
		// The fallback entry's id -1 is the value onItemClick checks first to take the copy-link
		// path.
		if(appInfos.isEmpty()) {
			ShareAppInfo appInfo = new ShareAppInfo();
			appInfo.mId = -1;
			appInfo.mAppTitle = getString(R.string.isshare_copy_link);
			appInfo.mAppIcon = R.drawable.ishare_copy;
			appInfo.mEnable = true;
			appInfos.add(appInfo);
		}

		// The cast requires the creator to return a ShareAppListAdapter for this adapter type.
		ShareAppListAdapter adapter = (ShareAppListAdapter) ShareAdapterCreator.getInstance().createAdapter(getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_SHARE_LIST);
		adapter.setAdapterData(appInfos);
		shareGridView.setAdapter(adapter);
		shareGridView.setOnItemClickListener(this);

	}


	/**
	 * Returns null when there are no beans; getShareTypeMask then falls back to every channel.
	 */
	private List<String> getShareTypes() {
		List<String> shareTypeList= null;
		if(mShareFastOrderBeans != null){
			shareTypeList = new ArrayList<>();
			for(ShareFastOrderBean b : mShareFastOrderBeans){
				shareTypeList.add(b.shareType);
			}
		}

		return shareTypeList;
	}

	/**
	 * Returns cloneShareBean() of the first bean whose type equals shareType, and the click
	 * handler edits only that returned object; a null shareType never matches, so the result is
	 * null.
	 */
	private ShareBean getShareBeanByShareType(String shareType) {
		if(mShareFastOrderBeans != null){
			for(ShareFastOrderBean b : mShareFastOrderBeans){
				if(b.shareType != null && b.shareType.equals(shareType)){
					return b.cloneShareBean();
				}
			}
		}

		return null;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cancel) {
			getActivity().finish();
		} else if (v.getId() == R.id.share_content_layout) {
			getActivity().finish();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		final ShareAppInfo appInfo = (ShareAppInfo) parent.getAdapter().getItem(position);
		if (!appInfo.mEnable) {
			return;
		}
		// The copy-link entry puts the fixed NORMAL_URL on the clipboard, shows a toast only when
		// the copy was made, and closes the activity either way.
		if(appInfo.mId == -1) {
			ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("", Constants.NORMAL_URL);
			if(cm != null && clipData != null) {
				cm.setPrimaryClip(clipData);
				ToastUtils.showToast(getString(com.jalsalia.purchase.shareagent.R.string.isshare_copy_to));
			}
			getActivity().finish();
			return;
		}

		if(mShareFastOrderBeans == null){
			ToastUtils.showLongToast(R.string.ishare_no_share_info);
			getActivity().finish();
			return;
		}

		// getShareType tests the friend bit first, so id 1 gives "wxfriend" and id 2 gives
		// "wxquan"; any other bit gives null, which finds no bean and shows the no-share-info
		// toast.
		String shareType = UtileTools.getShareType(appInfo.mId);
		final ShareBean bean = getShareBeanByShareType(shareType);
		if(bean != null){
			// A non-empty local URL replaces the bean's share URL.
			String localShareUrl = mShareRequest.getLocalShareUrl();
			if(!TextUtils.isEmpty(localShareUrl)){
				bean.shareURL = localShareUrl;
			}
			if(TextUtils.isEmpty(bean.desc)){
				bean.desc = "示例商城拼团购，让你吃得放心，用得省心";
			}
			if(TextUtils.isEmpty(bean.title)){
				bean.title = "最放心的拼团购";
			}

			bean.localBitmap = mShareRequest.getLocalImg();

			// The share starts at once when there is no image URL (picType 1) or the image is
			// already in the on-disk cache (picType 2); otherwise the image is loaded first.
			if(TextUtils.isEmpty(bean.imageURL) || shareImgExist(bean.imageURL)) {
				bean.picType = (TextUtils.isEmpty(bean.imageURL)) ? 1 : 2;
				ShareAgentCreator.getShareController().doShare(bean, appInfo.mId,
						ShareFastOrdersAgentFragment.this, getActivity());
				ShareAgentCreator.getShareController().shareClickChoose(appInfo.mId);
			} else {
				// Both callbacks share, so a failed load only loses the thumbnail; passing true
				// lets getWXImgData recycle the loaded bitmap.
				AQueryCallbackUtil.loadImage(bean.imageURL, new VipAPICallback() {
					@Override
					public void onSuccess(Object data) {
						if (data != null && data instanceof Bitmap) {
							Bitmap sharePic = (Bitmap)data;
							bean.thumb = UtileTools.getWXImgData(sharePic,true,32768);
						}
						ShareAgentCreator.getShareController().doShare(bean,appInfo.mId,
								ShareFastOrdersAgentFragment.this,getActivity());
						ShareAgentCreator.getShareController().shareClickChoose(appInfo.mId);
					}

					@Override
					public void onFailed(VipAPIStatus error) {
						ShareAgentCreator.getShareController().doShare(bean, appInfo.mId,
								ShareFastOrdersAgentFragment.this, getActivity());
						ShareAgentCreator.getShareController().shareClickChoose(appInfo.mId);
					}
				});
			}
		} else {
			ToastUtils.showLongToast(R.string.ishare_no_share_info);
		}
	}

	/**
	 * True only when AQuery resolves a non-empty cache path for the URL and that file exists; any
	 * exception counts as absent.
	 */
	private boolean shareImgExist(String imgUrl) {
		boolean exist = false;
		try {
			String imgPath = AQueryCallbackUtil.getImagePath(imgUrl);
			if(!TextUtils.isEmpty(imgPath)) {
				File file = new File(imgPath);
				if(file.exists()) {
					exist = true;
				}
			}
		} catch (Exception ignored) {
		}

		return exist;
	}

	@Override
	public void onShareCB(int channel, int code, String message) {
		// The controller is told about the result first, then the activity closes whatever the
		// result code.
		ShareAgentCreator.getShareController().shareFinished(getActivity(), channel, message);
		getActivity().finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClickChoose(int shareMask) {

	}
}
