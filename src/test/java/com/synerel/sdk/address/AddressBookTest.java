/*
 * Drives the address module's AddressManager against the backend replacement, with a signed-in
 * session that SignedIn starts before each test and stops after it. Each request goes through
 * SignedIn.await, which idles the main looper until the manager's callback has run and returns its
 * data, or fails after 15 s. The first test walks the area picker down two levels, parses a pasted
 * address and adds it. The second moves the default by an edit, deletes an address and checks that
 * the manager's lookups by id follow.
 */
package com.synerel.sdk.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.address.control.AddressManager;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.entity.AreaLevelInfo;
import com.synerel.sdk.address.model.entity.SmartAnalyzeAddressInfo;
import com.synerel.sdk.address.model.request.DeleteAddressParam;
import com.synerel.sdk.address.model.request.GetAddressParam;
import com.synerel.sdk.address.model.request.GetAreaListParam;
import com.synerel.sdk.address.model.request.PostAddAddressParam;
import com.synerel.sdk.address.model.request.PostModifyAddressParam;
import com.synerel.sdk.address.model.request.SmartAnalyzeParam;
import com.synerel.sdk.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The address book as the address module keeps it: the area picker, smart parsing, add, edit, default, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddressBookTest {
    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test, so each test works with its own manager.
     */
    private final AddressManager manager = new AddressManager();

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stop() {
        SignedIn.stop(server);
    }

    /**
     * Consignee, phone and street are fixed, so only the area id differs between calls.
     */
    private AddressInfo address(String areaId) {
        AddressInfo a = new AddressInfo();
        a.consignee = "张三";
        a.mobile = "13800138000";
        a.address = "天河路1号";
        a.areaId = areaId;
        return a;
    }

    @Test
    public void areaPickerAndSmartParsingFillANewAddress() throws Exception {
        GetAreaListParam provinces = new GetAreaListParam();
        // A param with no areaCode asks for the top level; the id of entry 1 in that list then
        // selects the level below it.
        AreaLevelInfo top = (AreaLevelInfo) SignedIn.await(cb -> manager.requestAreaLevelInfo(provinces, cb)).data;
        assertEquals("广东省", top.list.get(1).name);
        GetAreaListParam cities = new GetAreaListParam();
        cities.areaCode = top.list.get(1).id;
        AreaLevelInfo second = (AreaLevelInfo) SignedIn.await(cb -> manager.requestAreaLevelInfo(cities, cb)).data;
        assertEquals("深圳市", second.list.get(1).name);
        // The lower level's answer also carries, in info, the parent it was asked for.
        assertEquals("广东省", second.info.name);

        SmartAnalyzeParam paste = new SmartAnalyzeParam();
        paste.addressValue = "李四，13912345678，广东省广州市天河区石牌街道 天河路1号";
        SmartAnalyzeAddressInfo parsed = (SmartAnalyzeAddressInfo) SignedIn.await(cb -> manager.requestSmartAnalyzeAdderss(paste, cb)).data;
        assertEquals("李四", parsed.name);
        assertEquals("13912345678", parsed.mobile);
        // Only the parsed town code goes into the new address; its name and phone come from the
        // address helper, not from the paste.
        AddressInfo added = (AddressInfo) SignedIn.await(cb -> manager.addAddress(
                new PostAddAddressParam(context, address(parsed.addressInfo.townCode)), cb)).data;
        assertEquals("广东省广州市天河区石牌街道", added.areaName);
        // The address helper sets no default flag, yet the first address added comes back as the
        // default.
        assertTrue(added.isDefault);
        assertEquals(1, manager.getAddressList().size());
    }

    @Test
    public void editSetsTheDefaultAndDeleteLeavesTheCacheInStep() throws Exception {
        AddressInfo first = (AddressInfo) SignedIn.await(cb -> manager.addAddress(new PostAddAddressParam(context, address("101101101001")), cb)).data;
        AddressInfo second = (AddressInfo) SignedIn.await(cb -> manager.addAddress(new PostAddAddressParam(context, address("104104102101001")), cb)).data;
        // Setting the flag on the returned object and sending that object through updateAddress is
        // how an edit moves the default.
        second.isDefault = true;
        SignedIn.await(cb -> manager.updateAddress(new PostModifyAddressParam(context, second), cb));
        List<?> list = (List<?>) SignedIn.await(cb -> manager.requestAddressList(new GetAddressParam(), cb)).data;
        assertEquals(2, list.size());
        // After the list request, lookups by id show that the second address gained the default
        // and the first one lost it.
        assertTrue(manager.getAddressById(second.addressId).isDefault);
        assertFalse(manager.getAddressById(first.addressId).isDefault);

        SignedIn.await(cb -> manager.deleteAddress(new DeleteAddressParam(first.addressId), cb));
        assertNull(manager.getAddressById(first.addressId));
        // the pickup address screen reads the same book through the express list
        assertEquals(1, ((List<?>) SignedIn.await(cb -> manager.requestAddressExpressList(new GetAddressParam(), cb)).data).size());
    }
}
