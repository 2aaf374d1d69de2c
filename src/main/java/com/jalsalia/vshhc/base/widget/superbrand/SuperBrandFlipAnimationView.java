/*
 * Shows one brand image at a time on two stacked faces and flips between them in 3D. setData
 * copies the brand list and binds its first item to face A. flipCard binds the next item to the
 * hidden face, plays the out and in animators on the two faces, and reposts itself on the
 * application handler every `during` ms, wrapping at the end of the list. The click handler reads
 * the same shown-item index to dispatch the visible brand. stopFlipCard resets that state and
 * removes the pending repost.
 */
package com.jalsalia.vshhc.base.widget.superbrand;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.RoundedCornersTransform;

public class SuperBrandFlipAnimationView extends FrameLayout {
    private ImageView mViewA;
    private ImageView mViewB;
    /**
     * True while face A is the visible one; each flip toggles it.
     */
    private boolean mIsShowA = true;
    private AnimatorSet mRightOutAnim;
    private AnimatorSet mLeftInAnim;
    /**
     * Index in brands of the item on the visible face.
     */
    private int currentShowPosition;
    /**
     * Delay in milliseconds between flips.
     */
    private int during = 3000;
    private List<SalesADDataItemV2> brands = new ArrayList<>();
    private AnimationPlayListener mAnimationPlayListener;
    /**
     * The pending repost from flipCard, kept so it can be removed before reposting or when
     * stopping.
     */
    Runnable flipThread;

    public SuperBrandFlipAnimationView(Context context) {
        this(context, null);
    }

    public SuperBrandFlipAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperBrandFlipAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setAnimationPlayListener(AnimationPlayListener mAnimationPlayListener) {
        this.mAnimationPlayListener = mAnimationPlayListener;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_flip_animation, this);
        mViewA = (ImageView) findViewById(R.id.brand1);
        mViewB = (ImageView) findViewById(R.id.brand2);
        setCameraDistance(mViewA, mViewB);
        mRightOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                R.animator.card_flip_anim_out);
        mLeftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                R.animator.card_flip_anim_in);
        setOnClickListener(v -> {
            // The bounds check guards against a position left over from a longer list.
            SalesADDataItemV2 salesADDataItem = currentShowPosition < brands.size()
                    ? brands.get(currentShowPosition) : null;
            if (salesADDataItem != null) {
                System.out.println("品牌翻转调试: brandName = " + salesADDataItem.adName);
                AdDispatchManager.dispatchAd(getContext(), salesADDataItem);
            }

        });
    }

    private void setCameraDistance(View leftView, View rightView) {
        final int distance = 16000;
        // The distance is scaled by screen density so the rotation's perspective looks the same
        // across screens and a turned face does not distort or clip.
        float scale = getResources().getDisplayMetrics().density * distance;
        leftView.setCameraDistance(scale);
        rightView.setCameraDistance(scale);
    }

    public void flipCard(int position) {
        if (brands.size() == 0) {
            return;
        }
        // With two brands, flipCard(0) shows index 1, its repost calls flipCard(1), and 2 wraps
        // back to 0.
        currentShowPosition = getNextPosition(position);
        SalesADDataItemV2 salesADDataItem = brands.get(currentShowPosition);
        // The face that is not visible gets the new image before it turns in.
        ImageView currentShowView = mIsShowA ? mViewB : mViewA;
        bind(salesADDataItem, currentShowView);
        if (mIsShowA) {
            mIsShowA = false;
            mRightOutAnim.setTarget(mViewA);
            mLeftInAnim.setTarget(mViewB);
        } else {
            mIsShowA = true;
            mRightOutAnim.setTarget(mViewB);
            mLeftInAnim.setTarget(mViewA);
        }
        mRightOutAnim.start(); // 执行左翻出动画
        mLeftInAnim.start(); // 执行右翻入动画
        // Removing the earlier repost keeps only one loop running if flipCard is called again from
        // outside.
        if (flipThread != null) {
            BaseApplication.getHandler().removeCallbacks(flipThread);
        }
        flipThread = () -> flipCard(currentShowPosition);
        BaseApplication.getHandler().postDelayed(flipThread, during);

    }

    private int getNextPosition(int position) {
        int result = position + 1;
        // Only a result exactly equal to the size wraps to 0.
        if (result == brands.size()) {
            result = 0;
        }
        return result;
    }

    public void stopFlipCard() {
        // Returning to face A and position 0 lets a later flipCard start fresh.
        mAnimationPlayListener = null;
        mIsShowA = true;
        currentShowPosition = 0;
        if (flipThread != null) {
            BaseApplication.getHandler().removeCallbacks(flipThread);
        }
        if (mRightOutAnim != null) {
            mRightOutAnim.cancel();
        }
        if (mLeftInAnim != null) {
            mLeftInAnim.cancel();
        }
    }

    public void setData(List<SalesADDataItemV2> brands) {
        this.brands.clear();
        // Elements are copied into this view's own list, so later changes to the caller's list do
        // not affect it; a null list leaves it empty.
        if (brands != null) {
            this.brands.addAll(brands);
            if (brands.size() != 0) {
                SalesADDataItemV2 currentShowModel = brands.get(0);
                ImageView currentShowView = mViewA;
                bind(currentShowModel, currentShowView);
            }
        }
    }

    private void bind(SalesADDataItemV2 model, ImageView imageView) {
        // A null model or image gives a null URL, and Glide then shows the error drawable set
        // below.
        String brandstoreSn = model != null && model.adImage != null ? model.adImage.adImageUrl : null;
        loadRounndCornersImage(getContext(), brandstoreSn, imageView, R.drawable.bg_shape_white_5,
                AndroidUtils.dip2px(getContext(), 5), true, true, true, true,
                getResources().getColor(R.color.app_bg));
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param url     加载url
     * @param iv      imageview
     * @param defId   默认资源Id
     * @param px      圆角大小
     * @param topLeft 左上是否圆角
     * @param topRight 右上是否圆角
     * @param bottomRight 右下是否圆角
     * @param bottomLeft  左下是否圆角
     * @param bgColor 背景色
     */
    public static void loadRounndCornersImage(Context context, String url,
                                              ImageView iv, int defId, int px, boolean topLeft,
                                              boolean topRight, boolean bottomRight, boolean bottomLeft,
                                              Integer bgColor) {
        // Glide rejects a destroyed Activity, so the load stops here.
        if (isActivityDestoryed(context)) {
            return;
        }
        RoundedCornersTransform cornersTransform =
                new RoundedCornersTransform(context, px);
        cornersTransform.setNeedCorner(topLeft, topRight,
                bottomRight, bottomLeft);
        cornersTransform.setBgColor(bgColor);

        // The corner transform runs after fitCenter, so it rounds the scaled image; defId is shown
        // when the load fails.
        RequestOptions options = new RequestOptions()
                .error(defId)//加载失败时默认展示
                .fitCenter()
                .transform(cornersTransform);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    /**
     * 页面是否被销毁
     */
    public static boolean isActivityDestoryed(Context activity) {
        // A null context counts as destroyed, and a context that is not an Activity counts as
        // alive.
        if (activity == null) {
            return true;
        }
        if (activity instanceof Activity) {
            return ((Activity) activity).isDestroyed();
        }
        return false;
    }

    public interface AnimationPlayListener {
        default void start() {

        }

        void end();
    }
}
