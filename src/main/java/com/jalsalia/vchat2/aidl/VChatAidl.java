package com.jalsalia.vchat2.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * What the chat screens ask of the host app (VchatService): open links, the help centre, actions, speech.
 * The binder interface of a service in the app's own process: a bound client gets the service's
 * Stub itself through {@link Stub#asInterface}.
 */
public interface VChatAidl extends IInterface {

    boolean isSetOpenUrl() throws RemoteException;

    void jump2App(String url) throws RemoteException;

    boolean isSetPageBack() throws RemoteException;

    void onPageBack(String param) throws RemoteException;

    boolean isSetOpenAcs() throws RemoteException;

    void jump2Acs() throws RemoteException;

    boolean isSetVChatAction() throws RemoteException;

    void onDoAction(String action, Map paramsMap) throws RemoteException;

    void onPageLoadAction(String action, Map paramsMap) throws RemoteException;

    boolean isSetSpeechManager() throws RemoteException;

    boolean initSpeech() throws RemoteException;

    void startSpeech(int second) throws RemoteException;

    void stopSpeech() throws RemoteException;

    boolean isSwitchOnLine() throws RemoteException;

    boolean isSwitchRobot() throws RemoteException;

    void clearSpeech() throws RemoteException;

    void sendAccuracyCp(float accuracy) throws RemoteException;

    void setKeepOnline(boolean keepOnline) throws RemoteException;

    boolean isKeepOnline() throws RemoteException;

    void serviceIsExit() throws RemoteException;

    abstract class Stub extends Binder implements VChatAidl {
        private static final String DESCRIPTOR = "com.jalsalia.vchat2.aidl.VChatAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's interface behind a binder from the same process, else null. */
        public static VChatAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof VChatAidl) {
                return (VChatAidl) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
