/*
 * Order count request parameters: the constructor turns three flags into statusList, a
 * comma-separated list of status codes, computed once since the flags have no setters.
 */
package com.jalsalia.vshhc.mine.model.model;

import android.text.TextUtils;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class OrderListCountParam extends BaseRequest {
    private boolean isAll;
    private boolean isUnPaid;
    private boolean isUnReceiver;

    public final int ALL = 0;
    public final int UNPAID = 1;
    public final int UNRECEIVER = 2;

    private String statusList;

    public OrderListCountParam(boolean isAll, boolean isUnPaid, boolean isUnReceiver) {
        this.isAll = isAll;
        this.isUnPaid = isUnPaid;
        this.isUnReceiver = isUnReceiver;
        initStatusList();
    }
    private void initStatusList() {
        // Starting from "" means the first code gets no leading comma; for example, flags (true,
        // false, true) give "0,2", and all false leave "".
        statusList = "";
        if(isAll) {
            addToStatusList(ALL);
        }
        if(isUnPaid) {
            addToStatusList(UNPAID);
        }
        if(isUnReceiver) {
            addToStatusList(UNRECEIVER);
        }
    }

    private void addToStatusList(int status) {
        // An empty list takes the bare code, and each later code is appended after a comma.
        if(TextUtils.isEmpty(statusList)) {
            statusList = status + "";
        } else {
            statusList += "," + status;
        }
    }
}
