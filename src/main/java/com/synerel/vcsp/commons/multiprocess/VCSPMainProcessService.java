/*
 * Answers invoke messages from another process, handling them on the main looper. Each message's
 * bundle names a class, a public method, its parameter types and its arguments. The method runs on
 * a new instance of the class unless it is static. The reply carries the method name, the declared
 * return type and the result as JSON. A failed lookup or call is answered with the method name and
 * a null result.
 */
package com.synerel.vcsp.commons.multiprocess;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.gson.Gson;

import java.lang.reflect.Method;

/**
 * The main process's side of VCSPMultiProcessManager.invoke: it runs the named public method of
 * the named class (a static method, or one of a new instance) with the arguments sent, and
 * answers the caller's messenger with the result as JSON, its type and the method's name.
 */
public class VCSPMainProcessService extends Service {

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages of other kinds, and messages with no replyTo to answer, are dropped without
            // any reply.
            if (msg.what != VCSPMultiProcessManager.MSG_INVOKE_MSG || msg.replyTo == null) {
                return;
            }
            Bundle data = msg.getData();
            // This is read before the try so that the error reply can carry it too, since the
            // reply names the method.
            String methodName = data.getString("methodName");
            try {
                Class<?> service = Class.forName(data.getString("serviceName"));
                Class<?>[] types = (Class<?>[]) data.getSerializable("parameterTypes");
                Object[] args = (Object[]) data.getSerializable("arguments");
                Method method = service.getMethod(methodName, types);
                // newInstance needs a public no-argument constructor; without one, the call goes
                // to the error reply.
                Object target = java.lang.reflect.Modifier.isStatic(method.getModifiers()) ? null : service.newInstance();
                Object result = method.invoke(target, args);
                Message reply = Message.obtain(null, VCSPMultiProcessManager.MSG_INVOKE_MSG);
                Bundle answer = new Bundle();
                answer.putString("methodName", methodName);
                answer.putSerializable("resultType", method.getReturnType());
                // A null result is sent as a null string, not as the JSON text "null".
                answer.putString("resultData", result == null ? null : new Gson().toJson(result));
                reply.setData(answer);
                msg.replyTo.send(reply);
            } catch (Exception e) {
                e.printStackTrace();
                // The error reply has no resultType, so the caller sees only a null resultData.
                Message reply = Message.obtain(null, VCSPMultiProcessManager.MSG_INVOKE_MSG);
                Bundle answer = new Bundle();
                answer.putString("methodName", methodName);
                answer.putString("resultData", null);
                reply.setData(answer);
                try {
                    msg.replyTo.send(reply);
                } catch (RemoteException ignored) {
                }
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        // Binding clients get the messenger's binder and send their invoke messages through it.
        return messenger.getBinder();
    }
}
