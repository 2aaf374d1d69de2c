package com.jalsalia.vshhc.sale;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.SupportReturnMoreActivity;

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
 * hide the fee.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GoodsDetailSubScreensTest {

    private SupportReturnMoreActivity open(boolean supportReturn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportReturnMoreActivity.class)
                .putExtra("key_intent_data", supportReturn);
        return Robolectric.buildActivity(SupportReturnMoreActivity.class, intent).setup().get();
    }

    @Test
    public void returnPanelShowsTheFeeOnlyForReturnableGoods() {
        SupportReturnMoreActivity returnable = open(true);
        String desc = ((TextView) returnable.findViewById(R.id.return_desc_text)).getText().toString();
        assertEquals(returnable.getString(R.string.support_charge_desc_text, "5"), desc);
        assertEquals(View.VISIBLE, returnable.findViewById(R.id.return_charge_text).getVisibility());

        SupportReturnMoreActivity notReturnable = open(false);
        assertEquals(notReturnable.getString(R.string.unsupport_return_text),
                ((TextView) notReturnable.findViewById(R.id.return_text)).getText().toString());
        assertEquals(View.GONE, notReturnable.findViewById(R.id.return_charge_text).getVisibility());
        assertEquals(View.GONE, notReturnable.findViewById(R.id.return_charge_desc_text).getVisibility());

        notReturnable.findViewById(R.id.close_image).performClick();
        assertTrue(notReturnable.isFinishing());
    }
}
