/*
 * Displays one face-down card that turns over to show a prize, either with a flip animation or
 * with a cross-fade. Each setter stores its input and calls refreshView, which rebuilds the text,
 * the overlay visibility and both images from lotteryItem, viewIndex, luckPosition and the
 * configured image models. isShowResult makes flipCard and alphaShow run at most once between them
 * for each view.
 */
package com.jalsalia.vshhc.sale.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.ImageCfgModel;
import com.jalsalia.vshhc.sale.model.LotteryItem;

import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

public class LotteryPaySuccessItemView extends LinearLayout {
    private boolean isShowResult;

    View afterAlphaView;
    View beforeView;
    View afterView;
    TextView tvMoney;
    
    private AnimatorSet mRightOutAnim;
    private AnimatorSet mLeftInAnim;
    private int viewIndex = -1;
    private LotteryItem lotteryItem;
    /**
     * Index of the winning card; -1 means there is no result yet.
     */
    private int luckPosition = -1;
    
    private ImageCfgModel beforeImageModel;
    private ImageCfgModel moneyImageModel;
    
    ImageView beforeImageView;
    ImageView moneyImageView;
        
    public LotteryPaySuccessItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_recy_lottery_pay_success_item, this, true);
        findView();
        setGravity(Gravity.CENTER);
        setCameraDistance(beforeView, afterView);
        mRightOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_anim_out);
        mLeftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_anim_in);
    }

    private void refreshView() {
        tvMoney.setText(lotteryItem!=null?lotteryItem.value:"");
        // This card counts as selected only when both indexes are set and equal, for example
        // luckPosition 2 and viewIndex 2.
        boolean isSelect = luckPosition != -1 && viewIndex != -1 && luckPosition == viewIndex;
        // The after overlay shows only once a result exists and this card is not the winner.
        afterAlphaView.setVisibility(isSelect||luckPosition==-1?View.GONE:View.VISIBLE);
        String beforeImage = beforeImageModel!=null?beforeImageModel.imageUrl:null;
        loadImage(beforeImageView, beforeImage, R.mipmap.img_item_recy_lottery_pay_success_before);
        // For type 3 the prize value itself is the image URL and the text is hidden; other types
        // draw the configured prize background behind the money text.
        if (lotteryItem != null && lotteryItem.type == 3) {
            String mon = lotteryItem.value;
            loadImage(moneyImageView, mon, R.mipmap.bg_lottery_pay_success_default);
            tvMoney.setVisibility(View.GONE);
        } else {
            String mon = moneyImageModel!=null?moneyImageModel.imageUrl:null;
            loadImage(moneyImageView, mon, R.mipmap.bg_lottery_pay_success_money);
            tvMoney.setVisibility(View.VISIBLE);
        }
    }
    
    private void loadImage(ImageView imageView,String url,int defaultDrawable){
        // URLs containing .gif are decoded as animated GIFs in ARGB_8888; any other, empty or null
        // URL takes the plain load, and a failed load shows defaultDrawable.
        if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
            Glide.with(getContext()).asGif().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888).load(GlideUtils.getGlideUrl(url)).apply(new RequestOptions().error(defaultDrawable)).into(imageView);
        } else {
            Glide.with(getContext()).load(GlideUtils.getGlideUrl(url)).apply(new RequestOptions().error(defaultDrawable)).into(imageView);
        }
    }
    
    public void setLotteryItem(LotteryItem lotteryItem) {
        this.lotteryItem = lotteryItem;
        refreshView();
    }
    
    /**
     * Clears only the luck position and redraws; isShowResult is left as it is.
     */
    public void reset() {
        luckPosition = -1;
        refreshView();
    }

    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
        refreshView();
    }

    public void setLuckPosition(int luckPosition) {
        this.luckPosition = luckPosition;
        refreshView();
    }

    private void setCameraDistance(View beforeView, View afterView) {
        // The camera distance is density times 16000, for example 48000 at density 3, which places
        // the camera far enough away that the rotating card shows little perspective distortion on
        // any screen density.
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        beforeView.setCameraDistance(scale);
        afterView.setCameraDistance(scale);
    }

    //左右翻转
    public void flipCard() {
        if (isShowResult) {
            return;
        }
        // The out set animates the front and the in set animates the back, and both start
        // together.
        mRightOutAnim.setTarget(beforeView);
        mLeftInAnim.setTarget(afterView);
        mRightOutAnim.start();
        mLeftInAnim.start();
        isShowResult = true;
    }
    
    //透明度
    public void alphaShow(){
        if (isShowResult) {
            return;
        }
        isShowResult = true;
        // Cross-fades the front out and the back in over 1000 ms, and also starts both flip sets.
        beforeView.animate().alpha(0).setDuration(1000).start();
        afterView.animate().alpha(1).setDuration(1000).start();
        mRightOutAnim.start();
        mLeftInAnim.start();
    }
    
    public void setConfigImage(Map<String,ImageCfgModel> imageCfgModelMap){
        if(imageCfgModelMap!=null){
            // The keys redPacket and prize select the front image and the money background; a null
            // map keeps the earlier models but still redraws.
            beforeImageModel = imageCfgModelMap.get("redPacket");
            moneyImageModel = imageCfgModelMap.get("prize");
        }
        refreshView();
    }

    private void findView() {
        tvMoney = (TextView) findViewById(R.id.item_recy_lottery_pay_success_money);
        beforeView = findViewById(R.id.item_recy_lottery_pay_success_before);
        afterView = findViewById(R.id.item_recy_lottery_pay_success_layout);
        afterAlphaView = findViewById(R.id.item_recy_lottery_pay_success_after);
        beforeImageView = (ImageView) findViewById(R.id.item_recy_lottery_pay_success_before_image);
        moneyImageView = (ImageView) findViewById(R.id.item_recy_lottery_pay_success_money_image);
    }
}
