/*
 * Enumerates the app's pages for statistics reporting. Each constant carries a reporting name, a
 * page id string and a description. StatisticsV2 reads pageName and pageId from these constants
 * when it builds page and event reports, and it keeps pageId/pageName pairs as Stack entries in
 * its time-keyed page stack. Stack and Area are serializable holders for that stack, and Area's
 * setters can be chained. match maps an id string back to the first constant declared with that
 * id.
 */
package com.synerel.sdk.statisticsv2;

import android.text.TextUtils;

import java.io.Serializable;

public enum CpPageV2
{
  //主tab
  home_tab_main("hhc_page_home", "001", "首页"),
  /**
   * The home_tab_ constants repeat the pageName and pageId of home, home_category, home_brand,
   * nova, cart and user declared below. Because match scans in declaration order, an id such as
   * "010" resolves to home_tab_category and never to home_category.
   */
  home_tab_category("hhc_page_home_category", "010", "首页-分类"),
  home_tab_brand("hhc_page_home_brand", "011", "首页-品牌"),
  home_tab_nova("hhc_page_nova", "013", "nova专题页"),
  home_tab_cart("hhc_page_cart", "004", "购物车页"),
  home_tab_user("hhc_page_user", "012", "个人中心页"),

  //===============================start===============================
  app_selectArea("app_selectArea", "000", "首次启动时，地区选择页"),
    home("hhc_page_home", "001", "首页"),
    goodsList("hhc_page_goodsList", "002", "商品列表页"),
    goodsDetail("hhc_page_goodsDetail", "003", "商品详情页"),
    cart("hhc_page_cart", "004", "购物车页"),
    settle("hhc_page_settle", "005", "结算页"),
    pay_success("hhc_page_pay_success", "006", "支付成功页"),
    pay_fail("hhc_page_pay_fail", "007", "支付失败页"),
    search_home("hhc_page_search_home", "008", "搜索主页"),
    search_result("hhc_page_search_result", "009", "搜索结果页"),
    home_category("hhc_page_home_category", "010", "首页-分类"),
    home_brand("hhc_page_home_brand", "011", "首页-品牌"),
    user("hhc_page_user", "012", "个人中心页"),
    nova("hhc_page_nova", "013", "nova专题页"),
    order_list("hhc_page_order_list", "014", "订单列表页"),
    order_detail("hhc_page_order_detail", "015", "订单详情页"),
    favor_brand("hhc_page_favor_brand", "017", "我的关注页"),
    my_peanut("hhc_page_my_peanut", "019", "花生米页面"),
    category_goodsList("hhc_page_category_goodsList", "026", "分类商品列表页面"),
    ranking_List("hhc_page_ranking_List", "028", "排行榜页"),
    share("hhc_page_share", "029", "分享面板"),
    goodsList_history("hhc_page_goodsList_history", "030", "浏览记录"),
    order_search_home("hhc_page_order_search_home", "031", "订单搜索主页"),
    order_search_result("hhc_page_order_search_result", "032", "订单搜索结果页"),
    share_active("hhc_page_share_active", "033", "订单搜索结果页"),
    filter("hhc_page_filter", "034", "筛选面板"),
    ranking_List_total("hhc_page_ranking_List_total", "035", "排行榜总榜页（V7.14.0）"),
    brand("hhc_page_brand", "036", "品牌页"),
    today_sale("hhc_page_today_sale", "038", "今日特卖页"),
    goods_fav("hhc_page_goods_fav", "039", "商品收藏页"),
    cps_goods_list("hhc_page_distribution", "040", "高佣专区商品列表页"),
    cps_register("hhc_page_distribution_register", "041", "分享官注册页"),
    cps_orders("hhc_page_distribution_orders", "042", "分享官注册页"),
    combination_goodsList("hhc_page_combination_goodsList", "043", "自动组货商品列表页"),
    newborn_zone("hhc_page_newborn_zone", "044", "新人内页"),
    personnel_sale_binding("hhc_page_personnel_sale_binding", "045", "绑定页"),
    cps_officer("hhc_page_share_and_earn", "046", "分享赚内页"),
    draw_allowances("hhc_page_draw_allowances", "048", "活动抽奖页"),
    apply_for_return("hhc_page_apply_for_return", "052", "申请退货页"),
    return_information("hhc_page_return_information", "053", "退货信息页"),
    scan("hhc_page_scan", "054", "扫码页"),
    super_goods("hhc_page_super_goods", "055", "超级爆品"),
    edlp("hhc_page_everyday_low_price", "062", "天天低价"),
    cps_checkIn("hhc_page_sign_in", "056", "分享赚签到页"),
    goodsDetail_big_picture("hhc_page_goodsDetail_big_picture", "057", "商详大图页"),
    door_return_confirm("hhc_page_door_return_confirm", "058", "上门取件-确认退货信息"),
    door_return_information("hhc_page_door_return_information", "059", "上门取件-退货信息页"),
    door_return_address("hhc_page_door_return_address", "060", "上门取件-修改地址"),
    find_similar_results("hhc_page_find_similar_results", "061", "找相似结果页"),
    /**
     * Ids are plain strings that match compares with equals, so the leading zeros count: "001"
     * finds a page, while "1" finds none.
     */
    call_push("hhc_page_call_push", "888", "push推送入口"),
    call_web("hhc_page_call_web", "889", "网页调用app"),
    home_tabbar("hhc_page_home_tabbar", "666", "首页tab框架（9.10.0）"),
    //===============================end===============================
    unknow("", "-1", "未知页面");

  //完整页面路径
  public String pageName;
  //页面标识
  public String pageId;
  //描述
  public String desc;

  /**
   * Enum constants are shared for the whole process, and these fields are public and not final. An
   * assignment to pageName, pageId or desc anywhere therefore changes what every later report
   * reads for that constant.
   */
  CpPageV2(String pageName, String pageId,String desc){
    this.pageName = pageName;
    this.pageId = pageId;
    this.desc = desc;
  }

  /**
   * One entry of StatisticsV2's page stack. Only pageId and pageName are set by the constructor;
   * the other fields start null until callers assign them directly.
   */
  public static class Stack implements Serializable {
    //页面标识
    public String pageId;
    //完整页面路径
    public String pageName;
    public String ptpTagId;
    public String wapId;
    public Area area_one;
    public Area area_two;
    public Area area_three;
    /**
     * Argument order is pageId, then pageName, which is the reverse of the enum constructor.
     * Swapping them would store the name in pageId.
     */
    public Stack(String pageId,String pageName){
      this.pageId = pageId;
      this.pageName = pageName;
    }
  }

  /**
   * Serializable so it can be held inside a serialized Stack. Every field stays null until its
   * setter is called.
   */
  public static class Area implements Serializable {
    public String areaName;
    public String zoneId;
    public String adId;
    public String adIndex;
    public String index;
    public String orderDetailArea;

    /**
     * Each setter assigns its field and returns this. For example, new
     * Area().areaName(a).zoneId(z).index(i) sets three fields in one expression.
     */
    public Area areaName(String areaName){
      this.areaName = areaName;
      return this;
    }

    public Area zoneId(String zoneId){
      this.zoneId = zoneId;
      return this;
    }

    public Area adId(String adId){
      this.adId = adId ;
      return this;
    }

    public Area adIndex(String adIndex){
      this.adIndex = adIndex ;
      return this;
    }

    public Area index(String index){
      this.index = index;
      return this;
    }

    public Area orderDetailArea(String orderDetailArea){
      this.orderDetailArea = orderDetailArea;
      return this;
    }
  }

  /**
   * 根据页面id匹配相应的页面
   */
  public static CpPageV2 match(String pageId) {
    // Null or empty input skips the scan and returns null, not unknow.
    if (!TextUtils.isEmpty(pageId)) {
      CpPageV2[] allPages = values();
      for (CpPageV2 page : allPages) {
        // The first constant in declaration order whose id equals the argument is returned. For
        // example, "-1" gives unknow and "004" gives home_tab_cart.
        if (page.pageId.equals(pageId)) {
          return page;
        }
      }
    }
    // Reached for null, empty or unlisted ids, so callers must handle null.
    return null;
  }
}
