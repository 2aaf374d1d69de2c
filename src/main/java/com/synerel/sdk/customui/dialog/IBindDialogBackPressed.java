package com.synerel.sdk.customui.dialog;

/**
 * Activity实现此接口后，加载框的返回键事件会传给该Activity
 * 标记用的接口
 */
public interface IBindDialogBackPressed {
}
