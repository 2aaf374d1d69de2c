/*
 * Full-screen viewer that pages through a list of image URLs. entryGallery packs the URLs and the
 * start index into a GalleryExtra under "key_intent_data". onCreate copies the list and finishes
 * at once if it is null or empty; otherwise it builds a ViewPager whose adapter creates one
 * GalleryImage per page. Each page fills itself through loadImage, which records in the image's
 * R.id.target1 tag whether the last load finished (true) or failed (false). A tap closes the
 * viewer after a finished load and retries the download after a failed one.
 */
package com.jalsalia.vshhc.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.base.LocalBroadcasts;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.model.page.GalleryExtra;
import com.jalsalia.vshhc.base.widget.imgbrowser.GalleryImage;
import com.jalsalia.vshhc.base.widget.imgbrowser.HackyViewPager;
import com.jalsalia.vshhc.base.widget.vp_indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * 图片详情界面
 */
public class GalleryActivity extends BaseActivity {

    /**
     * The adapter holds this same list reference, so clearing it in onDestroy also empties the
     * adapter's data.
     */
    private List<String> mUrls;
    /**
     * Index of the first page shown; it is not checked against the list size here.
     */
    private int mPosition;

    private HackyViewPager mViewPager;

    public static void entryGallery(Activity activity, List<String> aUrls,
                                    int aGotoPosition) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        GalleryExtra extra = new GalleryExtra();
        extra.mUrls = aUrls;
        extra.mPosition = aGotoPosition;
        intent.putExtra("key_intent_data", extra);
        activity.startActivity(intent);
        // The zoom transition applies to the activity switch that was just started.
        activity.overridePendingTransition(R.anim.activity_zoom_in,
                R.anim.activity_zoom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Intent intent = getIntent();
        GalleryExtra extra = (GalleryExtra) intent.getSerializableExtra("key_intent_data");
        if (extra != null) {
            // A new ArrayList is made, so the adapter and onDestroy work on a list this activity
            // owns.
            mUrls = extra.mUrls == null ? null : new ArrayList<>(extra.mUrls);
            mPosition = extra.mPosition;
        }
        // checkIllegal is true only when there is at least one URL; a missing extra or an empty
        // list ends the activity before any view is built.
        if (!checkIllegal()) {
            finish();
            return;
        }

        initView();
    }

    private void initView() {
        mViewPager = (HackyViewPager) findViewById(R.id.vp);
        mViewPager.setAdapter(new MyPagerAdapter(this, mUrls));
        mViewPager.setCurrentItem(mPosition);

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.viewpager_indicator);
        indicator.setViewPager(mViewPager);
        indicator.setSnap(false);

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        indicator.setExtraOffset(6f);
    }

    private boolean checkIllegal() {
        if (mUrls != null && mUrls.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != mUrls) {
            mUrls.clear();
            mUrls = null;
        }
    }

    /**
     * Builds pages on demand: instantiateItem adds a new GalleryImage to the container and returns
     * it as the page key, isViewFromObject compares keys by identity, and destroyItem removes the
     * view.
     */
    class MyPagerAdapter extends PagerAdapter {

        private List<String> mUrls;

        private Context mContext = null;

        public MyPagerAdapter(Context context, List<String> urls) {
            mContext = context;
            mUrls = urls;
        }

        @Override
        public int getCount() {
            return mUrls == null ? 0 : mUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final GalleryImage photoView = new GalleryImage(mContext);
            // Positions come from the pager, which keeps them below getCount.
            final String imageURL = mUrls.get(position);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ImageView image = ((GalleryImage) v).getImage();
                        // Before either load callback has set the tag, it is null, the unboxing
                        // throws, and the catch below swallows it, so the tap does nothing.
                        if (image != null && (boolean) image.getTag(R.id.target1)) {
                            finish();
                        } else if (image != null) {
                            // After a failed load, blank the image and start the download again.
                            image.setImageResource(R.drawable.transparent);
                            loadImage(photoView, imageURL);
                        } else {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            // The URL is also stored as the page view's own plain tag.
            photoView.setTag(imageURL);
            loadImage(photoView, imageURL);

            container.addView(photoView);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Downloads imageUrl through GlideUtils and fills view's image in a callback. Both callbacks
     * hide the progress indicator. target1 is set false on error and true on finish, even when
     * finish fell back to the transparent drawable.
     */
    public void loadImage(GalleryImage view, String imageUrl) {

        GlideUtils.downloadFile(this, imageUrl, new GlideUtils.BitmapDownloadCallback() {
            @Override
            public void loadError(Drawable errorDrawable) {
                view.getImage().setImageResource(R.drawable.transparent);
                view.getImage().setTag(R.id.target1, false);
                view.hideProgress();
            }

            @Override
            public void finish(Bitmap bitmap) {
                try {
                    if (bitmap != null) {
                        view.getImage().setImageBitmap(bitmap);
                    } else {
                        view.getImage().setImageResource(R.drawable.transparent);
                    }
                } catch (Exception e) {
                    view.getImage().setImageResource(R.drawable.transparent);
                } catch (OutOfMemoryError error) {
                    // On out-of-memory the image is left unchanged, and a local
                    // action_oom_exception broadcast is sent instead.
                    LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
                } catch (Throwable t) {
                    view.getImage().setImageResource(R.drawable.transparent);
                }
                view.getImage().setTag(R.id.target1, true);
                view.hideProgress();
            }
        });
    }
}
