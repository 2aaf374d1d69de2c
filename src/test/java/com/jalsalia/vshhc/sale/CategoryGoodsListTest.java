package com.jalsalia.vshhc.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.CategoryProductListExtra;
import com.jalsalia.vshhc.sale.activity.BrandDrawerLayoutActivity;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.V2BoxCategoryActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.fragment.BoxCategoryPopFragment;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories tab -> a third-level category -> its goods list (CategoryProductListActivity): goods from the
 * backend, the price sort from the header strip, then a price range from the filter screen (bound through
 * the data-binding mappers).
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryGoodsListTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void categoryGoodsSortedAndFiltered() throws Exception {
        // The first dress is sold out in every size.
        for (JsonElement size : server.catalogue().getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonArray("sizes")) {
            size.getAsJsonObject().addProperty("stock", 0);
        }
        CategoryProductListActivity list = dresses();
        // The pager opens on the tapped category (after 精选) and lists its goods in catalogue order.
        AppRig.until(() -> goods(list).size() == 2);
        assertEquals("[Alder 印花连衣裙 1, Birch 印花连衣裙 2]", goods(list).toString());
        assertTrue(shown(list), shown(list).startsWith("Alder 印花连衣裙 1|89|") && shown(list).contains("|4.5折|"));  // 89 of 199

        // The in-stock switch shows, turns on and puts the dress in stock first.
        View pinner = list.findViewById(R.id.subcategory_pinner);
        assertTrue(pinner.findViewById(R.id.goodlist_header_has_good_layout).isShown());
        pinner.findViewById(R.id.goodlist_header_has_good_layout).performClick();
        AppRig.until(() -> arrowIs(pinner.findViewById(R.id.iv_item_header_has_good), R.drawable.goodlist_radio_has_good));
        assertEquals("[Birch 印花连衣裙 2, Alder 印花连衣裙 1]", goods(list).toString());

        // Price twice: up, then down; the header strip's price arrow follows each answer.
        View price = pinner.findViewById(R.id.goodlist_header_price_layout);
        View arrow = pinner.findViewById(R.id.iv_item_header_price);
        price.performClick();
        AppRig.until(() -> arrowIs(arrow, R.drawable.goodlist_sort_up));
        assertEquals("[Alder 印花连衣裙 1, Birch 印花连衣裙 2]", goods(list).toString());
        price.performClick();
        AppRig.until(() -> arrowIs(arrow, R.drawable.goodlist_sort_down));
        assertEquals("[Birch 印花连衣裙 2, Alder 印花连衣裙 1]", goods(list).toString());

        // The filter screen gets a price range up to 100 and hands it back: one dress is left.
        pinner.findViewById(R.id.goodlist_header_size_layout).performClick();
        V2BoxCategoryActivity box = Robolectric.buildActivity(V2BoxCategoryActivity.class,
                AppRig.nextStarted(V2BoxCategoryActivity.class)).setup().get();
        ((TextView) box.findViewById(R.id.box_category_price_max)).setText("100");
        box.findViewById(R.id.category_box_btn_confirm).performClick();
        AppRig.until(() -> "[Alder 印花连衣裙 1]".equals(goods(list).toString()));
    }

    @Test
    public void selectedTabSortsExcludeEachOtherAndRangeIsOrdered() throws Exception {
        AppRig.home();
        // Opened as an ad or a web link opens it: a first-level category only.
        Intent intent = new Intent(app, CategoryProductListActivity.class);
        CategoryProductListExtra extra = new CategoryProductListExtra();
        extra.categoryOneId = "c1";
        intent.putExtra("key_intent_data", extra);
        CategoryProductListActivity list = Robolectric.buildActivity(CategoryProductListActivity.class, intent).setup().get();
        // Without a third-level id the "精选" tab opens: the whole first-level category.
        AppRig.until(() -> goods(list).size() == 4);

        // A discount sort puts the price sort back to none.
        View pinner = list.findViewById(R.id.subcategory_pinner);
        View priceArrow = pinner.findViewById(R.id.iv_item_header_price);
        View discountArrow = pinner.findViewById(R.id.iv_item_header_discount);
        pinner.findViewById(R.id.goodlist_header_price_layout).performClick();
        AppRig.until(() -> arrowIs(priceArrow, R.drawable.goodlist_sort_up));
        pinner.findViewById(R.id.goodlist_header_discount_layout).performClick();
        AppRig.until(() -> arrowIs(discountArrow, R.drawable.goodlist_sort_up));
        assertTrue(arrowIs(priceArrow, R.drawable.goodlist_sort_bg));
        assertEquals("[Alder 印花连衣裙 1, Birch 纯棉短袖T恤 1, Birch 印花连衣裙 2, Cedar 纯棉短袖T恤 2]", goods(list).toString());

        // A range typed the wrong way round (120 to 100) is turned round; the discount sort stays.
        pinner.findViewById(R.id.goodlist_header_size_layout).performClick();
        V2BoxCategoryActivity box = Robolectric.buildActivity(V2BoxCategoryActivity.class,
                AppRig.nextStarted(V2BoxCategoryActivity.class)).setup().get();
        ((TextView) box.findViewById(R.id.box_category_price_min)).setText("120");
        ((TextView) box.findViewById(R.id.box_category_price_max)).setText("100");
        box.findViewById(R.id.category_box_btn_confirm).performClick();
        AppRig.until(() -> "[Birch 纯棉短袖T恤 1, Birch 印花连衣裙 2]".equals(goods(list).toString()));
    }

    /** Launches to the categories tab and taps the third-level category "连衣裙" of the first one (女装). */
    private static CategoryProductListActivity dresses() throws Exception {
        MainActivity main = AppRig.home();
        main.switchFragment("CategoryTag");
        // The first category (女装) shows its third-level categories; the user taps "连衣裙".
        AppRig.until(() -> main.findViewById(R.id.sub_cate_list) != null
                && AppRig.withText(layout(main.findViewById(R.id.sub_cate_list)), "连衣裙") != null);
        View dresses = AppRig.withText(main.findViewById(R.id.sub_cate_list), "连衣裙");
        while (((View) dresses.getParent()).getId() != R.id.sub_cate_list) {
            dresses = (View) dresses.getParent();
        }
        dresses.performClick();

        return Robolectric.buildActivity(CategoryProductListActivity.class,
                AppRig.nextStarted(CategoryProductListActivity.class)).setup().get();
    }

    @Test
    public void brandDrawerLeavesTheChosenBrandsGoods() throws Exception {
        CategoryProductListActivity list = dresses();
        AppRig.until(() -> goods(list).size() == 2);
        // The strip's brand button opens the drawer with the category's brands; Birch is ticked and confirmed.
        list.findViewById(R.id.subcategory_pinner).findViewById(R.id.goodlist_header_brand).performClick();
        Intent request = AppRig.nextStarted(BrandDrawerLayoutActivity.class);
        BrandDrawerLayoutActivity drawer = Robolectric.buildActivity(BrandDrawerLayoutActivity.class, request).setup().get();
        ListView brands = drawer.findViewById(R.id.listview);
        AppRig.until(() -> AppRig.laidOutTexts(brands).contains("Birch"));
        for (int i = 0; i < brands.getCount(); i++) {
            View row = brands.getAdapter().getView(i, null, brands);
            if (AppRig.laidOutTexts(row).contains("Birch")) {
                brands.performItemClick(row, i, 0);
            }
        }
        drawer.findViewById(R.id.tv_subcategory_ok).performClick();
        assertTrue(drawer.isFinishing());
        shadowOf(list).receiveResult(request, shadowOf(drawer).getResultCode(), shadowOf(drawer).getResultIntent());
        AppRig.until(() -> "[Birch 印花连衣裙 2]".equals(goods(list).toString()));
    }

    @Test
    public void brandListFiltersByCategoriesFromTheGridAndItsPop() throws Exception {
        // Birch gets goods in three more third-level categories (one new): seven, one past the grid's two rows.
        JsonObject catalogue = server.catalogue();
        catalogue.getAsJsonArray("categories").get(2).getAsJsonObject().getAsJsonArray("children")
                .add(JsonParser.parseString("{\"id\": \"c33\", \"name\": \"帆布包\"}"));
        for (String[] g : new String[][] {{"g21", "衬衫", "c21"}, {"g22", "夹克", "c22"}, {"g23", "帆布包", "c33"}}) {
            catalogue.getAsJsonArray("goods").add(JsonParser.parseString(String.format("{\"id\": \"%s\", \"name\": \"Birch %s 3\","
                    + " \"brandId\": \"b2\", \"categoryId\": \"%s\", \"marketPrice\": \"299\", \"salePrice\": \"129\","
                    + " \"image\": \"/img/goods/g2.png\", \"sizes\": [{\"id\": \"s%1$s\", \"name\": \"M\", \"stock\": 2}]}", g[0], g[1], g[2])));
        }
        MainActivity main = AppRig.home();
        main.switchFragment("CategoryTag");
        AppRig.until(() -> main.findViewById(R.id.btn_tab_brand) != null);
        main.findViewById(R.id.btn_tab_brand).performClick();
        ListView brands = main.findViewById(R.id.listview);
        AppRig.until(() -> AppRig.laidOutTexts(brands).contains("Birch"));
        for (int i = 0; i < brands.getChildCount(); i++) {
            if (AppRig.laidOutTexts(brands.getChildAt(i)).startsWith("Birch")) {
                brands.performItemClick(brands.getChildAt(i), brands.getFirstVisiblePosition() + i, 0);
            }
        }
        V2ProductRecycleViewActivity list = Robolectric.buildActivity(V2ProductRecycleViewActivity.class,
                AppRig.nextStarted(V2ProductRecycleViewActivity.class)).setup().get();
        RecyclerView goods = list.findViewById(R.id.aslv_product_list);
        AppRig.until(() -> AppRig.laidOutTexts(goods).contains("连衣裙"));
        // The filter screen takes the categories that the list has received when it opens.
        GoodListCacheBean cached = ReflectionHelpers.getField(list, "goodListCacheBean");
        AppRig.until(() -> !cached.categoryLists.isEmpty());
        // The filter screen offers the third-level categories of the brand's goods, by group: six, then "more".
        list.findViewById(R.id.goodlist_header_subcategory_layout).performClick();
        V2BoxCategoryActivity box = Robolectric.buildActivity(V2BoxCategoryActivity.class,
                AppRig.nextStarted(V2BoxCategoryActivity.class)).setup().get();
        View grid = layout(box.findViewById(R.id.category_box_all_grid));
        assertEquals("分类|更多|连衣裙|T恤|运动鞋|双肩包|帆布包|衬衫", AppRig.laidOutTexts(grid));
        AppRig.withText(grid, "运动鞋").performClick();

        // "More" pops all groups up, the one holding the chosen category open; 夹克 is picked in 男装.
        grid.findViewById(R.id.box_category_all_more).performClick();
        ShadowLooper.idleMainLooper();
        BoxCategoryPopFragment pop = (BoxCategoryPopFragment) box.getSupportFragmentManager().getFragments().get(0);
        AppRig.until(() -> AppRig.laidOutTexts(pop.getView()).contains("鞋包|收起|运动鞋|双肩包|帆布包|男装|展开"));
        ((View) AppRig.withText(pop.getView(), "男装").getParent()).performClick();
        AppRig.until(() -> AppRig.laidOutTexts(pop.getView()).contains("男装|收起|衬衫|夹克"));
        AppRig.withText(pop.getView(), "夹克").performClick();
        pop.getView().findViewById(R.id.category_box_btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(pop.isRemoving() || pop.getDialog() == null);

        // Both categories go back to the list: the brand's running shoes and jacket.
        box.findViewById(R.id.category_box_btn_confirm).performClick();
        AppRig.until(() -> AppRig.laidOutTexts(goods).contains("夹克") && !AppRig.laidOutTexts(goods).contains("连衣裙"));
        String shown = AppRig.laidOutTexts(goods);
        assertTrue(shown, shown.startsWith("Birch 缓震跑步鞋 2|") && shown.contains("|Birch 夹克 3|") && !shown.contains("包"));
    }

    /** The goods of the page the pager shows. */
    private static List<String> goods(CategoryProductListActivity list) {
        List<String> names = new ArrayList<>();
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (list.isCurrentFragment(f) && f.getView() != null) {
                RecyclerView view = f.getView().findViewById(R.id.product_listview);
                V2ProductItemRecyclerViewAdapter adapter = (V2ProductItemRecyclerViewAdapter) view.getAdapter();
                for (int i = 0; i < adapter.getAdapterItemCount(); i++) {
                    Object data = adapter.getItemByPosition(i).getData();
                    if (data instanceof V2Goods) {
                        names.add(((V2Goods) data).goodsName);
                    }
                }
            }
        }
        return names;
    }

    /** The laid-out texts of the page the pager shows. */
    private static String shown(CategoryProductListActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (list.isCurrentFragment(f) && f.getView() != null) {
                return AppRig.laidOutTexts(f.getView().findViewById(R.id.product_listview));
            }
        }
        return "";
    }

    private static boolean arrowIs(View arrow, int drawable) {
        return arrow.getBackground() != null && shadowOf(arrow.getBackground()).getCreatedFromResId() == drawable;
    }

    private static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2000);
        return view;
    }

}
