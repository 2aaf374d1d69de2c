package com.synerel.vcsp.common.task;

/**
 * Callbacks of VCSPTaskHandler: onConnection runs on the background executor, the others on the UI
 * thread once the task is done (exactly one of onCancel, onException or onProcessData).
 */
public interface VCSPOnTaskHandlerListener {

    Object onConnection(int action, Object... params) throws Exception;

    void onProcessData(int action, Object data, Object... params) throws Exception;

    void onCancel(int action, Object... params);

    void onException(int action, Exception e, Object... params);
}
