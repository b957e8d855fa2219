/*
 * Defines the single-method binder interface a client implements to learn that a preference
 * changed, in the stub-and-proxy style used by AIDL. PrefsCallbackStub is the receiving side: it
 * turns transaction code 1 into onChanged(fileName, key). PrefsCallbackProxy is the sending side:
 * it writes the interface token and then both strings in the same order, and waits for the reply.
 * asInterface returns the local object when the binder lives in the same process, which skips
 * parcelling.
 */
package sdk.ipc.prefs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import feature.host.main.app.setup.StringDecoder;

public interface PrefsCallback extends IInterface {

    public static abstract class PrefsCallbackStub extends Binder implements PrefsCallback {
        public static final String descriptor = StringDecoder.decode(new byte[0], new byte[0]);

        public PrefsCallbackStub() {
            attachInterface(this, descriptor);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query, answered with this
            // interface's descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            // Strings are read in the order the proxy writes them, file name first and then key.
            // enforceInterface rejects a parcel whose token does not match.
            if (code == 1) {
                data.enforceInterface(descriptor);
                onChanged(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static PrefsCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(descriptor);
            // A binder from another process has no local interface, so it is wrapped in a proxy
            // that sends transactions.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof PrefsCallback)) {
                return new PrefsCallbackProxy(iBinder);
            }
            return (PrefsCallback) queryLocalInterface;
        }

        public static final class PrefsCallbackProxy implements PrefsCallback {
            public IBinder remote;

            public PrefsCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onChanged(String str, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token written here must match the descriptor the stub enforces, or the
                    // receiving side rejects the call.
                    obtain.writeInterfaceToken(StringDecoder.decode(new byte[0], new byte[0]));
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    // Flag 0 makes the call synchronous, so the caller blocks until the remote
                    // onChanged returns. readException then rethrows any exception the remote side
                    // reported.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    void onChanged(String str, String str2) throws RemoteException;
}
