/*
 * Raises the cart-expiry reminders. cartNotification chooses between starting
 * CartToTimeWarningActivity directly and posting a notification through showCartClearNotification.
 * showClearAgioNotification posts a second reminder under AGIO_CLEAR_ID, and
 * cancelCartNotification removes only the one whose id is CART_FIVE_TIME_ID. Both notification
 * methods send taps to NotificationNavigatorActivity with CART_FIVE_TIME_ID as the extra. Callers
 * reach the single shared instance through getInstance.
 */
package com.jalsalia.vshhc.base;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.base.BaseApplication;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.activity.NotificationNavigatorActivity;
import com.jalsalia.vshhc.base.model.page.CartToTimeWarningExtra;
import com.jalsalia.vshhc.base.utils.NotificationsUtils;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.sdk.cart.activity.CartToTimeWarningActivity;

/**
 * 通知栏多通知管理类
 *
 */
public class FlowerNotificationManager {

    public static FlowerNotificationManager manager;
    /**
     * Serves as the notification id that cancelCartNotification removes and as the key_intent_data
     * value that both notification methods send.
     */
    public final static int CART_FIVE_TIME_ID = 1;
    /** The id of the reminder that the discounted goods are about to leave the cart. */
    public final static int AGIO_CLEAR_ID = 2;

    private FlowerNotificationManager() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; the public
     * manager field holds it.
     */
    public static FlowerNotificationManager getInstance() {
        if (manager == null) {
            manager = new FlowerNotificationManager();
        }
        return manager;
    }

    /**
     * 购物车通知栏通知  或者  直接打开一个activity 来提醒购物车被删除
     * @param context
     * @param notificationId
     */
    public void cartNotification(Context context,int notificationId,int messgagId) {
        // When the app is in the foreground and the screen is locked, an activity is started
        // instead of posting a notification. FLAG_ACTIVITY_NEW_TASK lets startActivity work when
        // context is not an Activity.
        if (Utils.isRunningForeground()&&Utils.isScreenLocked()) {
            Intent intent = new Intent(context, CartToTimeWarningActivity.class);
            CartToTimeWarningExtra warningExtra = new CartToTimeWarningExtra();
            warningExtra.message=messgagId;
            intent.putExtra("key_intent_data", warningExtra);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            showCartClearNotification(context,notificationId,messgagId);
        }
    }

    /**
     * 购物车5天变化时候通知
     * @param context
     * @param notificationId
     */
    public void showCartClearNotification(Context context,int notificationId,int messgagId) {
        Intent intent = new Intent(context, NotificationNavigatorActivity.class);
        intent.putExtra("key_intent_data", CART_FIVE_TIME_ID);
        // notificationId doubles as the request code, so each id keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same code.
        PendingIntent pIntent = PendingIntent.getActivity(context,notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String title = BaseApplication.getAppContext().getResources().getString(R.string.app_name);
        String tickerText =context.getResources().getString(R.string.notification_clear_cart_title);
        // messgagId is a string resource id, resolved here into the body text.
        String content = context.getResources().getString(messgagId);
        NotificationsUtils.showNotification(context, notificationId,notificationId+"", title, tickerText, content, pIntent);
    }

    /**
     * 取消购物车相关的通知
     *
     * @param context
     */
    public void cancelCartNotification(Context context) {
        NotificationManager notificationManager;
        try {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes only id CART_FIVE_TIME_ID, so notifications under other ids, AGIO_CLEAR_ID
            // included, stay. Any exception is printed and dropped.
            notificationManager.cancel(CART_FIVE_TIME_ID);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tells that the discounted goods leave the cart in clearCartTime seconds (the app went to the
     * background); a tap opens the cart.
     */
    public void showClearAgioNotification(Context context, int clearCartTime) {
        Intent intent = new Intent(context, NotificationNavigatorActivity.class);
        intent.putExtra("key_intent_data", CART_FIVE_TIME_ID);
        PendingIntent pIntent = PendingIntent.getActivity(context, AGIO_CLEAR_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = context.getResources().getString(R.string.app_name);
        String tickerText = context.getResources().getString(R.string.notification_clear_cart_title);
        // Seconds become whole minutes with a floor of one: 150 gives 2, and 30 gives 0, which is
        // raised to 1.
        String content = context.getResources().getString(R.string.notification_clear_agio_content, Math.max(1, clearCartTime / 60));
        NotificationsUtils.showNotification(context, AGIO_CLEAR_ID, AGIO_CLEAR_ID + "", title, tickerText, content, pIntent);
    }
}
