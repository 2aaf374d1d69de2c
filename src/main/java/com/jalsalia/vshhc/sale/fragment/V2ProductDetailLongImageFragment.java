/*
 * Shows a product's detail images as a vertical RecyclerView of full-width pictures. loadData uses
 * dcImageURLs when it is non-empty and goodsBigImage otherwise, skips the work when the URLs match
 * those already shown, and shows a no-more placeholder when both are empty. ImageAdapter binds one
 * URL per row, reserves a height from the display width, downloads the bitmap and resizes the row
 * to the bitmap's aspect ratio. The mLowMemory and mIsDestroy flags stop further loading, and
 * onDestroy or destroyFragment clear the long-image panel. offerRefreshView tells the pull-to-next
 * container which view currently scrolls.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.widget.PullToNext.CustomRefrechView;
import com.jalsalia.vshhc.base.widget.longlayout.LongImagePanelLayout;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CommonRecyclerViewAdapter;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class V2ProductDetailLongImageFragment extends BaseProductFragment implements CustomRefrechView {

    protected ScrollView mScrollView;

    protected LongImagePanelLayout mLongImage;
    /**
     * Set by onDestroy and destroyFragment; loadData checks it before touching any list view.
     */
    protected boolean mIsDestroy = false;
    protected List<String> list = new ArrayList<>();// 图片集合
    protected RecyclerView layout;// 显示大图的容器
    protected View notMoreLayout;// 无图片显示的图片
    protected ImageView noMoreImage;
    /**
     * Private and never reset in this class, so once onLowMemory sets it, every later loadData
     * returns right after hiding the placeholder.
     */
    private boolean mLowMemory;

    public V2ProductDetailLongImageFragment() {
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_productdetail_long_image;
    }

    @Override
    protected void initView(View view) {
        mScrollView = (ScrollView)view.findViewById(R.id.long_image_scroll_view);
        mLongImage = (LongImagePanelLayout) view.findViewById(R.id.detail_content_long_image);
        layout = (RecyclerView) view.findViewById(R.id.layout_more_image);
        notMoreLayout = view.findViewById(R.id.not_more_layout);
        noMoreImage = (ImageView) view.findViewById(R.id.iv_good_detail_no_more);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The scroll reset runs 500 ms later and checks mScrollView again at that time, because the
     * runnable outlives this call.
     */
    public void scrollToTop() {
        if (mScrollView != null) {
            mScrollView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (mScrollView != null) {
                        mScrollView.scrollTo(0, 0);
                    }
                }
            }, 500);
        }
    }

    /**
     * Needs v2GoodDetail.baseInfo to be non-null. Both image branches build one BaseAdapterModel
     * per URL and install a new LinearLayoutManager and ImageAdapter, replacing whatever the
     * RecyclerView showed before.
     */
    public void loadData(V2GoodsDetail v2GoodDetail) {
        // 初始化状态
        if (notMoreLayout != null) {
            notMoreLayout.setVisibility(View.GONE);
        }

        // Stops before any image work when memory is low, the fragment is destroyed or its
        // activity is finishing; the placeholder has already been hidden by this point.
        if (mLowMemory || mIsDestroy || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }
        // 新添加显示的图片集合
        List<String> dcImageURLs = v2GoodDetail.baseInfo.dcImageURLs;
        if (dcImageURLs != null && v2GoodDetail.baseInfo.dcImageURLs.size() > 0) {
            // 当出现dcImageURLs集合的时候隐藏图片长图控件
            mScrollView.setVisibility(View.GONE);
            // 需要加载的集合已经存在的时候
            if (list.containsAll(v2GoodDetail.baseInfo.dcImageURLs) && v2GoodDetail.baseInfo.dcImageURLs.containsAll(list)) {
                // Keeps the current adapter. The two-way containsAll check treats both lists as
                // sets, ignoring order and duplicates, so [a, b] following [b, a] or [a, a, b]
                // counts as unchanged.
                return;
            }
            list.clear();
            list.addAll(v2GoodDetail.baseInfo.dcImageURLs);
            // 集合不为空时，添加图片
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
                layout.removeAllViews();
                if (list.size() > 0) {
                    List<BaseAdapterModel> details = new ArrayList<>();
                    for (int j = 0; j < list.size(); j++) {
                        String content = list.get(j);
                        BaseAdapterModel model = new BaseAdapterModel();
                        model.setData(content);
                        details.add(model);
                    }

                    // 添加显示图片的容器
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    layout.setLayoutManager(layoutManager);
                    ImageAdapter adapter = new ImageAdapter(getActivity(), details);
                    adapter.setGoodDetail(v2GoodDetail);
                    layout.setAdapter(adapter);
                }
            }
        } else {
            // Fallback for a null or empty dcImageURLs: the same comparison and rebuild using
            // goodsBigImage. The long-image scroll view's visibility is not changed in this
            // branch.
            if (v2GoodDetail.baseInfo.goodsBigImage != null && v2GoodDetail.baseInfo.goodsBigImage.size() > 0) {
                // 集合不变的时候
                if (list.containsAll(v2GoodDetail.baseInfo.goodsBigImage) && v2GoodDetail.baseInfo.goodsBigImage.containsAll(list)) {
                    return;
                }
                list.clear();
                list.addAll(v2GoodDetail.baseInfo.goodsBigImage);
                // 集合不为空时，添加图片
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                    layout.removeAllViews();
                    if (list.size() > 0) {
                        List<BaseAdapterModel> details = new ArrayList<>();
                        for (int j = 0; j < list.size(); j++) {
                            String content = list.get(j);
                            BaseAdapterModel model = new BaseAdapterModel();
                            model.setData(content);
                            details.add(model);
                        }
                        // 添加显示图片的容器
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        layout.setLayoutManager(layoutManager);
                        ImageAdapter adapter = new ImageAdapter(getActivity(), details);
                        adapter.setGoodDetail(v2GoodDetail);
                        layout.setAdapter(adapter);
                    }
                }
            } else {
                // Neither list has images, so the placeholder with the no-more drawable is shown;
                // the list and the RecyclerView are left as they were.
                if (notMoreLayout != null) {
                    notMoreLayout.setVisibility(View.VISIBLE);
                    noMoreImage.setImageDrawable(getResources().getDrawable(R.drawable.good_detail_no_more));
                }
            }
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mLowMemory = true;
    }

    /**
     * Marks the fragment destroyed and clears the long-image panel. Any Throwable from clear is
     * swallowed so teardown continues, and then the reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;
        if (mLongImage != null) {
            try {
                mLongImage.clear();
            } catch (Throwable e) {
            }
            mLongImage = null;
        }
    }

    /**
     * Same flag and panel teardown as onDestroy, reached through BaseProductFragment's
     * destroyFragment instead of the lifecycle.
     */
    @Override
    public void destroyFragment() {
        mIsDestroy = true;
        if (mLongImage != null) {
            try {
                mLongImage.clear();
            } catch (Throwable e) {
            }
            mLongImage = null;
        }
    }

    /**
     * Prefers the long-image scroll view, then the image list, then the root view. After a
     * dcImageURLs load the scroll view is hidden, so the list is returned.
     */
    @Override
    public View offerRefreshView() {
        if (mScrollView.getVisibility() == View.VISIBLE) {
            return mScrollView;
        } else if (layout.getVisibility() == View.VISIBLE) {
            return layout;
        } else {
            return getView();
        }
    }

    // 手动回收该界面的我们在xml 中显示的bitmap图片
    public void recycleBitmapManually() {
        if (layout != null) {
            BitmapUtils.recycleBitmapFromHierarchyView(layout);
        }
        if (mLongImage != null) {
            mLongImage.recycle();
        }
    }


    /**
     * Rows hold an image URL as their data, and every row uses the same big-image layout.
     * goodDetail must be set before binding, because setData reads isMarkup from it.
     */
    class ImageAdapter extends CommonRecyclerViewAdapter<BaseAdapterModel> {

        V2GoodsDetail goodDetail;

        public ImageAdapter(Context context) {
            super(context);
        }

        public ImageAdapter(Context context, List<BaseAdapterModel> list) {
            super(context, list);
        }

        void setGoodDetail(V2GoodsDetail goodDetail) {
            this.goodDetail = goodDetail;
        }

        @Override
        public RecyclerViewAdapterItem initAdapterItem(int viewType) {
            return new ImageHolder(mContext, R.layout.layout_product_detail_big_image);
        }

        class ImageHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

            ImageView imageView;

            public ImageHolder(Context context, int layoutId) {
                super(context, layoutId);
                initView();
            }

            public ImageHolder(View itemView) {
                super(itemView);
                initView();
            }

            private void initView() {
                imageView = (ImageView) getView(R.id.imageView);
            }

            /**
             * Until the download finishes, the row gets the full display width and a provisional
             * height: width / 1.73 for markup goods and width / 0.8 otherwise. On a 1080px display
             * that is 624px or 1350px. The URL is stored as a tag so the callback can tell whether
             * the row still shows it.
             */
            @Override
            public void setData(BaseAdapterModel model, int position) {
                ImageView image = imageView;
                ViewGroup.LayoutParams lLayoutParams = image.getLayoutParams();
                if (lLayoutParams == null) {
                    lLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                }

                lLayoutParams.width = AndroidUtils.getDisplayWidth();
                if (goodDetail.isMarkup()) {
                    lLayoutParams.height = (int) (AndroidUtils.getDisplayWidth() / 1.73f);
                } else {
                    lLayoutParams.height = (int) (AndroidUtils.getDisplayWidth() / 0.8f);
                }
                image.setLayoutParams(lLayoutParams);

                final String url = (String) model.getData();
                image.setTag(R.id.imageView, url);
                if (V2ProductDetailLongImageFragment.this.getActivity() != null) {
                    GlideUtils.downloadFile(V2ProductDetailLongImageFragment.this.getActivity(), url, new GlideUtils.BitmapDownloadCallback() {
                        @Override
                        public void finish(Bitmap bitmap) {
                            // Reference comparison with the exact String stored above, so once the
                            // holder is rebound to another URL object, even one with equal text,
                            // this result is dropped.
                            if (image.getTag(R.id.imageView) != url) {
                                return;
                            }
                            try {
                                if (bitmap != null) {
                                    ViewGroup.LayoutParams lLayoutParams = image.getLayoutParams();
                                    if (lLayoutParams == null) {
                                        lLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                    }
                                    // The height follows the bitmap's aspect ratio in integer
                                    // arithmetic; a 750x1500 bitmap on a 1080px display gives
                                    // 1080*1500/750 = 2160px.
                                    int w = AndroidUtils.getDisplayWidth();
                                    int h = w * bitmap.getHeight() / bitmap.getWidth();
                                    lLayoutParams.width = w;
                                    lLayoutParams.height = h;
                                    image.setLayoutParams(lLayoutParams);
                                    image.setImageBitmap(bitmap);
                                } else {
                                    image.setBackgroundResource(R.color.white);
                                }
                            } catch (java.lang.Exception e) {
                                image.setBackgroundResource(R.color.white);
                            } catch (java.lang.OutOfMemoryError e) {
                                // An OutOfMemoryError, or any other Throwable not caught above,
                                // calls GlideUtils.clearGlideBitmapMemory and finishes the host
                                // activity. Without an activity it only clears, using the
                                // application context.
                                FragmentActivity activity = V2ProductDetailLongImageFragment.this.getActivity();
                                if (activity != null) {
                                    GlideUtils.clearGlideBitmapMemory(activity);
                                    activity.finish();
                                } else {
                                    GlideUtils.clearGlideBitmapMemory(BaseApplication.getAppContext());
                                }
                            } catch (java.lang.Throwable e) {
                                FragmentActivity activity = V2ProductDetailLongImageFragment.this.getActivity();
                                if (activity != null) {
                                    GlideUtils.clearGlideBitmapMemory(activity);
                                    activity.finish();
                                } else {
                                    GlideUtils.clearGlideBitmapMemory(BaseApplication.getAppContext());
                                }
                            }
                        }

                        // A failed load for the row's current URL leaves a white background in the
                        // reserved space.
                        @Override
                        public void loadError(Drawable error) {
                            if (image.getTag(R.id.imageView) != url) {
                                return;
                            }
                            image.setBackgroundResource(R.color.white);
                        }
                    });
                }
            }
        }
    }
}
