package com.synerel.sdk.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.entity.GetAreaLevelEntity;
import com.synerel.sdk.address.model.entity.SmartAnalyzeAddressInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The address book as the app keeps it: the area picker, smart parsing, add, edit, default and delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void areaPickerAndSmartParsingFillANewAddress() throws Exception {
        GetAreaLevelEntity provinces = (GetAreaLevelEntity) SignedIn.await(cb -> Address.requestAreaLevelInfo(context, null, cb)).data;
        assertEquals("广东省", provinces.childList.get(1).name);
        GetAreaLevelEntity cities = (GetAreaLevelEntity) SignedIn.await(cb -> Address.requestAreaLevelInfo(context, provinces.childList.get(1).id, cb)).data;
        assertEquals("深圳市", cities.childList.get(1).name);

        SmartAnalyzeAddressInfo parsed = (SmartAnalyzeAddressInfo) SignedIn.await(cb -> AddressCreator.getAddressController()
                .requestSmartAnalyzeAdderss("张三，13800138000，广东省广州市天河区石牌街道 天河路1号", cb)).data;
        AddressInfo address = new AddressInfo();
        address.consignee = parsed.name;
        address.mobile = parsed.mobile;
        address.areaId = parsed.addressInfo.townCode;
        address.address = parsed.addressInfo.addressDetail;
        AddressInfo added = (AddressInfo) SignedIn.await(cb -> Address.requestAddAddress(context, address, cb)).data;
        assertEquals("广东省广州市天河区石牌街道", added.areaName);
        assertTrue(added.isDefault);
    }

    @Test
    public void editSetsTheDefaultAndDeleteLeavesTheCacheInStep() throws Exception {
        AddressInfo home = new AddressInfo();
        home.consignee = "张三";
        home.mobile = "13800138000";
        home.address = "1号";
        home.areaId = "101101101001";
        AddressInfo first = (AddressInfo) SignedIn.await(cb -> Address.requestAddAddress(context, home, cb)).data;
        home.areaId = "104104102101001";
        AddressInfo second = (AddressInfo) SignedIn.await(cb -> Address.requestAddAddress(context, home, cb)).data;
        second.isDefault = true;
        SignedIn.await(cb -> Address.requestUpdateAddress(context, second, cb));
        List<?> list = (List<?>) SignedIn.await(cb -> Address.requestAddressList(context, cb)).data;
        assertEquals(2, list.size());
        assertTrue(Address.getAddressById(second.addressId).isDefault);
        assertTrue(!Address.getAddressById(first.addressId).isDefault);

        SignedIn.await(cb -> Address.requestDeleteAddress(context, first.addressId, cb));
        assertNull(Address.getAddressById(first.addressId));
        assertEquals(1, ((List<?>) SignedIn.await(cb -> Address.requestAddressList(context, cb)).data).size());
    }
}
