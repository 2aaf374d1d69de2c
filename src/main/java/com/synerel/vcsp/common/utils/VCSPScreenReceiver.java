/*
 * Tracks whether the screen is on and whether the keyguard is showing, and tells registered
 * listeners when either changes. getInstance builds one shared receiver and seeds both flags from
 * the system; startListen then registers that shared instance for screen off, screen on and
 * user-present broadcasts, so it must come after getInstance. onReceive updates the flags before
 * notifying listeners, so a listener reading isScreenOn or isLocking sees the new state.
 * stopListen unregisters and drops the shared instance; the next getInstance builds and seeds a
 * fresh one, with none of the old listeners.
 */
package com.synerel.vcsp.common.utils;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class VCSPScreenReceiver extends BroadcastReceiver {

    /**
     * Shared instance whose flags the broadcasts update.
     */
    private static VCSPScreenReceiver gInstance;
    /**
     * Application context, so the receiver does not keep an Activity alive.
     */
    private final Context mContext;

    private boolean mScreenOn;
    private boolean mLocking;
    /**
     * A synchronized set, so listeners can be added or removed from other threads while broadcasts
     * are delivered.
     */
    private final Set<EventListener> mListeners = Collections.synchronizedSet(new HashSet<EventListener>());

    public VCSPScreenReceiver(Context context) {
        super();

        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls ignore the
     * context argument.
     */
    public synchronized static VCSPScreenReceiver getInstance(Context context) {
        if (gInstance == null) {
            gInstance = new VCSPScreenReceiver(context);
            gInstance.mScreenOn  = isScreeenOn(context);
            gInstance.mLocking  = isLocking(context);
            if (VCSPCommonsConfig.isDebug()) {
                VCSPMyLog.info(VCSPScreenReceiver.class, "getInstance:ScreenOn="+ gInstance.mScreenOn  +
                        ",  Locking="+gInstance.mLocking);
            }
        }

        return gInstance;
    }
    
    /**
     * Below API 7 the screen is assumed on. Otherwise isScreenOn is called by reflection: a
     * non-Boolean result means off, and a failed lookup or call leaves the default of on.
     */
    private static boolean isScreeenOn(Context context) {
        final int DefaultAPI = 7;
        
        // Parses the legacy string SDK field.
        int nApiVer = Integer.valueOf(android.os.Build.VERSION.SDK).intValue() ;
        if ( nApiVer < DefaultAPI) {
            return true;
        }
        
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean bScreenOn = true;
        try {
            Method method = PowerManager.class.getDeclaredMethod("isScreenOn");
            if (method != null) {
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                
                Object screenObj = method.invoke(powerManager);
                if (screenObj != null && screenObj instanceof Boolean) {
                    bScreenOn = ((Boolean)screenObj).booleanValue();
                } else {
                    bScreenOn = false;
                }
            }
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        } catch (IllegalAccessException e) {
        }
        
        return bScreenOn;
    }
    
    /**
     * Any failure, such as a missing keyguard service, reports the device as unlocked.
     */
    private static boolean isLocking(Context context) {
        try {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            return keyguardManager.inKeyguardRestrictedInputMode();
        } catch (Exception e) {
        } 
        
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
            return;

        String action = intent.getAction();
        if (action == null)
            return;

        if (VCSPCommonsConfig.isDebug()) {
            VCSPMyLog.info(VCSPScreenReceiver.class, "onReceive--action="+action);
        }
        
        // Screen on and screen off re-read the keyguard, because the lock state can change along
        // with them.
        if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            mScreenOn = false;
            mLocking = isLocking(context);
            raiseOnScreen(context);
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
            mScreenOn = true;
            mLocking = isLocking(context);
            raiseOnScreen(context);
        } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
            // Unlocking clears mLocking; screen on/off re-read it from the keyguard.
            mLocking = false;
            raiseOnUnlocking(context);
        }
    }
    
    public boolean isScreenOn() {
        return mScreenOn;
    }
    
    public boolean isLocking() {
        return mLocking;
    }
    
    private void raiseOnScreen(Context context) {
        if (mListeners != null) {
            // Iterates over an array copy, so a listener can add or remove listeners during its
            // callback without disturbing the loop.
            for (EventListener listener : mListeners.toArray(new EventListener[0])) {
                listener.onScreen(this);
            }
        }
    }
    
    private void raiseOnUnlocking(Context context) {
        if (mListeners != null) {
            for (EventListener listener : mListeners.toArray(new EventListener[0])) {
                listener.onUnlocking(this);
            }
        }
    }
    
    /**
     * Returns this so calls can be chained; a listener that is already present is not added twice.
     */
    public VCSPScreenReceiver addListener(EventListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        
        return this;
    }

    public VCSPScreenReceiver removeListener(EventListener listener) {
        if (mListeners != null && mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
        
        return this;
    }
    
    /**
     * Registers gInstance, so getInstance must have run first. The highest priority asks for
     * delivery ahead of other ordered receivers, and registration errors are logged, not thrown.
     */
    public void startListen() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.setPriority(Integer.MAX_VALUE);
        try {
            mContext.registerReceiver(gInstance, filter);
        } catch (Exception e) {
            VCSPMyLog.error(VCSPScreenReceiver.class,"startListen",e);
        }

    }

    /**
     * An IllegalArgumentException from a receiver that is not registered is ignored; the shared
     * instance is cleared either way.
     */
    public void stopListen() {
        try {
            mContext.getApplicationContext().unregisterReceiver(gInstance);
        } catch (IllegalArgumentException e) {
        }
        
        gInstance = null;
    }
    
    /**
     * Both callbacks receive the shared receiver, from which the current flags can be read.
     */
    public interface EventListener {
        public void onScreen(VCSPScreenReceiver receiver);
        public void onUnlocking(VCSPScreenReceiver receiver);
    }
}
