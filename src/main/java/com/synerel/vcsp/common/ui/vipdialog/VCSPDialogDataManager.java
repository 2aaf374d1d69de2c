/*
 * Keeps an eagerly created singleton table from dialog id to VCSPDialogModel, which init fills
 * with fixed priorities. Lookups return the registered model, or a freshly built one whose
 * priority is IS_INDEPENDENT_DIALOG. Priorities and autoDismiss are held as strings, and every
 * model that init registers gets AUTO_DISMISS_NO. Lookups made before init find an empty map, so
 * each id gets the unregistered default.
 */
package com.synerel.vcsp.common.ui.vipdialog;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 弹窗优先级管理类
 */
public class VCSPDialogDataManager {

    private static final VCSPDialogDataManager instance = new VCSPDialogDataManager();
    public static final String AUTO_DISMISS_NO = "0";
    public static final String AUTO_DISMISS_YES = "1";
    // 未登记的弹窗使用的优先级值
    public static final String IS_INDEPENDENT_DIALOG = "IS_INDEPENDENT_DIALOG";

    // 保存弹窗id对应的优先级
    public ConcurrentHashMap<String, VCSPDialogModel> operateDialog = new ConcurrentHashMap<String, VCSPDialogModel>();
    private Context context;

    public static VCSPDialogDataManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        initOperateDialog();
    }

    private VCSPDialogModel getDefaultModel(String id, String priority) {
        return getDefaultModel(id, priority, AUTO_DISMISS_NO);
    }

    /**
     * Each call builds a new model, so a caller that edits an unregistered result does not change
     * the table.
     */
    private VCSPDialogModel getDefaultModel(String id, String priority, String autoDismiss) {
        VCSPDialogModel model = new VCSPDialogModel();
        model.id = id;
        model.priority = priority;
        model.autoDismiss = autoDismiss;
        return model;
    }

    // 根据ID获取model
    public VCSPDialogModel getDialogModel(String id) {
        // The default is built on every call, even when a registered model is returned. Example:
        // "3" yields the stored model with priority "2", while "10" is not registered and yields a
        // new model with priority IS_INDEPENDENT_DIALOG and autoDismiss "0". Once the map has
        // entries, a null id makes ConcurrentHashMap.get throw NullPointerException.
        VCSPDialogModel dialogModel = getDefaultModel(id, IS_INDEPENDENT_DIALOG);
        if (operateDialog == null || operateDialog.size() <= 0 || operateDialog.get(id) == null)
            return dialogModel;
        else
            return operateDialog.get(id);
    }

    // 弹窗id -> 优先级
    private void initOperateDialog() {
        // Priorities need not be unique or follow the id order: "18" shares "8" with "9", and
        // "171" shares "2" with "3".
        operateDialog.put("1", getDefaultModel("1", "-1"));
        operateDialog.put("175", getDefaultModel("175", "0"));
        operateDialog.put("2", getDefaultModel("2", "1"));
        operateDialog.put("3", getDefaultModel("3", "2"));
        operateDialog.put("4", getDefaultModel("4", "3"));
        operateDialog.put("5", getDefaultModel("5", "4"));
        operateDialog.put("6", getDefaultModel("6", "5"));
        operateDialog.put("7", getDefaultModel("7", "6"));
        operateDialog.put("8", getDefaultModel("8", "7"));
        operateDialog.put("9", getDefaultModel("9", "8"));
        operateDialog.put("11", getDefaultModel("11", "10"));
        operateDialog.put("12", getDefaultModel("12", "11"));
        operateDialog.put("13", getDefaultModel("13", "12"));
        operateDialog.put("14", getDefaultModel("14", "13"));
        operateDialog.put("15", getDefaultModel("15", "14"));
        operateDialog.put("16", getDefaultModel("16", "15"));
        operateDialog.put("18", getDefaultModel("18", "8"));
        operateDialog.put("171", getDefaultModel("171", "2"));
        operateDialog.put("172", getDefaultModel("172", "135"));
        operateDialog.put("174", getDefaultModel("174", "105"));
        operateDialog.put("17", getDefaultModel("17", "160"));
    }

}
