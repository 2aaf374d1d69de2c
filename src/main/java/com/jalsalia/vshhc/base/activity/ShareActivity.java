/*
 * Bottom sheet of share targets for a ShareInfoBundle passed as the "data" extra. The panel slides
 * up on open. Taps on share_btn2 and share_btn3 hand the bundle to ShareManager; every other
 * registered view plays a slide-down animation whose end sets result 300 and finishes. Share
 * outcomes arrive as WEIBO_SHARE, WEIXIN_SHARE or QQ_SHARE messages and end the activity with
 * result 100 on status 1 or 200 otherwise. onDestroy resets ShareManager.
 */
package com.jalsalia.vshhc.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.manager.ShareManager;
import com.jalsalia.vshhc.base.model.ShareInfoBundle;

import java.io.Serializable;

public class ShareActivity extends BaseActivity {

    private AQuery aq = new AQuery();
    private ShareInfoBundle shareInfo;
    private View animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        shareInfo = (ShareInfoBundle) getIntent().getSerializableExtra("data");
        
        // Without a bundle the activity closes before its layout is inflated.
        if (shareInfo == null) {
            finish();
            return;
        }
        
        setContentView(R.layout.share_type_dialog_layout);
        
        initView();
        initAnimation();
    }

    @Override
    protected void onDestroy() {
        ShareManager.reset();
        super.onDestroy();
    }

    /**
     * One listener serves all clickable views; any id other than share_btn2 and share_btn3 falls
     * to default and starts the closing animation.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share_btn2:
                    ShareManager.startWeiXinFriend(ShareActivity.this, shareInfo);
                    break;
                case R.id.share_btn3: // 微信朋友圈
                    ShareManager.startWeixinCircle(ShareActivity.this, shareInfo);
                    break;
                default:
                    startFinishAnimation();
                    break;
            }
        }
    };

    private void initView() {
        animationView = findViewById(R.id.animation_layout);
        // share_btn1 and share_btn4 use the same listener but have no case of their own, so
        // tapping them closes the sheet.
        final TextView weibo = (TextView) findViewById(R.id.share_btn1);
        weibo.setOnClickListener(listener);

        final TextView weiXinFriendTv = (TextView) findViewById(R.id.share_btn2);
        weiXinFriendTv.setOnClickListener(listener);

        final TextView weiXinCircleTv = (TextView) findViewById(R.id.share_btn3);
        weiXinCircleTv.setOnClickListener(listener);

        final TextView qq = (TextView) findViewById(R.id.share_btn4);
        qq.setOnClickListener(listener);

        findViewById(R.id.btn_bottom).setOnClickListener(listener);
        findViewById(R.id.root_view).setOnClickListener(listener);

        // Each isHide flag on the bundle removes its button from the layout with GONE.
        if (null != shareInfo) {
            if (shareInfo.isHideWeiXinFriend()) {
                weiXinFriendTv.setVisibility(View.GONE);
            }

            if (shareInfo.isHideQQ()) {
                qq.setVisibility(View.GONE);
            }

            if (shareInfo.isHideWeiBo()) {
                weibo.setVisibility(View.GONE);
            }
        }
    }

    private TranslateAnimation finishAnimation;

    private void initAnimation() {
        // The entry animation moves the panel from one own-height below its place up to rest over
        // 200 ms; setAnimation attaches it so it starts when the view is first drawn.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F);
        animation.setDuration(200);
        animationView.setAnimation(animation);

        // The exit animation moves the panel down by its own height over 300 ms; fillAfter keeps
        // it there until finish runs.
        finishAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F);
        finishAnimation.setDuration(300);
        finishAnimation.setFillAfter(true);
        finishAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Result 300 tells the caller the sheet closed through this animation rather than
                // through a share message.
                setResult(300);
                finish();
            }
        });
    }

    private void startFinishAnimation() {
        animationView.startAnimation(finishAnimation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String[] listReceiveActions() {
        return new String[]{"WEIBO_SHARE", "WEIXIN_SHARE", "QQ_SHARE"};
    }

    @Override
    protected void onMessageReceive(String action, int statusCode, String message, Serializable data) {
        // Any of the three actions ends the activity: status 1 gives result 100, anything else
        // gives 200.
        super.onMessageReceive(action, statusCode, message, data);
        System.out.println(Thread.currentThread());
        if (statusCode == 1) {
            setResult(100);
            finish();
        } else {
            setResult(200);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // 出场动画
        overridePendingTransition(R.animator.alpha_out_disappear, 0);
    }

}
