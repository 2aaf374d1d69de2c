package com.jalsalia.vshhc.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.databinding.ActivityActiveLotteryBinding;
import com.jalsalia.vshhc.sale.activity.LotteryActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsListActivity;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synerel.sdk.session.UserRig;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Share from the goods detail (the start-up answer switches on the mini-program share): the sheet's channels make
 * the goods' poster or card and hand it to WeChat, which is not installed here (with the switch off, the goods' link);
 * a share that can't reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsShareTest {
    private static final String NO_WECHAT = "没有检测到安装微信app";
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        AppRig.post(server, "/backend/sdk/startup", "{\"isShareMini\":true}");
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    private V2GoodsDetailActivity detail;
    private String goodsId;

    /** Opens the first recommended goods' detail (once). */
    private V2GoodsDetailActivity openDetail() throws Exception {
        if (detail == null) {
            View goods = AppRig.firstRecommendedGoods();
            goodsId = ((V2ProductItemView) goods).getGoods().goodsId;
            goods.performClick();
            detail = Robolectric.buildActivity(V2GoodsDetailActivity.class,
                    AppRig.nextStarted(V2GoodsDetailActivity.class)).setup().get();
        }
        return detail;
    }

    /** Taps the detail's share button: the channel sheet. */
    private Dialog openSheet() throws Exception {
        View share = openDetail().findViewById(R.id.btn_good_detail_share);
        AppRig.until(() -> share.getVisibility() == View.VISIBLE);  // the goods' special may be shared
        share.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static File[] shared() {
        File[] files = new File(RuntimeEnvironment.getApplication().getCacheDir(), "share").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the poster is drawn
    public void momentsGetsThePosterWithTheGoodsCode() throws Exception {
        // The poster (goods pictures, name, price and the code the share endpoint makes for the goods) is drawn and
        // saved for WeChat, which isn't installed.
        openSheet().findViewById(R.id.share_pyq).performClick();
        assertEquals("https://m.shop.example/pages/share/index?scene=3&goodsIds=" + goodsId, posterCode());
    }

    /** Waits for the poster to go to WeChat (not installed) and reads the code drawn on it. */
    private static String posterCode() throws Exception {
        AppRig.until(() -> NO_WECHAT.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, shared().length);
        byte[] jpeg = Files.readAllBytes(shared()[0].toPath());
        Bitmap poster = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        Result code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels))), Map.of(DecodeHintType.TRY_HARDER, true));
        return code.getText();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brandListMomentsGetsThePosterWithTheBrandCode() throws Exception {
        // The detail's brand row opens the brand's goods list; its header's share offers the same sheet.
        View page = openDetail().getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|S|"));
        detail.findViewById(R.id.detail_brand_detail).performClick();
        V2GoodsListActivity list = Robolectric.buildActivity(V2GoodsListActivity.class,
                AppRig.nextStarted(V2GoodsListActivity.class)).setup().get();
        AppRig.until(() -> AppRig.laidOutTexts(list.getWindow().getDecorView()).contains("Alder 印花连衣裙 1"));
        View share = list.findViewById(R.id.product_list_header).findViewById(R.id.btn_header_share);
        assertEquals(View.VISIBLE, share.getVisibility());  // the brand's special may be shared
        share.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_pyq).performClick();
        // The poster ("<brand>-品牌特卖" over its first goods) carries the code of the brand's scene.
        assertEquals("https://m.shop.example/pages/share/index?scene=8&brandStoreSn=b1", posterCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lotteryActivityMomentsGetsThePosterWithItsCode() throws Exception {
        // The home's lottery tips open the allowance draw (an activity) of a signed-in user; its share button the sheet.
        UserRig.server = server;
        UserRig.signIn();
        // The operator's poster background (ad zone 1085), its picture in a file.
        File picture = File.createTempFile("lottery", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(75, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1085\",\"adId\":\"lottery\",\"adImage\":{\"adImageUrl\":\""
                + picture.toURI() + "\"},\"adValue\":{\"adType\":1}}");
        MainActivity main = AppRig.home();
        View tips = main.findViewById(R.id.main_lottery_float);
        ((SmartRefreshLayout) main.findViewById(R.id.iv_main_refresh_layout)).autoRefresh();
        AppRig.until(() -> tips.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);  // the tips slide in first
        tips.findViewById(R.id.lottery_tips_content).performClick();
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class,
                AppRig.nextStarted(LotteryActivity.class)).setup().get();
        View share = lottery.findViewById(R.id.lottery_machine_btn_share);
        AppRig.until(() -> share.getVisibility() == View.VISIBLE);  // sharing earns more draws
        share.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_pyq).performClick();
        // The poster (the draw's prizes and time) carries the code of the lottery scene with its promotion.
        String promoteId = ((ActivityActiveLotteryBinding) DataBindingUtil.findBinding(lottery.lotteryView))
                .getViewModel().getLotteryInfo().promoteId;
        assertEquals("https://m.shop.example/pages/share/index?scene=13&promoteId=" + promoteId, posterCode());
    }

    @Test
    public void friendsGetTheCardAndTheLinkIsCopied() throws Exception {
        // Friends: the mini-program card, drawn and handed to WeChat.
        openSheet().findViewById(R.id.share_wx).performClick();
        AppRig.until(() -> NO_WECHAT.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, shared().length);

        // Copy link: the goods' page.
        openSheet().findViewById(R.id.share_copy_link).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.shop.example/#/detail/" + goodsId, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheSwitchOffFriendsGetTheWebLink() throws Exception {
        AppRig.post(server, "/backend/sdk/startup", "{\"isShareMini\":false}");
        // The older share: the goods' page goes to WeChat as a link; no picture is made.
        openSheet().findViewById(R.id.share_wx).performClick();
        AppRig.until(() -> NO_WECHAT.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, shared().length);
    }

    @Test
    public void aShareThatCannotReachTheServerMakesNoPoster() throws Exception {
        Dialog sheet = openSheet();
        server.stop();  // the connection is lost
        sheet.findViewById(R.id.share_pyq).performClick();
        // The request fails: its message is shown, the progress closes and nothing goes to WeChat.
        AppRig.until(() -> "网络异常！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, shared().length);
    }
}
