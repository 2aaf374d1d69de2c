/*
 * Acts as both the work listener and the start/finish listener of its own VCSPTaskHandler. A
 * subclass overrides onConnection for the background work and onProcessData, onException or
 * onCancel for the UI-thread outcome, then calls asyncTask with an action code to start one.
 */
package com.synerel.vcsp.common.task;

import bolts.Task;

public abstract class VCSPBaseTaskPresenter
        implements VCSPOnTaskHandlerListener, VCSPTaskHandler.OnTaskStatusListener {

    private VCSPTaskHandler taskHandler;

    public VCSPBaseTaskPresenter() {
        taskHandler = new VCSPTaskHandler(this);
        taskHandler.setOnTaskStatusListener(this);
    }

    @Override
    public void onProcessStart() {
    }

    @Override
    public void onProcessFinish() {
    }

    @Override
    public void onCancel(int action, Object... obj) {
    }

    /**
     * The default returns null, which then reaches onProcessData as the data.
     */
    @Override
    public Object onConnection(int action, Object... obj) throws Exception {
        return null;

    }

    @Override
    public void onException(int action, Exception e, Object... obj) {

    }

    @Override
    public void onProcessData(int action, Object data, Object... obj) throws Exception {

    }

    protected Task<Object>.TaskCompletionSource asyncTask(int action, Object... params) {
        return taskHandler.asyncTask(action, params);
    }

    public boolean cancelTask(Task<Object>.TaskCompletionSource task) {
        return taskHandler.cancelTask(task);
    }

    public void cancelAllTask() {
        if (taskHandler != null) {
            taskHandler.cancelAllTask();
        }
    }
}
