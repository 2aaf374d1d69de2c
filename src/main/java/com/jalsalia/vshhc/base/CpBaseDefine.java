/*
 * Defines the string keys for pages and events, all as public static final String with no
 * behavior. The page keys near the top are literal strings with no prefix. The login-section pages
 * prepend CpConfig.page_prefix. Almost every event key is CpConfig.event_prefix plus a fixed
 * suffix. Callers use the values as they stand, so editing a value, or either prefix in CpConfig,
 * changes every string built from it.
 */
package com.jalsalia.vshhc.base;

import com.synerel.sdk.statistics.config.CpConfig;

/**
 * Pure constant holder reached through the class name, so no instance is ever needed. The event
 * and login-page keys read CpConfig fields during construction. If those fields are compile-time
 * constants, javac folds each concatenation and copies the result into the calling classes, so
 * callers must be recompiled after a prefix change. Otherwise each concatenation runs once, when
 * this class is first initialized.
 */
public class CpBaseDefine {

    /**
     * A bare literal with no CpConfig prefix, unlike the event keys further down.
     */
    public static final String AppName = "huahaicang";

    /**
     * From here to PAGE_COMMODITY_LIST_SMALL, page keys are plain literals with no
     * CpConfig.page_prefix, unlike PAGE_REGISTER and the other login pages below. The value here
     * is "function", which does not echo the constant's name, so anything that compares against it
     * sees that word.
     */
    public static final String PAGE_BOOT = "function";
    /**
     * As with PAGE_BOOT, the value "loading" does not echo the constant name, so a search by the
     * name will not find the value, and the reverse also holds.
     */
    public static final String PAGE_SLIDEHELP = "loading";//引导页
    /**
     * Same text as the suffix of EVENT_CLICK_MY_BRAND_FOLLOW. The only difference between the two
     * values is the CpConfig.event_prefix in front of the event key.
     */
    public static final String PAGE_MY_BRAND_FOLLOW = "my_brand_follow";//我的品牌关注
    /**
     * The cart events EVENT_GOUWUCHE_COUDAN and EVENT_GOUWUCHE_COUDANZHUANHUA also use coudan, but
     * with a gouwuche_ stem and the event prefix, so neither equals this page key.
     */
    public static final String PAGE_LIEBIAO_COUDAN= "liebiao_coudan";//湊单凑单
    public static final String PAGE_LIEBIAO_PMS= "liebiao_pms";//活动
    /**
     * The events for this page spell the stem as duanmaliebiao with no underscore, so none of
     * those event values contains this page value as written.
     */
    public static final String PAGE_DUANMA_LIEBIAO = "duanma_liebiao";//断码专区
    public static final String PAGE_COMMODITY_DETAIL = "commodity_detail";//商品详情页面
    /**
     * Its value begins with the whole value of PAGE_COMMODITY_DETAIL. A startsWith test on
     * "commodity_detail" matches both pages, so compare with equals to tell them apart.
     */
    public static final String PAGE_COMMODITY_DETAIL_MORE = "commodity_detail_more";//商品详情信息
    /**
     * Like the duanma case, the related events use fenleiliebiao with no underscore, for example
     * EVENT_FENLEILIEBIAO_PAIXU. The page value therefore does not appear inside those event
     * values.
     */
    public static final String PAGE_FENLEI_LIEBIAO = "fenlei_liebiao";//分类列表
    public static final String PAGE_QUANJUFENLEI = "quanjufenlei";//全局分类

    /**
     * The events for this step use union_phone_back and union_phone_next, not union_mobile, so the
     * page and its events do not share a stem.
     */
    public static final String PAGE_UNION_MOBILE = "union_mobile";//账户合并输入手机号
    /**
     * Unlike the mobile step, EVENT_UNION_CAPTCHA_BACK and EVENT_UNION_CAPTCHA_NEXT reuse this
     * exact text, followed by _back or _next.
     */
    public static final String PAGE_UNION_CAPTCHA = "union_captcha";//账户合并输入验证码
    /**
     * Pairs with EVENT_UNION_PWD_BACK and EVENT_UNION_PWD_NEXT at the end of the class, whose
     * suffixes start with this text.
     */
    public static final String PAGE_UNION_PWD = "union_pwd";//账户合并输入密码
    /**
     * EVENT_INSTALL_CANCAL uses the same word "install" as its suffix. The two values differ only
     * by the event prefix on that event key.
     */
    public static final String PAGE_INSTALL = "install";//邀请注册页面
    public static final String PAGE_USER_SETTING_MESSAGE = "user_setting_message";//消息中心
    public static final String PAGE_USER_SETTING = "user_setting";//设置
    /**
     * Same bare-literal pattern as the rest of this block, with no prefix added.
     */
    public static final String PAGE_USER_CENTER = "user_center";

    /**
     * EVENT_SEARCH_CLICK and EVENT_SEARCH_DELETE_HISTORY put this same text right after the event
     * prefix, then add their own tail.
     */
    public static final String PAGE_SEARCH = "search_homepage";//搜索页
    /**
     * The category-list brand-filter events, fenleiliebiao_pinpaishaixuan and its _queding
     * variant, embed this text after their own stem.
     */
    public static final String PAGE_PINPAISHAIXUAN = "pinpaishaixuan";//品牌筛选
    public static final String PAGE_CHANNEL = "channel";//频道

    /**
     * The only page value in this block that starts with a capital letter. String comparison is
     * case-sensitive, so "collocation" would not match it.
     */
    public static final String PAGE_COLLOCATION = "Collocation";//搭配

    /**
     * The history events below all start their suffix with history_, and the float-window ones
     * start with product_history_.
     */
    public static final String PAGE_HISTORY = "history";//浏览记录
    /**
     * Same text as the suffix of EVENT_GOODS_SIZE. As with the other pairs, only the event prefix
     * separates the page value from the event value.
     */
    public static final String PAGE_GOODS_SIZE = "goods_size";//尺码信息
    public static final String PAGE_WAREHOUSE = "warehouse";//分仓

    /**
     * Last of the prefix-free page keys; from here down, everything is built from a CpConfig
     * prefix.
     */
    public static final String PAGE_COMMODITY_LIST_SMALL = "commodity_list_small";//下级列表
    //monitor
    public static final String ActionMonBackstageWake = CpConfig.event_prefix + "backstage_wake";
    /**
     * Named ActionMon rather than EVENT_, but built the same way from CpConfig.event_prefix. They
     * share one value space with the EVENT_ keys, so a suffix reused below would yield an
     * identical string.
     */
    public static final String ActionMonSwitchingBack = CpConfig.event_prefix + "switching_back";

    //绑定手机事件
    public static final String EVENT_BINDINGADD_PHONE_MSG = CpConfig.event_prefix + "bindingadd_phone_msg";
    //点击密码显示按钮
    public static final String EVENT_PASSWORD_SWITCH = CpConfig.event_prefix+"password_switch";
    //账户合并输入手机号返回
    public static final String EVENT_UNION_PHONE_BACK = CpConfig.event_prefix + "union_phone_back";
    //账户合并输入手机号下一步
    public static final String EVENT_UNION_PHONE_NEXT = CpConfig.event_prefix + "union_phone_next";
    //账户合并输入验证码返回
    public static final String EVENT_UNION_CAPTCHA_BACK = CpConfig.event_prefix + "union_captcha_back";
    //账户合并输入验证吗下一步
    public static final String EVENT_UNION_CAPTCHA_NEXT = CpConfig.event_prefix + "union_captcha_next";
    //图片详情点击进入首页
    public static final String EVENT_PICTURE_GO_INDEX = CpConfig.event_prefix + "picture_go_index";
    //图片详情滑动
    public static final String EVENT_PICTURE_SLIDING = CpConfig.event_prefix + "picture_sliding";
    //上架提醒
    public static final String EVENT_ON_SALE = CpConfig.event_prefix + "on_sale";
    //发货顺序
    public static final String EVENT_SEQUENCE = CpConfig.event_prefix + "sequence";
    //商品详情页相册滑动
    public static final String EVENT_PRODUCT_IMAGE_SLIDING = CpConfig.event_prefix + "product_image_sliding";
    //商品尺码详情
    public static final String EVENT_GOODS_SIZE = CpConfig.event_prefix + "goods_size";
    //分享到订制
    public static final String EVENT_SHARE_TO = CpConfig.event_prefix + "share_to";
    //分享渠道
    public static final String EVENT_SHARE_STATUS = CpConfig.event_prefix + "share_status";
    //清除缓存
    public static final String EVENT_WIPE_CACHE = CpConfig.event_prefix + "wipe_cache";
    //更新下载
    public static final String EVENT_UPDATE = CpConfig.event_prefix + "update";
    //加购物车
    public static final String EVENT_ADD_CART = CpConfig.event_prefix + "add_cart";
    //点击购物车结算
    public static final String EVENT_GOUWUCHE_DIANJIJIESUAN = CpConfig.event_prefix + "gouwuche_dianjijiesuan";
    //点击图文详情
    public static final String EVENT_CLICK_DETAILS_IMAGE = CpConfig.event_prefix + "product_image_view";
    //闪屏----点击跳过
    public static final String EVENT_CLICK_BOOT_AD_SKIP = CpConfig.event_prefix + "skip";
    //点击首页"类目"
    public static final String EVENT_CLICK_MAIN_CLASSIFY = CpConfig.event_prefix + "classify";
    //点击我的"关于花海仓"
    public static final String EVENT_CLICK_MAIN_ABOUT_HUAHAICANG = CpConfig.event_prefix + "about_huahaicang";
    //划动主页到底部
    public static final String EVENT_MAIN_SLID_BOTTOM = CpConfig.event_prefix + "slid_bottom";

    //点击筛选
    public static final String EVENT_CLICK_SCREEN = CpConfig.event_prefix + "screen";
    //点击筛选确定
    public static final String EVENT_CLICK_SCREEN_CONFIRM = CpConfig.event_prefix + "screen_confirm";
    //点击筛选清空
    public static final String EVENT_CLICK_SCREEN_CLEAN = CpConfig.event_prefix + "screen_clean";
    //点击回到顶部
    public static final String EVENT_CLICK_BACK_TO_TOP = CpConfig.event_prefix + "back_to_top";
    //点击返回首页
    public static final String EVENT_CLICK_CART_HOME = CpConfig.event_prefix + "click_home";
    //点击再次添加
    public static final String EVENT_CLICK_AGAIN_ADD= CpConfig.event_prefix + "again_add";
    //收货地址的管理
    public static final String EVENT_CLICK_DEVE_MORE_ADDRESS = CpConfig.event_prefix + "deve_more_address";
    //支付方式
    public static final String EVENT_CLICK_PAY_TYPE = CpConfig.event_prefix + "pay_type";
    //注册时点击首冲红包
    public static final String EVENT_CLICK_IMPORT_REGISTER = CpConfig.event_prefix +"import_register";
    //设置密码的下一步
    public static final String EVENT_CLICK_REGISTER_NEXT = CpConfig.event_prefix +"next";
    //保存密码
    public static final String EVENT_CLICK_REGISTER_FINISH = CpConfig.event_prefix +"finish";
    //点击登录
    public static final String EVENT_CLICK_LOGIN = CpConfig.event_prefix +"import_login";
    //滑动商品列表滑动深度
    public static final String EVENT_CLICK_SLID_GOODS = CpConfig.event_prefix +"slid_goods";
    //点击商品列表单品
    public static final String EVENT_CLICK_CLICK_GOODS = CpConfig.event_prefix +"click_goods";
    //滑动商品列表滑动深度
    public static final String EVENT_CLICK_SLID_GOODS1 = CpConfig.event_prefix +"slid_goods1";
    //分享翻牌
    public static final String EVENT_CLICK_PAY_SUCCESS_SHARE = CpConfig.event_prefix +"pay_success_share";
    //分享返回
    public static final String EVENT_CLICK_PAY_SUCCESS_ORDER = CpConfig.event_prefix +"pay_success_order";

    //优惠券广告位
    public static final String EVENT_CLICK_COUPON_AD = CpConfig.event_prefix +"coupon_ad";

    //相似商品推荐
    public static final String EVENT_CLICK_RECOMMEND = CpConfig.event_prefix +"recommend";

    //没有商品时，再次分类
    public static final String EVENT_CLICK_CLASSIFY_AGAIN = CpConfig.event_prefix +"classify_again";
    //立即抢购
    public static final String EVENT_CLICK_BUY_IMMEDIATELY = CpConfig.event_prefix +"buy_immediately";
    //详情页底部推荐更多
    public static final String EVENT_CLICK_XIANGQINGYE_TUIJIAN = CpConfig.event_prefix +"xiangqingye_tuijian";

    //品牌关注
    public static final String EVENT_CLICK_BRAND_FOLLOW = CpConfig.event_prefix +"brand_follow";

    //有货通知
    public static final String EVENT_CLICK_AVAILABILITY_REMIND = CpConfig.event_prefix +"availability_remind";

    //优惠券
    public static final String EVENT_CLICK_COUPON = CpConfig.event_prefix +"coupon";

    //wifi开关
    public static final String EVENT_CLICK_WIFI_SWITCH = CpConfig.event_prefix +"wifi_switch";

    //我的品牌关注
    public static final String EVENT_CLICK_MY_BRAND_FOLLOW = CpConfig.event_prefix +"my_brand_follow";
    //我的品牌关注删除
    public static final String EVENT_CLICK_MY_BRAND_DELETE = CpConfig.event_prefix +"my_brand_delete";
    //我的品牌关注添加品牌
    public static final String EVENT_CLICK_MY_BRAND_ADD = CpConfig.event_prefix +"my_brand_add";
    //使用红包
    public static final String EVENT_CLICK_USE_COUPON = CpConfig.event_prefix +"use_coupon";
    //首页点击模块tab
    public static final String EVENT_CLICK_SHOUYE_MOKUAITAB = CpConfig.event_prefix +"shouye_mokuaitab";
    //首页点击热门区域跳转
    public static final String EVENT_CLICK_HUADONGZAOWANQI = CpConfig.event_prefix+"huadongzaowanqi";
    //首页点击Banner进入热门区域
    public static final String EVENT_CLICK_BANNERBAOGUANG = CpConfig.event_prefix+"shouye_bannerbaoguang";
    //分享渠道发起请求
    public static final String EVENT_CLICK_SHARE_QUDAO = CpConfig.event_prefix + "share_qudao";
    //分类列表点击大类，二级导航栏，大类（非点击移动到大类上）
    public static final String EVENT_CLICK_FENLEILIEBIAO_DAOHANGLAN = CpConfig.event_prefix +"fenleiliebiao_daohanglan";

    //分类列表点击大类，二级导航栏，大类（点击后移动到大类上）
    public static final String EVENT_CLICK_FENLEILIEBIAO_DAOHANGLANAGAIN = CpConfig.event_prefix +"fenleiliebiao_daohanglanagain";

    //分类列表点击大类，三级分类
    public static final String EVENT_CLICK_FENLEILIEBIAO_SANJIFENLEI= CpConfig.event_prefix +"fenleiliebiao_sanjifenlei";

    //分类列表点击大类，品牌筛选
    public static final String EVENT_CLICK_FENLEILIEBIAO_PINPAISHAIXUAN= CpConfig.event_prefix +"fenleiliebiao_pinpaishaixuan";

    //分类列表点击大类，品牌筛选确定
    public static final String EVENT_CLICK_FENLEILIEBIAO_PINPAISHAIXUAN_QUEDING= CpConfig.event_prefix +"fenleiliebiao_pinpaishaixuan_queding";

    //分类列表点击大类，返回
    public static final String EVENT_CLICK_FENLEILIEBIAO_FANHUI= CpConfig.event_prefix +"fenleiliebiao_fanhui";

    //分类列表点击大类，品牌尾圈
    public static final String EVENT_CLICK_FENLEILIEBIAO_PINPAIWEI= CpConfig.event_prefix +"fenleiliebiao_pinpaiwei";

    //首页分类点击一级分类
    public static final String EVENT_CLICK_SHOUYEFENLEI_YIJIFENLEI= CpConfig.event_prefix +"shouyefenlei_yijifenlei";

    //登录注册，点击手机登录
    public static final String EVENT_CLICK_LOGIN_MOBILE= CpConfig.event_prefix +"login_mobile";

    //登录注册，点击验证码登录
    public static final String EVENT_CLICK_LOGIN_CAPTCHA= CpConfig.event_prefix +"login_captcha";

    //登录注册，点击密码登录
    public static final String EVENT_CLICK_LOGIN_PWD= CpConfig.event_prefix +"login_pwd";


    //购物车点击清空

    public static final String EVENT_CLEAN_GOODS = CpConfig.event_prefix + "clean_goods";
    //首页单品外楼埋点
    public static final String EVENT_SHOUYE_DANPINWAILOU=CpConfig.event_prefix+"shouye_danpinwailou";
    //首页分类品牌关注搜搜
    public static final String EVENT_SHOUYEFENLEI_PINPAIGUANZHUSOU=CpConfig.event_prefix+"shouyefenlei_pinpaiguanzhusou";
    //首页分类g点击品牌
    public static final String EVENT_SHOUYEFENLEI_PINPAI=CpConfig.event_prefix+"shouyefenlei_pinpai";
    //首页点击分类品牌关注
    public static final String EVENT_SHOUYEFENLEI_PINPAIGUANZHU=CpConfig.event_prefix+"shouyefenlei_pinpaiguanzhu";
    //首页pms活动广告位进入大会场
    public static final String EVENT_SHOUYE_GUANGGAOWEI = CpConfig.event_prefix + "shouye_guanggaowei";
    //首页特殊广告位进入大会场
    public static final String EVENT_SHOUYE_TESHUGUANGGAOWEI = CpConfig.event_prefix + "shouye_teshuguanggaowei";
    //首页点击Banner跳转到详情页
    public static final String EVENT_SHOUYE_BANNERDIANJI = CpConfig.event_prefix + "shouye_bannerdianji";

    //商品详情页点击品牌正规名进入列表页面
    public static final String EVENT_XIANGQINGYE_PMSZHUANHUA = CpConfig.event_prefix + "xiangqingye_pmszhuanhua";

    //分类列表页点击综合排序
    public static final String EVENT_FENLEILIEBIAO_PAIXU = CpConfig.event_prefix + "fenleiliebiao_paixu";

    //分类列表页点击浏览深度
    public static final String EVENT_FENLEILIEBIAO_LIULANSHENDU = CpConfig.event_prefix + "fenleiliebiao_liulanshendu";

    //分类列表页点击单个商品
    public static final String EVENT_FENLEILIEBIAO_DIANJISHANGPIN = CpConfig.event_prefix + "fenleiliebiao_dianjishangpin";

    //分类列表页点击筛选
    public static final String EVENT_FENLEILIEBIAO_SHAIXUAN = CpConfig.event_prefix
            + "fenleiliebiao_shaixuan";

    //分类列表页点击筛选确定
    public static final String EVENT_FENLEILIEBIAO_SHAIXUANQUEDING = CpConfig.event_prefix + "fenleiliebiao_shaixuanqueding";


    //推送品牌关注
    public static final String EVENT_PUSH_PINPAIGUANZHU = CpConfig.event_prefix + "push_pinpaiguanzhu";

    //分类列表页点击筛选下拉
    public static final String EVENT_FENLEILIEBIAO_XIALA = CpConfig.event_prefix
            + "fenleiliebiao_xiala";

    //某些分类列表页点击限时降价浏览限时降价入口
    public static final String EVENT_XIANSHIJIANGZHE_REVIEW = CpConfig.event_prefix
            + "xianshijiangzhe_review";

    //提交退货申请
    public static final String EVENT_RETURN_SUBMIT = CpConfig.event_prefix + "return_submit";
    //信息中心  积分最上面的免息帮助
    public static final String EVENT_PEANUT_USINGHELP = CpConfig.event_prefix+"peanut_usinghelp";

    //点击商品详情页滑动头图
    public static final String EVENT_XIANGQINGYE_PMSTIAOZHUAN= CpConfig.event_prefix+"xiangqingye_pmstiaozhuan";
    //点击商品详情尺码更多
    public static final String EVENT_XIANGQINGYE_CHAKANCHIMA= CpConfig.event_prefix+"xiangqingye_chakanchima";
    //购物车截图蒙层湊单转化
    public static final String EVENT_GOUWUCHE_COUDANZHUANHUA= CpConfig.event_prefix+"gouwuche_coudanzhuanhua";


    //购物车截图蒙层湊单转化
    public static final String EVENT_GOUWUCHE_COUDAN= CpConfig.event_prefix+"gouwuche_coudan";
    //购物车删除历史点击删除
    public static final String EVENT_GOUWUCHE_SHANCHULISHICHANGAN= CpConfig.event_prefix+"gouwuche_shanchulishichangan";
    //购物车删除历史点击删除确定
    public static final String EVENT_GOUWUCHE_SHANCHULISHIQUEDING= CpConfig.event_prefix+"gouwuche_shanchulishiqueding";
    //购物车删除历史点击单个商品
    public static final String EVENT_GOUWUCHE_SHANCHULISHISHANGPIN= CpConfig.event_prefix+"gouwuche_shanchulishishangpin";

    //个人中心扫一扫
    public static final String EVENT_GERENZHONGXIN_SAOYISAO = CpConfig.event_prefix+"gerenzhongxin_saoyisao";
    //详情页--滑动推荐
    public static final String EVENT_XIANGQINGYE_HUADONGTUIJIAN = CpConfig.event_prefix+"xiangqingye_huadongtuijian";

    //详情页---立马领取
    public static final String EVENT_IMMEDIATELY_USE_COUPON = CpConfig.event_prefix + "immediately_use_coupon";

    //我的断码---三级分类
    public static final String EVENT_DUANMALIEBIAO_SANJIFENLEI = CpConfig.event_prefix + "duanmaliebiao_sanjifenlei";

    //我的断码---浏览深度
    public static final String EVENT_DUANMALIEBIAO_LIULANSHENDU = CpConfig.event_prefix + "duanmaliebiao_liulanshendu";

    //我的断码---点击商品
    public static final String EVENT_DUANMALIEBIAO_DIANJISHANGPIN = CpConfig.event_prefix + "duanmaliebiao_dianjishangpin";

    //详情页---相关品牌推荐
    public static final String EVENT_XIANGQINGYE_PINPAITUIJIAN = CpConfig.event_prefix + "xiangqingye_pinpaituijian";

    //详情页---滑动品牌推荐
    public static final String EVENT_XIANGQINGYE_HUADONGPINPAI= CpConfig.event_prefix + "xiangqingye_huadongpinpai";


    //用户点击优惠券输入优惠券密码找到优惠券后点击使用立即领取
    public static final String EVENT_USE_PASSWORDCOUPON = CpConfig.event_prefix+"use_passwordcoupon";

    //优惠券列表点击推广条
    public static final String EVENT_COUPONLIST_CLICK_PUSHBANNER = CpConfig.event_prefix + "couponlist_click_pushbanner";

    //点击滑动特卖商品端头靠左
    public static final String EVENT_XIANSHIJIANGZHE_GOODS_TOP  = CpConfig.event_prefix + "xianshijiangzhe_goods_top";

    //注册用户点击红包banner
    public static final String EVENT_REGISTER_CLICK_TICKETBANNER = CpConfig.event_prefix + "register_click_ticketbanner";
    //升级下载
    public static final String EVENT_UPGRADE_DOWNLOAD = CpConfig.event_prefix+"upgrade_download";
    //升级取消
    public static final String EVENT_UPGRADE_REFUSE = CpConfig.event_prefix+"upgrade_refuse";
    //升级关闭弹窗
    public static final String EVENT_UPGRADE_CLOSE  = CpConfig.event_prefix+"upgrade_close";

    //优惠券列表点击关闭推广条
    public static final String EVENT_COUPONLIST_CLICK_PUSHBANNER_CLOSE = CpConfig.event_prefix + "couponlist_click_pushbanner_close";

    //获取反馈
    public static final String EVENT_FEEDBACK_CLICK = CpConfig.event_prefix + "feedback_click";
    //支付成功页点击分享拼团
    public static final String EVENT_PAY_SUCCESS_PINTUAN_SHARE = CpConfig.event_prefix +"pintuan_pay_success_share";
    //拼团支付成功
    public static final String EVENT_PAY_PINTUAN_SUCCESS = CpConfig.event_prefix +"pintuan_pay_success";

    //历史记录浮窗点击item
    public static final String EVENT_PRODUCT_HISTORY_FLOAT = CpConfig.event_prefix +"product_history_float";
    //历史记录浮窗查看更多
    public static final String EVENT_PRODUCT_HISTORY_MORE = CpConfig.event_prefix +"product_history_more";
    //浏览记录页面点击加购
    public static final String EVENT_HISTORY_CART = CpConfig.event_prefix +"history_cart";
    //浏览记录页面浮窗点击加购
    public static final String EVENT_HISTORY_ADD_CART = CpConfig.event_prefix +"history_add_cart";
    //浏览记录页面点击关闭商品详情 浮窗
    public static final String EVENT_HISTORY_CART_CLOSE = CpConfig.event_prefix +"history_cart_close";
    //浏览记录页面点击清空浏览记录
    public static final String EVENT_HISTORY_CLEAR = CpConfig.event_prefix + "history_clear";
    //浏览记录页面清空浏览记录 弹窗点击“确定”
    public static final String EVENT_HISTORY_CLEAR_FLOAT = CpConfig.event_prefix + "history_clear_float";
    //浏览记录页面弹窗点击“更多操作”
    public static final String EVENT_HISTORY_PRESS = CpConfig.event_prefix +"history_press";
    //浏览记录页面长按“删除” 浮窗点击删除“确定”
    public static final String EVENT_HISTORY_PRESS_FLOAT = CpConfig.event_prefix +"history_press_float";
    //浏览记录页面点击置顶
    public static final String EVENT_HISTORY_TOP = CpConfig.event_prefix + "history_top";

    //用户达到使用时长，触发弹窗
    public static final String EVENT_PRAISE_WINDOW = CpConfig.event_prefix + "praise_window";

    //点击下次再说
    public static final String EVENT_INSTALL_CANCAL = CpConfig.event_prefix + "install";

    //通过搜索入口点击进入搜索
    public static final String EVENT_SEARCH_CLICK = CpConfig.event_prefix + "search_homepage_search";
    //搜索页面删除历史搜索
    public static final String EVENT_SEARCH_DELETE_HISTORY = CpConfig.event_prefix + "search_homepage_delete_history";
    //搜索完成后事件
    public static final String EVENT_SEARCH_RESULT = CpConfig.event_prefix + "search_result";
    //搜索结果页点击商品
    public static final String EVENT_SEARCH_RESULT_POSITION = CpConfig.event_prefix + "search_result_goods";

    /**
     * 首页-顶部品牌Tip，展示次数
     */
    public static final String EVENT_SHOUYE_BRANDTIP_SHOW = CpConfig.event_prefix + "shouye_brandtip_show";

    /**
     * 首页-顶部品牌Tip，点击去套装购买
     */
    public static final String EVENT_SHOUYE_BRANDTIP_CLICK = CpConfig.event_prefix + "shouye_brandtip_click";

    /**
     * 首页-顶部品牌选择，更换次数
     */
    public static final String EVENT_SHOUYE_SELECTBRAND_CHANGE = CpConfig.event_prefix + "shouye_selectbrand_change";


    /*---------------------------------登录登出部分埋点-----------------------------------------------*/

    public static final String PAGE_REGISTER = CpConfig.page_prefix + "register";

    //登录成功
    public static final String EVENT_REGISTER_LOGIN = CpConfig.event_prefix + "register_login";
    //下一步
    public static final String EVENT_REGISTER_NEXT = CpConfig.event_prefix + "register_next";
    /**
     * Built from CpConfig.page_prefix, unlike the bare page literals at the top. The two events
     * that follow repeat messagedown_ at the start of their own suffix.
     */
    public static final String PAGE_MESSAGEDOWN = CpConfig.page_prefix + "messagedown";

    //确定
    public static final String EVENT_MESSAGEDOWN_CONFIRM = CpConfig.event_prefix + "messagedown_confirm";
    //重发提醒
    public static final String EVENT_MESSAGEDOWN_REGET = CpConfig.event_prefix + "messagedown_reget";

    /**
     * The events after it use messageup_ as their stem; EVENT_MESSAGEUP_COPY, for example, ends in
     * copy.
     */
    public static final String PAGE_MESSAGEUP = CpConfig.page_prefix + "messageup";
    //发送短信验证
    public static final String EVENT_MESSAGEUP_SENDVERIFY = CpConfig.event_prefix + "messageup_sendverify";
    //语音验证码
    public static final String EVENT_MESSAGEUP_COPY = CpConfig.event_prefix + "messageup_copy";
    /**
     * Its suffix begins with the text of PAGE_MESSAGEUP's suffix, so a prefix match on messageup
     * covers both pages. Compare with equals to keep them apart.
     */
    public static final String PAGE_MESSAGEUP_REGISTERVERIFY = CpConfig.page_prefix + "messageup_registerverify";

    //重发提醒
    public static final String EVENT_MESSAGEUP_REGISTERVERIFY_REVERIFY = CpConfig.event_prefix + "messageup_registerverify_reverify";
    /**
     * Heads the teldown_ group; its events add confirm, reget and notgetcall after that stem.
     */
    public static final String PAGE_TELDOWN = CpConfig.page_prefix + "teldown";
    //确定
    public static final String EVENT_TELDOWN_CONFIRM = CpConfig.event_prefix + "teldown_confirm";
    /**
     * Ends in reget, like EVENT_MESSAGEDOWN_REGET, but the teldown_ stem keeps the two values
     * distinct.
     */
    public static final String EVENT_TELDOWN_REGET = CpConfig.event_prefix + "teldown_reget";
    //收不到电话
    public static final String EVENT_TELDOWN_NOTGETCALL = CpConfig.event_prefix + "teldown_notgetcall";
    /**
     * Its two events use setpassword_ as their stem. EVENT_CLICK_REGISTER_FINISH is only "finish"
     * and therefore does not collide with setpassword_finish.
     */
    public static final String PAGE_SETPASSWORD = CpConfig.page_prefix + "setpassword";
    //保存密码

    public static final String EVENT_SETPASSWORD_FINISH = CpConfig.event_prefix + "setpassword_finish";
    //返回
    public static final String EVENT_SETPASSWORD_RETURN = CpConfig.event_prefix + "setpassword_return";

    /**
     * banner点击
     */
    public static final String EVENT_AD_CLICK =  CpConfig.event_prefix + "click_ad";

    /**
     * 申请售后，点击上传发货单号
     */
    public static final String EVENT_RETURN_GOODS_UPLOAD_DELIVERYNUM = CpConfig.event_prefix + "returngoods_uploaddeliverynum";

    /**
     * 申请售后填写物流信息页，点击修改发货单号
     */
    public static final String EVENT_RETURNGOODS_MODIFYDELIVERYNUM = CpConfig.event_prefix + "returngoods_modifydeliverynum";

    /**
     * 申请售后填写物流信息页，点击查看发货单号
     */
    public static final String EVENT_RETURNGOODS_VIEWDELIVERYNUM = CpConfig.event_prefix + "returngoods_viewdeliverynum";

    // 限时降折活动页
    public static final String EVENT_XIANSHIJIANGZHE_TOP = CpConfig.event_prefix + "xianshijiangzhe_top";

    /**
     * Shares the xianshijiangzhe_ stem with the _TOP, _GOODS_TOP and _REVIEW keys, so a new suffix
     * under this stem must differ from all of them.
     */
    public static final String EVENT_XIANSHIJIANGZHE_GOUWUCHE = CpConfig.event_prefix + "xianshijiangzhe_gouwuche";

    /**
     * Uses an English limit_time stem, so it shares no stem with the xianshijiangzhe_ keys just
     * above.
     */
    public static final String EVENT_CLICK_LIMIT_TIME_RULE = CpConfig.event_prefix + "limit_time_rule";

    /**
     * Same limit_time_ stem as EVENT_CLICK_LIMIT_TIME_RULE, differing only in the tail.
     */
    public static final String EVENT_CLICK_LIMIT_TIME_MORE = CpConfig.event_prefix + "limit_time_more";

    // 商品详情抢券优惠区
    public static final String EVENT_PRODUCT_QIANGQUANYOUHUIJU = CpConfig.event_prefix + "product_qiangquanyouhuiju";

    // 联合登录设置密码页
    public static final String EVENT_UNION_PWD_BACK = CpConfig.event_prefix + "union_pwd_back";

    /**
     * Together with EVENT_UNION_PWD_BACK, this completes a back/next pair, like the pairs for the
     * captcha and phone steps; each value is event_prefix plus union_ plus the step plus _back or
     * _next.
     */
    public static final String EVENT_UNION_PWD_NEXT = CpConfig.event_prefix + "union_pwd_next";

}
