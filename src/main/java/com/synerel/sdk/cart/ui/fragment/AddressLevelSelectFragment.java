/*
 * Shows a bottom dialog in which the user picks an area level by level, with one ViewPager page
 * and tab per level. Each page is a PageModel in areaPath, kept in level order. Tapping an item
 * trims the later pages, records the pick and asks the address controller for that item's
 * children. When children arrive and the item is still the pick at that level, a page is appended.
 * When a tap reaches a level the reply marks as childless, the picks go to the OnSelectCallback
 * and the dialog closes.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.model.entity.AreaLevelDetailInfo;
import com.synerel.sdk.address.model.entity.AreaLevelInfo;
import com.synerel.sdk.address.model.entity.AreaLevelItem;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.view.AreaLevelListView;
import com.synerel.sdk.custom.CartSupport;
import com.velrara.sdk.userlog.manager.UserOperatorManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 通用地址分级选择
 */
public class AddressLevelSelectFragment extends DialogFragment {
    private static final String BUNDLE_KEY_EXTRA = "bundle_extra";
    private static final String TAG = "AddressLevelSelec";

    ViewPager viewPager;
    TabLayout tabLayout;
    AddressPagerAdapter adapter;

    /**
     * Ids of the items picked on the pages in areaPath; resetPage rebuilds it from the pages it
     * keeps, and onSelectSpecCity checks it to tell a repeat pick from a new one.
     */
    Set<String> selectArea = new HashSet<>();//id就是唯一的
    /**
     * One PageModel per page, its index equal to its level; the adapter reads this list directly,
     * so the page count and tab titles follow it.
     */
    List<PageModel> areaPath = new ArrayList<>();//完整的路径

    private OnSelectCallback onSelectCallback;

    /**
     * Packs the top-level info and the optional saved path into the arguments, so both survive the
     * fragment being recreated from its arguments.
     */
    public static AddressLevelSelectFragment newInstance(AreaLevelInfo selectAreaInfo, List<AreaLevelItem> areaPath) {
        AddressLevelSelectFragment fragment = new AddressLevelSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_EXTRA, Extra.makeExtra(selectAreaInfo, areaPath));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address_level, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.address_level_viewpager);
        tabLayout = view.findViewById(R.id.address_level_tablayout);
        // Keeps one page on each side of the current one alive, so a neighbouring level is not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(1);

        adapter = new AddressPagerAdapter();

        view.findViewById(R.id.address_level_close).setOnClickListener(v -> {
            dismiss();
        });

        // Without arguments or top-level info the pager never gets an adapter, so no level is
        // shown.
        if (getArguments() == null) {
            return;
        }
        Extra extra = (Extra) getArguments().getSerializable(BUNDLE_KEY_EXTRA);
        if (extra == null || extra.selectAreaInfo == null) {
            return;
        }

        //如果有选中地址路径，按路径恢复各级页面
        if (extra.areaPath != null && extra.areaPath.size() > 0) {
            for (int i = 0; i < extra.areaPath.size(); i++) {
                AreaLevelItem item = extra.areaPath.get(i);

                selectArea.add(item.id);//缓存到selectArea里面

                // Page i gets the i-th saved item as its pick and the previous item's id as
                // parentId; apart from a special city its list stays empty, so instantiateItem
                // fetches it by parentId.
                PageModel model = new PageModel();
                model.deepLevel = i;
                if (i == 0) {//首级没有父级地址
                    model.parentId = null;
                } else {
                    model.parentId = extra.areaPath.get(i - 1).id;
                    if (item.isSpecCity()) {
                        //特殊城市：列表里只放它本身
                        model.list = new ArrayList<>();
                        model.list.add(item);
                    }
                }
                model.selectItem = item;
                areaPath.add(model);
            }

            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(areaPath.size() - 1);//取最后一个

            //未到最深一级时，拉取最后一级地址的下级数据
            if (areaPath.size() < 4) {
                // The level equals the path length, so for a three-item path the third item's
                // children are asked for at level 3, isCurrentSelection finds it as areaPath[2]'s
                // pick, and a fourth page is added; execCallback is false, so a leaf here never
                // fires the callback.
                requestArea(extra.areaPath.get(extra.areaPath.size() - 1), extra.areaPath.size(), false);
            }

        } else {
            // With no saved path, one level-0 page lists the already loaded top-level items, with
            // the top-level code as parentId; if that list is null nothing is shown.
            if (extra.selectAreaInfo.list != null) {
                PageModel model = new PageModel();
                model.deepLevel = 0;
                model.parentId = extra.selectAreaInfo.info.code;
                model.list = extra.selectAreaInfo.list;
                areaPath.add(model);

                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // 去除dialog自带的padding
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                // 底部显示，宽度占满
                lp.width = getResources().getDisplayMetrics().widthPixels;
                window.setAttributes(lp);

                //控制键盘的弹出方式
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);//不跟随键盘弹出变化
            }
        }
    }

    /**
     * Returns this so it chains after newInstance; requestArea skips the callback while it is
     * null.
     */
    public AddressLevelSelectFragment setOnSelectCallback(OnSelectCallback onSelectCallback) {
        this.onSelectCallback = onSelectCallback;
        return this;
    }

    /**
     * A first special-city pick appends a level-1 page whose only entry is the city itself,
     * sharing model's parentId. A repeat pick refreshes the pager and asks for the city's children
     * at level 2, which are used only if areaPath[1] holds this city as its pick.
     */
    private void onSelectSpecCity(AreaLevelItem item, PageModel model) {
        if (selectArea.contains(item.id)) {//如果已选过，刷新列表并重新拉取下级
            model.selectItem = item;
            selectArea.add(item.id);

            adapter.notifyDataSetChanged();//刷新当前列表选中对象，不一定是选择的最后一个

            //重新拉取下级地址数据
            requestArea(item, 2, true);
        } else {
            model.selectItem = item;
            selectArea.add(item.id);

            PageModel model1 = new PageModel();
            model1.deepLevel = 1;
            model1.parentId = model.parentId;
            model1.list = new ArrayList<>();
            model1.list.add(item);
            addToAreaPath(model1);
        }
    }

    /**
     * Drops every page from fromPage on and rebuilds selectArea from the kept picks; with four
     * pages and fromPage 2, pages 0 and 1 stay and only their two picks remain.
     */
    private void resetPage(int fromPage) {
        selectArea.clear();
        List<PageModel> new_list = new ArrayList<>();
        for (int i = 0; i < areaPath.size(); i++) {
            PageModel model = areaPath.get(i);
            if (i < fromPage) {
                if (model.selectItem != null) {
                    selectArea.add(model.selectItem.id);
                }
                new_list.add(model);
            }
        }
        areaPath.clear();
        areaPath.addAll(new_list);

        // Setting the adapter again makes the ViewPager drop its page views and build them anew
        // from the trimmed areaPath.
        viewPager.setAdapter(adapter);
    }

    /**
     * Loads the top level (detail's code, or null without detail) behind a progress indicator, and
     * only then opens the dialog with that info and the saved path.
     */
    public static void showSelectView(final FragmentActivity activity, AreaLevelDetailInfo detail, List<AreaLevelItem> areaPath, OnSelectCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        CartSupport.showProgress(activity);
        AddressCreator.getAddressController().requestAreaLevelInfo(activity, detail != null ? detail.code : null, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                CartSupport.hideProgress(activity);
                // Showing a dialog fragment after the activity saved its state throws, so a reply
                // that arrives then is dropped.
                if (activity.isFinishing() || activity.isDestroyed() || activity.getSupportFragmentManager().isStateSaved()) {
                    return;
                }
                AreaLevelInfo info = (AreaLevelInfo) result;
                AddressLevelSelectFragment
                        .newInstance(info, areaPath)
                        .setOnSelectCallback(callback)
                        .show(activity.getSupportFragmentManager(), "");//把AreaLevelInfo传进去
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                CartSupport.hideProgress(activity);
                CartSupport.showError(activity, error.getMessage());
            }
        });
    }

    /**
     * Form for switching the delivery area: opens on the saved path (the top level when it is
     * empty). With logOperator the callback also gets the picked levels as operator steps, which
     * the delivery-area log prints; otherwise it gets null.
     */
    public static void showSelectView(final FragmentActivity activity, List<AreaLevelItem> areaPath, boolean logOperator, OnWareHouseSelectCallback callback) {
        showSelectView(activity, null, areaPath, (areaLevelItemList, detailInfo) -> {
            UserOperatorManager operatorManager = null;
            if (logOperator) {
                operatorManager = new UserOperatorManager();
                for (AreaLevelItem item : areaLevelItemList) {
                    operatorManager.mark(() -> item.name);
                }
            }
            callback.onSelectComplete(areaLevelItemList, detailInfo, operatorManager);
        });
    }

    /**
     * Fetches the children of model.parentId for a page still empty; an empty or missing reply
     * leaves model.list empty, so the page fetches again when next instantiated.
     */
    private void requestListData(PageModel model, AreaLevelListView addressListView) {
        AddressCreator.getAddressController().requestAreaLevelInfo(getContext(), model.parentId, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                CartSupport.hideProgress(getContext());
                AreaLevelInfo info = (AreaLevelInfo) result;
                if (info.list != null && info.list.size() > 0) {
                    model.list = info.list;
                    addressListView.setListData(model.list);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                CartSupport.hideProgress(getContext());
                CartSupport.showError(getContext(), error.getMessage());
            }
        });
    }

    /**
     * Asks for item's children for the page at level, one past the page holding item; execCallback
     * is true for taps and false while restoring a path.
     */
    private void requestArea(AreaLevelItem item, int level, boolean execCallback) {
        AddressCreator.getAddressController().requestAreaLevelInfo(getContext(),
                item.id,
                new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        CartSupport.hideProgress(getContext());
                        AreaLevelInfo info = (AreaLevelInfo) result;
                        if (info.list != null && info.list.size() > 0) {//有子数据
                            // The user may have picked something else at the level above while
                            // this request ran; such a stale reply is dropped instead of adding a
                            // page under an old pick.
                            if (!isCurrentSelection(item, level)) {
                                return;
                            }
                            PageModel m = new PageModel();
                            m.parentId = item.id;
                            m.list = info.list;
                            m.deepLevel = level;
                            addToAreaPath(m);
                        } else {//子数据为空
                            // Only an explicit "0" in hasChildren counts as a leaf; any other
                            // empty reply leaves the dialog open and adds no page.
                            if (info.info != null && "0".equals(info.info.hasChildren)) {//没有子数据了，返回
                                if (execCallback && onSelectCallback != null) {
                                    // Each page's pick in level order, skipping pages without one,
                                    // followed by the leaf's detail info.
                                    List<AreaLevelItem> areaLevelItemList = new ArrayList<>();
                                    for (PageModel model : areaPath) {
                                        if (model.selectItem != null) {
                                            areaLevelItemList.add(model.selectItem);
                                        }
                                    }

                                    onSelectCallback.onSelectComplete(areaLevelItemList, info.info);
                                    dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        CartSupport.hideProgress(getContext());
                        CartSupport.showError(getContext(), error.getMessage());
                    }
                });
    }

    /**
     * True only when the page at index level-1 holds item as its pick, compared by id; level must
     * lie in 1..areaPath.size(), and a null id never matches.
     */
    private boolean isCurrentSelection(AreaLevelItem item, int level) {
        if (level < 1 || level > areaPath.size()) {
            return false;
        }
        AreaLevelItem selected = areaPath.get(level - 1).selectItem;
        return selected != null && selected.id != null && selected.id.equals(item.id);
    }

    /**
     * Appends only a page deeper than the last one, so a repeat reply for a level already shown is
     * ignored; then it refreshes the pager and moves to the new page.
     */
    private void addToAreaPath(PageModel addModel) {
        if (areaPath.size() == 0 || (addModel.deepLevel > areaPath.get(areaPath.size() - 1).deepLevel)) {
            areaPath.add(addModel);
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(areaPath.size() - 1);
        }
    }

    public interface OnSelectCallback {
        void onSelectComplete(List<AreaLevelItem> areaLevelItemList, AreaLevelDetailInfo detailInfo);
    }

    public interface OnWareHouseSelectCallback {
        void onSelectComplete(List<AreaLevelItem> areaLevelItemList, AreaLevelDetailInfo detailInfo, UserOperatorManager userOperatorManager);
    }

    /**
     * Stored with putSerializable, so the AreaLevelInfo and AreaLevelItem it holds must be
     * serializable too.
     */
    static class Extra implements Serializable {
        AreaLevelInfo selectAreaInfo;
        List<AreaLevelItem> areaPath;

        static Extra makeExtra(AreaLevelInfo selectAreaInfo, List<AreaLevelItem> areaPath) {
            Extra extra = new Extra();
            extra.selectAreaInfo = selectAreaInfo;
            extra.areaPath = areaPath;
            return extra;
        }
    }

    private class PageModel {
        String parentId;//父级id，用于拉取本页的list数据
        AreaLevelItem selectItem;

        /**
         * Page level, equal to the page's index in areaPath; addToAreaPath compares it to decide
         * whether a page is new.
         */
        int deepLevel;

        List<AreaLevelItem> list = new ArrayList<>();
    }

    private class AddressPagerAdapter extends PagerAdapter {

        @Override
        public CharSequence getPageTitle(int position) {
            AreaLevelItem item = areaPath.get(position).selectItem;
            return item != null ? item.name : "请选择";
        }

        PageModel getItem(int index) {
            return areaPath.get(index);
        }

        @Override
        public int getCount() {
            return areaPath.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AreaLevelListView addressListView = new AreaLevelListView(container.getContext());
            PageModel model = getItem(position);
            List<AreaLevelItem> list = model.list;

            addressListView.setListData(list);//加载本地已有数据
            addressListView.setSelectAreaId(model.selectItem != null ? model.selectItem.id : null);

            container.addView(addressListView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            addressListView.setOnItemClickListener(item -> {
                // The model is read at tap time because resetPage and earlier taps can replace the
                // entry at this position.
                PageModel item_model = areaPath.get(position);

                if (item_model.selectItem != null) {//如果已有选择项，需要做列表变更处理
                    //删除当前页及之后的page
                    resetPage(position);

                    //用新选中项重建当前页
                    PageModel new_model = new PageModel();
                    // The rebuilt page reuses the old list and parentId, so nothing is refetched;
                    // resetPage left position pages, so addToAreaPath appends it as the last one.
                    new_model.deepLevel = position;
                    new_model.selectItem = item;
                    new_model.list = item_model.list;
                    new_model.parentId = item_model.parentId;
                    addToAreaPath(new_model);

                    if (item.isSpecCity()) {
                        onSelectSpecCity(item, item_model);
                    } else {
                        selectArea.add(item.id);
                        requestArea(item, position + 1, true);
                    }
                } else {//没有选过地址
                    if (item.isSpecCity()) {
                        onSelectSpecCity(item, item_model);
                    } else {
                        item_model.selectItem = item;
                        selectArea.add(item.id);
                        adapter.notifyDataSetChanged();//必须要列表刷新去更新显示 左右tab的选中效果

                        requestArea(item, position + 1, true);
                    }
                }
            });

            if (list == null || list.size() == 0) {//本地没有数据时拉取
                requestListData(model, addressListView);
            }

            return addressListView;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
