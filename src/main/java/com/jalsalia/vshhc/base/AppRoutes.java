/*
 * Builds one route group named "app" that maps each navigation path to a screen class, and
 * installs it in ARouter. register() adds this group and ARouter's own service group to the
 * running router. It then reruns the router's post-init step so the interceptor service is looked
 * up with both groups present. When ARouter first asks for the group, loadInto() fills the path
 * map with one RouteMeta per screen: every path maps to an activity except one, which maps to a
 * fragment.
 */
package com.jalsalia.vshhc.base;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.sale.activity.AllowanceInfoActivity;
import com.jalsalia.vshhc.sale.activity.BoomGoodsActivity;
import com.jalsalia.vshhc.sale.activity.BoxCategoryActivity;
import com.jalsalia.vshhc.sale.activity.CpsGoodsListActivity;
import com.jalsalia.vshhc.sale.activity.CpsOfficerCheckInActivity;
import com.jalsalia.vshhc.sale.activity.CpsOfficerMainActivity;
import com.jalsalia.vshhc.sale.activity.CpsOrderActivity;
import com.jalsalia.vshhc.sale.activity.CpsRegisterActivity;
import com.jalsalia.vshhc.sale.activity.EdlpActivity;
import com.jalsalia.vshhc.sale.activity.FindSimilarGoodsActivity;
import com.jalsalia.vshhc.sale.activity.GroupGoodsListActivity;
import com.jalsalia.vshhc.sale.activity.HotSaleTodayActivity;
import com.jalsalia.vshhc.sale.activity.LotteryActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.RankingActivity;
import com.jalsalia.vshhc.sale.activity.RankingHomeActivity;
import com.jalsalia.vshhc.sale.activity.RankingMainActivity;
import com.jalsalia.vshhc.sale.activity.SearchHomeActivity;
import com.jalsalia.vshhc.sale.activity.SearchResultActivity;
import com.jalsalia.vshhc.sale.activity.SimpleGoodsDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2BoxCategoryActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailDescriptionActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsFavActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.fragment.SearchHomeFragment;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The route table of every path the app navigates to. ARouter's compiler would write it from @Route annotations
 * and find it by scanning the installed dex files; the app's screens carry no such annotations, so the
 * Application hands this table to ARouter at start.
 */
final class AppRoutes implements IRouteGroup {

    /**
     * This must run after ARouter.init, because ARouter.getInstance() refuses calls before init.
     * Both groups have to be added before afterInit runs, since afterInit looks up the interceptor
     * service by its path.
     */
    static void register() {
        ARouter.getInstance().addRouteGroup(new AppRoutes());
        // ARouter's own services (the interceptor service every navigation runs through) are found the same way;
        // with them in place, the step of ARouter.init that fetches the interceptor service runs again.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        try {
            // afterInit is a private static method of _ARouter, so it is reached by reflection.
            // setAccessible lifts the access check, and invoke(null) calls it with no instance.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            // A missing class or method, or a failed call, is rethrown unchecked, so application
            // start fails instead of continuing without the interceptor service.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        // Each path begins with "/app", the same as the group name passed to RouteMeta.build. A
        // path listed twice would keep only its last class, because Map.put overwrites.
        activity(routes, "/app/function", BootActivity.class);
        activity(routes, "/app/channel", MainActivity.class);
        activity(routes, "/app/commodity_detail", V2GoodsDetailActivity.class);
        activity(routes, "/app/commodity_list_small", V2ProductRecycleViewActivity.class);
        activity(routes, "/app/activity/category_box", BoxCategoryActivity.class);
        activity(routes, "/app/activity/category_box_v2", V2BoxCategoryActivity.class);
        activity(routes, "/app/activity/search/home", SearchHomeActivity.class);
        activity(routes, "/app/activity/search/result", SearchResultActivity.class);
        activity(routes, "/app/activity/goods/simpleDetail", SimpleGoodsDetailActivity.class);
        activity(routes, "/app/activity/goods/groupList", GroupGoodsListActivity.class);
        activity(routes, "/app/activity/goods/fav", V2GoodsFavActivity.class);
        activity(routes, "/app/activity/goods/detail/description", V2GoodsDetailDescriptionActivity.class);
        activity(routes, "/app/activity/edlp/goods", EdlpActivity.class);
        activity(routes, "/app/activity/active/lottery", LotteryActivity.class);
        activity(routes, "/app/activity/ranking", RankingActivity.class);
        activity(routes, "/app/activity/ranking/main", RankingMainActivity.class);
        activity(routes, "/app/activity/ranking/home", RankingHomeActivity.class);
        activity(routes, "/app/activity/hotSaleToday/home", HotSaleTodayActivity.class);
        activity(routes, "/app/activity/findSimilarGoods", FindSimilarGoodsActivity.class);
        activity(routes, "/app/activity/boom/goods", BoomGoodsActivity.class);
        activity(routes, "/app/activity/allowance/info", AllowanceInfoActivity.class);
        activity(routes, "/app/activity/cps/register", CpsRegisterActivity.class);
        activity(routes, "/app/activity/cps/order", CpsOrderActivity.class);
        activity(routes, "/app/activity/cps/officerMain", CpsOfficerMainActivity.class);
        activity(routes, "/app/activity/cps/officerCheckIn", CpsOfficerCheckInActivity.class);
        activity(routes, "/app/activity/cps/goodsList", CpsGoodsListActivity.class);
        // This entry is written out in full instead of through activity() because its route type
        // is FRAGMENT. Its priority and extra values are the same as those of the activity routes.
        routes.put("/app/activity/search/home/fragment", RouteMeta.build(RouteType.FRAGMENT, SearchHomeFragment.class,
                "/app/activity/search/home/fragment", "app", null, -1, Integer.MIN_VALUE));
    }

    /**
     * Builds an ACTIVITY route for one path and stores it under that same path. The path is used
     * as the map key and as the route's own path, so the two cannot differ.
     */
    private static void activity(Map<String, RouteMeta> routes, String path, Class<?> type) {
        routes.put(path, RouteMeta.build(RouteType.ACTIVITY, type, path, "app", null, -1, Integer.MIN_VALUE));
    }
}
