/*
 * Records an ordered path of user operations and renders it as one string: mark appends, reset
 * clears, and makeLog joins each entry's mark() with "-", so marks home, list and detail give
 * "home-list-detail" and an empty path gives "".
 */
package com.velrara.sdk.userlog.manager;

import android.text.TextUtils;

import com.velrara.sdk.userlog.model.entity.UserOperatorEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserOperatorManager implements Serializable {
    private List<UserOperatorEntity> operatorPath = new ArrayList<>();

    public UserOperatorManager() {
    }

    public void reset() {
        operatorPath.clear();
    }

    public void mark(UserOperatorEntity operatorEntity) {
        operatorPath.add(operatorEntity);
    }

    public String makeLog() {
        List<String> marks = new ArrayList<>();
        for (UserOperatorEntity entity : operatorPath) {
            marks.add(entity.mark());
        }
        String src = "-";
        return TextUtils.join(src, marks);
    }
}
