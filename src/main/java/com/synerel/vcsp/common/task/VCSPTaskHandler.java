/*
 * Runs numbered actions on the Bolts background executor through a listener's onConnection, routes
 * each outcome back to that listener on the UI thread, and keeps a list of unfinished tasks. The
 * list drives the status listener: onProcessStart fires when a task joins an empty list, and
 * onProcessFinish fires when a removal leaves the list empty. Callers cancel one task or all of
 * them through the completion sources that asyncTask returns.
 */
package com.synerel.vcsp.common.task;

import bolts.Continuation;
import bolts.Task;

import com.synerel.vcsp.common.utils.VCSPMyLog;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class VCSPTaskHandler {

    private VCSPOnTaskHandlerListener mOnTaskHandlerListener;
    private OnTaskStatusListener mOnTaskStatusListener;
    /**
     * Plain ArrayList with no locking; entries are added on the thread calling asyncTask and
     * removed in the UI-thread continuation.
     */
    private ArrayList<Task<Object>.TaskCompletionSource> taskList = new ArrayList<Task<Object>.TaskCompletionSource>();

    public interface OnTaskStatusListener {
        public void onProcessStart();

        public void onProcessFinish();
    }

    public VCSPTaskHandler(VCSPOnTaskHandlerListener listener) {
        this.mOnTaskHandlerListener = listener;
    }

    public void setOnTaskStatusListener(OnTaskStatusListener listener) {
        this.mOnTaskStatusListener = listener;
    }

    /**
     * Hands back the completion source rather than the task, so a caller can cancel before the
     * callable finishes. If the source was already cancelled, setResult throws, the catch logs it,
     * and trySetError leaves the cancelled state in place.
     */
    public static <TResult> Task<TResult>.TaskCompletionSource callAndReturnTaskCompletionSource(
            final Callable<TResult> callable, Executor executor) {
        final Task<TResult>.TaskCompletionSource tcs = Task.create();
        executor.execute(new Runnable() {
            public void run() {

                try {
                    tcs.setResult(callable.call());
                } catch (Exception e) {
                    VCSPMyLog.error(VCSPTaskHandler.class, "error in TaskHandler", e);
                    tcs.trySetError(e);
                }

            }
        });
        return tcs;
    }

    public Task<Object>.TaskCompletionSource asyncTask(final int action, final Object... params) {
        final Task<Object>.TaskCompletionSource taskCompletionSource =
                callAndReturnTaskCompletionSource(new Callable<Object>() {
                    public Object call() throws Exception {
                        // Checked inside the callable so a null listener faults the task instead
                        // of failing on the caller's thread.
                        if (mOnTaskHandlerListener == null) {
                            throw new IllegalArgumentException(
                                    "mOnTaskHandlerListener can not be null.");
                        }
                        return mOnTaskHandlerListener.onConnection(action, params);
                    }
                }, Task.BACKGROUND_EXECUTOR);

        taskCompletionSource.getTask().continueWith(new Continuation<Object, Object>() {
            public Object then(Task<Object> task) throws Exception {
                if (mOnTaskHandlerListener == null) {
                    removeTaskList(taskCompletionSource);
                    throw new IllegalArgumentException("mOnTaskHandlerListener can not be null.");
                }
                // Exceptions thrown by the listener's own callbacks are logged here so that the
                // removal below still runs.
                try {
                    if (task.isCancelled()) {
                        mOnTaskHandlerListener.onCancel(action, params);
                    } else if (task.isFaulted()) {
                        mOnTaskHandlerListener.onException(action, task.getError(), params);
                    } else {
                        mOnTaskHandlerListener.onProcessData(action, task.getResult(), params);
                    }
                } catch (Exception e) {
                    VCSPMyLog.error(VCSPTaskHandler.class, "error in TaskHandler", e);
                }
                removeTaskList(taskCompletionSource);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

        // Runs after the continuation is registered; a task that has already completed by this
        // point is not tracked.
        addTaskList(taskCompletionSource);

        return taskCompletionSource;
    }

    /**
     * Returns false for a null source or for one that has already finished; a task cancelled here
     * still reaches onCancel through its continuation.
     */
    public boolean cancelTask(Task<Object>.TaskCompletionSource taskCompletionSource) {
        if (taskCompletionSource != null) {
            removeTaskList(taskCompletionSource);
            return taskCompletionSource.trySetCancelled();
        }
        return false;
    }

    public VCSPOnTaskHandlerListener getTaskHandlerListener() {
        return this.mOnTaskHandlerListener;
    }

    /**
     * Example: adding A to an empty list fires onProcessStart and adding B fires nothing; removing
     * A fires nothing, and removing B fires onProcessFinish.
     */
    private void addTaskList(Task<Object>.TaskCompletionSource task) {
        if (task != null && !task.getTask().isCompleted()) {
            if (mOnTaskStatusListener != null && taskList.isEmpty()) {
                mOnTaskStatusListener.onProcessStart();
            }
            this.taskList.add(task);
        }
    }

    private void removeTaskList(Task<Object>.TaskCompletionSource task) {
        if (task != null) {
            this.taskList.remove(task);
            if (mOnTaskStatusListener != null && taskList.isEmpty()) {
                mOnTaskStatusListener.onProcessFinish();
            }
        }
    }

    /**
     * Only marks each source cancelled, so background calls already running keep going; each
     * continuation later reports onCancel and removes its source from the already cleared list.
     */
    public void cancelAllTask() {
        VCSPMyLog.info(VCSPTaskHandler.class, "cancelAllTask");
        if (taskList != null && !taskList.isEmpty()) {
            int size = taskList.size();
            VCSPMyLog.info(VCSPTaskHandler.class, "cancelTask size = " + size);
            for (Task<Object>.TaskCompletionSource iconListTask : taskList) {
                if (iconListTask != null) {
                    iconListTask.trySetCancelled();
                }
            }
            taskList.clear();
        }
    }

    public boolean hasTaskRunning() {
        return taskList.isEmpty() ? false : true;
    }
}
