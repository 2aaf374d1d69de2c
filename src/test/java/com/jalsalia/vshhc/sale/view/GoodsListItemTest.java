package com.jalsalia.vshhc.sale.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.TopInfo;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.session.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods of the lists: its ranking line shows where rankings are on and the goods is on a list,
 * and a tap on it goes to the ranking with that goods and position; the share reward needs a
 * signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GoodsListItemTest {

    private static V2Goods goods() {
        V2Goods goods = new V2Goods();
        goods.goodsId = "g3";
        goods.goodsName = "纯棉短袖T恤";
        goods.priceSummary = new V2Goods.GoodsPriceSummary();
        goods.priceSummary.minJalsaliaPrice = "107";
        goods.priceSummary.maxJalsaliaPrice = "107";
        goods.priceSummary.maxMarketPrice = "239";
        goods.goodsTopInfo = new TopInfo();
        goods.goodsTopInfo.topId = "top_1";
        goods.goodsTopInfo.topSubName = "T恤热卖榜";
        goods.goodsTopInfo.rank = 2;
        goods.rewardSummary = new V2GoodsDetail.RewardSummary();
        goods.rewardSummary.rewardRatio = "8";
        return goods;
    }

    @Test
    public void rankingLineLeadsToTheRankingOfThatGoods() {
        Session.init(); // the session module, as the app's start sets it up
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        V2ProductItemView item = new V2ProductItemView(activity);
        List<Object> clicks = new ArrayList<>();
        item.setOnRankingClickListener((goods, position) -> {
            clicks.add(goods);
            clicks.add(position);
        });
        V2Goods goods = goods();

        item.setData(goods, 4);
        assertEquals(View.GONE, item.findViewById(R.id.product_info_ranking).getVisibility());

        item.setShowRanking(true);
        item.setData(goods, 4);
        View ranking = item.findViewById(R.id.product_info_ranking);
        assertEquals(View.VISIBLE, ranking.getVisibility());
        assertEquals("T恤热卖榜第2名", ((TextView) item.findViewById(R.id.product_info_ranking_text)).getText().toString());
        ranking.performClick();
        assertSame(goods, clicks.get(0));
        assertEquals(4, clicks.get(1));
        assertSame(goods, item.getGoods());
        assertEquals(4, item.getPosition());

        // not signed in: no share reward
        assertEquals(View.GONE, item.findViewById(R.id.cps_reward_layout).getVisibility());
    }

    @Test
    public void placeholderCellOpensNoGoods() {
        Session.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        V2ProductItemView item = new V2ProductItemView(activity);
        List<Object> clicks = new ArrayList<>();
        item.setOnItemClickListener((goods, position) -> clicks.add(goods));

        // The cell shows a goods, then is reused for a placeholder of a page still loading.
        item.setData(goods(), 4);
        item.setData(new V2Goods(), 5);
        item.performClick();
        assertEquals(0, clicks.size());
    }
}
