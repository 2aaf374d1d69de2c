/*
 * Three Robolectric tests drive goods-detail sub-screens as a user would. The return panel is
 * built twice from an intent whose boolean extra picks the returnable or non-returnable case, and
 * its views are read straight after setup. The size-link test needs the fake backend: it starts
 * one, posts an ad, opens the detail through AppRig, polls with AppRig.until while loading runs
 * asynchronously, and stops the server in a finally block. The video-bar test builds the bar on a
 * bare activity with no backend.
 */
package com.jalsalia.vshhc.sale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.SupportReturnMoreActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.ViewSizeTableActivity;
import com.jalsalia.vshhc.sale.view.gallery.GoodsDetailGalleryVideoSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.synerel.sdk.base.BaseApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The goods detail's return panel: goods that can be returned show the return fee, the others say so and
 * hide the fee. The detail's size link opens the goods' size table. The detail video's bar shows its times only
 * while a video plays.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailSubScreensTest {

    /**
     * Each call builds a fresh activity, so the two cases in one test share no view state; the
     * flag travels under key_intent_data.
     */
    private SupportReturnMoreActivity open(boolean supportReturn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportReturnMoreActivity.class)
                .putExtra("key_intent_data", supportReturn);
        // setup() runs create, start and resume, so findViewById finds the content views at once.
        return Robolectric.buildActivity(SupportReturnMoreActivity.class, intent).setup().get();
    }

    @Test
    @Config(application = BaseApplication.class)
    public void returnPanelShowsTheFeeOnlyForReturnableGoods() {
        SupportReturnMoreActivity returnable = open(true);
        String desc = ((TextView) returnable.findViewById(R.id.return_charge_desc_text)).getText().toString();
        // The description must equal the resource string formatted with "5", the fee the panel
        // fills in.
        assertEquals(returnable.getString(R.string.support_charge_desc_text, "5"), desc);
        assertEquals(View.VISIBLE, returnable.findViewById(R.id.return_charge_text).getVisibility());

        SupportReturnMoreActivity notReturnable = open(false);
        assertEquals(notReturnable.getString(R.string.unsupport_return_text),
                ((TextView) notReturnable.findViewById(R.id.return_text)).getText().toString());
        // For goods that can't be returned, both fee views are hidden, not merely left blank.
        assertEquals(View.GONE, notReturnable.findViewById(R.id.return_charge_text).getVisibility());
        assertEquals(View.GONE, notReturnable.findViewById(R.id.return_charge_desc_text).getVisibility());

        // The close icon ends the screen, so isFinishing is true right after the click.
        notReturnable.findViewById(R.id.close_image).performClick();
        assertTrue(notReturnable.isFinishing());
    }

    @Test
    public void detailSizeLinkOpensTheSizeTable() throws Exception {
        BackendServer server = AppRig.start();
        try {
            // The feed ad points at goods g1 and is posted before the home opens, so the detail
            // reached from it is g1's.
            AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1019\",\"adId\":\"spring\",\"adName\":\"春季花展\","
                    + "\"adImage\":{\"imageUrl\":\"https://img.example/spring.png\"},\"adValue\":{\"adType\":4,\"adInfo\":\"g1\"}}");
            V2GoodDetailActivity detail = AppRig.feedAdGoodsDetail(AppRig.home());
            // Polling until the sizes appear makes the later reads see loaded data, not an empty
            // page.
            AppRig.until(() -> AppRig.laidOutTexts(detail.getWindow().getDecorView()).contains("|S|||M|||L|"));
            assertEquals("4.5折", ((TextView) detail.findViewById(R.id.tv_detail_discount)).getText().toString());  // 89 of 199

            // g1's detail carries its size table id (st1); the size link asks sizeTableHtml/v1 for the rows.
            View sizeLink = detail.findViewById(R.id.good_detail_size_web);
            assertEquals(View.VISIBLE, sizeLink.getVisibility());
            sizeLink.performClick();
            // The click only records a started intent; the table activity is then built from that
            // intent by hand.
            ViewSizeTableActivity table = Robolectric.buildActivity(ViewSizeTableActivity.class,
                    AppRig.nextStarted(ViewSizeTableActivity.class)).setup().get();
            View grid = table.findViewById(R.id.sizetable_view);
            AppRig.until(() -> AppRig.laidOutTexts(grid).contains("尺码|S|M|L|胸围(cm)|84|88|92"));
        } finally {
            // Because this runs in finally, a failed assertion still stops the server.
            AppRig.stop(server);
        }
    }

    @Test
    @Config(application = BaseApplication.class)
    public void videoBarHidesItsTimesWhileNoVideoPlays() {
        // The detail video's bar (times and seek line) shows only while a video plays.
        GoodsDetailGalleryVideoSeekBar bar = new GoodsDetailGalleryVideoSeekBar(
                Robolectric.buildActivity(Activity.class).setup().get(), null);
        // false is the not-playing state, in which the bottom layout must be GONE.
        bar.setStart(false);
        assertEquals(View.GONE, bar.findViewById(R.id.detail_goods_video_bottom_layout).getVisibility());
    }
}
