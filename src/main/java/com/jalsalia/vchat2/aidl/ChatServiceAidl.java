package com.jalsalia.vchat2.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The chat link (Chat2Service): connect, disconnect, and speech results relayed to the page.
 * The binder interface of a service in the app's own process: a bound client gets the service's
 * Stub itself through {@link Stub#asInterface}.
 */
public interface ChatServiceAidl extends IInterface {

    void connectServer(String sender, String tokenVal) throws RemoteException;

    void disConnect() throws RemoteException;

    void onResult(String result, boolean isLast) throws RemoteException;

    void onError(String error) throws RemoteException;

    void onBeginOfSpeech() throws RemoteException;

    void onEndOfSpeech() throws RemoteException;

    void onEvent(int eventType, int arg1, int arg2) throws RemoteException;

    abstract class Stub extends Binder implements ChatServiceAidl {
        private static final String DESCRIPTOR = "com.jalsalia.vchat2.aidl.ChatServiceAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's interface behind a binder from the same process, else null. */
        public static ChatServiceAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ChatServiceAidl) {
                return (ChatServiceAidl) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
