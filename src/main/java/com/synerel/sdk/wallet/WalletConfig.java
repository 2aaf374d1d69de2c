/*
 * Mutable static settings for the wallet module: preference key names, withdrawal limits and
 * feature flags, list page size, and the password-input strategy. walletDalreLiaFactory builds an
 * IWalletDalreLia around a pair of password fields. DefaultWalletDalreLia sends each call to the
 * DalreLiaEdit when the useDalreLia flag is on and that view is non-null, and otherwise to the
 * plain EditText. The flag is read again on every call, so changing it after config() makes later
 * calls use a different field from the one that is shown.
 */
package com.synerel.sdk.wallet;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.dalrelia.DalreLiaEdit;

import com.synerel.sdk.base.utils.Md5Util;
import com.synerel.sdk.base.utils.ViewUtils;

import java.util.regex.Pattern;

/**
 * Wallet 模块配置文件
 */
public class WalletConfig {

    /*******************   SharePreference 相关    *******************/
    public static String WALLET_SHARE = "vip_wallet";

    public static String SET_PAYPWD_SYNC_VIPAPPS_TIP = "set_paypwd_sync_vipapps_tip";

    public static String SET_WITHDRAW_CARD_SYNC_VIPAPPS_TIP = "set_withdraw_card_sync_vipapps_tip";

    public static String CHANGE_PAYPWD_SYNC_VIPAPPS_TIP = "change_paypwd_sync_vipapps_tip";

    public static String CHANGE_WITHDRAW_CARD_SYNC_VIPAPPS_TIP = "change_withdraw_card_sync_vipapps_tip";

    public static String CHANGE_PHONE_SYNC_VIPAPPS_TIP = "change_phone_sync_vipapps_tip";

    public static String BIND_PHONE_SYNC_VIPAPPS_TIP = "bind_phpne_sync_vipapps_tip";

    /*******************   WALLET 的应用控制项   *******************/
    public static double maxWithdrawMoneyOneDay = 1800;

    /**
     * Limits and flags are public and non-final, so host code can overwrite them at runtime; the
     * booleans default to false until set.
     */
    public static double maxWithdrawMoneyOneWeek = 3000;

    public static boolean useWithdrawV2;

    public static boolean isWithdrawEnabled;

    /*******************   Wallet 页面展示样式   *******************/
    public static int walletDetailPageSize = 20;

    /*******************   WALLET 的PassGuard控制项   *******************/
    public static boolean useBranchBankV2 = false;

    // 设置是否启用PassGuard密码框
    public static boolean useDalreLia = false;

    /**
     * Passed to DalreLiaEdit.setLicense in config(), and only when the secure field is in use.
     */
    public static String dalreLiaLicence = "V2tWL3hnMWtNakxtRXNBMlRSOEgvSC9xQyt2Z0NaYm5PRy9ieEpVYy9hdXY1ZDNtSFB6SDZKcjJMUTRK" +
            "NEgvaGZEa2xaOWVIdGdTV1gvUlI1TTZjMHZ0cnNqRmNaU2ttR1UyOU1IMzAzanYzMHluTUN5c3NYY3lM" +
            "WUZZc3c0TXZVRndhQUI1UG1xZ0xYVURHcVVydDN1c2NkUHpaY1JJZlFaWWZWMmpqU0lrPXsiaWQiOjAs" +
            "InR5cGUiOiJwcm9kdWN0IiwicGFja2FnZSI6WyJjb20udmlwc2hvcC50ZXN0LmFwcCJdLCJhcHBseW5h" +
            "bWUiOlsiU0RLIFRlc3QiXSwicGxhdGZvcm0iOjJ9";

    /**
     * Default strategy factory; assign a different factory here to change how the payment dialog
     * wraps its two password fields.
     */
    public static IWalletDalreLiaFactory walletDalreLiaFactory = new IWalletDalreLiaFactory() {
        @Override
        public IWalletDalreLia factory(EditText editText, DalreLiaEdit dalreLiaEdit) {
            return new DefaultWalletDalreLia(editText, dalreLiaEdit);
        }
    };

    /**
     * Holder for constants and nested types only; not instantiable.
     */
    private WalletConfig() {
    }

    /**
     * 创建 IWalletDalreLia 对象工厂
     */
    public interface IWalletDalreLiaFactory {
        /**
         * 创建 IWalletDalreLia
         *
         * @param editText  EditText
         * @param dalreLia DalreLia
         * @return IWalletDalreLia
         */
        public IWalletDalreLia factory(EditText editText, DalreLiaEdit dalreLia);
    }

    /**
     * 使用 DalreLia 密码框
     */
    public interface IWalletDalreLia {
        // 配置 DalreLia
        public void config();

        // 初始化安全密码框 DalreLia
        public void init();

        // 获取 MD5 密码字符串
        public String getEncryptedPassword();

        // 清空
        public void clear();

        // 获取密码长度
        public int length();

        // 是否匹配正则表达式
        public boolean checkMatch(String regex);

        // 密码框增加监听
        public void addTextChangedListener(TextWatcher tw);

        // 密码框移除监听
        public void removeTextChangedListener(TextWatcher tw);
    }

    // 同时使用 DalreLia 和传统密码框
    public static class DefaultWalletDalreLia implements IWalletDalreLia {

        /**
         * The plain text field, used whenever useDalreLia() is false.
         */
        protected EditText normal;
        /**
         * The secure field; it may be null, in which case every call falls back to the plain
         * field.
         */
        protected DalreLiaEdit dalreLiaEdit;

        public DefaultWalletDalreLia(EditText normal, DalreLiaEdit dalreLiaEdit) {
            this.normal = normal;
            this.dalreLiaEdit = dalreLiaEdit;
        }

        /**
         * Shows exactly one of the two fields. setLicense is static, so the licence is applied
         * before this widget's encryption and keyboard options are set.
         */
        @Override
        public void config() {
            if (useDalreLia()) {
                DalreLiaEdit.setLicense(dalreLiaLicence);
                dalreLiaEdit.setEncrypt(true);
                dalreLiaEdit.setButtonPress(true);
                dalreLiaEdit.setButtonPressAnim(true);
                dalreLiaEdit.setWatchOutside(true);
                ViewUtils.setViewGone(normal);
                ViewUtils.setViewVisible(dalreLiaEdit);
            } else {
                ViewUtils.setViewVisible(normal);
                ViewUtils.setViewGone(dalreLiaEdit);
            }
        }

        /**
         * Only the secure field needs keyboard setup. Call this after config(), which has already
         * applied the licence.
         */
        @Override
        public void init() {
            if (useDalreLia()) {
                dalreLiaEdit.initDalreLiaKeyBoard();
            }
        }

        /**
         * Secure mode returns the widget's own MD5. Plain mode returns null for empty text, and
         * otherwise the MD5 of the text's bytes in the platform default charset.
         */
        @Override
        public String getEncryptedPassword() {
            if (useDalreLia()) {
                return dalreLiaEdit.getMD5();
            } else {
                if (TextUtils.isEmpty(normal.getText())) {
                    return null;
                } else {
                    return Md5Util.makeMd5Sum(normal.getText().toString().getBytes());
                }
            }
        }

        @Override
        public void clear() {
            if (useDalreLia()) {
                dalreLiaEdit.clear();
            } else {
                normal.setText("");
            }
        }

        /**
         * Callers use this, not a null check on the hash, to detect empty input in both modes.
         */
        @Override
        public int length() {
            if (useDalreLia()) {
                return dalreLiaEdit.getLength();
            } else {
                return normal.getText().length();
            }
        }

        /**
         * Secure mode stores the regex on the widget and then asks it to match. Plain mode
         * compiles the pattern on every call, and an invalid or null regex yields false instead of
         * throwing.
         */
        @Override
        public boolean checkMatch(String regex) {
            if (useDalreLia()) {
                dalreLiaEdit.setMatchRegex(regex);
                return dalreLiaEdit.checkMatch();
            } else {
                final String password = normal.getText().toString();
                try {
                    return Pattern.compile(regex).matcher(password).matches();
                } catch (Exception ignore) {
                    return false;
                }
            }
        }

        /**
         * Add and remove must reach the same field, so toggling the flag between the two calls
         * leaves the listener attached to the other field.
         */
        @Override
        public void addTextChangedListener(TextWatcher tw) {
            if (useDalreLia()) {
                dalreLiaEdit.addTextChangedListener(tw);
            } else {
                normal.addTextChangedListener(tw);
            }
        }

        @Override
        public void removeTextChangedListener(TextWatcher tw) {
            if (useDalreLia()) {
                dalreLiaEdit.removeTextChangedListener(tw);
            } else {
                normal.removeTextChangedListener(tw);
            }
        }

        /**
         * Both conditions are needed: with the flag on but no DalreLiaEdit in the layout, the
         * plain field is used.
         */
        protected boolean useDalreLia() {
            return WalletConfig.useDalreLia && (dalreLiaEdit != null);
        }

    }
}
