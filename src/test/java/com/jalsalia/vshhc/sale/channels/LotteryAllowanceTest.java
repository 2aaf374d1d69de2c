/*
 * Robolectric tests of the lottery draw and the newcomer allowance against a local backend, each
 * reached from the home screen by a signed-in user. The lottery test opens the draw page from the
 * floating tips, spins once and reads the prize through the page's LotteryViewModel. The allowance
 * test taps the offer dialog the home shows, then accepts on the allowance page and checks the
 * info cached by FlowerAllowanceManager. UserRig is pointed at each test's server before it signs
 * in.
 */
package com.jalsalia.vshhc.sale.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.databinding.ActivityActiveLotteryBinding;
import com.jalsalia.vshhc.sale.activity.AllowanceInfoActivity;
import com.jalsalia.vshhc.sale.activity.LotteryActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.manager.FlowerAllowanceManager;
import com.jalsalia.vshhc.sale.model.LotteryItem;
import com.jalsalia.vshhc.sale.viewmodel.LotteryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The allowance-draw lottery and the newcomer allowance, as the home's floating entries open them for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class LotteryAllowanceTest {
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
    public void aDrawFromTheHomeLotteryTipsShowsItsPrize() throws Exception {
        UserRig.signIn();
        MainActivity main = ChannelRig.home();
        View tips = main.findViewById(R.id.main_lottery_float);
        // the first tips may answer before the home's first frame attaches the view; the user pulls to refresh
        ((SmartRefreshLayout) main.findViewById(R.id.iv_main_refresh_layout)).autoRefresh();
        AppRig.until(() -> tips.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);  // the tips slide in first
        tips.findViewById(R.id.lottery_tips_content).performClick();
        LotteryActivity lottery = ChannelRig.open(LotteryActivity.class);
        AppRig.until(() -> ChannelRig.texts(lottery).contains("剩余次数：3"));
        // The view model comes from the binding found on lotteryView, so it is the instance the
        // page renders from.
        LotteryViewModel model = ((ActivityActiveLotteryBinding) DataBindingUtil.findBinding(lottery.lotteryView)).getViewModel();
        // Before any draw there are eight prize slots and three draws left, and the allowance sum
        // shows 0.
        assertEquals(8, model.getLotteryInfo().lotteryItems.size());
        assertEquals("0", lottery.tvRewardMoney.getText().toString());

        lottery.findViewById(R.id.lottery_machine_btn_start).performClick();
        // getLuckItem turns non-null once the draw answers, before the wheel stops, so the prize
        // is captured here and compared after the reload.
        AppRig.until(() -> model.getLuckItem() != null);
        LotteryItem prize = model.getLuckItem();
        // after the wheel stops, the page reloads: one draw fewer, the prize in the allowance sum
        AppRig.until(() -> ChannelRig.texts(lottery).contains("剩余次数：2") && !model.isLotteryStart());
        // The sum started at 0, so after one draw it shows exactly the prize's value string.
        AppRig.until(() -> prize.value.equals(lottery.tvRewardMoney.getText().toString()));
        // The countdown starts at six days and 23 hours, just under a week from the draw.
        assertTrue(lottery.tvLimitTime.getText().toString().startsWith("津贴过期倒计时6天23:"));
    }

    @Test
    public void theAllowanceOfferedOnTheHomeIsAcceptedOnItsPage() throws Exception {
        UserRig.signIn();
        MainActivity main = ChannelRig.home();
        // a signed-in user who has not taken it is offered the allowance in a dialog
        AppRig.until(() -> main.getSupportFragmentManager().findFragmentByTag("AllowanceAcceptConfirmFragment") != null);
        // The home adds the offer under the tag "AllowanceAcceptConfirmFragment", so the same tag
        // finds it again once the wait above succeeds.
        DialogFragment offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AllowanceAcceptConfirmFragment");
        offer.getDialog().findViewById(R.id.gif_image).performClick();
        AllowanceInfoActivity page = ChannelRig.open(AllowanceInfoActivity.class);
        View notTaken = page.findViewById(R.id.allowance_info_layout);
        AppRig.until(() -> notTaken.getVisibility() == View.VISIBLE);
        // The page's load fills the manager's cached info, whose offered amount is 20.
        assertEquals("20", FlowerAllowanceManager.getInstance().getAllowanceInfo().allowanceInfo.amount);

        ViewGroup column = (ViewGroup) notTaken.getParent();
        // The accept button is taken as the sibling right after allowance_info_layout, so
        // reordering that layout breaks this line.
        column.getChildAt(column.indexOfChild(notTaken) + 1).performClick();  // the accept button
        AppRig.until(() -> notTaken.getVisibility() == View.GONE);
        assertEquals("恭喜领取成功！快去使用吧~", ShadowToast.getTextOfLatestToast());
        assertTrue(FlowerAllowanceManager.getInstance().getAllowanceInfo().allowanceInfo.isAccept);
        // A positive remaining time shows that accepting started the allowance's countdown.
        assertTrue(FlowerAllowanceManager.getInstance().getAllowanceInfo().allowanceInfo.remainTime > 0);
    }
}
