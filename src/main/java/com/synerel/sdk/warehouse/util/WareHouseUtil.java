/*
 * Picks the first entry in list order whose short name occurs in the region text or, for an entry
 * without a short name, whose province name contains the region with the listed substrings removed
 * (e.g. "广东省" becomes "广东"); null for an empty region or no match.
 */
package com.synerel.sdk.warehouse.util;

import android.text.TextUtils;

import com.synerel.sdk.warehouse.modle.HouseResult;

import java.util.List;

public class WareHouseUtil {
	public static HouseResult getWareHouse(List<HouseResult> retList, String region) {
		if (TextUtils.isEmpty(region)) {
			return null;
		}
		String province = new String(region);
		province = province.replaceAll("省", "").replaceAll("市", "");
		province = province.replaceAll("自治区", "").replaceAll("壮族", "").replaceAll("回族", "").replaceAll("维吾尔族", "");

		if (retList != null) {
			for (HouseResult houseResult : retList) {
				String name = houseResult.getShort_name();
				if (!TextUtils.isEmpty(name)) {
					if (region.contains(name)) {
						return houseResult;
					}
				} else {
					if (houseResult.getProvince_name().contains(province)) {
						return houseResult;
					}
				}
			}
		}
		return null;
	}
}
