/*
 * Persists the chosen warehouse and region (province, city, district, street, delivery area), plus
 * a cached warehouse JSON and version number, in one private SharedPreferences file. The
 * updateWareHouse overloads queue their fields on one editor and commit synchronously. Each getter
 * reads one key through getSharePreferencesString and falls back to a fixed default when the key
 * is absent. Every public static method but clearWarehouse is synchronized on the class, so those
 * calls run one at a time across threads.
 */
package com.synerel.sdk.warehouse.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.warehouse.modle.WarehouseSavedInfo;

import java.io.File;

public class WareHouseDataManager {

	public WareHouseDataManager() {
	}

	private static final boolean DEBUG = false;
	/**
	 * Name of the preferences file; clearWarehouse also builds the on-disk XML path from it, so
	 * both depend on this one value.
	 */
	private static final String PREFERENCE_NAME = "warehouse_preference_name_v2";
	/**
	 * Key of the warehouse code; isWareHouseEmpty tests for its presence rather than its value.
	 */
	private static final String KEY_PREFERENCE_WAREHOUSE = "warehouse_preference_warehouse_key";

	private static final String KEY_PREFERENCE_PROVINCE_ID = "province_id";
	private static final String KEY_PREFERENCE_PROVINCE_NAME = "province_name";
	private static final String KEY_PREFERENCE_SHORT_NAME = "short_name";
	private static final String KEY_PREFERENCE_CITY_ID = "city_id";
	private static final String KEY_PREFERENCE_CITY_NAME = "city_name";
	private static final String KEY_PREFERENCE_DESTRICT_ID = "destrict_id";
	private static final String KEY_PREFERENCE_DESTRICT_NAME = "destrict_name";
	private static final String KEY_PREFERENCE_STREET_ID = "street_id";
	private static final String KEY_PREFERENCE_STREET_NAME = "street_name";
	private static final String KEY_PREFERENCE_DELIVERY_AREA_ID = "delivery_area_id";

	private static final String KEY_PREFERENCE_WAREHOUSE_JSON = "hhc_warehouse_json";
	private static final String KEY_PREFERENCE_WAREHOUSE_VERSION = "hhc_warehouse_version";

	/**
	 * Like every String getter here, answers the stored value, the given default when the key is
	 * missing, or null if the preferences can't be read.
	 */
	public synchronized static String getProvinceName(Context context) {
		return getSharePreferencesString(context, KEY_PREFERENCE_PROVINCE_NAME, "广东省");
	}

	/**
	 * True while no warehouse has been stored (the getter then answers its default).
	 */
	public synchronized static boolean isWareHouseEmpty(Context context) {
		return !context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).contains(KEY_PREFERENCE_WAREHOUSE);
	}

	public synchronized static String getWareHouse(Context context) {
		return getSharePreferencesString(context, KEY_PREFERENCE_WAREHOUSE, "VIP_NH");
	}

	public synchronized static String getProvinceId(Context context) {
		return getSharePreferencesString(context, KEY_PREFERENCE_PROVINCE_ID, "104104");
	}

	public synchronized static String getCityName(Context context) {
		return getSharePreferencesString(context, KEY_PREFERENCE_CITY_NAME, "广州");
	}

	public synchronized static String getCityId(Context context) {
		return getSharePreferencesString(context, KEY_PREFERENCE_CITY_ID, "104104101");
	}

	public synchronized static String getDestrictName(Context context) {
		return getSharePreferencesString(context, KEY_PREFERENCE_DESTRICT_NAME, "荔湾区");
	}

	public synchronized static String getDestrictId(Context context) {
		return getSharePreferencesString(context, KEY_PREFERENCE_DESTRICT_ID, "104104101103");
	}

	public synchronized static String getStreetName(Context context) {
		return getSharePreferencesString(context, KEY_PREFERENCE_STREET_NAME, "东沙街道");
	}

	public synchronized static String getStreetId(Context context) {
		return getSharePreferencesString(context, KEY_PREFERENCE_STREET_ID, "944101103101");
	}

	public synchronized static String getDeliveryAreaId(Context context) {
		return getSharePreferencesString(context, KEY_PREFERENCE_DELIVERY_AREA_ID, "944101103101");
	}

	/**
	 * Writes only the warehouse key and leaves the region keys as they are; unlike updateWareHouse
	 * the value is stored untrimmed, and a null value removes the key, so isWareHouseEmpty becomes
	 * true again.
	 */
	public synchronized static void updateWarehouseOnly(Context context, String warehouse) {
		SharedPreferences mSPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		if (Utils.isNull(mSPreferences)) {
			return;
		}
		Editor editor = mSPreferences.edit();
		editor.putString(KEY_PREFERENCE_WAREHOUSE, warehouse);
		// The commit result is discarded, so a failed write is not reported to the caller.
		editor.commit();
	}

	/**
	 * 更新仓库
	 * 
	 * @param context
	 * @param warehouse
	 * @param deliveryAreaCode
	 * @param provinceName
	 * @param shortName
	 * @return
	 */
	public synchronized static boolean updateWareHouse(Context context, String warehouse, String deliveryAreaCode,
			String provinceName, String shortName) {
		// A null warehouse or province name returns false before anything is written;
		// deliveryAreaCode has no such check, so a null one throws at length() below and the catch
		// returns false with nothing written.
		if (provinceName == null || warehouse == null) {
			return false;
		}
		try {
			Editor editor;
			SharedPreferences mSPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
			if (Utils.isNull(mSPreferences)) {
				return false;
			}
			editor = mSPreferences.edit();
			// The delivery area code is cut to its first 6 characters, e.g. "123456789" becomes
			// "123456". It is stored under the province id key; this overload never touches the
			// delivery-area key.
			String provinceId = deliveryAreaCode;
			if (provinceId.length() > 6) {
				provinceId = provinceId.substring(0, 6);
			}
			// Each field is written only when not blank, so a blank argument keeps the earlier
			// stored value instead of clearing it.
			if (!StringHelper.isBlank(provinceId)) {
				editor.putString(KEY_PREFERENCE_PROVINCE_ID, provinceId);
			}
			// The stored code is trimmed, e.g. " A1 " is saved as "A1", while the log line below
			// prints the untrimmed argument.
			String rcode = warehouse.trim();
			if (!StringHelper.isBlank(warehouse)) {
				editor.putString(KEY_PREFERENCE_WAREHOUSE, rcode);
			}

			if (!StringHelper.isBlank(provinceName)) {
				editor.putString(KEY_PREFERENCE_PROVINCE_NAME, provinceName);
			}

			if (!StringHelper.isBlank(shortName)) {
				editor.putString(KEY_PREFERENCE_SHORT_NAME, shortName);
			}

			boolean success = editor.commit();
			if (success) {
				VSLog.info("=========分仓设置为:" + warehouse);
			}
			return success;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Same write as the five-argument overload, extended with city, district, street and delivery
	 * area from the saved-info object; its province id comes from provinceId, cut to 6 characters
	 * the same way.
	 */
	public synchronized static boolean updateWareHouse(Context context, WarehouseSavedInfo namedhouse) {
		if (namedhouse == null) {
			return false;
		}
		// These three fields must be set; provinceId is not checked, so a null one throws at
		// length() and the catch returns false.
		if (namedhouse.lbsProvinceName == null || namedhouse.wareHouse == null || namedhouse.develiryAreaId == null) {
			return false;
		}
		try {
			SharedPreferences mSPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
			if (Utils.isNull(mSPreferences)) {
				return false;
			}
			Editor editor = mSPreferences.edit();

			String provinceId = namedhouse.provinceId;
			if (provinceId.length() > 6) {
				provinceId = provinceId.substring(0, 6);
			}
			if (!StringHelper.isBlank(provinceId)) {
				editor.putString(KEY_PREFERENCE_PROVINCE_ID, provinceId);
			}

			String rcode = namedhouse.wareHouse.trim();
			if (!StringHelper.isBlank(namedhouse.wareHouse)) {
				editor.putString(KEY_PREFERENCE_WAREHOUSE, rcode);
			}

			if (!StringHelper.isBlank(namedhouse.lbsProvinceName)) {
				editor.putString(KEY_PREFERENCE_PROVINCE_NAME, namedhouse.lbsProvinceName);
			}

			if (!StringHelper.isBlank(namedhouse.shortName)) {
				editor.putString(KEY_PREFERENCE_SHORT_NAME, namedhouse.shortName);
			}

			if (!StringHelper.isBlank(namedhouse.cityId)) {
				editor.putString(KEY_PREFERENCE_CITY_ID, namedhouse.cityId);
			}
			if (!StringHelper.isBlank(namedhouse.cityName)) {
				editor.putString(KEY_PREFERENCE_CITY_NAME, namedhouse.cityName);
			}

			if (!StringHelper.isBlank(namedhouse.districtId)) {
				editor.putString(KEY_PREFERENCE_DESTRICT_ID, namedhouse.districtId);
			}

			if (!StringHelper.isBlank(namedhouse.districtName)) {
				editor.putString(KEY_PREFERENCE_DESTRICT_NAME, namedhouse.districtName);
			}

			// Unlike the other fields, street name and id are always written: a null becomes ""
			// and replaces any earlier street, and the getter then answers "" rather than its
			// default because the key exists. The null is also replaced on the caller's object.
			if (namedhouse.streetName == null) {
				namedhouse.streetName = "";
			}
			editor.putString(KEY_PREFERENCE_STREET_NAME, namedhouse.streetName);

			if (namedhouse.streetId == null) {
				namedhouse.streetId = "";
			}
			editor.putString(KEY_PREFERENCE_STREET_ID, namedhouse.streetId);

			// Checked non-null above but written only when not blank, so a blank id keeps the
			// previous delivery area.
			if (!StringHelper.isBlank(namedhouse.develiryAreaId)) {
				editor.putString(KEY_PREFERENCE_DELIVERY_AREA_ID, namedhouse.develiryAreaId);
			}

			boolean success = editor.commit();
			if (success) {
				VSLog.info("=========分仓设置为:" + namedhouse.wareHouse);
			}
			return success;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Any exception is swallowed and the commit result is dropped, so callers can't tell whether
	 * the JSON was stored.
	 */
	public synchronized static void savedWarehouseJson(Context context, String json) {
		try {
			SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putString(KEY_PREFERENCE_WAREHOUSE_JSON, json);
			editor.commit();
		} catch (Exception e) {
		}
	}

	public synchronized static String getWarehouseJson(Context context) {
		return getSharePreferencesString(context, KEY_PREFERENCE_WAREHOUSE_JSON, "");
	}

	public synchronized static void savedWarehouseVersion(Context context, int version) {
		try {
			SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putInt(KEY_PREFERENCE_WAREHOUSE_VERSION, version);
			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Answers 121 both when no version was saved and when reading fails, so neither case can be
	 * told apart from a stored 121.
	 */
	public synchronized static int getWarehouseVersion(Context context) {
		try {
			SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
			return sp.getInt(KEY_PREFERENCE_WAREHOUSE_VERSION, 121);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 121;
	}

	/**
	 * get String from SharedPreferences
	 * 
	 * @param context
	 * @param key
	 * @param def
	 * @return
	 */
	private static String getSharePreferencesString(Context context, String key, String def) {
		// Returns null when the preferences can't be obtained or reading throws, otherwise the
		// stored value or def; callers reach it while holding the class lock.
		try {
			SharedPreferences mSPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
			if (Utils.isNull(mSPreferences)) {
				return null;
			}
			String value = mSPreferences.getString(key, def);
			// DEBUG is a compile-time false, so this trace is never printed.
			if (DEBUG) {
				VSLog.info("key:" + key + "\tdef:" + def + "\tvalue:" + value);
			}
			return value;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Afterwards every getter answers its default and isWareHouseEmpty returns true; exceptions
	 * are printed and swallowed.
	 */
	public static void clearWarehouse(Context context) {
		try {
			SharedPreferences mSPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
			if (Utils.isNull(mSPreferences)) {
				return;
			}
			Editor editor = mSPreferences.edit();
			// Putting null queues removal of each key; SharedPreferences applies clear() first at
			// commit regardless of call order, so these removals and the clear together empty the
			// file.
			editor.putString(KEY_PREFERENCE_PROVINCE_ID, null);
			editor.putString(KEY_PREFERENCE_PROVINCE_NAME, null);
			editor.putString(KEY_PREFERENCE_SHORT_NAME, null);

			editor.putString(KEY_PREFERENCE_CITY_ID, null);
			editor.putString(KEY_PREFERENCE_CITY_NAME, null);

			editor.putString(KEY_PREFERENCE_DESTRICT_ID, null);
			editor.putString(KEY_PREFERENCE_DESTRICT_NAME, null);

			editor.putString(KEY_PREFERENCE_STREET_NAME, null);
			editor.putString(KEY_PREFERENCE_STREET_ID, null);

			editor.putString(KEY_PREFERENCE_DELIVERY_AREA_ID, null);
			editor.clear();
			editor.commit();

			// The clear above also removes the warehouse code, JSON and version keys. Deleting
			// this file then drops the backing file from disk.
			File sharedFile = new File("/data/data/" + context.getPackageName() + "/shared_prefs", PREFERENCE_NAME
					+ ".xml");
			if (sharedFile.exists()) {
				sharedFile.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
