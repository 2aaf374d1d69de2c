package com.synerel.sdk.startup;

import java.util.List;

public class VersionResp {
	// 优惠金额切点开关
	public boolean payCutPointSwitch;
	// 更新版本信息
	public VersionUpdateInfo versionUpdateInfo;
	//是否使用新的呼叫中心系统
	public boolean isUseNewCallCenterSystem;
	public boolean isWalletPaytypeSwitchOn;
	public boolean isVipPointPaytypeSwitchOn;
	//   积分显示开关   true 显示， false不显示
	public boolean isShowVipPoint;
	public int isUpdateAreaId;
	public String warehouse;
	//物流信息
	public WarehouseInfo warehouseInfo;
	public int maxHintPerDay;
	public int maxTotalHint;
	/**
	 * 搜索开关
	 */
	public boolean searchSwitch;
	/**
	 * 离退货逆向物流开关
	 */
	public boolean isOpenDeliveryReturnPackage;
	/**
	 * H5分享白名单 需要解密
	 */
	public List<String> h5ShareWhitelist ;

	/*
     * 抽奖提示语
     * 抽奖开关
     * */
	public String codeText;
	public boolean isCodeBonusSwitch;
	/**
	 * 代付订单删除是否开启
	 */
	public boolean isShowPayerDelSwitch;

    /**
     * 退货手续费
     */
    public String returnFee;

    /**
     * 预约服务费
     */
    public String reserveFee;

	/**
	 * 注销账户url地址
	 */
	public String closeAccountUrl;
	
	public String isFriendPaySwitchOpen;
	public boolean isCartClearNotBuyProduct;
	public boolean isUserAgioProductCleared;
	public int cartClearTimeAfterExitBackend;
	public int cartClearPushAfterExitBackend;
	public boolean isAutoSendWeibo;

	public boolean isCopyWapLink;
	public boolean isShareMini;
	public boolean uploadHeadSwitch;
	public List<PriceTag> priceTagList;

	/**
	 * The user's A/B test groups: each test the user takes part in and whether he is in its
	 * tested group.
	 */
	public List<AbTestCfg> abTestCfg;

	public static class AbTestCfg {
		public String abTestCode;
		public boolean isHit;
	}

	public static class PriceTag {
		public String priceTagId;
		public String priceTagName;
	}
}
