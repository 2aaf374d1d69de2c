/*
 * Binder interface, in the standard AIDL form, that moves a WebViewTransportModel between
 * processes through two calls: getTransportData reads one, and transportData sends one. The Stub
 * runs on the service side, decodes each incoming transaction and calls the implementing subclass.
 * Proxy runs on the caller's side and encodes each call into Parcels for the remote binder. A
 * possibly null model is sent as an int flag, 1 followed by the model's fields or 0 alone, and
 * both sides must follow that same layout and the same transaction codes.
 */
package com.synerel.vcsp.commons.h5process.aidl;

public interface IWebViewTransportService extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IWebViewTransportService {
        /**
         * Written as the interface token by Proxy and checked by enforceInterface in onTransact,
         * so both processes must use this exact string.
         */
        private static final java.lang.String DESCRIPTOR = "com.synerel.vcsp.commons.h5process.aidl.IWebViewTransportService";

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in
            // asInterface finds it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.synerel.vcsp.commons.h5process.aidl.IWebViewTransportService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local match is returned directly, with no Parcel round trip; otherwise calls go
            // through a Proxy over the remote binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.synerel.vcsp.commons.h5process.aidl.IWebViewTransportService))) {
                return ((com.synerel.vcsp.commons.h5process.aidl.IWebViewTransportService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
            case INTERFACE_TRANSACTION: {
                // Answers the framework's descriptor query with this interface's name.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_getTransportData: {
                // Throws SecurityException if the caller's interface token does not match the
                // descriptor.
                data.enforceInterface(DESCRIPTOR);
                WebViewTransportModel transportData = this.getTransportData();
                // The no-exception header must come before the payload, because Proxy calls
                // readException before it reads the flag.
                reply.writeNoException();
                if (transportData != null) {
                    reply.writeInt(1);
                    // The flag marks this write as a return value.
                    transportData.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_transportData: {
                data.enforceInterface(DESCRIPTOR);
                WebViewTransportModel model;
                // Reads the flag Proxy wrote: a nonzero value means model fields follow, and 0
                // means null.
                if ((0 != data.readInt())) {
                    model = WebViewTransportModel.CREATOR.createFromParcel(data);
                } else {
                    model = null;
                }
                this.transportData(model);
                reply.writeNoException();
                return true;
            }
            }
            // Codes not handled here, including unknown ones, are passed to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.synerel.vcsp.commons.h5process.aidl.IWebViewTransportService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public WebViewTransportModel getTransportData() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                WebViewTransportModel _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes a two-way call that blocks until the service replies.
                    mRemote.transact(Stub.TRANSACTION_getTransportData, _data, _reply, 0);
                    // Rethrows on this side any exception that the service wrote into the reply.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = WebViewTransportModel.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void transportData(WebViewTransportModel model) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((model != null)) {
                        _data.writeInt(1);
                        model.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_transportData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION; Stub and Proxy share these constants, so
         * reordering them changes what each side dispatches.
         */
        static final int TRANSACTION_getTransportData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_transportData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public WebViewTransportModel getTransportData() throws android.os.RemoteException;

    public void transportData(WebViewTransportModel model) throws android.os.RemoteException;
}
