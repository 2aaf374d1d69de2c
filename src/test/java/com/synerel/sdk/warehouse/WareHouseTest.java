/*
 * Runs two Robolectric tests, each against its own backend started by ApiCall.startBackend. One
 * test loads the warehouse list while WareConfig.sWarehouseJsonUrl is unset and again after
 * pointing it at that backend. The other saves a chosen warehouse and reads its fields back
 * through WareHouse's static getters. Teardown stops the backend, clears the vshhc.backend
 * property and nulls the static list address.
 */
package com.synerel.sdk.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.sdk.warehosue.FlowerWarehouseController;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.warehouse.control.WareHouseController;
import com.synerel.sdk.warehouse.control.api.WareConfig;
import com.synerel.sdk.warehouse.modle.HouseResult;
import com.synerel.sdk.warehouse.modle.WarehouseSavedInfo;
import com.synerel.sdk.warehouse.util.WareHouseUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The province/warehouse list (bundled, from the backend, saved) and the chosen warehouse callers read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WareHouseTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ApiCall.startBackend();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("vshhc.backend");
        // sWarehouseJsonUrl is static and outlives the test. Left set, a later test's first load
        // would go to a backend that has already been stopped.
        WareConfig.sWarehouseJsonUrl = null;
    }

    @SuppressWarnings("unchecked")
    private static List<HouseResult> load(WareHouseController controller) throws Exception {
        // ApiCall.run waits for the callback's result. Its data is cast unchecked, so a payload of
        // another type fails only where the list's elements are used.
        return (List<HouseResult>) ApiCall.run(cb -> controller.loadWareHouseData(false, cb)).data;
    }

    @Test
    public void bundledListIsUsedUntilTheBackendListIsSaved() throws Exception {
        List<HouseResult> bundled = load(new WareHouseController());
        // With no list address set, the list has 31 entries and maps this province to VIP_NH.
        assertEquals(31, bundled.size());
        assertEquals("VIP_NH", WareHouseUtil.getWareHouse(bundled, "广西壮族自治区").getWarehouse());

        // Later loads go to this test's backend.
        WareConfig.sWarehouseJsonUrl = server.baseUrl();
        List<HouseResult> fromBackend = load(new FlowerWarehouseController());
        assertEquals(31, fromBackend.size());
        // A new WareHouseController, never used to load, still returns 31 entries, so the list
        // loaded above is kept beyond the controller instance.
        assertEquals(31, new WareHouseController().getPreferenceCity().size());
    }

    @Test
    public void chosenWarehouseIsReadByCallers() {
        // Holds only if nothing chosen is left from the other test.
        assertTrue(WareHouse.isWareHouseEmpty(BaseApplication.getAppContext()));
        WarehouseSavedInfo info = new WarehouseSavedInfo();
        info.wareHouse = "VIP_BJ";
        info.provinceId = "110000";
        info.lbsProvinceName = "北京市";
        info.develiryAreaId = "110105";
        info.cityName = "北京市";
        WareHouse.updateWareHouse(BaseApplication.getAppContext(), info);

        assertFalse(WareHouse.isWareHouseEmpty(BaseApplication.getAppContext()));
        assertEquals("VIP_BJ", WareHouse.getWarehouse(BaseApplication.getAppContext()));
        assertEquals("北京市", WareHouse.getProvinceName(BaseApplication.getAppContext()));
        assertEquals("110000", WareHouse.getProvinceId(BaseApplication.getAppContext()));
        assertEquals("110105", WareHouse.getDeliveryAreaId(BaseApplication.getAppContext()));
    }
}
