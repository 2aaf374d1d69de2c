/*
 * Shared keys and codes for message bundles and fragment arguments, plus product-list sort codes,
 * a URL scheme and storage paths built once when the class loads.
 */
package com.jalsalia.vshhc.base.constants;

import android.os.Environment;

public class Constants {
    public static final String MESSAGE_CONTENT = "message_content";
    public static final String MESSAGE_CODE = "message_code";
    public static final String MESSAGE_DATA = "message_data";
    /**
     * Status values, 0 for failure and 1 for success.
     */
    public static final int MESSAGE_FAIL = 0;
    public static final int MESSAGE_SUCCESS = 1;

    /**
     * fragment传递参数，bundle中string类型字段
     */
    public static final String KEY_INTENT_DATA = "key_intent_data";
    public static final String KEY_INTENT_DATA1 = "key_intent_data1";
    public static final String KEY_INTENT_DATA2 = "key_intent_data2";
    public static final String KEY_INTENT_SCHEME = "key_intent_scheme";
    public static final String KEY_INTENT_ISGIFT = "key_intent_isgift";

    /**
     * fragment切换后保留数据
     */
    public static final String KEY_SAVE_INSTANCE_STATE = "save_instance_state";

    public static final String API_PRODUCT_LIST_SORT_DEFAULT = "j_003";
    public static final String API_PRODUCT_LIST_SORT_RULE = "j_004";
    public static final String API_PRODUCT_LIST_SORT_PRODUCT_007_1 = "product_007_1";
    public static final String API_PRODUCT_LIST_SORT_RULE_007 = "product_007";
    public static final String JINGXUAN_TAB = "精选";
    public static final String SCHEME = "vipshopvshhc";
    /**
     * push extra key
     */
    public static final String KEY_PUSH_TYPE = "key_push_type";

    /**
     * Evaluated once when the class is first loaded, so the path reflects the external storage
     * location at that moment; nothing here creates the directory.
     */
    public static final String fileDir = Environment.getExternalStorageDirectory().getPath() + "/VipFlowersStreet";
    /**
     * Both subdirectories end with a slash, so a bare file name can be appended directly.
     */
    public static final String ImageFileDir=fileDir+"/FlowersImgs/";
    public static final String AgioDir=fileDir+"/FlowersAgios/";
}
