/*
 * Runs a caller-supplied job on the Bolts background executor and delivers its outcome to success
 * or failure callbacks on the UI thread. Delivery is gated by a single cancellation token that
 * every task started by this instance shares. Calling cancel stops callbacks that have not yet
 * run. It does not stop the background work itself, because the job is started without the token.
 */
package com.synerel.vcsp.common.task;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import com.synerel.vcsp.common.utils.VCSPMyLog;

import java.util.concurrent.Callable;

/**
 * 支持取消的基础类，带取消功能，执行任务且返回结果
 */
public class VCSPBaseCancelablePresenter {
    /**
     * Created once in the constructor and never replaced, so once cancel has run the token stays
     * cancelled and any later executeTask that passes it has its callbacks skipped.
     */
    protected CancellationTokenSource mCancellationTokenSource;
    protected CancellationToken mCancellationToken;

    public VCSPBaseCancelablePresenter() {
        mCancellationTokenSource = new CancellationTokenSource();
        mCancellationToken = mCancellationTokenSource.getToken();
    }

    /**
     * Empty defaults let callers override only the callbacks they need; without an override
     * callInBackground returns null and onSuccess then receives null.
     */
    public static class TaskCallbackAdapter<TTaskResult> implements TaskCallback<TTaskResult> {
        public TTaskResult callInBackground() throws Exception {
            return null;
        }

        public void onSuccess(TTaskResult taskResult) {

        }

        public void onFailed(Exception error) {

        }

    }

    public interface TaskCallback<TTaskResult> {
        @WorkerThread
        public TTaskResult callInBackground() throws Exception;

        @UiThread
        public void onSuccess(TTaskResult taskResult);

        @UiThread
        public void onFailed(Exception error);
    }

    public <TTaskResult> void executeTask(@NonNull TaskCallback<TTaskResult> taskCallback) {
        executeTask(taskCallback, true);
    }

    /**
     * With continueCancellationToken false the continuation gets no token, so its callbacks still
     * run after cancel.
     */
    public <TTaskResult> void executeTask(@NonNull final TaskCallback<TTaskResult> taskCallback,
            boolean continueCancellationToken) {
        final TaskCallback<TTaskResult> callback = taskCallback;
        Task.callInBackground(new Callable<TTaskResult>() {
            @Override
            public TTaskResult call() throws Exception {
                return callback.callInBackground();
            }
        }).continueWith(new Continuation<TTaskResult, Void>() {
            @Override
            public Void then(Task<TTaskResult> task) throws Exception {
                // The continuation runs only after the background job has finished, so not
                // cancelled and not faulted means a result exists; a cancelled task reaches
                // neither branch and gets no callback.
                if (isTaskCompleted(task)) {
                    callback.onSuccess(task.getResult());
                } else if (isTaskFailed(task)) {
                    callback.onFailed(task.getError());
                }
                return null;
            }

        }, Task.UI_THREAD_EXECUTOR, continueCancellationToken ? mCancellationToken : null);
    }

    /**
     * Any exception from the token source is logged and swallowed.
     */
    public void cancel() {
        try {
            if (mCancellationTokenSource != null) {
                mCancellationTokenSource.cancel();
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPBaseCancelablePresenter.class, e);
        }

    }

    /**
     * Treats success as neither cancelled nor faulted without checking completion, so the answer
     * is meaningful only for a finished task.
     */
    public static boolean isTaskCompleted(@NonNull Task task) {
        return !task.isCancelled() && !task.isFaulted();
    }

    public static boolean isTaskFailed(@NonNull Task task) {
        return task.isFaulted();
    }

    public static boolean isTaskCanceled(@NonNull Task task) {
        return task.isCancelled();
    }
}
