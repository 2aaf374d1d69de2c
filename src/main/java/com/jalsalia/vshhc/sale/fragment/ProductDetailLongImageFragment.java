/*
 * Shows a product's detail images in one of three modes, driven entirely by loadData: a vertical
 * RecyclerView of image URLs, a single long image inside a ScrollView, or a "no more" placeholder
 * when the bean has no images. The list field remembers the URLs currently bound so a repeated
 * load with the same URLs skips rebuilding the adapter. The mLowMemory and mIsDestroy flags, set
 * by onLowMemory, onDestroy and destroyFragment, make later loadData calls return early.
 * ImageAdapter sizes each row from the screen width and resizes it again once its bitmap arrives.
 * offerRefreshView hands the pull-to-next widget whichever content view is currently visible.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.jalsalia.vshhc.sale.model.cachebean.GoodDetailCacheBean;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CommonRecyclerViewAdapter;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class ProductDetailLongImageFragment extends BaseProductFragment implements CustomRefrechView {
    protected LongImagePanelLayout mLongImage;
    protected ScrollView mScrollView;
    protected View notMoreLayout;
    protected RecyclerView layout;
    protected ImageView noMoreImage;
    protected boolean mIsDestroy = false;
    /**
     * URLs currently bound to the RecyclerView; compared against incoming beans to skip redundant
     * rebuilds.
     */
    protected List<String> list = new ArrayList<String>();
    /**
     * Only ever set to true, by onLowMemory, so once the system reports low memory every later
     * loadData call on this fragment is ignored.
     */
    private boolean mLowMemory;
    private boolean mIsRecycle = false;

    @Override
    protected void initView(View view) {
        mScrollView = (ScrollView) view.findViewById(R.id.long_image_scroll_view);
        mLongImage = (LongImagePanelLayout) view.findViewById(R.id.detail_content_long_image);
        layout = (RecyclerView) view.findViewById(R.id.layout_more_image);
        notMoreLayout = view.findViewById(R.id.not_more_layout);
        noMoreImage = (ImageView) view.findViewById(R.id.iv_good_detail_no_more);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_productdetail_long_image;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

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
     * Scrolls the long-image container back to the top after a 500 ms delay, posted through the
     * view so it runs on the UI thread.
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
     * Chooses the display mode by priority: dcImageURLs list first, then the single dcImageURL
     * long image, then the largeImage list, and finally the placeholder when all are empty.
     */
    public void loadData(GoodDetailCacheBean bean) {
        // The placeholder is hidden before the early returns below, so even a skipped load leaves
        // it hidden.
        if (notMoreLayout != null) {
            notMoreLayout.setVisibility(View.GONE);
        }

        if (mLowMemory || mIsDestroy) {
            return;
        }

        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

        if (bean.dcImageURLs != null && bean.dcImageURLs.size() > 0) {
            mScrollView.setVisibility(View.GONE);
            // Two-way containsAll treats the lists as equal sets, ignoring order and repeat
            // counts; for example [a, b] and [b, a, a] count as the same, so the existing adapter
            // is kept.
            if (list.containsAll(bean.dcImageURLs) && bean.dcImageURLs.containsAll(list)) {
                return;
            }
            // The list is replaced by the new URLs.
            list.clear();
            list.addAll(bean.dcImageURLs);

            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
                // Existing rows are dropped before a fresh layout manager and adapter are
                // installed.
                layout.removeAllViews();
                if (list.size() > 0) {
                    List<BaseAdapterModel> modes = new ArrayList<BaseAdapterModel>();
                    for (int i = 0; i < list.size(); i++) {
                        String image = list.get(i);
                        BaseAdapterModel model = new BaseAdapterModel();
                        model.setData(image);
                        modes.add(model);
                    }
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    layout.setLayoutManager(manager);

                    ImageAdapter imageAdapter = new ImageAdapter(getActivity(), modes);
                    // The adapter needs the bean for its makeUp flag, which picks each row's
                    // placeholder height.
                    imageAdapter.setGoodDetailCacheBean(bean);
                    layout.setAdapter(imageAdapter);
                }
            }
        } else if (!TextUtils.isEmpty(bean.dcImageURL)) {
            if (mScrollView != null) {
                mScrollView.setVisibility(View.VISIBLE);
            }
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
            if (mLongImage != null) {
                // The makeUp flag is passed to the long-image panel before loading so it is
                // configured ahead of the image URL.
                mLongImage.setNoneMarkupConfig(bean.makeUp);
                mLongImage.setVisibility(View.VISIBLE);
                mLongImage.loadImage(bean.dcImageURL);
            }

        }
        else {
            if (bean.largeImage != null && bean.largeImage.size() > 0) {
                // Same set-equality shortcut as the dcImageURLs branch, applied to largeImage.
                if (list.containsAll(bean.largeImage) && bean.largeImage.containsAll(list)) {
                    return;
                }
                list.clear();
                list.addAll(bean.largeImage);

                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                    layout.removeAllViews();
                    if (list.size() > 0) {
                        List<BaseAdapterModel> modes = new ArrayList<BaseAdapterModel>();
                        for (int i = 0; i < list.size(); i++) {
                            String image = list.get(i);
                            BaseAdapterModel model = new BaseAdapterModel();
                            model.setData(image);
                            modes.add(model);
                        }
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        layout.setLayoutManager(manager);

                        ImageAdapter imageAdapter = new ImageAdapter(getActivity(), modes);
                        imageAdapter.setGoodDetailCacheBean(bean);
                        layout.setAdapter(imageAdapter);
                    }
                }
            } else {
                // Reached only when dcImageURLs, dcImageURL and largeImage are all empty or null.
                if (notMoreLayout != null) {
                    notMoreLayout.setVisibility(View.VISIBLE);
                    noMoreImage.setImageDrawable(getResources().getDrawable(R.drawable.good_detail_no_more));
                }
            }
        }
    }

    /**
     * Inner, non-static adapter, so each holder can call back into the fragment for its activity;
     * every row holds one image URL stored as the model's data.
     */
    class ImageAdapter extends CommonRecyclerViewAdapter<BaseAdapterModel> {
        GoodDetailCacheBean goodDetailCacheBean;

        public ImageAdapter(Context context) {
            super(context);
        }

        public ImageAdapter(Context context, List<BaseAdapterModel> datas) {
            super(context, datas);
        }

        @Override
        public RecyclerViewAdapterItem initAdapterItem(int itemType) {
            // Every item type uses the same single-image holder layout.
            return new ImageHolder(mContext, R.layout.layout_product_detail_big_image);
        }

        void setGoodDetailCacheBean(GoodDetailCacheBean bean) {
            goodDetailCacheBean = bean;
        }

        class ImageHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {
            ImageView imageView;
            /**
             * URL most recently bound to this holder; download callbacks compare against it
             * because a recycled holder may have been rebound to another row before its previous
             * download finished.
             */
            String mBoundUrl;

            public ImageHolder(Context context, int layoutResId) {
                super(context, layoutResId);
                initView();
            }

            public ImageHolder(View itemView) {
                super(itemView);
                initView();
            }

            private void initView() {
                imageView = (ImageView) getView(R.id.imageView);
            }

            @Override
            public void setData(BaseAdapterModel data, int position) {
                final ImageView image = imageView;
                final String url = (String) data.getData();
                mBoundUrl = url;
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                if (layoutParams == null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, used only when the view has no
                    // params yet.
                    layoutParams = new FrameLayout.LayoutParams(-1, -2);
                }
                layoutParams.width = AndroidUtils.getDisplayWidth();
                // Placeholder height before the bitmap arrives: with a 1080 px screen, makeUp
                // gives 1080 / 1.73 = 624 px and otherwise 1080 / 0.8 = 1350 px.
                if (goodDetailCacheBean.makeUp) {
                    layoutParams.height = (int) (AndroidUtils.getDisplayWidth() / 1.73f);
                } else {
                    layoutParams.height = (int) (AndroidUtils.getDisplayWidth() / 0.8f);
                }
                image.setLayoutParams(layoutParams);
                // No download is started once the fragment is detached from its activity.
                if (ProductDetailLongImageFragment.this.getActivity() != null) {
                    GlideUtils.downloadFile(ProductDetailLongImageFragment.this.getActivity(), (String) data.getData(), new GlideUtils.BitmapDownloadCallback() {
                        @Override
                        public void finish(final Bitmap bmp) {
                            // Drops results for a URL this holder no longer shows, so a late
                            // download cannot overwrite a reused row.
                            if (!TextUtils.equals(url, mBoundUrl)) {
                                return;
                            }
                            try {
                                if (bmp != null) {
                                    ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                                    if (layoutParams == null) {
                                        layoutParams = new FrameLayout.LayoutParams(-1, -2);
                                    }
                                    final int newWidth = AndroidUtils.getDisplayWidth();
                                    // Keeps the bitmap's aspect ratio at full screen width; for
                                    // example a 750x1500 bitmap on a 1080 px screen gives 1080 *
                                    // 1500 / 750 = 2160 px height.
                                    final int newHeight = newWidth * bmp.getHeight() / bmp.getWidth();
                                    layoutParams.width = newWidth;
                                    layoutParams.height = newHeight;
                                    image.setLayoutParams(layoutParams);

                                    image.setImageBitmap(bmp);
                                } else {
                                    // A null bitmap or any exception leaves a white background
                                    // instead of an image.
                                    image.setBackgroundResource(R.color.white);
                                }
                            } catch (Exception e) {
                                image.setBackgroundResource(R.color.white);
                            } catch (OutOfMemoryError oom) {
                                FragmentActivity context = ProductDetailLongImageFragment.this.getActivity();
                                if (null != context) {
                                    GlideUtils.clearGlideBitmapMemory(context);
                                    context.finish();
                                } else {
                                    GlideUtils.clearGlideBitmapMemory(BaseApplication.getAppContext());
                                }
                            } catch (Throwable e) {
                                FragmentActivity context = ProductDetailLongImageFragment.this.getActivity();
                                if (null != context) {
                                    GlideUtils.clearGlideBitmapMemory(context);
                                    context.finish();
                                } else {
                                    GlideUtils.clearGlideBitmapMemory(BaseApplication.getAppContext());
                                }
                            }
                        }

                        @Override
                        public void loadError(Drawable errorDrawable) {
                            // The same stale-URL check as in finish applies before painting the
                            // error background.
                            if (!TextUtils.equals(url, mBoundUrl)) {
                                return;
                            }
                            image.setBackgroundResource(R.color.white);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mLowMemory = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;
        if (mLongImage != null) {
            try {
                mLongImage.clear();
            } catch (Throwable e) {
            } finally {
                mLongImage = null;
            }
        }
    }

    @Override
    public void destroyFragment() {
        mIsDestroy = true;
        if (mLongImage != null) {
            try {
                mLongImage.clear();
            } catch (Throwable e) {
            } finally {
                mLongImage = null;
            }
        }
    }

    @Override
    public View offerRefreshView() {
        if (mScrollView.getVisibility() == View.VISIBLE) {
            return mScrollView;
        } else if (layout.getVisibility() == View.VISIBLE) {
            return layout;
        }
        return getView();
    }

    /**
     * Frees bitmaps held by the list rows and the long-image panel; each part is skipped when its
     * view is absent or already released.
     */
    public void recycleBitmapManually() {
        if (layout != null) {
            BitmapUtils.recycleBitmapFromHierarchyView(layout);
        }
        if (mLongImage != null) {
            mLongImage.recycle();
        }
    }
}
