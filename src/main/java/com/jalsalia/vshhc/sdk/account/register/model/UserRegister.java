/*
 * Empty model class with no fields or methods.
 */
package com.jalsalia.vshhc.sdk.account.register.model;

public class UserRegister {
}
