/*
 * Receives the cart alarms scheduled by AlarmCartTimer and re-sends them as in-app local
 * broadcasts. The finish alarm becomes CART_TIMER_FINISH, the threshold alarm becomes
 * TIME_TO_NOTIFICATION, and any other action is ignored.
 */
package com.synerel.sdk.cart.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.base.LocalBroadcasts;

public class AlarmCartBR extends BroadcastReceiver {
	
	public static final String ACTION_FINISH = "ACTION_HHC_CART_FINISH";
	
	public static final String ACTION_LAST_FIVE_MIN = "ACTION_HHC_CART_LAST_FIVE_MIN";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_FINISH.equals(action)) {
			LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_TIMER_FINISH);
		} else if(ACTION_LAST_FIVE_MIN.equals(action)) {
			LocalBroadcasts.sendLocalBroadcast(CartActionConstants.TIME_TO_NOTIFICATION);
		}
	}
}
