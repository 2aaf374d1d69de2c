/*
 * Runs an upstream-SMS verification screen: the user texts a server-issued code to a server-issued
 * number, and the screen polls until the server confirms it. initData reads the passport info and
 * mobile passed in by startMe, then getCaptcha fetches the code and number, shows them with copy
 * icons, starts a five-minute countdown and posts a handler message. The handler calls
 * checkCaptcha, which polls again every 5 seconds on result 300112, passes a ticket to checkTicket
 * on result 0, and shows the timeout or not-passed panel on failure. showModuleView keeps one of
 * four panels visible, and a successful ticket check shows the pass panel, which leads on to
 * password setup.
 */
package com.jalsalia.vshhc.sdk.account.register.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.widget.VerticalImageSpan;
import com.jalsalia.vshhc.sdk.account.register.manager.RegisterManager;
import com.jalsalia.vshhc.sdk.account.register.model.CheckCaptcha;
import com.jalsalia.vshhc.sdk.account.register.model.PassportInfo;
import com.jalsalia.vshhc.sdk.account.register.model.UserGetCaptcha;
import com.jalsalia.vshhc.sdk.account.register.model.param.BizData;
import com.jalsalia.vshhc.sdk.account.register.model.param.CheckCaptchaParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.UserGetCaptchaParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.ValidSmsTicketParam;

import java.util.HashMap;
import java.util.LinkedHashMap;

import net.tsz.afinal.db.table.KeyValue;

public class SmsUpActivity extends BaseActivity {
    /**
     * The four panels of the screen; showModuleView always toggles all four together, so only the
     * requested one is visible.
     */
    private View mNormalProcessLayout;
    private View mVerifyUnPassLayout;
    private View mVerifyPassLayout;
    private View mVerifyTimeoutLayout;

    private TextView mProcessSmsContentTv;
    private TextView mProcessSmsChannelTv;
    private TextView mProcessTimerTv;
    private TextView mProcessSendSmsTv;
    private TextView mUnpassResendTv;
    private TextView mTimeoutRecheckTv;
    private TextView mPassContinueLoginTv;

    /**
     * Read from the launching intent in initData, which finishes the screen if it is null;
     * getCaptcha, checkCaptcha and checkTicket all read it afterwards.
     */
    private PassportInfo mPassportInfo;
    private String mMobile;
    /**
     * The running countdown, or null when none runs; startCountDownTimer cancels any previous one
     * first, so at most one is alive.
     */
    private MyCountdownTimer mMyCountdownTimer;
    /**
     * Both are set only by a successful getCaptcha and stay null until then, which keeps the
     * send-SMS click from doing anything; checkCaptcha also sends them back to the server.
     */
    private String mCaptchaText;
    private String mChannelCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marks the window secure so its content, including the verification code, is kept out of
        // screenshots and non-secure displays; it is added before super.onCreate so the flag is on
        // the window from the start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    /**
     * The two extra keys must match those that initData reads; info is read back with
     * getSerializableExtra and cast, so it must be passed as a Serializable.
     */
    public static void startMe(Context context,PassportInfo info,String mobile){
        Intent intent = new Intent(context, SmsUpActivity.class);
        intent.putExtra("intent_extra_key1", info);
        intent.putExtra("intent_extra_key2", mobile);
        context.startActivity(intent);
    }


    @Override
    protected void onStart() {
        super.onStart();
        CpPage.enter(new CpPage(CpBaseDefine.PAGE_MESSAGEUP));
    }

    @Override
    protected int provideLayoutResId(){
        return R.layout.activity_register_smsup;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNormalProcessLayout = findViewById(R.id.verify_process_normal);
        mVerifyUnPassLayout = findViewById(R.id.verify_unpass_layout);
        mVerifyPassLayout = findViewById(R.id.verify_pass_layout);
        mVerifyTimeoutLayout = findViewById(R.id.verify_timeout_layout);

        findProcessView();
        findUnpassView();
        findPassView();
        findTimeoutView();

        // The screen opens on the normal process panel even before any code has been fetched.
        showModuleView(mNormalProcessLayout);
    }

    private void findProcessView(){
        mProcessSmsContentTv = (TextView)mNormalProcessLayout.findViewById(R.id.register_sms_content_tip);
        mProcessSmsChannelTv = (TextView)mNormalProcessLayout.findViewById(R.id.register_sms_sendto_tip);
        mProcessTimerTv = (TextView)mNormalProcessLayout.findViewById(R.id.sms_countdown_time_tv);
        mProcessSendSmsTv = (TextView)mNormalProcessLayout.findViewById(R.id.send_sms_tv);
    }

    private void findUnpassView(){
        mUnpassResendTv = (TextView)mVerifyUnPassLayout.findViewById(R.id.resend_tv);
    }

    private void findPassView(){
        mPassContinueLoginTv = (TextView)mVerifyPassLayout.findViewById(R.id.continue_login_tv);
    }

    private void findTimeoutView(){
        mTimeoutRecheckTv = (TextView)mVerifyTimeoutLayout.findViewById(R.id.recheck_tv);
    }
    /**
     * 显示不同的模块
     */
    private void showModuleView(View view){
        // Each panel is compared by reference, so passing any view other than these four hides all
        // of them.
        mNormalProcessLayout.setVisibility(mNormalProcessLayout == view ? View.VISIBLE : View.GONE);
        mVerifyUnPassLayout.setVisibility(mVerifyUnPassLayout == view ? View.VISIBLE : View.GONE);
        mVerifyPassLayout.setVisibility(mVerifyPassLayout == view ? View.VISIBLE : View.GONE);
        mVerifyTimeoutLayout.setVisibility(mVerifyTimeoutLayout == view ? View.VISIBLE : View.GONE);

        // Only the three result panels report a page event with a result property; showing the
        // normal panel reports nothing.
        if(mVerifyPassLayout == view){
            CpPage cpPage = new CpPage(CpBaseDefine.PAGE_MESSAGEUP_REGISTERVERIFY);
            CpPage.property(cpPage,CpEvent.JsonKeyValuePairToString("result","验证通过"));
            CpPage.enter(cpPage);
        }else if(mVerifyUnPassLayout == view){
            CpPage cpPage = new CpPage(CpBaseDefine.PAGE_MESSAGEUP_REGISTERVERIFY);
            CpPage.property(cpPage,CpEvent.JsonKeyValuePairToString("result","验证不通过"));
            CpPage.enter(cpPage);
        }else if(mVerifyTimeoutLayout == view){
            CpPage cpPage = new CpPage(CpBaseDefine.PAGE_MESSAGEUP_REGISTERVERIFY);
            CpPage.property(cpPage,CpEvent.JsonKeyValuePairToString("result","验证超时"));
            CpPage.enter(cpPage);
        }
    }

    @Override
    protected void initListener(){
        // Retrying from the not-passed or timeout panel cancels the old countdown and requests a
        // new code; a successful fetch restarts the countdown and starts a fresh round of checks.
        mUnpassResendTv.setOnClickListener(v->{
            stopCountDownTimer();
            getCaptcha(mPassportInfo);
            HashMap<String,String> map = new LinkedHashMap<String,String>();
            map.put("sourcefrom","验证不通过");
            CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_MESSAGEUP_REGISTERVERIFY_REVERIFY,map);
        });
        mTimeoutRecheckTv.setOnClickListener(v->{
            stopCountDownTimer();
            getCaptcha(mPassportInfo);
            HashMap<String,String> map = new LinkedHashMap<String,String>();
            map.put("sourcefrom","验证超时");
            CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_MESSAGEUP_REGISTERVERIFY_REVERIFY,map);
        });
        mPassContinueLoginTv.setOnClickListener(v->{
            // Opens password setup with the passport info and mobile; this screen is not finished
            // here, so it stays on the back stack.
            SettingPasswordActivity.startMe(SmsUpActivity.this,mPassportInfo,mMobile,1);
            HashMap<String,String> map = new LinkedHashMap<String,String>();
            map.put("sourcefrom","验证通过");
            CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_MESSAGEUP_REGISTERVERIFY_REVERIFY,map);
        });
        mProcessSendSmsTv.setOnClickListener(v->{
            try{
                // Nothing happens until getCaptcha has succeeded and stored both the code and the
                // channel number.
                if(!TextUtils.isEmpty(mCaptchaText) && !TextUtils.isEmpty(mChannelCode)){
                    // The smsto URI pre-fills the recipient with the channel number and sms_body
                    // pre-fills the message with the code, so the user only needs to press send in
                    // the SMS app.
                    Uri smsToUri = Uri.parse("smsto:" + mChannelCode);
                    Intent intent = new Intent( android.content.Intent.ACTION_SENDTO, smsToUri);
                    intent.putExtra("sms_body", mCaptchaText);
                    startActivity(intent);
                    CpEvent.trig(CpBaseDefine.EVENT_MESSAGEUP_SENDVERIFY);
                }
            }catch (Exception p){

            }
        });
    }

    @Override
    public void onLeftClicked() {
        // Closing the screen leads to onDestroy, which cancels the countdown and any pending
        // check.
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState){
        mPassportInfo = (PassportInfo)getIntent().getSerializableExtra("intent_extra_key1");
        mMobile = getIntent().getStringExtra("intent_extra_key2");

        // Without passport info or a mobile number nothing can be requested, so the screen closes
        // before any network call.
        if(mPassportInfo == null || TextUtils.isEmpty(mMobile)){
            finish();
            return;
        }
        getCaptcha(mPassportInfo);
    }

    @Override
    protected void onDestroy() {
        // The timer and the pending check are cancelled here so onTick, onFinish and the polling
        // cannot touch the views after the activity is destroyed.
        if(mMyCountdownTimer != null){
            mMyCountdownTimer.cancel();
            mMyCountdownTimer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 取短信验证码
     */
    private void getCaptcha(PassportInfo  info){
        UserGetCaptchaParam param = new UserGetCaptchaParam();
        // The request carries only the passport's captcha id, type and extend data; the mobile
        // number is not sent here.
        param.captchaId = info.captchaId;
        param.captchaType = info.captchaType;
        param.bizData = info.extend;

        RegisterManager.userGetCaptchaV1(param,new VipAPICallback(){
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                UserGetCaptcha userCaptcha = (UserGetCaptcha)data;
                // Switching back to the normal panel also covers retries started from the
                // not-passed or timeout panel.
                showModuleView(mNormalProcessLayout);

                //短信内容
                String captchaText = userCaptcha.captchaText;
                // The trailing space gives the text a last character to host the copy icon and its
                // click span. For a 40-char captchaHint both spans cover [39, 40).
                String captchaHint = getString(R.string.register_sms_up_hint1,mPassportInfo.getContactPhone(),captchaText) + " ";

                // indexOf finds the first occurrence of the code in the formatted hint; for a hint
                // "Send AB12 to ..." it returns 5, and the red span covers [5, 9).
                int startIndex = captchaHint.indexOf(captchaText);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(captchaHint);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.vip_red));
                spannableStringBuilder.setSpan(foregroundColorSpan,
                        startIndex, startIndex + captchaText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                VerticalImageSpan imageSpan = new VerticalImageSpan(SmsUpActivity.this,R.drawable.ic_copy);
                // The image span replaces the trailing space with the copy icon, and the clickable
                // span set on the same one-character range makes that icon copy the code.
                spannableStringBuilder.setSpan(imageSpan, captchaHint.length() - 1, captchaHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ClipboardManager manager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                        // ClipData gets an empty label, so only the plain code text lands on the
                        // clipboard.
                        ClipData clipData = ClipData.newPlainText("",captchaText);
                        if(manager != null && clipData != null){
                            manager.setPrimaryClip(clipData);
                            CpEvent.trig(CpBaseDefine.EVENT_MESSAGEUP_COPY);
                            ToastUtils.showToast("内容已复制到粘贴板");
                        }
                    }
                };
                spannableStringBuilder.setSpan(clickableSpan, captchaHint.length() - 1, captchaHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // ClickableSpan only receives taps when the TextView has LinkMovementMethod, so
                // this must stay set for the copy icon to work.
                mProcessSmsContentTv.setMovementMethod(LinkMovementMethod.getInstance());
                mProcessSmsContentTv.setText(spannableStringBuilder);

                //短信通道号
                String channelCode = userCaptcha.channelCode;
                // The channel line is built the same way: the number is coloured red and the
                // trailing space becomes a copy icon that copies the channel number.
                String channelHint = getString(R.string.register_sms_up_hint2,userCaptcha.channelCode) + " ";

                int startIndex2 = channelHint.indexOf(channelCode);
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(channelHint);
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.vip_red));
                spannableStringBuilder2.setSpan(foregroundColorSpan2,
                        startIndex2, startIndex2 + channelCode.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                VerticalImageSpan imageSpan2 = new VerticalImageSpan(SmsUpActivity.this,R.drawable.ic_copy);
                spannableStringBuilder2.setSpan(imageSpan2, channelHint.length() - 1, channelHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ClipboardManager manager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("",channelCode);
                        if(manager != null && clipData != null){
                            manager.setPrimaryClip(clipData);
                            CpEvent.trig(CpBaseDefine.EVENT_MESSAGEUP_COPY);
                            ToastUtils.showToast("通道号已复制到粘贴板");
                        }
                    }
                };
                spannableStringBuilder2.setSpan(clickableSpan2, channelHint.length() - 1, channelHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mProcessSmsChannelTv.setMovementMethod(LinkMovementMethod.getInstance());
                mProcessSmsChannelTv.setText(spannableStringBuilder2);

                // Stored only after both lines are rendered; the send button and checkCaptcha read
                // these values.
                mCaptchaText = userCaptcha.captchaText;
                mChannelCode = userCaptcha.channelCode;

                // The countdown only updates the label; the actual polling is started by the
                // message sent next, which makes the handler call checkCaptcha.
                startCountDownTimer();
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                super.onFailed(exception);
            }
        });

    }

    /**
     * 校验验证码是否被短信验证
     */
    private void checkCaptcha(){
        CheckCaptchaParam param = new CheckCaptchaParam();
        // bizData bundles the mobile with the channel number and code captured by the last
        // successful getCaptcha, so a check always refers to the latest code shown.
        param.captchaId = mPassportInfo.captchaId;
        param.captchaType = mPassportInfo.captchaType;
        param.sid = mPassportInfo.sid;
        param.bizData = BizData.make(this,mMobile,new KeyValue("channelCode",mChannelCode),new KeyValue("captchaText",mCaptchaText));

        RegisterManager.checkCaptchaV1(param,new VipAPICallback(){
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CheckCaptcha checkCaptcha = (CheckCaptcha)data;
                // A result of 0 with an empty smsTicket ends the polling with no panel change; any
                // code other than 0 or 300112 also stops polling silently.
                if(checkCaptcha != null && checkCaptcha.resultCode == 0){
                    if(!TextUtils.isEmpty(checkCaptcha.smsTicket)){
                        checkTicket(checkCaptcha.smsTicket);
                    }
                }else if(checkCaptcha != null && checkCaptcha.resultCode == 300112 && !isDestroyed()){
                    // A 300112 result polls again after 5000 ms. Each retry is a fresh
                    // checkCaptcha call, so this repeats until another code or a failure arrives,
                    // or the screen is destroyed.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkCaptcha();
                        }
                    }, 5000);
                }
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                super.onFailed(exception);
                int code = exception.getCode();
                // Error code 300110 shows the timeout panel; any other failure, such as a network
                // error, shows the not-passed panel, and the server message is shown as a toast in
                // both cases.
                if(code == 300110){
                    showModuleView(mVerifyTimeoutLayout);
                }else{
                    showModuleView(mVerifyUnPassLayout);
                }
                ToastUtils.showToast(exception.getMessage());
            }
        });
    }

    /**
     * 用ticket做短信验证
     */
    private void checkTicket(String ticket){
        ValidSmsTicketParam param = new ValidSmsTicketParam();
        // The ticket check sends only the passport pid and the ticket from checkCaptcha; only its
        // success changes the panel.
        param.pid = mPassportInfo.pid;
        param.smsTicket = ticket;

        RegisterManager.checkSmsTicket(param,new VipAPICallback(){
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                showModuleView(mVerifyPassLayout);
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                super.onFailed(exception);
            }
        });
    }


    /**
     * Bound to the main looper so checkCaptcha and its callbacks run on the UI thread;
     * handleMessage ignores msg.what, so any message starts a check. Delayed retries from
     * checkCaptcha are posted to this same handler, which lets onDestroy clear both kinds with one
     * call.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            checkCaptcha();
        }
    };

    /**
     * 通道号计时器
     */
    private void startCountDownTimer() {
        stopCountDownTimer();
        // 5 * 60 * 1000 = 300000 ms with a tick every 1000 ms, so the label counts down from about
        // 299 seconds to 0.
        mMyCountdownTimer = new MyCountdownTimer(5*60*1000,1000);
        mMyCountdownTimer.start();

    }

    private void stopCountDownTimer() {
        if(mMyCountdownTimer != null){
            mMyCountdownTimer.cancel();
            mMyCountdownTimer = null;
        }
    }

    class MyCountdownTimer extends CountDownTimer {
        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 299400 ms remaining shows as 299 and the final
            // partial second shows as 0.
            mProcessTimerTv.setText(getString(R.string.register_sms_up_timer, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Running out of time does not stop polling; checks continue and the label changes to
            // a waiting message until the server answers.
            mProcessTimerTv.setEnabled(true);
            mProcessTimerTv.setText("验证处理中，请稍后");
        }
    }

    @Override
    protected String[] provideBroadcastActions() {
        // The screen listens for five session actions, but onReceiveBroadcast finishes it for only
        // three of them.
        return new String[]{
                SessionActionConstants.SESSION_REGISTER_SUCCESS,
                SessionActionConstants.SESSION_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_WEIBO_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_WEIXIN_LOGIN_SUCCESS};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);
        // A register, login or other-login success elsewhere in the app closes this screen; its
        // pending timer and checks are then cleared in onDestroy.
        if (SessionActionConstants.SESSION_REGISTER_SUCCESS.equals(action)||
                SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS.equals(action) ||
                SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)){
            finish();
        }
    }
}
