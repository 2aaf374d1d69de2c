/*
 * Turns a withdrawal's server status into four display steps: apply, accept, bank and success.
 * toDetail builds the steps through defDetailStatuses, each labelled from a string resource
 * through the application context and timed by dealTime. It then maps orderStatus to a current
 * step and progress, marks every earlier step successful and sets the current step's progress. The
 * last step swaps in a failure label when it is set to failed.
 */
package com.synerel.sdk.wallet.model.entity;

import android.text.TextUtils;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.pay.R;

/**
 * 钱包提现状态
 */
public class WalletWithdrawStatus {

    // 状态码
    public String orderStatus;

    // 申请成功时间，yyyy-MM-dd HH:mm:dd
    public String stepOneTime;

    // 受理成功时间yyyy-MM-dd HH:mm:dd
    public String stepTwoTime;

    // 银行处理时间yyyy-MM-dd HH:mm:dd
    public String stepThreeTime;

    // 提现成功时间yyyy-MM-dd HH:mm:dd
    public String stepFourTime;

    // 失败原因码
    public String failCode;

    // 失败原因描述
    public String failReason;

    public boolean isFail() {
        // Failure here depends only on a non-empty failCode, not on orderStatus.
        return !TextUtils.isEmpty(failCode);
    }

    public DetailStatus[] toDetail() {
        DetailStatus[] details = defDetailStatuses();

        // current is a 1-based step number; 0 means the code matched none of the branches below,
        // including a null orderStatus.
        int current = 0;
        int currentProgress = DetailStatus.P_UNDO;
        if ("R8".equalsIgnoreCase(orderStatus)) {
            current = 1;
            currentProgress = DetailStatus.P_FAIL;
        } else if ("W3".equalsIgnoreCase(orderStatus)) {
            current = 1;
            currentProgress = DetailStatus.P_CURRENT;
        } else if ("R9".equalsIgnoreCase(orderStatus)) {
            current = 2;
            currentProgress = DetailStatus.P_FAIL;
        } else if ("W4".equalsIgnoreCase(orderStatus)) {
            current = 2;
            currentProgress = DetailStatus.P_CURRENT;
        } else if ("S1".equalsIgnoreCase(orderStatus)) {
            current = 3;
            currentProgress = DetailStatus.P_CURRENT;
        } else if ("S2".equalsIgnoreCase(orderStatus)) {
            current = 4;
            currentProgress = DetailStatus.P_CURRENT;
        } else if ("F1".equalsIgnoreCase(orderStatus) || "F2".equalsIgnoreCase(orderStatus)) {
            current = 4;
            currentProgress = DetailStatus.P_FAIL;
        }

        // Example: W4 gives current 2, so step 1 becomes success and step 2 becomes current. F1
        // gives current 4, so steps 1 to 3 succeed and step 4 fails.
        for (int i = 0; i < current - 1; i++) {
            details[i].setSuccess();
        }
        // Math.max keeps the index at 0 for an unmatched code, so step 1 just gets P_UNDO and
        // every step stays undone.
        details[Math.max(0, current - 1)].setProgress(currentProgress);

        return details;
    }


    /**
     * 提现流程描述
     */
    public static class DetailStatus {
        public static final int P_UNDO = 0;
        public static final int P_SUCCESS = 1;
        public static final int P_FAIL = 2;
        public static final int P_CURRENT = 3;

        public String label;
        public String stepTime;
        public int progress = P_UNDO;

        public DetailStatus() {
        }

        public DetailStatus(int labelId, String time) {
            // The label text is resolved here from the application context, not later when it is
            // shown.
            label = BaseApplication.getAppContext().getString(labelId);
            stepTime = time;
        }

        void setProgress(int p) {
            this.progress = p;
        }

        void setSuccess() {
            this.progress = P_SUCCESS;
        }

        public boolean isFail() {
            return progress == P_FAIL;
        }

        public boolean isCurrent() {
            return progress == P_CURRENT;
        }

    }

    private DetailStatus[] defDetailStatuses() {
        return new DetailStatus[]{
                new DetailStatus(R.string.wallet_withdraw_flow_apply, dealTime(stepOneTime)),
                new DetailStatus(R.string.wallet_withdraw_flow_accept, dealTime(stepTwoTime)),
                new DetailStatus(R.string.wallet_withdraw_flow_bank, dealTime(stepThreeTime)),
                new DetailStatus(R.string.wallet_withdraw_flow_success, dealTime(stepFourTime)) {
                    // Only the fourth step overrides setProgress, so only F1 or F2, which set that
                    // step to P_FAIL, replace its label with the failure text.
                    @Override
                    public void setProgress(int p) {
                        super.setProgress(p);
                        if (isFail()) {
                            label = BaseApplication.getAppContext().getString(R.string.wallet_withdraw_flow_fail);
                        }
                    }
                }};
    }

    private String dealTime(String t) {
        // Null or empty times become an empty string rather than throwing below.
        if (TextUtils.isEmpty(t)) return "";
        try {
            // Keeps the text after the first '-' and before the last ':', so a yyyy-MM-dd HH:mm:ss
            // value becomes MM-dd HH:mm. With no ':', the end index is -1, substring throws and
            // the catch returns t unchanged.
            return t.substring(t.indexOf('-') + 1, t.lastIndexOf(':'));
        } catch (Exception e) {
            return t;
        }
    }

}
