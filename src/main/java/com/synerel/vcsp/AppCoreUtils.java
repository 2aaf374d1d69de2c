/*
 * Detects the device CPU. getCpuArchitectureArrayInfo parses /proc/cpuinfo into a vendor, version
 * and feature array, and getCpuArchitecture maps the Build ABI strings to integer codes that
 * SoLoader uses to pick an asset directory. getCpuBit turns that code, or system properties read
 * through reflection, into "32" or "64". isInterfaceOf is a separate reflective type check.
 */
package com.synerel.vcsp;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class AppCoreUtils {
	/**
	 * Same values as the constants in SoLoader, whose switch compares against its own copies, so
	 * the two sets must stay equal.
	 */
	public static final int ARM = 1;
	public static final int ARM_v7a = 2;
	public static final int X86 = 3;
	public static final int  MIPS = 4;
	public static final int ARM64 = 5;
	public static final int X8664 = 6;
	public static final int MIPS64 = 7;
	private static final String CPU_ARCHITECTURE_KEY  = "ro.product.cpu.abilist";
	private static final String CPU_ARCHITECTURE_KEY_64  = "ro.product.cpu.abilist64";
	private static final String CPU_ARCHITECTURE_KEY_32 = "ro.product.cpu.abilist32";
	private static final String CPU_ARCHITECTURE_TYPE_32  = "32";
	private static final String CPU_ARCHITECTURE_TYPE_64  = "64";
	public static Object[] getCpuArchitectureArrayInfo() {
		// Slots: [0] "ARM" or "INTEL", [1] an Integer version or family, [2] "neon" or "atom".
		// Slots with no matching line stay null, and a read or parse failure returns whatever was
		// filled so far.
		Object[] cpuInfo = new Object[3];
		try {
			InputStream is = new FileInputStream("/proc/cpuinfo");
			InputStreamReader ir = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(ir);

			try {
				String line;
				while ((line = br.readLine()) != null) {
					String[] pair = line.split(":");
					if (pair.length != 2)
						continue;
					String key = pair[0].trim();
					String val = pair[1].trim();
					if (key != null && key.compareTo("Processor") == 0) {
						String nValTmp = "";
						// Collects the digits right after "ARMv": for "ARMv7 Processor rev 4
						// (v7l)" the scan starts at index 4, takes "7" and stops at the space,
						// giving 7. Without "ARMv" it starts at index 3, and an empty digit string
						// makes parseInt throw, which ends the whole scan.
						for (int i = val.indexOf("ARMv") + 4; i < val.length(); i++) {
							String cChar = val.charAt(i) + "";
							if (cChar.matches("\\d")) {
								nValTmp = nValTmp + cChar;
							} else{
								break;
							}
						}
						cpuInfo[0] = "ARM";
						cpuInfo[1] = Integer.parseInt(nValTmp);

					} else if (key != null && key.compareToIgnoreCase("Features") == 0) {
						if (val.contains("neon")) {
							cpuInfo[2] = "neon";
						}
					} else if (key != null && key.compareToIgnoreCase("model name") == 0) {
						if (val.contains("Intel")) {
							cpuInfo[0] = "INTEL";
							cpuInfo[2] = "atom";
						}
					} else if (key != null && key.compareToIgnoreCase("cpu family") == 0) {
						// On x86 the family number, for example "6", fills slot 1.
						cpuInfo[1] = Integer.parseInt(val);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				br.close();
				ir.close();
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cpuInfo;
	}

	/**
	 * Each ABI name is tried against CPU_ABI and then CPU_ABI2, in the fixed order armeabi-v7a,
	 * armeabi, x86, mips, arm64-v8a, x86_64, mips64, and the first name in that order wins. So
	 * CPU_ABI "x86" with CPU_ABI2 "armeabi-v7a" gives ARM_v7a, and no match at all gives ARM.
	 */
	public static int getCpuArchitecture() {
		String cpuAbi = Build.CPU_ABI;
		String cpuAbi2 = Build.CPU_ABI2;
		if (cpuAbi !=  null && "armeabi-v7a".equalsIgnoreCase(cpuAbi)) {
			return ARM_v7a;
		}  else if (cpuAbi2 !=  null && "armeabi-v7a".equalsIgnoreCase(cpuAbi2)) {
			return ARM_v7a;
		}
		if (cpuAbi !=  null && "armeabi".equalsIgnoreCase(cpuAbi)) return ARM;
		else if (cpuAbi2 !=  null && "armeabi".equalsIgnoreCase(cpuAbi2)) return ARM;
		if (cpuAbi !=  null && "x86".equalsIgnoreCase(cpuAbi)) return X86;
		else if (cpuAbi2 !=  null && "x86".equalsIgnoreCase(cpuAbi2)) return X86;
		if (cpuAbi !=  null && "mips".equalsIgnoreCase(cpuAbi)) return MIPS;
		else if (cpuAbi2 !=  null && "mips".equalsIgnoreCase(cpuAbi2)) return MIPS;
		if (cpuAbi !=  null && "arm64-v8a".equalsIgnoreCase(cpuAbi)) return ARM64;
		else if (cpuAbi2 !=  null && "arm64-v8a".equalsIgnoreCase(cpuAbi2)) return ARM64;
		if (cpuAbi !=  null && "x86_64".equalsIgnoreCase(cpuAbi)) return X8664;
		else if (cpuAbi2 !=  null && "x86_64".equalsIgnoreCase(cpuAbi2)) return X8664;
		if (cpuAbi !=  null && "mips64".equalsIgnoreCase(cpuAbi)) return MIPS64;
		else if (cpuAbi2 !=  null && "mips64".equalsIgnoreCase(cpuAbi2)) return MIPS64;
		return ARM;
	}

	public static String getCpuBit() {
		int cpuArch = getCpuArchitecture();
		if(cpuArch == ARM64 || cpuArch == X8664
				|| cpuArch == MIPS64 ){
			return CPU_ARCHITECTURE_TYPE_64;
		}else{
			// For 32-bit codes, a non-empty 64-bit ABI list property still gives "64", so an
			// armeabi-v7a device listing arm64-v8a there reports "64"; every other case gives
			// "32".
			if(!TextUtils.isEmpty(getSystemProperty(CPU_ARCHITECTURE_KEY_64))){
				return CPU_ARCHITECTURE_TYPE_64;
			}else {
				if(!TextUtils.isEmpty(getSystemProperty(CPU_ARCHITECTURE_KEY_32)) ||
						!TextUtils.isEmpty(getSystemProperty(CPU_ARCHITECTURE_KEY))){
					return CPU_ARCHITECTURE_TYPE_32;
				}else {
					return CPU_ARCHITECTURE_TYPE_32;
				}
			}
		}
	}

	/**
	 * Calls android.os.SystemProperties.get(String) by reflection and returns null on any failure,
	 * which TextUtils.isEmpty treats as empty.
	 */
	private static String getSystemProperty(String key) {
		String value = null;
		try {
			Class<?> clSystemProperties = Class.forName("android.os.SystemProperties");
			Method methodGet = clSystemProperties.getDeclaredMethod("get", String.class);
			methodGet.setAccessible(true);
			value = (String)methodGet.invoke(null, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Compares by class name, so same-named classes from different loaders match. It checks cls
	 * itself, its direct interfaces and their superinterfaces recursively, then walks the
	 * superclass chain.
	 */
	public static boolean isInterfaceOf(Class<?> cls, Class<?> superInterface) {

		if(cls.getName().equals(superInterface.getName())){
			return true;
		}
		for(Class evry: cls.getInterfaces()){
			if(evry.getName().equals(superInterface.getName())){
				return true;
			}
			for(Class every1: evry.getInterfaces()){
				if(every1.getName().equals(superInterface.getName())){
					return true;
				}
				if(isInterfaceOf(every1, superInterface)){
					return true;
				}
			}
		}
		if(cls.getSuperclass()!=null){
			return isInterfaceOf(cls.getSuperclass(), superInterface);
		}

		return false;
	}
}
