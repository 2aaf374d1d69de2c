package com.jalsalia.vshhc.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.SalesAdType;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The home ads keep the OA bind ad only while it is to be shown. */
public class ArrayUtilsTest {

    private static SalesADDataItemV2 ad(String zoneId, int adType) {
        SalesADDataItemV2 item = new SalesADDataItemV2();
        item.zoneId = zoneId;
        item.adValue = new SalesADDataItemV2.AdValue();
        item.adValue.adType = adType;
        return item;
    }

    @Test
    public void leavesOutTheOaBindAdUnlessShown() {
        SalesADDataItemV2 banner = ad("1018", 2);
        SalesADDataItemV2 oaBind = ad("1019", SalesAdType.NEIGOU_OA_BIND.type);
        List<SalesADDataItemV2> ads = Arrays.asList(banner, oaBind);

        assertEquals(Arrays.asList(banner), ArrayUtils.convert(ads, false));
        assertEquals(ads, ArrayUtils.convert(ads, true));
        assertNull(ArrayUtils.convert(null, false));
    }
}
