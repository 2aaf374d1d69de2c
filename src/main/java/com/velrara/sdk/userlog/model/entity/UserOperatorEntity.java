/*
 * Serializable step of a user operation path, labelled by mark().
 */
package com.velrara.sdk.userlog.model.entity;

import java.io.Serializable;

public interface UserOperatorEntity extends Serializable {
    String mark();
}
