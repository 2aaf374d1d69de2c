package com.jalsalia.vshhc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.permission.PermissionNotifierActivity;
import com.jalsalia.vshhc.sdk.account.activity.FlowerLoginActivity;
import com.jalsalia.vshhc.sdk.account.register.ui.V2RegisterActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.NewCategoryActivity;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;
import com.jalsalia.vshhc.sale.activity.WarePopActivity1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** On a phone of 360 x 740 dp a new user gets from the first screen to each tab and the sign-in by touch alone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = PhoneScreen.QUALIFIERS)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void aNewUserReachesTheTabsAndTheSignInByTouch() throws Exception {
        List<String> faults = new ArrayList<>();
        // First run: the privacy consent, then the warehouse picker from the province tab down to a street.
        Robolectric.buildActivity(BootActivity.class).setup();
        PermissionNotifierActivity consent = open(PermissionNotifierActivity.class, faults);
        PhoneScreen.touch(consent.findViewById(R.id.ok));
        WarePopActivity1 picker = open(WarePopActivity1.class, faults);
        GridView areas = picker.findViewById(R.id.area_content);
        PhoneScreen.touch(picker.findViewById(R.id.province));
        for (String area : new String[] {"北京市", "东城区", "东华门街道"}) {
            AppRig.until(() -> AppRig.withText(areas, area) != null);
            PhoneScreen.touch(AppRig.withText(areas, area));
        }
        // The single-page home, and the categories its header opens, with the brands tab.
        V2MainActivity single = open(V2MainActivity.class, faults);
        PhoneScreen.touch(single.findViewById(R.id.btn_header_search));
        NewCategoryActivity categories = open(NewCategoryActivity.class, faults);
        AppRig.until(() -> ((RecyclerView) categories.findViewById(R.id.cate_list)).getAdapter().getItemCount() > 0);
        PhoneScreen.touch(categories.findViewById(R.id.radio_btn_brand));
        ListView brands = categories.findViewById(R.id.listview);
        AppRig.until(() -> brands.getCount() > brands.getHeaderViewsCount());

        // The next start opens the tabbed home: each tab by touch, then the sign-in from the Mine tab.
        Robolectric.buildActivity(BootActivity.class).setup();
        MainActivity main = open(MainActivity.class, faults);
        for (int tab : new int[] {R.id.main_tab_category, R.id.main_tab_cart, R.id.main_tab_mine}) {
            PhoneScreen.touch(main.findViewById(tab));
            look(main, main.getResources().getResourceEntryName(tab), faults);
        }
        PhoneScreen.touch(main.findViewById(R.id.mine_nickname));
        FlowerLoginActivity login = open(FlowerLoginActivity.class, faults);
        PhoneScreen.touch(login.findViewById(R.id.tv_change_login_type));
        look(login, "sms-login", faults);
        PhoneScreen.touch(login.findViewById(R.id.tv_login_register));
        open(V2RegisterActivity.class, faults);
        assertEquals(new ArrayList<String>(), faults);
    }

    /** Builds the next started screen of that type, as the app opens it, and looks at it. */
    private static <T extends Activity> T open(Class<T> type, List<String> faults) throws Exception {
        T screen = Robolectric.buildActivity(type, AppRig.nextStarted(type)).setup().get();
        look(screen, type.getSimpleName(), faults);
        return screen;
    }

    /** Notes what a user can't see or use on the screen, and saves its picture and places to target/phone. */
    private static void look(Activity screen, String name, List<String> faults) throws Exception {
        for (String fault : PhoneScreen.check(screen)) {
            faults.add(name + ": " + fault);
        }
        PhoneScreen.save(screen.getWindow().getDecorView(), name);
    }
}
