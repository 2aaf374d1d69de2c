/*
 * Maps this module's data-bound layouts to their generated binding classes for androidx data
 * binding. INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a small local index.
 * The switch in getDataBinder then checks that the root view's tag names the same layout and
 * constructs the matching binding, throwing when the tag is missing or different. getLayoutId runs
 * the other way, from tag string to layout id, and convertBrIdToString turns BR ids 0 to 12 back
 * into names. Layouts unknown to this mapper yield null or 0, and collectDependencies adds the
 * base-adapters mapper.
 */
package com.jalsalia.vshhc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.databinding.ActivityActiveLotteryBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityAllowanceInfoBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityBoomGoodsBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityBoxcategoryV2BindingImpl;
import com.jalsalia.vshhc.databinding.ActivityCategoryProductListBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityCpsCheckInBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityCpsGoodsListBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityCpsOfficerMainBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityCpsOrderBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityCpsRegisterBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityEdlpBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityFindSimilarGoodsBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityGalleryGoodsDetailBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityGoodsDetailDescriptionV2BindingImpl;
import com.jalsalia.vshhc.databinding.ActivityGalleryGoodsDetailBigImageBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityGoodDetailSimpleBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityGoodDetailV2BindingImpl;
import com.jalsalia.vshhc.databinding.ActivityGoodsFavBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityGroupGoodsBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityHotsaleHomeBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityProductRecyclerviewBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityPushSettingBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityRankingBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityRankingHomeBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityRankingMainBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityReturnPickupBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityReturnPickupDetailBindingImpl;
import com.jalsalia.vshhc.databinding.ActivityReturnPickupProcessBindingImpl;
import com.jalsalia.vshhc.databinding.AdapterGoodlistItemHeaderBindingImpl;
import com.jalsalia.vshhc.databinding.DetailViewpagerLayoutBindingImpl;
import com.jalsalia.vshhc.databinding.FragmentCartGoodsSizeBindingImpl;
import com.jalsalia.vshhc.databinding.FragmentCartPriceSavedDetailBindingImpl;
import com.jalsalia.vshhc.databinding.FragmentCartV4BindingImpl;
import com.jalsalia.vshhc.databinding.FragmentCategoryBindingImpl;
import com.jalsalia.vshhc.databinding.FragmentCategoryPopBindingImpl;
import com.jalsalia.vshhc.databinding.FragmentGoodDetailViewpageVideoBindingImpl;
import com.jalsalia.vshhc.databinding.FragmentGooddetailV2BindingImpl;
import com.jalsalia.vshhc.databinding.FragmentPriceSavedDetailBindingImpl;
import com.jalsalia.vshhc.databinding.FragmentSearchHomeBindingImpl;
import com.jalsalia.vshhc.databinding.IncludeCpsOfficerCheckinHeaderLayoutBindingImpl;
import com.jalsalia.vshhc.databinding.IncludeCpsOfficerHeaderCheckinLayoutBindingImpl;
import com.jalsalia.vshhc.databinding.IncludeCpsOfficerHeaderLayoutBindingImpl;
import com.jalsalia.vshhc.databinding.IncludeCpsOrderHeaderLayoutBindingImpl;
import com.jalsalia.vshhc.databinding.IncludeCpsWeekInfoViewBindingImpl;
import com.jalsalia.vshhc.databinding.IncludeGoodsDetailContentV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-bound layouts of this module to their generated binding classes. Other layout
 * ids get null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which
     * getDataBinder reads as not one of these layouts; indexes 1 to 27 are activity layouts.
     */
    private static final int LAYOUT_ACTIVITYACTIVELOTTERY = 1;

    private static final int LAYOUT_ACTIVITYALLOWANCEINFO = 2;

    private static final int LAYOUT_ACTIVITYBOOMGOODS = 3;

    private static final int LAYOUT_ACTIVITYBOXCATEGORYV2 = 4;

    private static final int LAYOUT_ACTIVITYCATEGORYPRODUCTLIST = 5;

    private static final int LAYOUT_ACTIVITYCPSCHECKIN = 6;

    private static final int LAYOUT_ACTIVITYCPSGOODSLIST = 7;

    private static final int LAYOUT_ACTIVITYCPSOFFICERMAIN = 8;

    private static final int LAYOUT_ACTIVITYCPSORDER = 9;

    private static final int LAYOUT_ACTIVITYCPSREGISTER = 10;

    private static final int LAYOUT_ACTIVITYEDLP = 11;

    private static final int LAYOUT_ACTIVITYFINDSIMILARGOODS = 12;

    private static final int LAYOUT_ACTIVITYGALLERYGOODSDETAIL = 13;

    private static final int LAYOUT_ACTIVITYGALLERYGOODSDETAILBIGIMAGE = 14;

    private static final int LAYOUT_ACTIVITYGOODDETAILSIMPLE = 15;

    private static final int LAYOUT_ACTIVITYGOODDETAILV2 = 16;

    private static final int LAYOUT_ACTIVITYGOODSFAV = 17;

    private static final int LAYOUT_ACTIVITYGROUPGOODS = 18;

    private static final int LAYOUT_ACTIVITYHOTSALEHOME = 19;

    private static final int LAYOUT_ACTIVITYPRODUCTRECYCLERVIEW = 20;

    private static final int LAYOUT_ACTIVITYPUSHSETTING = 21;

    private static final int LAYOUT_ACTIVITYRANKING = 22;

    private static final int LAYOUT_ACTIVITYRANKINGHOME = 23;

    private static final int LAYOUT_ACTIVITYRANKINGMAIN = 24;

    private static final int LAYOUT_ACTIVITYRETURNPICKUP = 25;

    private static final int LAYOUT_ACTIVITYRETURNPICKUPDETAIL = 26;

    private static final int LAYOUT_ACTIVITYRETURNPICKUPPROCESS = 27;

    /**
     * Index 28 is the list item header, the only adapter layout in the table.
     */
    private static final int LAYOUT_ADAPTERGOODLISTITEMHEADER = 28;

    private static final int LAYOUT_DETAILVIEWPAGERLAYOUT = 29;

    /**
     * Indexes 30 to 38 are the fragment layouts.
     */
    private static final int LAYOUT_FRAGMENTCARTGOODSSIZE = 30;

    private static final int LAYOUT_FRAGMENTCARTPRICESAVEDDETAIL = 31;

    private static final int LAYOUT_FRAGMENTCARTV4 = 32;

    private static final int LAYOUT_FRAGMENTCATEGORY = 33;

    private static final int LAYOUT_FRAGMENTCATEGORYPOP = 34;

    private static final int LAYOUT_FRAGMENTGOODDETAILVIEWPAGEVIDEO = 35;

    private static final int LAYOUT_FRAGMENTGOODDETAILV2 = 36;

    private static final int LAYOUT_FRAGMENTPRICESAVEDDETAIL = 37;

    private static final int LAYOUT_FRAGMENTSEARCHHOME = 38;

    /**
     * Indexes 39 to 44 are the include layouts.
     */
    private static final int LAYOUT_INCLUDECPSOFFICERCHECKINHEADERLAYOUT = 39;

    private static final int LAYOUT_INCLUDECPSOFFICERHEADERCHECKINLAYOUT = 40;

    private static final int LAYOUT_INCLUDECPSOFFICERHEADERLAYOUT = 41;

    private static final int LAYOUT_INCLUDECPSORDERHEADERLAYOUT = 42;

    private static final int LAYOUT_INCLUDECPSWEEKINFOVIEW = 43;

    private static final int LAYOUT_INCLUDEGOODSDETAILCONTENTV2 = 44;

    /**
     * The description layout takes 45, after the include layouts, so the indexes are not in name
     * order at the end.
     */
    private static final int LAYOUT_ACTIVITYGOODSDETAILDESCRIPTIONV2 = 45;

    /**
     * 44 is only the starting capacity; the array grows to hold the 45 entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

    static {
        // Runs once when the class loads; each put keys a layout id to its local index, and every
        // index stored here has a case in getDataBinder's switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_lottery, LAYOUT_ACTIVITYACTIVELOTTERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_allowance_info, LAYOUT_ACTIVITYALLOWANCEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boom_goods, LAYOUT_ACTIVITYBOOMGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boxcategory_v2, LAYOUT_ACTIVITYBOXCATEGORYV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_product_list, LAYOUT_ACTIVITYCATEGORYPRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cps_check_in, LAYOUT_ACTIVITYCPSCHECKIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cps_goods_list, LAYOUT_ACTIVITYCPSGOODSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cps_officer_main, LAYOUT_ACTIVITYCPSOFFICERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cps_order, LAYOUT_ACTIVITYCPSORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cps_register, LAYOUT_ACTIVITYCPSREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edlp, LAYOUT_ACTIVITYEDLP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_similar_goods, LAYOUT_ACTIVITYFINDSIMILARGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_goods_detail, LAYOUT_ACTIVITYGALLERYGOODSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_goods_detail_big_image, LAYOUT_ACTIVITYGALLERYGOODSDETAILBIGIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_detail_simple, LAYOUT_ACTIVITYGOODDETAILSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_detail_v2, LAYOUT_ACTIVITYGOODDETAILV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_fav, LAYOUT_ACTIVITYGOODSFAV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_goods, LAYOUT_ACTIVITYGROUPGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotsale_home, LAYOUT_ACTIVITYHOTSALEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_recyclerview, LAYOUT_ACTIVITYPRODUCTRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_setting, LAYOUT_ACTIVITYPUSHSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking, LAYOUT_ACTIVITYRANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_home, LAYOUT_ACTIVITYRANKINGHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_main, LAYOUT_ACTIVITYRANKINGMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_return_pickup, LAYOUT_ACTIVITYRETURNPICKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_return_pickup_detail, LAYOUT_ACTIVITYRETURNPICKUPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_return_pickup_process, LAYOUT_ACTIVITYRETURNPICKUPPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_goodlist_item_header, LAYOUT_ADAPTERGOODLISTITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_viewpager_layout, LAYOUT_DETAILVIEWPAGERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_goods_size, LAYOUT_FRAGMENTCARTGOODSSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_price_saved_detail, LAYOUT_FRAGMENTCARTPRICESAVEDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_v4, LAYOUT_FRAGMENTCARTV4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_pop, LAYOUT_FRAGMENTCATEGORYPOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_good_detail_viewpage_video, LAYOUT_FRAGMENTGOODDETAILVIEWPAGEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gooddetail_v2, LAYOUT_FRAGMENTGOODDETAILV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_saved_detail, LAYOUT_FRAGMENTPRICESAVEDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_home, LAYOUT_FRAGMENTSEARCHHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_cps_officer_checkin_header_layout, LAYOUT_INCLUDECPSOFFICERCHECKINHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_cps_officer_header_checkin_layout, LAYOUT_INCLUDECPSOFFICERHEADERCHECKINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_cps_officer_header_layout, LAYOUT_INCLUDECPSOFFICERHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_cps_order_header_layout, LAYOUT_INCLUDECPSORDERHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_cps_week_info_view, LAYOUT_INCLUDECPSWEEKINFOVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_goods_detail_content_v2, LAYOUT_INCLUDEGOODSDETAILCONTENTV2);
        // Put last, matching its index of 45.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail_description_v2, LAYOUT_ACTIVITYGOODSDETAILDESCRIPTIONV2);
    }

    /**
     * Builds the binding for a single inflated root view. The layout id picks the case, and the
     * view's tag must then equal that layout's "layout/<name>_0" string. The binding is
     * constructed from the component and the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an id not in the table this is 0, and the method skips to returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts; a null tag there throws before any case
            // runs.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Index 1: only the exact activity_active_lottery tag is accepted; any other tag
                // throws rather than returning null.
                case  LAYOUT_ACTIVITYACTIVELOTTERY: {
                    if ("layout/activity_active_lottery_0".equals(tag)) {
                        return new ActivityActiveLotteryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_active_lottery is invalid. Received: " + tag);
                }
                // Index 2: the allowance-info root must carry its own tag; on a mismatch the
                // exception message reports the tag it got.
                case  LAYOUT_ACTIVITYALLOWANCEINFO: {
                    if ("layout/activity_allowance_info_0".equals(tag)) {
                        return new ActivityAllowanceInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_allowance_info is invalid. Received: " + tag);
                }
                // Index 45 is handled third here although it was numbered last; the order of cases
                // does not affect which one matches.
                case  LAYOUT_ACTIVITYGOODSDETAILDESCRIPTIONV2: {
                    if ("layout/activity_goods_detail_description_v2_0".equals(tag)) {
                        return new ActivityGoodsDetailDescriptionV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_goods_detail_description_v2 is invalid. Received: " + tag);
                }
                // Index 3, boom goods: a matching tag builds the binding from the component and
                // the root view, and any other tag throws.
                case  LAYOUT_ACTIVITYBOOMGOODS: {
                    if ("layout/activity_boom_goods_0".equals(tag)) {
                        return new ActivityBoomGoodsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_boom_goods is invalid. Received: " + tag);
                }
                // Index 4, box category v2: the expected string ends in "_0", the only tag form
                // this mapper accepts for the layout.
                case  LAYOUT_ACTIVITYBOXCATEGORYV2: {
                    if ("layout/activity_boxcategory_v2_0".equals(tag)) {
                        return new ActivityBoxcategoryV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_boxcategory_v2 is invalid. Received: " + tag);
                }
                // Index 5, category product list: a matching tag builds a new binding on every
                // call, as nothing is cached here.
                case  LAYOUT_ACTIVITYCATEGORYPRODUCTLIST: {
                    if ("layout/activity_category_product_list_0".equals(tag)) {
                        return new ActivityCategoryProductListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_category_product_list is invalid. Received: " + tag);
                }
                // Index 6, check-in: a non-matching tag ends in IllegalArgumentException, not in a
                // null result.
                case  LAYOUT_ACTIVITYCPSCHECKIN: {
                    if ("layout/activity_cps_check_in_0".equals(tag)) {
                        return new ActivityCpsCheckInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cps_check_in is invalid. Received: " + tag);
                }
                // Index 7, goods list: the tag is compared with equals, so every character must
                // match.
                case  LAYOUT_ACTIVITYCPSGOODSLIST: {
                    if ("layout/activity_cps_goods_list_0".equals(tag)) {
                        return new ActivityCpsGoodsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cps_goods_list is invalid. Received: " + tag);
                }
                // Index 8, officer main: the binding constructor receives the same component that
                // was passed to this method.
                case  LAYOUT_ACTIVITYCPSOFFICERMAIN: {
                    if ("layout/activity_cps_officer_main_0".equals(tag)) {
                        return new ActivityCpsOfficerMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cps_officer_main is invalid. Received: " + tag);
                }
                // Index 9, order: reached only when the lookup table maps the given layout id to
                // 9.
                case  LAYOUT_ACTIVITYCPSORDER: {
                    if ("layout/activity_cps_order_0".equals(tag)) {
                        return new ActivityCpsOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cps_order is invalid. Received: " + tag);
                }
                // Index 10, register: a tag from another layout on this root throws, with that tag
                // in the message.
                case  LAYOUT_ACTIVITYCPSREGISTER: {
                    if ("layout/activity_cps_register_0".equals(tag)) {
                        return new ActivityCpsRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cps_register is invalid. Received: " + tag);
                }
                // Index 11: the activity_edlp root must be tagged with this string, and
                // getLayoutId maps the same string back to the layout id.
                case  LAYOUT_ACTIVITYEDLP: {
                    if ("layout/activity_edlp_0".equals(tag)) {
                        return new ActivityEdlpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edlp is invalid. Received: " + tag);
                }
                // Index 12, find similar goods: only its own tag builds the binding, and anything
                // else throws.
                case  LAYOUT_ACTIVITYFINDSIMILARGOODS: {
                    if ("layout/activity_find_similar_goods_0".equals(tag)) {
                        return new ActivityFindSimilarGoodsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_find_similar_goods is invalid. Received: " + tag);
                }
                // Index 13, gallery detail: index 14 is the big-image layout with a separate tag,
                // so the two roots cannot stand in for each other.
                case  LAYOUT_ACTIVITYGALLERYGOODSDETAIL: {
                    if ("layout/activity_gallery_goods_detail_0".equals(tag)) {
                        return new ActivityGalleryGoodsDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gallery_goods_detail is invalid. Received: " + tag);
                }
                // Index 14, big image: its tag has the extra "_big_image" part, so the plain
                // gallery tag throws here.
                case  LAYOUT_ACTIVITYGALLERYGOODSDETAILBIGIMAGE: {
                    if ("layout/activity_gallery_goods_detail_big_image_0".equals(tag)) {
                        return new ActivityGalleryGoodsDetailBigImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gallery_goods_detail_big_image is invalid. Received: " + tag);
                }
                // Index 15, simple goods detail: a separate layout and binding from the v2 detail
                // at index 16, each checked against its own tag.
                case  LAYOUT_ACTIVITYGOODDETAILSIMPLE: {
                    if ("layout/activity_good_detail_simple_0".equals(tag)) {
                        return new ActivityGoodDetailSimpleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_good_detail_simple is invalid. Received: " + tag);
                }
                // Index 16, goods detail v2 activity: the tag must name activity_good_detail_v2,
                // not the v2 fragment at index 36.
                case  LAYOUT_ACTIVITYGOODDETAILV2: {
                    if ("layout/activity_good_detail_v2_0".equals(tag)) {
                        return new ActivityGoodDetailV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_good_detail_v2 is invalid. Received: " + tag);
                }
                // Index 17, favourites: a matching tag builds the binding, and a null tag never
                // gets this far.
                case  LAYOUT_ACTIVITYGOODSFAV: {
                    if ("layout/activity_goods_fav_0".equals(tag)) {
                        return new ActivityGoodsFavBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_goods_fav is invalid. Received: " + tag);
                }
                // Index 18, group goods: an unexpected tag throws, and the exception propagates to
                // the caller of this method.
                case  LAYOUT_ACTIVITYGROUPGOODS: {
                    if ("layout/activity_group_goods_0".equals(tag)) {
                        return new ActivityGroupGoodsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_goods is invalid. Received: " + tag);
                }
                // Index 19, hot-sale home: only its exact tag builds the binding, and any other
                // tag throws.
                case  LAYOUT_ACTIVITYHOTSALEHOME: {
                    if ("layout/activity_hotsale_home_0".equals(tag)) {
                        return new ActivityHotsaleHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hotsale_home is invalid. Received: " + tag);
                }
                // Index 20, product recycler view: a matching tag returns a new binding over the
                // passed view.
                case  LAYOUT_ACTIVITYPRODUCTRECYCLERVIEW: {
                    if ("layout/activity_product_recyclerview_0".equals(tag)) {
                        return new ActivityProductRecyclerviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_product_recyclerview is invalid. Received: " + tag);
                }
                // Index 21, push settings: as in every case, the root either gets its binding or
                // the call throws.
                case  LAYOUT_ACTIVITYPUSHSETTING: {
                    if ("layout/activity_push_setting_0".equals(tag)) {
                        return new ActivityPushSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_push_setting is invalid. Received: " + tag);
                }
                // Index 22, ranking: indexes 23 and 24 are the ranking home and main layouts, each
                // checked against its own tag.
                case  LAYOUT_ACTIVITYRANKING: {
                    if ("layout/activity_ranking_0".equals(tag)) {
                        return new ActivityRankingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
                }
                // Index 23, ranking home: the "_home" tag of this layout does not match the tags
                // of index 22 or 24.
                case  LAYOUT_ACTIVITYRANKINGHOME: {
                    if ("layout/activity_ranking_home_0".equals(tag)) {
                        return new ActivityRankingHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ranking_home is invalid. Received: " + tag);
                }
                // Index 24, ranking main: a matching tag builds the binding, and any other tag
                // throws.
                case  LAYOUT_ACTIVITYRANKINGMAIN: {
                    if ("layout/activity_ranking_main_0".equals(tag)) {
                        return new ActivityRankingMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ranking_main is invalid. Received: " + tag);
                }
                // Index 25, return pickup: the detail and process layouts follow at 26 and 27 with
                // their own tags.
                case  LAYOUT_ACTIVITYRETURNPICKUP: {
                    if ("layout/activity_return_pickup_0".equals(tag)) {
                        return new ActivityReturnPickupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_return_pickup is invalid. Received: " + tag);
                }
                // Index 26, return pickup detail: a matching tag builds the binding, and any other
                // tag throws.
                case  LAYOUT_ACTIVITYRETURNPICKUPDETAIL: {
                    if ("layout/activity_return_pickup_detail_0".equals(tag)) {
                        return new ActivityReturnPickupDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_return_pickup_detail is invalid. Received: " + tag);
                }
                // Index 27, return pickup process, the last activity index before the adapter
                // header.
                case  LAYOUT_ACTIVITYRETURNPICKUPPROCESS: {
                    if ("layout/activity_return_pickup_process_0".equals(tag)) {
                        return new ActivityReturnPickupProcessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_return_pickup_process is invalid. Received: " + tag);
                }
                // Index 28, list item header: the same tag rule applies to this non-activity
                // layout.
                case  LAYOUT_ADAPTERGOODLISTITEMHEADER: {
                    if ("layout/adapter_goodlist_item_header_0".equals(tag)) {
                        return new AdapterGoodlistItemHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_goodlist_item_header is invalid. Received: " + tag);
                }
                // Index 29, detail view pager: a matching tag returns a new binding, and a
                // different tag throws.
                case  LAYOUT_DETAILVIEWPAGERLAYOUT: {
                    if ("layout/detail_viewpager_layout_0".equals(tag)) {
                        return new DetailViewpagerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_viewpager_layout is invalid. Received: " + tag);
                }
                // Index 30, cart goods size, the first fragment layout, checked against its own
                // tag.
                case  LAYOUT_FRAGMENTCARTGOODSSIZE: {
                    if ("layout/fragment_cart_goods_size_0".equals(tag)) {
                        return new FragmentCartGoodsSizeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart_goods_size is invalid. Received: " + tag);
                }
                // Index 31, cart price-saved detail: index 37 is a separate price-saved fragment
                // with a tag of its own.
                case  LAYOUT_FRAGMENTCARTPRICESAVEDDETAIL: {
                    if ("layout/fragment_cart_price_saved_detail_0".equals(tag)) {
                        return new FragmentCartPriceSavedDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart_price_saved_detail is invalid. Received: " + tag);
                }
                // Index 32, cart v4 fragment: a matching tag builds the binding, and any other tag
                // throws.
                case  LAYOUT_FRAGMENTCARTV4: {
                    if ("layout/fragment_cart_v4_0".equals(tag)) {
                        return new FragmentCartV4BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart_v4 is invalid. Received: " + tag);
                }
                // Index 33, category fragment: the pop variant at 34 has a different tag, so
                // neither accepts the other's root.
                case  LAYOUT_FRAGMENTCATEGORY: {
                    if ("layout/fragment_category_0".equals(tag)) {
                        return new FragmentCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
                }
                // Index 34, category pop: only the "_pop" tag builds this binding.
                case  LAYOUT_FRAGMENTCATEGORYPOP: {
                    if ("layout/fragment_category_pop_0".equals(tag)) {
                        return new FragmentCategoryPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_pop is invalid. Received: " + tag);
                }
                // Index 35, pager video fragment: a matching tag builds the binding, and any other
                // tag throws.
                case  LAYOUT_FRAGMENTGOODDETAILVIEWPAGEVIDEO: {
                    if ("layout/fragment_good_detail_viewpage_video_0".equals(tag)) {
                        return new FragmentGoodDetailViewpageVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_good_detail_viewpage_video is invalid. Received: " + tag);
                }
                // Index 36: the layout is spelled fragment_gooddetail_v2, without an underscore
                // inside gooddetail, and the tag must match that spelling.
                case  LAYOUT_FRAGMENTGOODDETAILV2: {
                    if ("layout/fragment_gooddetail_v2_0".equals(tag)) {
                        return new FragmentGooddetailV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gooddetail_v2 is invalid. Received: " + tag);
                }
                // Index 37, price-saved detail fragment: a matching tag builds the binding, and
                // any other tag throws.
                case  LAYOUT_FRAGMENTPRICESAVEDDETAIL: {
                    if ("layout/fragment_price_saved_detail_0".equals(tag)) {
                        return new FragmentPriceSavedDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_price_saved_detail is invalid. Received: " + tag);
                }
                // Index 38, search home, the last fragment layout.
                case  LAYOUT_FRAGMENTSEARCHHOME: {
                    if ("layout/fragment_search_home_0".equals(tag)) {
                        return new FragmentSearchHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_home is invalid. Received: " + tag);
                }
                // Index 39: the checkin_header and header_checkin layouts at 39 and 40 differ only
                // in word order, and each tag is matched exactly.
                case  LAYOUT_INCLUDECPSOFFICERCHECKINHEADERLAYOUT: {
                    if ("layout/include_cps_officer_checkin_header_layout_0".equals(tag)) {
                        return new IncludeCpsOfficerCheckinHeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_cps_officer_checkin_header_layout is invalid. Received: " + tag);
                }
                // Index 40, officer header checkin: the reversed word order of index 39's tag
                // throws here.
                case  LAYOUT_INCLUDECPSOFFICERHEADERCHECKINLAYOUT: {
                    if ("layout/include_cps_officer_header_checkin_layout_0".equals(tag)) {
                        return new IncludeCpsOfficerHeaderCheckinLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_cps_officer_header_checkin_layout is invalid. Received: " + tag);
                }
                // Index 41, officer header: a matching tag builds the binding, and any other tag
                // throws.
                case  LAYOUT_INCLUDECPSOFFICERHEADERLAYOUT: {
                    if ("layout/include_cps_officer_header_layout_0".equals(tag)) {
                        return new IncludeCpsOfficerHeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_cps_officer_header_layout is invalid. Received: " + tag);
                }
                // Index 42, order header include: a matching tag builds the binding, and any other
                // tag throws.
                case  LAYOUT_INCLUDECPSORDERHEADERLAYOUT: {
                    if ("layout/include_cps_order_header_layout_0".equals(tag)) {
                        return new IncludeCpsOrderHeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_cps_order_header_layout is invalid. Received: " + tag);
                }
                // Index 43, week info view: a matching tag builds the binding, and any other tag
                // throws.
                case  LAYOUT_INCLUDECPSWEEKINFOVIEW: {
                    if ("layout/include_cps_week_info_view_0".equals(tag)) {
                        return new IncludeCpsWeekInfoViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_cps_week_info_view is invalid. Received: " + tag);
                }
                // Index 44, goods detail content include, the last case in the switch.
                case  LAYOUT_INCLUDEGOODSDETAILCONTENTV2: {
                    if ("layout/include_goods_detail_content_v2_0".equals(tag)) {
                        return new IncludeGoodsDetailContentV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_goods_detail_content_v2 is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids not in the table, since every known index has a case that returns
        // or throws.
        return null;
    }

    /**
     * Multi-root variant: no case here builds a binding, so it returns null. A known layout whose
     * first view has a null tag throws first.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty view arrays return null before the table is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag checks: "layout/activity_edlp_0" maps to the activity_edlp layout id, and
     * null or unknown tags give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only ids 0 to 12 have names, so 8 gives "selectCategoryMap" while 17 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns exactly one mapper, the one from the data binding library's base adapters.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Index-to-name table for BR ids 0 to 12, matching BR's first thirteen constants.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "categoryModels");
            sKeys.put(2, "cleanAble");
            sKeys.put(3, "enableCategory");
            sKeys.put(4, "enableSize");
            sKeys.put(5, "maxPrice");
            sKeys.put(6, "minPrice");
            sKeys.put(7, "selectCategory");
            sKeys.put(8, "selectCategoryMap");
            sKeys.put(9, "selectPriceTag");
            sKeys.put(10, "selectSizeMap");
            sKeys.put(11, "sizes");
            sKeys.put(12, "viewModel");
        }
    }

    /**
     * Tag-to-layout table with one entry for each tag tested in getDataBinder; the capacity of 44
     * is only a starting size.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

        static {
            // Keys are the exact root tags, so a tag spelled any other way gives 0 from
            // getLayoutId.
            sKeys.put("layout/activity_active_lottery_0", R.layout.activity_active_lottery);
            sKeys.put("layout/activity_allowance_info_0", R.layout.activity_allowance_info);
            sKeys.put("layout/activity_boom_goods_0", R.layout.activity_boom_goods);
            sKeys.put("layout/activity_boxcategory_v2_0", R.layout.activity_boxcategory_v2);
            sKeys.put("layout/activity_category_product_list_0", R.layout.activity_category_product_list);
            sKeys.put("layout/activity_cps_check_in_0", R.layout.activity_cps_check_in);
            sKeys.put("layout/activity_cps_goods_list_0", R.layout.activity_cps_goods_list);
            sKeys.put("layout/activity_cps_officer_main_0", R.layout.activity_cps_officer_main);
            sKeys.put("layout/activity_cps_order_0", R.layout.activity_cps_order);
            sKeys.put("layout/activity_cps_register_0", R.layout.activity_cps_register);
            sKeys.put("layout/activity_edlp_0", R.layout.activity_edlp);
            sKeys.put("layout/activity_find_similar_goods_0", R.layout.activity_find_similar_goods);
            sKeys.put("layout/activity_gallery_goods_detail_0", R.layout.activity_gallery_goods_detail);
            sKeys.put("layout/activity_gallery_goods_detail_big_image_0", R.layout.activity_gallery_goods_detail_big_image);
            sKeys.put("layout/activity_good_detail_simple_0", R.layout.activity_good_detail_simple);
            sKeys.put("layout/activity_good_detail_v2_0", R.layout.activity_good_detail_v2);
            sKeys.put("layout/activity_goods_fav_0", R.layout.activity_goods_fav);
            sKeys.put("layout/activity_group_goods_0", R.layout.activity_group_goods);
            sKeys.put("layout/activity_hotsale_home_0", R.layout.activity_hotsale_home);
            sKeys.put("layout/activity_product_recyclerview_0", R.layout.activity_product_recyclerview);
            sKeys.put("layout/activity_push_setting_0", R.layout.activity_push_setting);
            sKeys.put("layout/activity_ranking_0", R.layout.activity_ranking);
            sKeys.put("layout/activity_ranking_home_0", R.layout.activity_ranking_home);
            sKeys.put("layout/activity_ranking_main_0", R.layout.activity_ranking_main);
            sKeys.put("layout/activity_return_pickup_0", R.layout.activity_return_pickup);
            sKeys.put("layout/activity_return_pickup_detail_0", R.layout.activity_return_pickup_detail);
            sKeys.put("layout/activity_return_pickup_process_0", R.layout.activity_return_pickup_process);
            sKeys.put("layout/adapter_goodlist_item_header_0", R.layout.adapter_goodlist_item_header);
            sKeys.put("layout/detail_viewpager_layout_0", R.layout.detail_viewpager_layout);
            sKeys.put("layout/fragment_cart_goods_size_0", R.layout.fragment_cart_goods_size);
            sKeys.put("layout/fragment_cart_price_saved_detail_0", R.layout.fragment_cart_price_saved_detail);
            sKeys.put("layout/fragment_cart_v4_0", R.layout.fragment_cart_v4);
            sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
            sKeys.put("layout/fragment_category_pop_0", R.layout.fragment_category_pop);
            sKeys.put("layout/fragment_good_detail_viewpage_video_0", R.layout.fragment_good_detail_viewpage_video);
            sKeys.put("layout/fragment_gooddetail_v2_0", R.layout.fragment_gooddetail_v2);
            sKeys.put("layout/fragment_price_saved_detail_0", R.layout.fragment_price_saved_detail);
            sKeys.put("layout/fragment_search_home_0", R.layout.fragment_search_home);
            sKeys.put("layout/include_cps_officer_checkin_header_layout_0", R.layout.include_cps_officer_checkin_header_layout);
            sKeys.put("layout/include_cps_officer_header_checkin_layout_0", R.layout.include_cps_officer_header_checkin_layout);
            sKeys.put("layout/include_cps_officer_header_layout_0", R.layout.include_cps_officer_header_layout);
            sKeys.put("layout/include_cps_order_header_layout_0", R.layout.include_cps_order_header_layout);
            sKeys.put("layout/include_cps_week_info_view_0", R.layout.include_cps_week_info_view);
            sKeys.put("layout/include_goods_detail_content_v2_0", R.layout.include_goods_detail_content_v2);
            // Last entry, for the description layout numbered 45.
            sKeys.put("layout/activity_goods_detail_description_v2_0", R.layout.activity_goods_detail_description_v2);
        }
    }
}
