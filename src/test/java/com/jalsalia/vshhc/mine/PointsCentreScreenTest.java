package com.jalsalia.vshhc.mine;

import android.view.View;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.point.ui.activity.PointEntryActivity;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points centre from the Mine tab: the backend's summary above its detail list. */
@RunWith(RobolectricTestRunner.class)
public class PointsCentreScreenTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        UserRig.server = server;
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void showsTheSummaryAndTheDetail() throws Exception {
        UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        main.findViewById(R.id.mine_point_btn).performClick();
        PointEntryActivity centre = MineRig.open(PointEntryActivity.class);
        View root = centre.getWindow().getDecorView();
        // a new account holds the 100 points given at sign-up: usable and total, none frozen
        AppRig.until(() -> root.findViewById(R.id.usable_point_count) != null
                && "100".equals(((TextView) root.findViewById(R.id.usable_point_count)).getText().toString()));
        org.junit.Assert.assertEquals("100", ((TextView) root.findViewById(R.id.total_point_count)).getText().toString());
        org.junit.Assert.assertEquals("0", ((TextView) root.findViewById(R.id.freeze_point_count_tv)).getText().toString());
        // the detail row of that gift
        AppRig.until(() -> AppRig.withText(root, "注册赠送") != null && AppRig.withText(root, "+100") != null);
    }
}
