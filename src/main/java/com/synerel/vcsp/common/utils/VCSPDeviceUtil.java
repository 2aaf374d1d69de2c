/*
 * Gathers device and SIM details for an Android app, each through a static helper that returns a
 * value or a fallback instead of throwing. Telephony reads first pass through
 * isCheckSelfPermission, then go to TelephonyManager inside try blocks that log and swallow
 * failures. Hardware facts come from Build, system services, sysfs and procfs files, or shell
 * `cat` processes whose output is parsed. getTotalMemory chooses between ActivityManager and a
 * byte-level scan of /proc/meminfo done by parseFileForValue and extractValue. No fields are
 * shared, so the helpers may be called in any order.
 */
package com.synerel.vcsp.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class VCSPDeviceUtil {
    /**
     * Below API 23 (M) there are no runtime permissions, so the permission counts as granted from
     * install. From M on, only a current grant of READ_PHONE_STATE counts. The telephony, sensor
     * and network-type getters that call this return their fallback when it is false.
     */
    private static boolean isCheckSelfPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            int result = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            return result == PackageManager.PERMISSION_GRANTED;
        }

    }

    public static String getDeviceId(Context context) {
        return getDeviceId(context, null);
    }

    public static String getDeviceId(Context context, String defaultValue) {
        if (!isCheckSelfPermission(context)) {
            return defaultValue;
        }
        // Seeding with defaultValue means a thrown exception leaves the default. This includes the
        // NullPointerException when no telephony service exists. A null returned by getDeviceId
        // itself is passed on as null and is not replaced.
        String deviceId = defaultValue;
        try {
            VCSPMyLog.debug(VCSPDeviceUtil.class, "===getDeviceId from system===");
            deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    public static String getDeviceId(TelephonyManager tm, String defaultValue) {
        // This overload takes a TelephonyManager that was already fetched, so it does no
        // permission check. Any exception from the call is caught and turns into defaultValue.
        if (tm == null) {
            return defaultValue;
        }
        String deviceId = defaultValue;
        try {
            VCSPMyLog.debug(VCSPDeviceUtil.class, "===getDeviceId from system===");
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    public static String getSubscriberId(Context context, String defaultValue) {
        String subscriberId = defaultValue;
        if (!isCheckSelfPermission(context)) {
            return subscriberId;
        }
        try {
            TelephonyManager phoneMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // A null service, as on a device without telephony, keeps defaultValue instead of
            // failing.
            if (phoneMgr != null) {
                subscriberId = phoneMgr.getSubscriberId();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return subscriberId;
    }

    public static String getSubscriberId(TelephonyManager tm, String defaultValue) {
        // There is no permission check here, so the caller owns it. Any exception from the call is
        // caught and leaves defaultValue.
        String subscriberId = defaultValue;
        if (tm == null) {
            return subscriberId;
        }
        try {
            subscriberId = tm.getSubscriberId();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return subscriberId;
    }

    public static String getSimSerialNumber(Context context, String defaultValue) {
        String simId = defaultValue;
        if (!isCheckSelfPermission(context)) {
            return simId;
        }
        try {
            TelephonyManager phoneMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (phoneMgr != null) {
                simId = phoneMgr.getSimSerialNumber();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return simId;
    }

    public static String getSimSerialNumber(TelephonyManager tm, String defaultValue) {
        // A null manager or any exception yields defaultValue, the same pattern as the
        // TelephonyManager overload of getSubscriberId.
        String simId = defaultValue;
        if (tm == null) {
            return simId;
        }
        try {
            simId = tm.getSimSerialNumber();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return simId;
    }

    public static String getSimOperator(Context context, String defaultValue) {
        // Unlike its neighbours, this getter does not call isCheckSelfPermission, so the read is
        // attempted whatever the grant state.
        String simOperator = defaultValue;

        try {
            TelephonyManager phoneMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (phoneMgr != null) {
                simOperator = phoneMgr.getSimOperator();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return simOperator;
    }

    /***
     * 获取 imei
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // Returns null when the grant is missing or the call fails. A null service makes the call
        // throw, and that exception is logged.
        if (!isCheckSelfPermission(context)) {
            return null;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getDeviceId();
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, "get imei error", e);
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static String getImsi(Context context) {
        // Same flow as getImei but returns the subscriber ID, or null when the grant is missing or
        // the call fails.
        if (!isCheckSelfPermission(context)) {
            return null;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSubscriberId();
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, "get imsi error", e);
        }
        return null;
    }

    public static String getNetworkType(Context context) {
        try {
            // The permission check sits inside the try, and the result splits three ways. Without
            // permission it is null. For a null manager, an unmapped type or an exception it is
            // "other". Otherwise it is a short lowercase name such as "lte".
            if (!isCheckSelfPermission(context)) {
                return null;
            }
            TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                switch (tm.getNetworkType()) {
                    // TD-SCDMA networkType is 17
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return "1xrtt";
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return "cdma";
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return "edge";
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return "ehrpd";
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return "evdo_o";
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return "evdo_a";
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return "evdo_b";
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return "gprs";
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return "gsm";
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return "hsdpa";
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return "hspa";
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "hspap";
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return "hsupa";
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "iden";
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        return "iwlan";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "lte";
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return "scdma";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return "umts";
                    default:
                        return "other";
                }
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, "get getNetworkType error", e);
        }
        return "other";
    }

    /**
     * 获得wifi物理地址
     */
    @SuppressLint("MissingPermission")
    public static String getWifiMac(Context context) {
        String wifiMac = null;
        try {
            // 23 is API level M. Below it the MAC comes from the current Wi-Fi connection info;
            // from M on, getWifiMac6 reads it from sysfs. Any exception gives null.
            if (Build.VERSION.SDK_INT < 23) {
                WifiManager war = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = war.getConnectionInfo();
                wifiMac = info.getMacAddress();
            } else {
                wifiMac = getWifiMac6();
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, "getWifiMac error", e);
        }
        return wifiMac;
    }

    /**
     * 获得屏幕大小
     */
    public static String getScreenWidthHeight(Context context) {
        // Builds "width_height" from the default display in pixels, e.g. 1080 wide and 1920 high
        // gives "1080_1920". There is no try block, so a failure here reaches the caller.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        String width = windowManager.getDefaultDisplay().getWidth() + "";
        String height = windowManager.getDefaultDisplay().getHeight() + "";
        return width + "_" + height;
    }

    public static int getCpuFrequence() {
        try {
            // Runs cat on cpu0's cpuinfo_max_freq, and only the first output line is converted.
            // Only cpu0 is read.
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                return VCSPNumberUtils.stringToInteger(responseReader.readLine());
            } finally {
                // The process is destroyed and the reader closed whether or not the conversion
                // succeeds. An IOException from starting or reading makes the method return 0.
                process.destroy();
                responseReader.close();
            }
        } catch (IOException ex) {
            VCSPMyLog.error(VCSPDeviceUtil.class, "getCpuFrequence error", ex);
        }
        return 0;
    }

    /**
     * Gets the number of cores available in this device, across all processors.
     * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
     *
     * @return The number of cores, or 1 if failed to get result
     */
    public static int getCpuCoreNum() {
        try {
            // If listFiles returns null because the directory cannot be listed, files.length
            // throws and the catch returns 1.
            File dir = new File("/sys/devices/system/cpu/");
            class CpuFilter implements FileFilter {
                //Check if filename is "cpu", followed by a single digit number
                public boolean accept(File pathname) {
                    // Pattern.matches must match the whole name, so cpu0 to cpu9 are counted.
                    // Entries such as cpufreq, and two-digit names such as cpu10, do not match.
                    if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }
            File[] files = dir.listFiles(new CpuFilter());
            return files.length;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, "getNumCores error", e);
        }
        return 1;
    }

    public static long getMemorySize(Context context) {
        // Delegates to getTotalMemory, so the result is in bytes, or 0 on failure.
        return getTotalMemory(context);
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getRomVersion() {
        return Build.VERSION.RELEASE;
    }


    public static String getAndroidID(Context context) {
        String androidID = null;
        try {
            // Null is returned if the lookup throws. Otherwise the settings value is passed
            // through as it is, including null.
            androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, "getAndroidID error", e);
        }
        return androidID;
    }

    public static String getSdkVersion() {
        return "" + Build.VERSION.SDK_INT;
    }


    /**
     * 重力传感器信息
     */
    public static String getGravityInfo(Context context) {
        // This sensor lookup is also gated by the READ_PHONE_STATE check. It returns "name_vendor"
        // of the default gravity sensor. It returns null when there is no service or no sensor, or
        // when an exception is thrown.
        if (!isCheckSelfPermission(context)) {
            return null;
        }
        try {
            SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (manager != null) {
                Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_GRAVITY);
                if (sensor != null) {
                    return sensor.getName() + "_" + sensor.getVendor();
                }
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, "getGravityInfo error", e);
        }
        return null;
    }

    /**
     * 陀螺仪信息
     */
    public static String getGyroscopeInfo(Context context) {
        // Same flow as getGravityInfo but for the default gyroscope: "name_vendor", or null.
        if (!isCheckSelfPermission(context)) {
            return null;
        }
        try {
            SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (manager != null) {
                Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                if (sensor != null) {
                    return sensor.getName() + "_" + sensor.getVendor();
                }
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, "getGyroscopeInfo error", e);
        }
        return null;
    }

    /**
     * 卡串号
     */
    @SuppressLint("MissingPermission")
    public static String getCcid(Context context) {
        // The fallbacks differ: null when the grant is missing, and "" when the manager is null or
        // the call throws. Otherwise it returns the SIM serial, which may itself be null.
        if (!isCheckSelfPermission(context)) {
            return null;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                return telephonyManager.getSimSerialNumber();
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, "getCcid error", e);
        }
        return "";
    }

    public static String getWifiMac6() {
        String Mac = "";
        try {
            // Reads the wlan0 address through a shell cat. The first line is kept, trimmed, and
            // the loop stops there. An empty stream leaves Mac as "".
            Process process = Runtime.getRuntime()
                    .exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            try {
                String line = "";
                while (line != null) {
                    line = input.readLine();
                    if (line != null) {
                        Mac = line.trim();
                        break;
                    }
                }
            } finally {
                // Cleanup runs even if reading fails. Exceptions from exec or reading are logged,
                // and the eth0 fallback below is then tried.
                process.destroy();
                input.close();
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, e);
        }

        if (Mac == null || "".equals(Mac)) {
            try {
                // Falls back to the eth0 address, upper-cased and cut to 17 characters, the length
                // of six colon-separated hex pairs such as "AA:BB:CC:DD:EE:FF". The cut drops the
                // trailing newline. A shorter or missing file throws, and the method returns "".
                String mac = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
                return mac;

            } catch (Exception e) {
                VCSPMyLog.error(VCSPDeviceUtil.class, e);
            }
        }
        return Mac;
    }

    public static String loadFileAsString(String fileName) throws Exception {
        // The whole file is read into memory. The reader is closed on the success path.
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }

    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        // read returns -1 at the end of the stream, which ends the loop. Each chunk of up to 4096
        // chars is appended in order, so the result is the full content.
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }

    public static long getTotalMemory(Context context) {
        // 4.1.1,  Jelly Bean Build.VERSION_CODES.JELLY_BEAN
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                ActivityManager.MemoryInfo localMemoryInfo = null;
                long memory = 0;
                try {
                    localMemoryInfo = new ActivityManager.MemoryInfo();
                    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                            .getMemoryInfo(localMemoryInfo);
                } catch (Exception e) {
                    VCSPMyLog.error(VCSPDeviceUtil.class, e);
                }
                if (localMemoryInfo != null) {
                    memory = localMemoryInfo.totalMem;
                }
                return memory;
            } catch (Exception e) {
                return 0L;
            }
        } else {
            // MemTotal: ... KB
            FileInputStream fs = null;
            try {
                fs = new FileInputStream("/proc/meminfo");
                // MemTotal is given in kB, so "MemTotal: 4000000 kB" becomes 4000000 * 1024 =
                // 4096000000 bytes. That is beyond int range, so the long cast is needed.
                return parseFileForValue("MemTotal", fs) * (long) 1024;
            } catch (IOException e) {
            } finally {
                try {
                    if (fs != null) {
                        fs.close();
                    }
                } catch (IOException e) {
                }
            }
            return 0L;
        }
    }

    private static int parseFileForValue(String text, FileInputStream stream) {
        byte[] buffer = new byte[1024];

        try {
            // Only one read of at most 1024 bytes is scanned, so the key has to lie within that
            // chunk.
            int len = stream.read(buffer);

            for (int i = 0; i < len; ++i) {
                // A candidate line starts at index 0 or after byte 10 (newline), and i is moved
                // past the newline. j then compares buffer bytes to the characters of text, and
                // the first mismatch abandons that line start.
                if (buffer[i] == 10 || i == 0) {
                    if (buffer[i] == 10) {
                        ++i;
                    }

                    int j;
                    for (j = i; j < len; ++j) {
                        int text_index = j - i;
                        if (buffer[j] != text.charAt(text_index)) {
                            break;
                        }

                        // On the last character of text the match is complete, and j still points
                        // at that character. With "MemTotal", extractValue starts at its final
                        // 'l'.
                        if (text_index == text.length() - 1) {
                            return extractValue(buffer, j);
                        }
                    }
                }
            }
        } catch (IOException e) {
        } catch (NumberFormatException e) {

        }

        return 0;
    }

    private static int extractValue(byte[] buffer, int pos) {
        try {
            // Skips non-digit bytes until a newline or the buffer end; bytes 48 to 57 are ASCII
            // '0' to '9'. The first run of digits is parsed as an int, so "l:   1893412 kB" yields
            // 1893412. If a newline comes first, the result is 0.
            while (pos < buffer.length && buffer[pos] != 10) {
                if (buffer[pos] >= 48 && buffer[pos] <= 57) {
                    int end;
                    for (end = pos + 1; end < buffer.length && buffer[end] >= 48 && buffer[end] <= 57; ++end) {
                    }

                    // The String(byte[], hibyte, offset, count) constructor with hibyte 0 maps
                    // each byte directly to a char, which is enough for ASCII digits.
                    return Integer.parseInt(new String(buffer, 0, pos, end - pos));
                }

                ++pos;
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, e);
        }
        return 0;
    }

    public static String getCoreVersion() {
        Process process = null;
        try {
            // If exec fails, process stays null and getInputStream below throws. That
            // NullPointerException is caught and logged, leaving result empty.
            process = Runtime.getRuntime().exec("cat /proc/version");
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, e);
        }
        String result = "";
        try {
            InputStream inputStream = process.getInputStream();
            InputStreamReader istreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(istreamReader, 8192);
            // Lines are joined with no separator.
            for (String str = bufferedReader.readLine(); str != null; str = bufferedReader.readLine()) {
                result += str;
                continue;
            }
            bufferedReader.close();
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDeviceUtil.class, e);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        String kernel_version;
        try {
            int m = 0;
            // Takes the token after "version ", so "Linux version 4.9.112 (build) #1 SMP" gives
            // "4.9.112". If no space follows, substring(0, -1) throws IndexOutOfBoundsException
            // and the result is "".
            if (result != "") {
                m = result.indexOf("version ") + 8;
                result = result.substring(m);
                m = result.indexOf(" ");
                kernel_version = result.substring(0, m);
            } else
                kernel_version = "";
        } catch (IndexOutOfBoundsException e) {
            kernel_version = "";
            VCSPMyLog.error(VCSPDeviceUtil.class, e);
        }
        return kernel_version;
    }

    public static String getBandVersion() {
        String bandversion = "";
        try {
            // SystemProperties is reached by reflection, and get is static, so the receiver is
            // null. It returns "no message" when gsm.version.baseband is unset. If the reflection
            // or the call throws, the result is "".
            Class<?> cl = Class.forName("android.os.SystemProperties");
            Object invoker = null;
            Method m = cl.getMethod("get", new Class<?>[]{String.class, String.class});
            Object result = m.invoke(invoker, new Object[]{"gsm.version.baseband", "no message"});
            bandversion = (String) result;
        } catch (Exception e) {
        }
        return bandversion;
    }

}
