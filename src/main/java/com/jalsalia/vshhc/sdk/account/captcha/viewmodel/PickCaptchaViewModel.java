/*
 * Drives the pick-style captcha screen with the same check flow as the input variant. The caller
 * supplies the points string, which is sent under the key "points". reload moves state to Loading
 * and back to Normal, then replaces the data with the parsed response, keeping mobile, captchaId,
 * captchaType, extend and sid from the old data. A failed check only shows Failed, unless the code
 * is 300114, which closes the screen.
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
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.PickCaptchaData;
import com.jalsalia.vshhc.sdk.account.register.manager.RegisterManager;
import com.jalsalia.vshhc.sdk.account.register.model.UserGetCaptcha;
import com.jalsalia.vshhc.sdk.account.register.model.param.BizData;
import com.jalsalia.vshhc.sdk.account.register.model.param.CheckCaptchaParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.UserGetCaptchaParam;

import net.tsz.afinal.db.table.KeyValue;

public class PickCaptchaViewModel {

    public interface IView {
        public void init(PickCaptchaViewModel imageCaptchaViewModel);
        public void refresh(PickCaptchaViewModel imageCaptchaViewModel);
        public void finish();
    }

    public enum State {
        Loading,
        Normal,
        Submit,
        Failed,
        Success
    }

    private IView view;
    private Context context;
    private Handler handler;
    private Runnable checkThread;
    /**
     * Must be set before reload or checkCaptcha, which both dereference it.
     */
    private PickCaptchaData captchaData;
    private State state = State.Normal;
    private String errorMsg;

    public PickCaptchaViewModel(IView view, Context context) {
        this.view = view;
        this.context = context;
        handler = new Handler();
    }

    public void setCaptchaData(PickCaptchaData captchaData) {
        this.captchaData = captchaData;

        view.init(this);
        view.refresh(this);
    }

    public PickCaptchaData getCaptchaData() {
        return captchaData;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        view.refresh(this);
    }

    public void reload() {
        UserGetCaptchaParam param = new UserGetCaptchaParam();
        param.captchaId = captchaData.captchaId;
        param.captchaType = captchaData.captchaType;
        param.bizData = BizData.make(context, captchaData.mobile);

        // setState already refreshes the view, so it is refreshed twice here.
        setState(State.Loading);
        view.refresh(this);

        RegisterManager.userGetCaptchaV1(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

                // Normal is restored before parsing, so loading ends even when the payload turns
                // out to be invalid.
                setState(State.Normal);
                view.refresh(PickCaptchaViewModel.this);

                UserGetCaptcha userGetCaptcha = (UserGetCaptcha) o;
                if(userGetCaptcha != null && !TextUtils.isEmpty(userGetCaptcha.captchaData)) {
                    PickCaptchaData captchaData = null;
                    try {
                        // Uses the runtime class of the current data, and the identifying fields
                        // missing from the payload are copied below.
                        captchaData = new Gson().fromJson(userGetCaptcha.captchaData, PickCaptchaViewModel.this.captchaData.getClass());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (captchaData != null) {
                        //帮定手机号
                        captchaData.mobile = PickCaptchaViewModel.this.captchaData.mobile;
                        captchaData.captchaId = PickCaptchaViewModel.this.captchaData.captchaId;
                        captchaData.captchaType = PickCaptchaViewModel.this.captchaData.captchaType;
                        captchaData.extend = PickCaptchaViewModel.this.captchaData.extend;
                        captchaData.sid = PickCaptchaViewModel.this.captchaData.sid;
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

                setState(State.Normal);
                SDKSupport.hideProgress(context);
                ToastUtils.showToast(vipAPIStatus.getMessage());
            }
        });
    }

    /**
     * points is sent exactly as the caller formatted it. This method does not read the view's
     * tapped points itself.
     */
    public void checkCaptcha(String points) {
        CheckCaptchaParam checkCaptchaParam = new CheckCaptchaParam();
        checkCaptchaParam.captchaId = captchaData.captchaId;
        checkCaptchaParam.captchaType = captchaData.captchaType;
        checkCaptchaParam.bizData = BizData.make(context, captchaData.mobile, new KeyValue("points", points));
        checkCaptchaParam.sid = captchaData.sid;

        // Set directly rather than through setState, so the view is refreshed only once.
        state = State.Submit;
        view.refresh(this);

        RegisterManager.checkCaptchaV1(checkCaptchaParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

                state = State.Success;
                view.refresh(PickCaptchaViewModel.this);
                // The runnable is stored in checkThread as part of the call, so onDestroy can
                // cancel it.
                handler.postDelayed(checkThread = () -> view.finish(), 300);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                setErrorMsg(vipAPIStatus.getMessage());

                state = State.Failed;
                view.refresh(PickCaptchaViewModel.this);
                // For any code other than 300114 the runnable does nothing, so state stays Failed
                // until the caller reloads or calls setState.
                handler.postDelayed(checkThread = () -> {
                    if(vipAPIStatus.getCode() == 300114) {
                        view.finish();
                        ToastUtils.showToast(vipAPIStatus.getMessage());
                    }
                }, 100);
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
     * There is no destroyed flag here, so a response arriving after this call still updates the
     * state and refreshes the view.
     */
    public void onDestroy() {
        if(handler != null && checkThread != null) {
            handler.removeCallbacks(checkThread);
        }
    }
}
