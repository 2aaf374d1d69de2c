/*
 * Static helpers that each read one device property for the fingerprint built by SecurityManager.
 * They cover telephony identifiers, network type, Wi-Fi and Bluetooth hardware addresses, screen
 * size, CPU, memory, kernel, baseband, build details and sensor names. Values come from system
 * services, files under /sys and /proc, shell commands, and reflection on the hidden
 * SystemProperties class. No state is kept between calls. Most getters catch and log their own
 * errors and fall back to null, "" or a fixed default. The telephony, Android ID and sensor
 * lookups first pass isCheckSelfPermission.
 */
package com.jalsalia.vshhc.base.security;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NumberUtils;
import com.jalsalia.vshhc.base.utils.LogUtils;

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

public class SecurityUtils {

    /**
     * Below API 23 permissions are granted at install time, so this returns true there. From API
     * 23 on, it returns true only when READ_PHONE_STATE is granted.
     */
    private static boolean isCheckSelfPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(Constants.getPermissionOfGroup.get(Manifest.permission_group.PHONE)) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns null when the permission check fails or the TelephonyManager call throws; the
     * exception is logged, not rethrown.
     */
    public static String getImei(Context context) {
        if (!isCheckSelfPermission(context)) {
            return null;
        }
        String res = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            res = tm.getDeviceId();
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, "get imei error", e);
        }
        return res;
    }

    /**
     * Same null-on-denial and null-on-error rules as getImei, but reads the subscriber id.
     */
    public static String getImsi(Context context) {
        if (!isCheckSelfPermission(context)) {
            return null;
        }
        String res = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            res = tm.getSubscriberId();
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, "get imsi error", e);
        }
        return res;
    }

    /**
     * Maps the cellular network type constant to a short lowercase label. A failed permission
     * check yields null. A null TelephonyManager, an unmatched code or an exception all yield
     * "other".
     */
    public static String getNetworkType(Context context) {
        try {
            if (!isCheckSelfPermission(context)) {
                return null;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                int networkType = tm.getNetworkType();
                switch (networkType) {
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
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return "umts";
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return "gsm";
                    case 17:
                        return "scdma";
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        return "other";
                    default:
                        return "other";
                }
            }
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, "get getNetworkType error", e);
        }
        return "other";
    }

    // wifi mac地址获取(6.0以下)
    public static String getWifiMac(Context context) {
        // Starts as an empty string, so on API 23 and above, or when the Wi-Fi service call
        // throws, the result is "" rather than null.
        String mac = "";
        try {
            // 获取 WifiManager
            if (Build.VERSION.SDK_INT < 23) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                mac = wifiManager.getConnectionInfo().getMacAddress();
            }
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, "getWifiMac error", e);
        }

        return mac;
    }

    //wifi mac地址获取适配6.0 7.0
    public static String getWifiMacCompat(Context context) {
        // From API 23 the WifiMacCollector sources are tried in order, each only when the previous
        // result is null or empty. The last value is returned as it is, so it may still be empty
        // or null.
        if (Build.VERSION.SDK_INT < 23) {
            return getWifiMac(context);
        }

        String result = WifiMacCollector.getMacAddress();
        if (TextUtils.isEmpty(result)) {
            result = WifiMacCollector.getMachineHardwareAddress();
        }
        if (TextUtils.isEmpty(result)) {
            result = WifiMacCollector.getLocalMacAddressFromBusybox();
        }
        return result;
    }

    /**
     * Returns width_height in pixels of the default display, for example 1080_1920. There is no
     * try/catch here, so an exception reaches SecurityManager, whose outer catch then skips all
     * later fields.
     */
    public static String getScreenWidthHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth() + "_" + wm.getDefaultDisplay().getHeight();
    }

    /**
     * Runs cat on cpu0's cpuinfo_max_freq, a sysfs value in kHz, and parses the first line;
     * 1800000, for example, means 1.8 GHz. Only IOException is caught, and the result then stays
     * 0.
     */
    public static int getCpuFrequence() {
        ProcessBuilder cmd;
        int cpufrequence = 0;
        try {
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
            cpufrequence = NumberUtils.stringToInteger(br.readLine());
            br.close();
            process.destroy();
        } catch (IOException e) {
            LogUtils.error(SecurityUtils.class, "getCpuFrequence error", e);
        }
        return cpufrequence;
    }

    /**
     * Counts the entries in /sys/devices/system/cpu whose whole name matches cpu plus one digit,
     * so cpu0 to cpu7 give 8 while cpufreq or cpuidle are skipped. If listFiles returns null, the
     * NullPointerException is caught and 1 is returned.
     */
    public static int getCpuCoreNum() {
        //Private Class to display only CPU devices in the directory listing
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                //Check if filename is "cpu", followed by a single digit number
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
        try {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            return files.length;
        } catch (Exception e) {
            //Print exception
            LogUtils.error(SecurityUtils.class, "getNumCores error", e);
            //Default to return 1 core
            return 1;
        }
    }

    public static long getMemorySize(Context context) {
        return getTotalMemory(context);
    }

    public static String getPhoneModel() {
        return AndroidUtils.getPhoneModel();
    }

    /**
     * 获取ROM版本
     */
    public static String getRomVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads ANDROID_ID from Settings.Secure, behind the same phone-state gate. Without that
     * permission on API 23 and above it returns null, which SecurityManager sends as "".
     */
    public static String getAndroidID(Context context) {
        if (!isCheckSelfPermission(context)) {
            return null;
        }
        String res = null;
        try {
            res = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, "getAndroidID error", e);
        }
        return res;
    }

    /**
     * 获取Sdk版本
     */
    public static String getSdkVersion() {
        return Build.VERSION.SDK_INT + "";
    }

    /**
     * Returns the default gravity sensor's name and vendor joined by an underscore. It returns
     * null when the permission check fails, the device has no such sensor, or the lookup throws.
     */
    public static String getGravityInfo(Context context) {
        if (!isCheckSelfPermission(context)) {
            return null;
        }
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
                if (sensor != null) {
                    return sensor.getName() + "_" + sensor.getVendor();
                }
            }
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, "getGravityInfo error", e);
        }

        return null;
    }

    /**
     * Same name_vendor format and the same null cases as getGravityInfo, but for the default
     * gyroscope.
     */
    public static String getGyroscopeInfo(Context context) {
        if (!isCheckSelfPermission(context)) {
            return null;
        }
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                if (sensor != null) {
                    return sensor.getName() + "_" + sensor.getVendor();
                }
            }
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, "getGyroscopeInfo error", e);
        }

        return null;
    }

    /**
     * 获取SIM_CARD_ID
     */
    public static String getCcid(Context context) {
        if (!isCheckSelfPermission(context)) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getSimSerialNumber();
            }
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, "getCcid error", e);
        }
        return null;
    }

    /**
     * Reads wlan0's address through a cat command and keeps the trimmed first line. If that gives
     * nothing, it falls back to eth0's address file. When both fail it returns "".
     */
    public static String getWifiMac6() {
        String macSerial = "";
        try {
            Process ex = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader isr = new InputStreamReader(ex.getInputStream());
            LineNumberReader lnr = new LineNumberReader(isr);

            // only the first line holds the address
            String line = lnr.readLine();
            if (line != null) {
                macSerial = line.trim();
            }
            lnr.close();
            ex.destroy();
        } catch (Exception ex) {
            LogUtils.error(SecurityUtils.class, ex);
        }

        if (macSerial != null && !"".equals(macSerial)) {
            return macSerial;
        } else {
            try {
                // The text is upper-cased and cut to 17 characters, the length of
                // aa:bb:cc:dd:ee:ff. A shorter file makes substring throw, which is caught,
                // leaving the "" result.
                return loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception ex) {
                LogUtils.error(SecurityUtils.class, ex);
            }

            return macSerial;
        }
    }

    /**
     * Exceptions from opening or reading the file pass to the caller instead of being caught here.
     */
    public static String loadFileAsString(String filePath) throws Exception {
        FileReader reader = new FileReader(filePath);
        String fileContents = loadReaderAsString(reader);
        reader.close();
        return fileContents;
    }


    /**
     * Appends 4096-char chunks until read returns -1 at end of stream; an 18-char file, for
     * example, takes one chunk of 18 and then stops.
     */
    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];

        for (int readLength = reader.read(buffer); readLength >= 0; readLength = reader.read(buffer)) {
            builder.append(buffer, 0, readLength);
        }

        return builder.toString();
    }

    // 获取总内存
    public static long getTotalMemory(Context context) {
        long memoryFromMemoryInfo = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager.MemoryInfo memInfo = null;
            try {
                memInfo = new ActivityManager.MemoryInfo();
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                am.getMemoryInfo(memInfo);
            } catch (Exception e) {
                LogUtils.error(SecurityUtils.class, e);
            }
            // memInfo is assigned before getMemoryInfo runs. If that call throws, totalMem keeps
            // its default of 0, and 0 is returned.
            if (memInfo != null) {
                memoryFromMemoryInfo = memInfo.totalMem;
            }

        } else {
            // Multiply by 1024 to convert to bytes
            try {
                FileInputStream fis = new FileInputStream("/proc/meminfo");
                try {
                    String name = "MemTotal";
                    int value = parseFileForValue(name, fis);
                    // The cast to long comes before the multiply. Otherwise 4000000 kB times 1024,
                    // which is 4096000000, would overflow int, whose maximum is 2147483647.
                    memoryFromMemoryInfo = (long) value * 1024;
                } finally {
                    fis.close();
                }
            } catch (IOException e) {
            }
        }
        return memoryFromMemoryInfo;
    }


    /**
     * 逐字节比较
     */
    private static int parseFileForValue(String textToMatch, FileInputStream fis) {
        byte[] buffer = new byte[1024];
        try {
            int length = fis.read(buffer);
            for (int i = 0; i < length; i++) {
                if (buffer[i] == '\n' || i == 0) {
                    // Steps past the newline, so the comparison starts at the first character of
                    // the line.
                    if (buffer[i] == '\n') i++;
                    for (int j = i; j < length; j++) {
                        // text is the offset into textToMatch. For MemTotal at the start of the
                        // buffer, j=7 gives text 7, the last index, which calls
                        // extractValue(buffer, 7).
                        int text = j - i;
                        if (buffer[j] != textToMatch.charAt(text)) {
                            break;
                        }
                        if (text == textToMatch.length() - 1) {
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

    // 读取当前行中的第一个整数
    private static int extractValue(byte[] buffer, int index) {
        final int ASCII_0 = 48;
        final int ASCII_9 = 57;
        try {
            for (int k = index; k < buffer.length; k++) {
                if (buffer[k] == '\n') {
                    break;
                }
                if (buffer[k] >= ASCII_0 && buffer[k] <= ASCII_9) {
                    int m = k + 1;
                    for (; m < buffer.length; m++) {
                        if (buffer[m] < ASCII_0 || buffer[m] > ASCII_9) {
                            break;
                        }
                    }
                    // The String constructor with a high byte of 0 maps each ASCII byte to the
                    // same char. count is m - k; digits from k=11 to m=18, for example, give 7
                    // characters.
                    String str = new String(buffer, 0, k, (m - k));
                    return Integer.parseInt(str);
                }
            }
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, e);
        }
        return 0;
    }

    /**
     * Joins every output line of cat /proc/version and takes the token after "version ". For
     * "Linux version 4.14.116 (gcc ...) #1", indexOf gives 6, cutting at 6+8 leaves "4.14.116 (gcc
     * ...) #1", and cutting at the first space gives "4.14.116".
     */
    public static String getCoreVersion() {
        String kernelVersion = "";
        InputStream inputStream = null;
        try {
            inputStream = Runtime.getRuntime().exec(
                    "cat /proc/version").getInputStream();
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, e);
        }

        String line = "";
        String kernelVersionStr = "";
        try {
            // If exec threw, inputStream is null and building the reader throws. That exception is
            // logged, and kernelVersionStr stays empty.
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream), 8 * 1024);
            while ((line = bufferedReader.readLine()) != null) {
                kernelVersionStr += line;
            }
            bufferedReader.close();
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, e);
        }

        try {
            if (kernelVersionStr != "") {
                int beginIndex = kernelVersionStr.indexOf("version ");
                kernelVersionStr = kernelVersionStr.substring(beginIndex + 8);
                int endIndex = kernelVersionStr.indexOf(" ");
                // When no space follows the token, endIndex is -1 and substring throws. The
                // exception is caught, so "" is returned.
                kernelVersionStr = kernelVersionStr.substring(0, endIndex);
                kernelVersion = kernelVersionStr;
            }
        } catch (IndexOutOfBoundsException e) {
            LogUtils.error(SecurityUtils.class, e);
        }
        return kernelVersion;
    }

    /**
     * 获取Band版本
     */
    public static String getBandVersion() {
        String version = "";
        try {
            Class cl = Class.forName("android.os.SystemProperties");
            Object invoker = null;
            Method m = cl.getMethod("get", String.class, String.class);
            Object result = m.invoke(invoker, "gsm.version.baseband", "no message");
            version = (String) result;
        } catch (Exception e) {
            LogUtils.error(SecurityUtils.class, e);
        }
        return version;
    }

    /**
     * 获取蓝牙Mac地址
     */
    public static String getBluetoothAddress(Context context) {
        String bluetoothMac = "";
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter != null) {
                    bluetoothMac = mBluetoothAdapter.getAddress();
                }
            } else {
                bluetoothMac = android.provider.Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
            }
        } catch (Throwable e) {
            LogUtils.error(SecurityManager.class, "getSecurityDid error", e);
        }
        return bluetoothMac;
    }
}
