/*
 * Singleton helpers that read a log's VCSPCpOption. getSendMethod parses the option JSON for the
 * HTTP method, isRealTime and getExtraOption take it from a VCSPLBaseParam, and isBatch reads its
 * batch flag. valueOf puts "-99" in place of empty values.
 */
package com.synerel.vcsp.statistics.logger;

import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPJsonUtils;
import com.synerel.vcsp.statistics.param.VCSPLBaseParam;

public class VCSPLogUtils {
    private static VCSPLogUtils self = null;

    /**
     * Created lazily on first call.
     */
    public static VCSPLogUtils self() {
        if (self == null) {
            self = new VCSPLogUtils();
        }

        return self;
    }

    private VCSPLogUtils() {

    }

    /**
     * Falls back to SEND_GET when extra is empty, fails to parse, or parses to null.
     */
    public int getSendMethod(String extra) {
        int method = VCSPLogConfig.SEND_GET;

        if (!TextUtils.isEmpty(extra)) {
            try {
                VCSPCpOption option = (VCSPCpOption) VCSPJsonUtils.parseJson2Obj(extra, VCSPCpOption.class);
                if (option != null) {
                    method = option.httpMethod;
                }
            } catch (Exception e) {
            }
        }
        return method;
    }

    private int single_page_times = 0;
    private int single_active_times = 0;
    private int batch_page_times = 0;
    private int batch_active_times = 0;
    private final int MAX_STATISTICS = 50;

    public boolean isRealTime(Object object) {
        boolean b = false;
        if (object instanceof VCSPLBaseParam) {
            VCSPLBaseParam param = (VCSPLBaseParam) object;
            Object _option = param.getOption();
            if (_option instanceof VCSPCpOption) {
                VCSPCpOption option = (VCSPCpOption) _option;
                b = option.realTime;
            }
        }
        return b;
    }

    /**
     * Throws IllegalArgumentException for objects that aren't VCSPLBaseParam. Options of another
     * type give null, which getSendMethod treats as GET.
     */
    public String getExtraOption(Object log) {
        if (!(log instanceof VCSPLBaseParam)) {
            throw new IllegalArgumentException("log object has not method called \"getOption\".");
        }
        VCSPLBaseParam param = (VCSPLBaseParam) log;
        Object option = param.getOption();
        if (option instanceof VCSPCpOption) {
            return option.toString();
        } else {
            return null;
        }
    }

    /**
     * && binds tighter than ?:, so isBatch is read only when o is a VCSPCpOption and the config
     * switch is on.
     */
    public static boolean isBatch(Object o) {
        return o instanceof VCSPCpOption
                && VCSPLogConfig.self().isNewBatchLogSwitch()
                ? ((VCSPCpOption) o).isBatch
                : false;
    }

    public static String valueOf(String value) {
        return TextUtils.isEmpty(value) ? "-99" : value;
    }
}
