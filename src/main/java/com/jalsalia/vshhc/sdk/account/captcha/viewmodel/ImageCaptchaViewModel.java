/*
 * Drives an input-type captcha screen. It holds the captcha data and the entered text, submits a
 * check through RegisterManager, and moves state from Normal to Submit and then to Success or
 * Failed, refreshing the view after each step. After a success the view finishes after 300 ms.
 * After a failure, 100 ms later, code 300114 closes the screen and any other code reloads a fresh
 * captcha. setCaptchaData must run before startCheck or reload, since both read captchaData.
 */
package com.jalsalia.vshhc.sdk.account.captcha.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.SDKSupport;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.ICaptchaData;
import com.jalsalia.vshhc.sdk.account.register.manager.RegisterManager;
import com.jalsalia.vshhc.sdk.account.register.model.UserGetCaptcha;
import com.jalsalia.vshhc.sdk.account.register.model.param.BizData;
import com.jalsalia.vshhc.sdk.account.register.model.param.CheckCaptchaParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.UserGetCaptchaParam;

import net.tsz.afinal.db.table.KeyValue;

public class ImageCaptchaViewModel {

    /**
     * init is called on every setCaptchaData, including after a reload. refresh is called on each
     * state or input change, and finish closes the screen.
     */
    public interface IView {
        public void init(ImageCaptchaViewModel imageCaptchaViewModel);
        public void refresh(ImageCaptchaViewModel imageCaptchaViewModel);
        public void finish();
    }

    public enum State {
        Normal,
        Submit,
        Failed,
        Success
    }

    private IView view;
    private Context context;
    private Handler handler;
    private Runnable checkThread;
    private ICaptchaData captchaData;
    /**
     * setCaptchaData does not reset this, so after a failed check and a reload the state stays
     * Failed until setState is called.
     */
    private State state = State.Normal;
    private String errorMsg;
    /**
     * Set only by onDestroy. Both check callbacks return early when it is true.
     */
    private boolean destroyed;

    private String inputContent;

    public ImageCaptchaViewModel(IView view, Context context) {
        this.view = view;
        this.context = context;
        handler = new Handler();
    }

    /**
     * Calls init and then refresh every time, so the view rebuilds itself for reloaded data.
     */
    public void setCaptchaData(ICaptchaData captchaData) {
        this.captchaData = captchaData;

        view.init(this);
        view.refresh(this);
    }

    public ICaptchaData getCaptchaData() {
        return captchaData;
    }

    public ImageCaptchaViewModel.State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        view.refresh(this);
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
        view.refresh(this);
    }

    /**
     * Submits whatever inputContent holds, which is null if setInputContent was never called.
     */
    public void startCheck() {
        checkCaptcha(inputContent);
    }

    private void checkCaptcha(String inputContent) {
        CheckCaptchaParam checkCaptchaParam = new CheckCaptchaParam();
        checkCaptchaParam.captchaId = captchaData.captchaId;
        checkCaptchaParam.captchaType = captchaData.captchaType;
        checkCaptchaParam.sid = captchaData.sid;
        // The entered text travels inside bizData under the key "captchaCode", alongside the
        // mobile number.
        checkCaptchaParam.bizData = BizData.make(context, captchaData.mobile, new KeyValue("captchaCode", inputContent));

        // Assigned directly rather than through setState, so the view is refreshed only once here.
        state = State.Submit;
        view.refresh(this);

        RegisterManager.checkCaptchaV1(checkCaptchaParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (destroyed) return;

                state = State.Success;
                view.refresh(ImageCaptchaViewModel.this);
                // Kept in checkThread so that onDestroy can remove it. Each assignment replaces
                // the previous runnable.
                checkThread = () -> view.finish();
                handler.postDelayed(checkThread, 300);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);

                if (destroyed) return;

                state = ImageCaptchaViewModel.State.Failed;
                setErrorMsg(vipAPIStatus.getMessage());
                view.refresh(ImageCaptchaViewModel.this);

                checkThread = () -> {
                    // Code 300114 closes the screen and toasts the message. Any other failure code
                    // fetches a new captcha.
                    if(vipAPIStatus.getCode() == 300114) {
                        view.finish();
                        ToastUtils.showToast(vipAPIStatus.getMessage());
                    } else {
                        reload();
                    }
                };
                handler.postDelayed(checkThread, 100);
            }
        });
    }

    public void reload() {
        UserGetCaptchaParam param = new UserGetCaptchaParam();
        param.captchaId = captchaData.captchaId;
        param.captchaType = captchaData.captchaType;
        param.bizData = BizData.make(context, captchaData.mobile);

        // The progress indicator is hidden in both callbacks, whether the request succeeds or
        // fails.
        SDKSupport.showProgress(context);

        RegisterManager.userGetCaptchaV1(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

                SDKSupport.hideProgress(context);

                UserGetCaptcha userGetCaptcha = (UserGetCaptcha) o;
                if(userGetCaptcha != null && !TextUtils.isEmpty(userGetCaptcha.captchaData)) {
                    ICaptchaData captchaData = null;
                    try {
                        // Parses into the runtime class of the current data, so a subclass such as
                        // ImageCaptchaData is kept. The identifying fields are then copied over
                        // from the old data.
                        captchaData = new Gson().fromJson(userGetCaptcha.captchaData, ImageCaptchaViewModel.this.captchaData.getClass());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A parse exception or an empty payload leaves the current captcha in place
                    // and only shows a toast.
                    if (captchaData != null) {
                        //帮定手机号
                        captchaData.mobile = ImageCaptchaViewModel.this.captchaData.mobile;
                        captchaData.captchaId = ImageCaptchaViewModel.this.captchaData.captchaId;
                        captchaData.captchaType = ImageCaptchaViewModel.this.captchaData.captchaType;
                        captchaData.extend = ImageCaptchaViewModel.this.captchaData.extend;
                        captchaData.sid = ImageCaptchaViewModel.this.captchaData.sid;
                        setCaptchaData(captchaData);
                    } else {
                        ToastUtils.showLongToast("验证码参数异常");
                    }
                } else {
                    ToastUtils.showLongToast("验证码参数异常");
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);

                SDKSupport.hideProgress(context);
                ToastUtils.showToast(vipAPIStatus.getMessage());
            }
        });
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Cancels only a pending finish or reload runnable. A request still in flight will call back,
     * but the check callbacks then return early.
     */
    public void onDestroy() {
        destroyed = true;
        if(handler != null && checkThread != null) {
            handler.removeCallbacks(checkThread);
        }
    }
}
