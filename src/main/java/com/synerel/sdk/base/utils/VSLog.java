/*
 * Wraps android.util.Log behind one shared threshold: each method logs only when its Android
 * priority is at least LOG_LEVEL. The String-only methods tag messages with the caller's class,
 * method and line taken from a stack trace, while the Class and tag overloads use a fixed or given
 * tag and getLogMsg appends a file, line and method suffix to the text.
 */
package com.synerel.sdk.base.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;

public class VSLog {
    
      /**
       * Compared with Log priorities, VERBOSE at 2 up to ASSERT at 7, so 1 lets every call
       * through; setting it to Log.WARN drops verbose, debug and info.
       */
      public static int LOG_LEVEL = 1;
    
    private static final String TAG = "VSLOG";
    
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    private static final int EXCEPTION_STACK_INDEX = 2;
    
    /**
     * LOG释义打印Level优先级由小到大为：
     * VERBOSE < DEBUG < INFO < WARN < ERROR < ASSERT
     **/
    /** VERBOSE < DEBUG **/
    public static void verbose(String format) {
        if (Log.VERBOSE >= LOG_LEVEL) {
            Log.v(getTag(), format);
        }
    }
    
    public static void debug(String format) {
        if (Log.DEBUG >= LOG_LEVEL) {
            Log.d(getTag(), format);
        }
    }
    
    /** DEBUG < INFO **/
    public static void info(String format) {
        if (Log.INFO >= LOG_LEVEL) {
            Log.i(getTag(), format);
        }
    }
    
    /** INFO < WARN **/
    public static void warn(String format) {
        if (Log.WARN >= LOG_LEVEL) {
            Log.w(getTag(), format);
        }
    }
    
    /** WARN < ERROR **/
    public static void error(String format) {
        if (Log.ERROR >= LOG_LEVEL) {
            Log.e(getTag(), format);
        }
    }
    
    public static void error(String format, Throwable e) {
        if (Log.ERROR >= LOG_LEVEL) {
            Log.e(getTag(), format, e);
        }
    }

    /**
     * Frame 0 is this method and frame 1 the public VSLog method, so frame 2 is its caller, giving
     * tags like MainActivity_onCreate_42; fewer frames or any failure give ***.
     */
    private static String getTag() {
        try {
            LogException le = new LogException();
            if (le.getStackTrace() != null && le.getStackTrace().length > EXCEPTION_STACK_INDEX) {
                StackTraceElement ste = le.getStackTrace()[EXCEPTION_STACK_INDEX];
                String clsName = ste.getClassName();
                // Keeps only the text after the last dot, so a.b.Foo becomes Foo.
                final int endPos = clsName.lastIndexOf(".");
                if (endPos > 0) {
                    clsName = clsName.substring(endPos + 1);
                }
                return clsName + "_" + ste.getMethodName() + "_" + ste.getLineNumber();
            } else {
                return "***";
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return "***";
        }
    }

    /**
     * Instantiated only to capture the current stack.
     */
    private static class LogException extends Exception {
        private static final long serialVersionUID = 1L;
    }


    /**
     * Uses the fixed tag with the class's simple name rather than a stack-derived tag.
     */
    public static final void error(Class<?> cls, Throwable e) {
        if (Log.ERROR >= LOG_LEVEL) {
            Log.e(TAG, ">>>>>>>>>>>"+cls.getSimpleName() + " ", e);
        }
    }


    public static final void error(Class cls, String msg) {
        if (Log.ERROR >= LOG_LEVEL) {
            Log.e(TAG, ">>>>>>>>>>>"+cls.getSimpleName() + " "+msg);
        }
    }


    public static final void info(Class cls, String info) {
        if (Log.INFO >= LOG_LEVEL) {
            Log.i(TAG, getLogMsg(">>>>>>>>>>>"+cls.getSimpleName() + " "+info));
        }
    }


    /**
     * Appends [(File.java:line)#method] from frame 4 of the thread's stack, or frame 5 when frame
     * 4 belongs to MyLog.java; stacks shorter than 5 leave the message unchanged.
     */
    private static String getLogMsg(String msg) {

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (null != stackTrace && stackTrace.length >= 5) {
            StackTraceElement ste = stackTrace[4];
            if (TextUtils.equals(stackTrace[4].getFileName(), "MyLog.java")) {
                ste = stackTrace[5];
            }
            msg = msg + "[(" + ste.getFileName() + ":" + ste.getLineNumber() + ")#" + ste.getMethodName() + "]";
        }

        return msg;
    }
    /**
     * Caller-supplied tag with the same location suffix as info(Class, String).
     */
    public static final void info(String tag,String info) {
        if (Log.INFO >= LOG_LEVEL) {
            Log.i(tag, getLogMsg(info));
        }
    }

}
