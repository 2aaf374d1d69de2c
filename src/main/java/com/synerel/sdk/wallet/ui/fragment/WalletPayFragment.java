/*
 * Shows the wallet option on a payment page. It fetches the user's wallet payment info for the
 * order's goods and hides itself until that info arrives and reports the wallet as available. It
 * then shows a capped balance and lets the user toggle the wallet on or off. Order amounts come
 * from a WalletPaymentParam, set through arguments or updateParam; wallet amounts come from the
 * fetched WalletPaymentInfo, and the amount getters combine the two. Each toggle notifies the
 * registered select-change listener and then redraws.
 */
package com.synerel.sdk.wallet.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.SDKStatisticsEventDefine;
import com.synerel.sdk.wallet.control.WalletPaySelectChangeListener;
import com.synerel.sdk.wallet.control.WalletPayViewHolder;
import com.synerel.sdk.wallet.model.entity.WalletPaymentInfo;
import com.synerel.sdk.wallet.model.entity.WalletPaymentParam;

import java.math.BigDecimal;

/**
 * [支付页钱包产品]
 * 
 */
public class WalletPayFragment extends BaseFragment implements View.OnClickListener, WalletPayViewHolder
{
	protected boolean mFirstLoaded = true;
	/**
	 * Format strings loaded in initView; updateWalletPaymentInfoToUI fills them with the balance
	 * and tip amounts.
	 */
	protected String mWallet_moneyFormat, mWallet_tipsFormat;

	protected WalletPaymentParam mWalletPaymentParam;
	/**
	 * Null until the request succeeds; while null the data counts as not loaded, so the wallet
	 * cannot be selected and the root view stays hidden.
	 */
	protected WalletPaymentInfo mWalletPaymentInfo;
	protected WalletPaySelectChangeListener mWalletPaySelectChangeListener;

	protected View mWallet_pay_layout, mSelectWallet_V;
	protected TextView mBalance_tv;
	protected CheckBox mTipsMore;
	protected TextView mTips;

	@Override
	protected int provideLayoutResId()
	{
		return R.layout.fragment_wallet_pay_new;
	}

	@Override
	protected boolean hasSDKTitleBar()
	{
		return false;
	}

	@Override
	protected void initView(View absoluteContainer)
	{
		mWallet_moneyFormat = absoluteContainer.getResources().getString(R.string.wallet_pay_amount_format);
		mWallet_tipsFormat = absoluteContainer.getResources().getString(R.string.wallet_pay_tips_format);

		mWallet_pay_layout = absoluteContainer.findViewById(R.id.wallet_pay_layout);
		mSelectWallet_V = absoluteContainer.findViewById(R.id.select_cb);
		mBalance_tv = (TextView) absoluteContainer.findViewById(R.id.balance_tv);
		mTipsMore = (CheckBox) absoluteContainer.findViewById(R.id.wallet_tips_more);
		mTips = (TextView) absoluteContainer.findViewById(R.id.wallet_tips);

		ViewUtils.setViewVisible(mWallet_pay_layout);
	}

	@Override
	protected void initListener()
	{
		ViewUtils.setOnClickListener(mWallet_pay_layout, this);
		ViewUtils.setOnClickListener(mSelectWallet_V, this);

		mTipsMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					mTips.setVisibility(View.VISIBLE);
					CpEvent.trig(SDKStatisticsEventDefine.EVENT_PAY_WALLET_DETAIL);
				} else
				{
					mTips.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	protected void initData(View contentView, Bundle savedInstanceState)
	{
		// Runs before the request returns, so with no info yet it hides the root view; the success
		// callback redraws it.
		updateWalletPaymentInfoToUI();
		requestWalletPayData();
	}

	@Override
	public void setArguments(Bundle bundle)
	{
		if (bundle != null)
		{
			// Read before super.setArguments; a null bundle leaves any earlier param in place.
			mWalletPaymentParam = (WalletPaymentParam) bundle.getSerializable("wallet_param");
		}
		super.setArguments(bundle);
	}

	@Override
	public boolean isWalletSelected()
	{
		// A selected view still counts as unselected until the payment info has loaded.
		return checkWhetherDataLoaded() && mSelectWallet_V.isSelected();
	}

	@Override
	public boolean checkWhetherDataLoaded()
	{
		return mWalletPaymentInfo != null;
	}

	@Override
	public void requestWalletPayData()
	{
		// The activity is taken now and handed to both callbacks as it was at request time.
		final Context context = getActivity();
		WalletPaymentParam param = mWalletPaymentParam;
		// With no param the request is sent with a null goods id.
		String goodsId = null;
		if (param != null)
		{
			goodsId = param.goodsId;
		}
		WalletCreator.getWalletController().getWalletPayment(context, goodsId, new VipAPICallback()
		{
			@Override
			public void onSuccess(Object object)
			{
				onRequestWalletPayDataSuccess(context, object);
			}

			@Override
			public void onFailed(VipAPIStatus data)
			{
				onRequestWalletPayDataFailed(context, data);
			}
		});
	}

	@Override
	public float getWalletPay()
	{
		return getWalletBalance();
	}

	@Override
	public float getRemainPay()
	{
		double result;
		if (isWalletSelected())
		{
			BigDecimal totalBD = formatBitDecimal(getOrderPayTotalString());
			BigDecimal walletBD = formatBitDecimal(getWalletBalanceString());
			BigDecimal vmoneyBD = formatBitDecimal(getUseableVmoneyString());
			// BigDecimal is used for the arithmetic before the final conversion; e.g. total 100,
			// balance 30, vmoney 10 gives 100 - 30 + 10 = 80, while a balance of 150 gives -40,
			// clamped to 0.
			result = Math.max(0, totalBD.subtract(walletBD).add(vmoneyBD).doubleValue());
		} else
		{
			BigDecimal totalBD = formatBitDecimal(getOrderPayTotalString());
			BigDecimal vmoneyBD = formatBitDecimal(getUseableVmoneyString());
			// Without the wallet, total 100 and vmoney 10 give 110.
			result = totalBD.add(vmoneyBD).doubleValue();
		}
		return (float) result;
	}

	@Override
	public void updateParam(WalletPaymentParam param)
	{
		mWalletPaymentParam = param;
		updateWalletPaymentInfoToUI();
	}

	@Override
	public void setOnSelectChangeListener(WalletPaySelectChangeListener listener)
	{
		mWalletPaySelectChangeListener = listener;
	}

	/**
	 * Caps the wallet's normal money at what the order can take; returns 0 until both info and
	 * param exist.
	 */
	public float getWalletBalance()
	{
		if (mWalletPaymentInfo == null || mWalletPaymentParam == null)
			return 0f;

		float orderPayTotal, walletPayTotal;
		walletPayTotal = NumberUtils.getFloat(mWalletPaymentInfo.normalMoney);
		orderPayTotal = getOrderPayTotal();
		float orderContainVmoney = orderPayTotal + NumberUtils.getFloat(getUseableVmoneyString());
		// Without vmoney selected, the cap is total plus usable vmoney: balance 50, total 40,
		// vmoney 5 gives min(50, 45) = 45.
		if (!mWalletPaymentParam.selectVMoney)
		{
			if (walletPayTotal > orderContainVmoney)
			{
				walletPayTotal = orderContainVmoney;
			}
		} else
		{
			// With vmoney selected, usable vmoney is 0 and the cap is the order total: balance 50,
			// total 40 gives 40, and a tie also takes the total.
			if (!(orderPayTotal > walletPayTotal))
			{
				walletPayTotal = orderPayTotal;
			}
		}
		return walletPayTotal;
	}

	protected float getOrderPayTotal()
	{
		return mWalletPaymentParam != null ? NumberUtils.getFloat(mWalletPaymentParam.money) : 0;
	}

	public float getUseableVmoney()
	{
		// Usable vmoney is nonzero only when the param exists and vmoney is not selected.
		return mWalletPaymentParam != null && !mWalletPaymentParam.selectVMoney ? NumberUtils
				.getFloat(mWalletPaymentParam.vMoney) : 0;
	}

	public String getWalletBalanceString()
	{
		return mWalletPaymentInfo != null ? mWalletPaymentInfo.normalMoney : "0";
	}

	protected String getOrderPayTotalString()
	{
		return mWalletPaymentParam != null ? mWalletPaymentParam.money : "0";
	}

	public String getUseableVmoneyString()
	{
		return mWalletPaymentParam != null && !mWalletPaymentParam.selectVMoney ? mWalletPaymentParam.vMoney : "0";
	}

	protected BigDecimal formatBitDecimal(String value)
	{
		// Empty, null or unparseable text becomes zero, so the sums in getRemainPay do not throw
		// on bad input.
		if (!TextUtils.isEmpty(value))
		{
			try
			{
				return new BigDecimal(value);
			} catch (Exception e)
			{
			}
		}
		return new BigDecimal("0");
	}

	protected void onRequestWalletPayDataSuccess(Context context, Object object)
	{
		// Storing the result makes checkWhetherDataLoaded true; the redraw then shows the balance.
		mWalletPaymentInfo = (WalletPaymentInfo) object;
		updateWalletPaymentInfoToUI();
	}

	protected void onRequestWalletPayDataFailed(Context context, VipAPIStatus errData)
	{
	}

	protected void updateWalletPaymentInfoToUI()
	{
		// The view is hidden both before data arrives and when the wallet is reported unavailable.
		if (mWalletPaymentInfo == null)
		{
			ViewUtils.setViewGone(getRootView());
			return;
		}

		if (!mWalletPaymentInfo.available)
		{
			ViewUtils.setViewGone(getRootView());
			return;
		}

		ViewUtils.setViewVisible(getRootView());

		float walletBalance = getWalletBalance();

		// A zero capped balance disables the row and drops any selection, so isWalletSelected then
		// returns false.
		boolean balanceManyenough = walletBalance > 0;
		mWallet_pay_layout.setEnabled(balanceManyenough);
		if (!balanceManyenough)
		{
			mSelectWallet_V.setSelected(false);
		}
		mBalance_tv.setText(String.format(mWallet_moneyFormat, walletBalance));
		// Tips show the wallet's total money beside the capped usable balance.
		mTips.setText(String.format(mWallet_tipsFormat, mWalletPaymentInfo.totalMoney, getWalletBalance()));
	}

	@Override
	public void onClick(View v)
	{
		if (v == mWallet_pay_layout || v == mSelectWallet_V)
		{
			// The row and the check view toggle the same selected state; the listener hears the
			// new state before the redraw.
			mSelectWallet_V.setSelected(!mSelectWallet_V.isSelected());
			if (mWalletPaySelectChangeListener != null)
			{
				mWalletPaySelectChangeListener.onSelectChanged(mSelectWallet_V.isSelected());
			}
			updateWalletPaymentInfoToUI();
		}
	}
}
