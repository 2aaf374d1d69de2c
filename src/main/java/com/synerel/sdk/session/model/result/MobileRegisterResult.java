/*
 * Registration result reusing UserResult, so its payload is a UserEntity.
 */
package com.synerel.sdk.session.model.result;

public class MobileRegisterResult extends UserResult{
    
}
