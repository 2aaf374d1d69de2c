/*
 * Tracks VIP dialogs per activity in two maps keyed by the activity's hashCode, holding at most
 * one shown dialog and one waiting dialog for each activity. show() either displays a dialog at
 * once, keeps it as the single waiting dialog, or drops it. The choice compares numeric
 * priorities, and a smaller or equal number wins. Dialogs with priority "IS_INDEPENDENT_DIALOG"
 * bypass both maps. Each dialog shown gets a dismiss listener that calls dismiss(activity,
 * dialog), which closes the shown dialog, clears both slots and shows the waiting dialog in its
 * place.
 */
package com.synerel.vcsp.common.ui.vipdialog;

import android.app.Activity;
import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPStringHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * 弹窗管理类
 */
public class VCSPVipDialogManager {

    //存储当前弹窗
    private HashMap<Integer, VCSPVipDialog> currentDialogMap = new HashMap<>();
    //存储次级弹窗
    private HashMap<Integer, VCSPVipDialog> nextDialogMap = new HashMap<>();

    /**
     * Eagerly created single instance, so every activity shares the same two maps.
     */
    private static final VCSPVipDialogManager instance = new VCSPVipDialogManager();
    public static VCSPVipDialogManager getInstance() {
        return instance;
    }

    /**
     * 存储下级弹窗
     *
     * @param activity
     * @param newDialog
     */
    private void putNextDialog(Activity activity, VCSPVipDialog newDialog) {
        // A null activity has no key, so nothing is stored.
        if (activity == null) {
            return;
        }
        if (nextDialogMap == null) {
            nextDialogMap = new HashMap<>();
        }
        // Replaces any dialog already waiting, which keeps at most one waiting dialog per
        // activity.
        nextDialogMap.put(activity.hashCode(), newDialog);
    }

    /**
     * 存储当前显示弹窗
     *
     * @param activity
     * @param newDialog
     */
    private void putCurrentDialog(Activity activity, VCSPVipDialog newDialog) {
        if (activity == null) {
            return;
        }
        if (currentDialogMap == null) {
            currentDialogMap = new HashMap<>();
        }
        currentDialogMap.put(activity.hashCode(), newDialog);
    }

    /**
     * 移除下级弹窗
     *
     * @param activity
     */
    private void removeNextDialog(Activity activity) {
        // Going through the getter guards the remove against a null activity or map, since the
        // getter returns null in those cases.
        if (getNextDialog(activity) != null) {
            nextDialogMap.remove(activity.hashCode());
        }
    }

    /**
     * 移除当前显示弹窗
     *
     * @param activity
     */
    private void removeCurrentDialog(Activity activity) {
        if (getCurrentDialog(activity) != null) {
            currentDialogMap.remove(activity.hashCode());
        }
    }

    /**
     * 获取下级弹窗
     *
     * @return
     */
    public VCSPVipDialog getNextDialog(Activity activity) {
        // Null activity, null map or empty map all give null, the same as an absent key.
        if (activity != null && nextDialogMap != null && nextDialogMap.size() > 0) {
            return nextDialogMap.get(activity.hashCode());
        }
        return null;
    }

    /**
     * 获取当前显示的弹窗
     *
     * @return
     */
    public VCSPVipDialog getCurrentDialog(Activity activity) {
        if (activity != null && currentDialogMap != null && currentDialogMap.size() > 0) {
            return currentDialogMap.get(activity.hashCode());
        }
        return null;
    }

    /**
     * 判断弹框优先级
     *
     * @param currentDialogPriority
     * @param nextPriority
     * @return
     */
    private boolean isNextShowDialog(String currentDialogPriority, String nextPriority) {
        // A current dialog with priority "-1" never yields, so anything compared against it is
        // rejected. Otherwise, current "3" with new "2" gives 2 <= 3, true, and the new one is
        // accepted; new "5" gives false.
        if (!TextUtils.equals(currentDialogPriority, "-1")) {
            if (VCSPStringHelper.stringToInt(nextPriority) <= VCSPStringHelper.stringToInt(currentDialogPriority)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示弹窗
     *
     * @param activity
     * @param vipDialog
     */
    public void show(final Activity activity, final VCSPVipDialog vipDialog) {
        // Also reached when dismiss promotes a waiting dialog that does not exist.
        if (vipDialog == null) {
            return;
        }
        if (vipDialog != null && VCSPCommonsConfig.isDebug() && vipDialog.getDialogModel() != null) {
            VCSPDialogModel dialogModel = vipDialog.getDialogModel();
            VCSPMyLog.info(getClass(), "show--id=" + dialogModel.id + ",priority=" + dialogModel.priority + ",name=" + dialogModel.name);
        }
        //独立的弹窗 弹窗管理不控制
        if (vipDialog.getDialogModel() != null && TextUtils.equals(vipDialog.getDialogModel().priority, "IS_INDEPENDENT_DIALOG")) {
            // Independent dialogs still route their close through dismiss, which only calls
            // vipDismiss for them.
            vipDialog.setCallDismissListener(new VCSPVipDialog.CallDismissListener() {
                @Override
                public void callBack() {
                    dismiss(activity,vipDialog);
                }
            });
            vipDialog.vipShow();
            return;
        }
        //存储当前show的dialog
        if (activity != null && getCurrentDialog(activity) != vipDialog) {
            //一：当前window上没有dialog显示或者 -1表示 此弹框永远为上级弹框，显示出来就可以了
            if (getCurrentDialog(activity) == null || (vipDialog.getDialogModel() != null && TextUtils.equals(vipDialog.getDialogModel().priority, "-1"))) {
                //立即移除弹框 并显示新的弹框
                dismiss(activity, POSITIVE_EVENT, getCurrentDialog(activity));
                // The earlier positive dismiss of the old current dialog also cleared the waiting
                // slot, so a "-1" dialog discards any waiting dialog rather than queuing it.
                putCurrentDialog(activity, vipDialog);
                vipDialog.setCallDismissListener(new VCSPVipDialog.CallDismissListener() {
                    @Override
                    public void callBack() {
                        dismiss(activity,vipDialog);
                    }
                });
                // The dialog is registered and given its listener before it shows, so a close
                // during display finds it in the current slot.
                vipDialog.vipShow();
                //二：当前window上有dialog显示   比较优先级，优先级低于当前或下级弹窗则不展示，否则放入下级弹窗
            } else if (vipDialog.getDialogModel() != null && !TextUtils.isEmpty(vipDialog.getDialogModel().priority)) {
                //判断 当前显示的dialog 和即将显示的 dialog的优先级
                if (getCurrentDialog(activity) != null && getCurrentDialog(activity).getDialogModel() != null && !TextUtils.isEmpty(getCurrentDialog(activity).getDialogModel().priority)) {
                    // Reached only for a newcomer with a non-empty priority; one with no model or
                    // an empty priority is ignored while another dialog is current.
                    if (!isNextShowDialog(getCurrentDialog(activity).getDialogModel().priority, vipDialog.getDialogModel().priority)) {
                        //即将显示的弹框优先级低于当前正在显示的弹框 则不展示
                        sendDialogCp(getCurrentDialog(activity),vipDialog,0,1);
                        return;
                    }
                }
                // The newcomer must also rank at or above the waiting dialog. Example: current
                // "3", waiting "2", new "2" passes both checks and replaces the waiting one; new
                // "3" fails here because 3 <= 2 is false.
                if (getNextDialog(activity) != null && getNextDialog(activity).getDialogModel() != null && !TextUtils.isEmpty(getNextDialog(activity).getDialogModel().priority)) {
                    //判断 即将显示的dialog 和 下级当前那个dialog
                    if (!isNextShowDialog(getNextDialog(activity).getDialogModel().priority, vipDialog.getDialogModel().priority)) {
                        //即将显示的弹框优先级低于等待中的弹框 则不执行展示
                        sendDialogCp(getCurrentDialog(activity),vipDialog,0,2);
                        return;
                    }
                }
                //1 只线性队列waitting 1条 更新数据 直接覆盖
                sendDialogCp(getCurrentDialog(activity),getNextDialog(activity),0,3);
                // The earlier waiting dialog is dropped without being shown.
                putNextDialog(activity, vipDialog);
            }
        }
    }

    /**
     * 关闭弹窗
     *
     * @param vipDialog
     */
    public void dismiss(Activity activity,VCSPVipDialog vipDialog) {
        // Uses NEGATIVE_EVENT, which is the case that promotes the waiting dialog; dismiss
        // listeners take this path.
        dismiss(activity, NEGATIVE_EVENT, vipDialog);
    }

    /**
     * 关闭弹框 比较重要点是触发事件
     *
     * @param vipDialog
     * @param eventType
     */
    public void dismiss(Activity activity,@VipDialogClickType int eventType, VCSPVipDialog vipDialog) {
        //对于独立弹框 如果本身可以作为其他弹框的上级弹框 必须控制关闭也要响应dissmiss事件
        if (vipDialog != null && vipDialog.getDialogModel() != null && TextUtils.equals(vipDialog.getDialogModel().priority, "IS_INDEPENDENT_DIALOG")) {
            vipDialog.vipDismiss();
            return;
        }
        // A dialog that is not the tracked current one, such as the waiting one, is only closed,
        // and neither slot changes. A null vipDialog falls through and closes the current dialog
        // instead.
        if (vipDialog != null && (vipDialog != getCurrentDialog(activity) || getCurrentDialog(activity) == null)) {
            vipDialog.vipDismiss();
            return;
        }
        if (getCurrentDialog(activity) != null) {
            VCSPVipDialog currentDialog = getCurrentDialog(activity);
            VCSPVipDialog nextDialog = getNextDialog(activity);
            currentDialog.vipDismiss();
            removeCurrentDialog(activity);
            // Both slots are cleared before show(nextDialog), so show finds no current dialog and
            // displays it immediately.
            removeNextDialog(activity);
            int showFlag = 0;
            int displayState = 4;
            // Only a negative event promotes the waiting dialog; a positive event drops it
            // unshown.
            if (eventType == NEGATIVE_EVENT) {
                showFlag =1 ;
                displayState = -99;
                show(activity,nextDialog);
            }
            sendDialogCp(currentDialog,nextDialog,showFlag,displayState);
        }
    }

    /**
     * Closes the activity's current dialog with a positive event and drops the waiting one, so
     * nothing new appears on a finishing activity.
     */
    public void onActivityFinish(Activity activity) {
        removeNextDialog(activity);
        dismiss(activity,POSITIVE_EVENT, getCurrentDialog(activity));
    }

    private void sendDialogCp( VCSPVipDialog currentDialog,VCSPVipDialog nextDialog,int showFlag, int displayState) {

    }

    /**
     * Passed as eventType to dismiss: POSITIVE_EVENT closes without promotion, and NEGATIVE_EVENT
     * promotes the waiting dialog.
     */
    public static final int POSITIVE_EVENT = 10;
    public static final int NEGATIVE_EVENT = 11;
    /**
     * Marker annotation with source retention and no members; it only tags the eventType parameter
     * in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VipDialogClickType {
    }
}
