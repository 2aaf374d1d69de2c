package com.synerel.sdk.point;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.point.model.entity.PointDetail;
import com.synerel.sdk.point.ui.adapter.PointDetailListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The point detail list shown in an XRecyclerView under a summary header: rows are the details only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PointDetailListTest {

    @Test
    public void detailRowsShowWithoutASummaryRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView list = new XRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        PointDetailListAdapter adapter = new PointDetailListAdapter(activity);
        list.setAdapter(adapter);
        View header = new View(activity);
        list.addHeaderView(header);
        activity.setContentView(list);

        adapter.setHasSummaryRow(false);
        Gson gson = new Gson();
        adapter.addDetails(Arrays.asList(
                gson.fromJson("{remark:'签到',point:'5',source:'1003',createTime:'2024-01-02',orderStatus:0}", PointDetail.class),
                gson.fromJson("{remark:'下单抵扣',point:'20',source:'6001',orderSn:'A1',createTime:'2024-01-03',orderStatus:0}", PointDetail.class)),
                true);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("签到", ((TextView) list.getChildAt(1).findViewById(R.id.remark)).getText().toString());
        assertEquals("下单抵扣", ((TextView) list.getChildAt(2).findViewById(R.id.remark)).getText().toString());

        adapter.clear();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
