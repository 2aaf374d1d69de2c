/*
 * Trampoline for push notifications. It unwraps the Intent carried in the "intent" extra and
 * launches it only if it resolves to an activity in this app's own package, after removing every
 * URI-permission grant flag. Before launching, it reports the click through PushUtil and, when the
 * home screen is not alive, records an app start. After finishing, it runs extra work for the type
 * given in "key_push_type".
 */
package com.jalsalia.vshhc.base.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpFrontBack;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.vshhc.base.CpAppStart;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.ProductListExtra;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.PushUtil;
import com.jalsalia.vshhc.mine.manager.BrandNotifySaleManager;
import com.jalsalia.vshhc.mine.model.model.BrandSaleCacheModel;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;

import java.io.Serializable;

public class PushJumpTransitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = null;
        try {
            // Any failure while reading the nested parcelable is swallowed, and the intent is then
            // treated as missing.
            intent = getIntent().getParcelableExtra("intent");
        } catch (Throwable t) {
        }

        if (intent == null) {
            finish();
            return;
        }

        // resolveActivity returns null when no activity matches; that case, or a match in another
        // package, ends the activity without launching anything.
        ComponentName target = intent.resolveActivity(getPackageManager());
        if (target == null || !getPackageName().equals(target.getPackageName())) {
            finish();
            return;
        }
        // With the grant flags cleared, the launched activity receives no URI read or write
        // permission through this intent.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        
        int pushType = getIntent().getIntExtra("key_push_type", -1);

        PushUtil.sendPushClickRequest(intent);

        if (!V2MainActivity.isHomeAlive) {
            CpFrontBack.isWake = true;
            CpFrontBack.num = 0;
            CpAppStart.enter(this);
        }

        startActivity(intent);

        // finish only schedules closing, so the calls below still run.
        finish();
        
        interceptHandler(intent, pushType);
        
        cpPushOriginal(pushType);
    }
    
    /**
     * For type 1001 with a ProductListExtra marked fromBrandSalePush, stores the brand name, sn
     * and current time as a BrandSaleCacheModel on a pool thread; other types do nothing.
     */
    private void interceptHandler(Intent intent, int type) {
    	switch (type) {
  
	    	case 1001 : {
	    		Serializable extra = intent.getSerializableExtra("key_intent_data");
	    		if (extra != null && extra instanceof ProductListExtra) {
	    			ProductListExtra productListExtra = (ProductListExtra) extra;
	    			if (productListExtra.fromBrandSalePush) {
	    				BrandSaleCacheModel model = new BrandSaleCacheModel();
	                    model.brandName = productListExtra.brandName;
	                    model.brandSn = productListExtra.brandSn;
	                    model.time = DateUtil.getExactlyCurrentTime();
	                    ThreadPoolUtil.execute(new ProvityRunnable() {
	                        @Override
	                        public void job() {
	                        	BrandNotifySaleManager.insert(PushJumpTransitActivity.this, model);
	                        }
	                    });
	    			}
	    		}
	    	}
			break;
    	}
    }
    
    private void cpPushOriginal(int type) {
    	// Triggers EVENT_PUSH_PINPAIGUANZHU for type 1001; any other type triggers nothing.
    	switch (type) {
    		case 1001 : {
    			CpEvent.trig(CpBaseDefine.EVENT_PUSH_PINPAIGUANZHU);
    		}
    		break;
    	}
    }
}
