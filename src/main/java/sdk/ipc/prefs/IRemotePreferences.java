/*
 * Defines a Binder contract for reading, writing, clearing and watching named preference files
 * across processes, in the usual AIDL shape. Stub is the receiving side: onTransact reads a
 * numbered transaction code and its arguments from the incoming Parcel, calls the matching
 * abstract method that a subclass implements, and writes any result into the reply. Proxy2 is the
 * calling side: each method writes an interface token and its arguments in a fixed order, sends
 * them under a code through the held IBinder, and reads back the result. The two sides must agree
 * on every code and on the order and encoding of every argument. asInterface chooses between a
 * local Stub and a new Proxy2 around a remote binder.
 */
package sdk.ipc.prefs;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import feature.host.main.app.setup.StringDecoder;

/**
 * Every method takes a preferences file name first, and most also take a key inside that file;
 * clear, putBundle, putStrings, getAllAsWindow and the two file-listener methods take no key.
 * Every method declares RemoteException because any call may cross a process boundary.
 */
public interface IRemotePreferences extends IInterface {
    void clear(String name) throws RemoteException;

    boolean contains(String name, String key) throws RemoteException;

    boolean getBoolean(String name, String key, boolean value) throws RemoteException;

    void putBoolean(String name, String key, boolean value) throws RemoteException;

    void putFloat(String name, String key, float value) throws RemoteException;

    void putLong(String name, String key, long value) throws RemoteException;

    void putInt(String name, String key, int value) throws RemoteException;

    void putString(String name, String key, String value) throws RemoteException;

    void putBundle(String name, Bundle bundle) throws RemoteException;

    /**
     * The raw Map is sent with Parcel.writeMap and rebuilt on the receiving side with readHashMap,
     * so keys and values must be types a Parcel can write, and the receiver always gets a HashMap.
     */
    void putStrings(String name, Map map) throws RemoteException;

    void putStringList(String name, String key, List<String> list) throws RemoteException;

    void remove(String name, String key) throws RemoteException;

    float getFloat(String name, String key, float defValue) throws RemoteException;

    long getLong(String name, String key, long defValue) throws RemoteException;

    int getInt(String name, String key, int defValue) throws RemoteException;

    String getString(String name, String key, String defValue) throws RemoteException;

    List<String> getStringList(String name, String key) throws RemoteException;

    /**
     * May return null; the wire format carries a 1 or 0 presence flag before the window so that
     * null survives the trip.
     */
    CursorWindow getAllAsWindow(String name) throws RemoteException;

    /**
     * Callbacks cross the process as strong binders and are turned back into PrefsCallback objects
     * on the receiving side, so the receiver holds a proxy to the caller's callback object rather
     * than the caller's own instance.
     */
    void addFileListener(String name, PrefsCallback prefsCallback) throws RemoteException;

    void removeFileListener(String name, PrefsCallback prefsCallback) throws RemoteException;

    void addKeyListener(String name, String key, PrefsCallback prefsCallback) throws RemoteException;

    void removeKeyListener(String name, String key, PrefsCallback prefsCallback) throws RemoteException;

    /**
     * Subclasses implement the interface methods; this class only routes incoming transactions to
     * them and hands out the right view of a binder.
     */
    public static abstract class Stub extends Binder implements IRemotePreferences {
        public Stub() {
            // Registers this object under the descriptor, so a later queryLocalInterface with the
            // same descriptor inside this process returns this object directly and calls skip
            // parceling altogether.
            attachInterface(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns null for a null binder; returns the object itself when the binder lives in this
         * process and was registered by a Stub; otherwise wraps the binder in a new Proxy2. For
         * example, a binder received from another process has no local interface, so every call on
         * the result goes through Proxy2 and transact.
         */
        public static IRemotePreferences asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The instanceof test also rejects a local object registered under the same descriptor
            // that does not implement this interface, so the cast below cannot fail.
            if (localInterface == null || !(localInterface instanceof IRemotePreferences)) {
                return new Proxy2(binder);
            }
            return (IRemotePreferences) localInterface;
        }

        @Override
        public IBinder asBinder() {
            // A Stub is itself the Binder, so it is what gets written into a Parcel when this
            // object is handed to another process.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is computed once per transaction and shared by the token answer and
            // every enforceInterface check below.
            String sTemp = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Interface transaction: answer with the descriptor
            if (code == 1598968902) {
                reply.writeString(sTemp);
                return true;
            }
            // Used only by case 12; it starts false so that a zero flag leaves the stored value
            // false.
            boolean prefsResult = false;
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the token Proxy2 wrote does
                    // not match this descriptor, which stops a parcel meant for another interface
                    // from being read as this one.
                    data.enforceInterface(sTemp);
                    CursorWindow query = getAllAsWindow(data.readString());
                    // The no-exception header must come before any result, because Proxy2 calls
                    // readException before it reads anything else.
                    reply.writeNoException();
                    if (query != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the window
                        // as a return value as it is written into the reply.
                        query.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface(sTemp);
                    // Java evaluates arguments left to right, so the three readString calls
                    // consume name, key and default in the order Proxy2 wrote them; reordering the
                    // parameters here would silently swap values.
                    String string = getString(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(string);
                    return true;
                case 3:
                    data.enforceInterface(sTemp);
                    // No default is sent for lists; a null list returned by the implementation is
                    // written by writeStringList as length -1 and comes back as null in the proxy.
                    List<String> stringList = getStringList(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeStringList(stringList);
                    return true;
                case 4:
                    data.enforceInterface(sTemp);
                    // The default arrives as a raw int, so the same int round-trips unchanged; the
                    // result is written back the same way.
                    int anInt = getInt(data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(anInt);
                    return true;
                case 5:
                    data.enforceInterface(sTemp);
                    long aLong = getLong(data.readString(), data.readString(), data.readLong());
                    reply.writeNoException();
                    reply.writeLong(aLong);
                    return true;
                case 6:
                    data.enforceInterface(sTemp);
                    // Floats are written and read as raw 32-bit values on both sides, so NaN and
                    // infinities pass through unchanged.
                    float aFloat = getFloat(data.readString(), data.readString(), data.readFloat());
                    reply.writeNoException();
                    reply.writeFloat(aFloat);
                    return true;
                case 7:
                    data.enforceInterface(sTemp);
                    // Booleans travel as ints; any nonzero value counts as true, so the 1 that
                    // Proxy2 writes for true decodes to true here.
                    boolean result = getBoolean(data.readString(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    // Encoded back as 1 or 0, matching the nonzero test in Proxy2.getBoolean.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 8:
                    data.enforceInterface(sTemp);
                    putString(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface(sTemp);
                    putInt(data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface(sTemp);
                    putLong(data.readString(), data.readString(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface(sTemp);
                    putFloat(data.readString(), data.readString(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 12:
                    data.enforceInterface(sTemp);
                    String prefsName = data.readString();
                    String key = data.readString();
                    // Any nonzero int means true; Proxy2.putBoolean always sends 1 or 0.
                    if (data.readInt() != 0) {
                        prefsResult = true;
                    }
                    putBoolean(prefsName, key, prefsResult);
                    reply.writeNoException();
                    return true;
                case 13:
                    data.enforceInterface(sTemp);
                    // createStringArrayList returns null when the caller sent a null list, so
                    // putStringList implementations may receive null.
                    putStringList(data.readString(), data.readString(), data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                case 14:
                    data.enforceInterface(sTemp);
                    remove(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 15:
                    data.enforceInterface(sTemp);
                    // getClass() yields the runtime subclass, so that subclass's class loader is
                    // the one used to resolve any custom types stored inside the map.
                    putStrings(data.readString(), data.readHashMap(getClass().getClassLoader()));
                    reply.writeNoException();
                    return true;
                case 16:
                    data.enforceInterface(sTemp);
                    String bundleName = data.readString();
                    // Reads the presence flag Proxy2.putBundle wrote; a 0 flag yields a null
                    // bundle and no Bundle data is read.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    putBundle(bundleName, bundle);
                    reply.writeNoException();
                    return true;
                case 17:
                    data.enforceInterface(sTemp);
                    clear(data.readString());
                    reply.writeNoException();
                    return true;
                case 18:
                    data.enforceInterface(sTemp);
                    boolean containsResult = contains(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(containsResult ? 1 : 0);
                    return true;
                case 19:
                    data.enforceInterface(sTemp);
                    // The callback arrives as a strong binder and is converted back to a
                    // PrefsCallback before the implementation sees it; codes 19 to 22 are the four
                    // listener operations.
                    removeKeyListener(data.readString(), data.readString(), PrefsCallback.PrefsCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 20:
                    data.enforceInterface(sTemp);
                    removeFileListener(data.readString(), PrefsCallback.PrefsCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 21:
                    data.enforceInterface(sTemp);
                    addKeyListener(data.readString(), data.readString(), PrefsCallback.PrefsCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 22:
                    data.enforceInterface(sTemp);
                    addFileListener(data.readString(), PrefsCallback.PrefsCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not listed above, such as framework-defined ones, are left to
                    // Binder.onTransact, which returns false for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation used whenever the binder belongs to another process; it holds
         * no state beyond the binder, so one instance can serve any number of calls.
         */
        public static final class Proxy2 implements IRemotePreferences {
            /**
             * The binder every transaction is sent through; it is set once in the constructor and
             * never replaced.
             */
            public IBinder mRemote;

            public Proxy2(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public final IBinder asBinder() {
                // Returns the wrapped remote binder, so passing this proxy back across a process
                // boundary hands over the original binder rather than a wrapper.
                return this.mRemote;
            }

            @Override
            public final CursorWindow getAllAsWindow(String name) throws RemoteException {
                // Both parcels come from the system pool and are returned to it in the finally
                // block, even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the Stub checks with enforceInterface,
                    // or the remote call fails with SecurityException.
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    // Flags 0 make this a blocking two-way call: transact returns only after the
                    // remote onTransact has filled the reply.
                    this.mRemote.transact(1, data, reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply,
                    // and must run before the result is read so the reply's read position is
                    // correct.
                    reply.readException();
                    // Reads the presence flag written in case 1; a 0 flag means the implementation
                    // returned null, so no window data follows.
                    return reply.readInt() != 0 ? CursorWindow.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // The window has already been built from the reply, so recycling both parcels
                    // here does not affect the returned object.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void addFileListener(String name, PrefsCallback prefsCallback) throws RemoteException {
                IBinder callbackBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    // A null callback is sent as a null binder rather than being rejected here;
                    // what the receiver does with it depends on the implementation.
                    if (prefsCallback != null) {
                        callbackBinder = prefsCallback.asBinder();
                    } else {
                        callbackBinder = null;
                    }
                    data.writeStrongBinder(callbackBinder);
                    // Code 22 must match the addFileListener case in Stub.onTransact.
                    this.mRemote.transact(22, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void removeFileListener(String name, PrefsCallback prefsCallback) throws RemoteException {
                IBinder callbackBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    if (prefsCallback != null) {
                        callbackBinder = prefsCallback.asBinder();
                    } else {
                        callbackBinder = null;
                    }
                    data.writeStrongBinder(callbackBinder);
                    // Code 20 must match the removeFileListener case in Stub.onTransact.
                    this.mRemote.transact(20, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void addKeyListener(String name, String key, PrefsCallback prefsCallback) throws RemoteException {
                IBinder callbackBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    if (prefsCallback != null) {
                        callbackBinder = prefsCallback.asBinder();
                    } else {
                        callbackBinder = null;
                    }
                    data.writeStrongBinder(callbackBinder);
                    // Code 21 must match the addKeyListener case, which reads name, key and then
                    // the binder in that order.
                    this.mRemote.transact(21, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void removeKeyListener(String name, String key, PrefsCallback prefsCallback) throws RemoteException {
                IBinder callbackBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    if (prefsCallback != null) {
                        callbackBinder = prefsCallback.asBinder();
                    } else {
                        callbackBinder = null;
                    }
                    data.writeStrongBinder(callbackBinder);
                    // Code 19 must match the removeKeyListener case in Stub.onTransact.
                    this.mRemote.transact(19, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean getBoolean(String name, String key, boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{-77, -96, -69, -4, -76, -67, -79, -73, -84, -66, -67, -68, -71, -90, -14, -95, -76, -77, -82, -73, -72, -94, -82, -73, -70, -4, -107, -111, -82, -67, -81, -95, -116, -96, -77, -79, -71, -95, -81, -127, -76, -77, -82, -73, -72, -126, -82, -73, -70}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    // The default is encoded as 1 or 0 because the Stub reads an int and tests it
                    // for nonzero.
                    data.writeInt(value ? 1 : 0);
                    this.mRemote.transact(7, data, reply, 0);
                    reply.readException();
                    // Any nonzero reply counts as true, mirroring how the Stub writes 1 or 0.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putBoolean(String name, String key, boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{-58, 100, -50, 56, -63, 121, -60, 115, -39, 122, -56, 120, -52, 98, -121, 101, -63, 119, -37, 115, -51, 102, -37, 115, -49, 56, -32, 85, -37, 121, -38, 101, -7, 100, -58, 117, -52, 101, -38, 69, -63, 119, -37, 115, -51, 70, -37, 115, -49}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    data.writeInt(value ? 1 : 0);
                    // Code 12 maps to the putBoolean case, which turns the int back into a boolean
                    // through prefsResult.
                    this.mRemote.transact(12, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putFloat(String name, String key, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    // Sent as a raw float, so the Stub's readFloat in case 11 recovers the exact
                    // bit pattern.
                    data.writeFloat(value);
                    this.mRemote.transact(11, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putLong(String name, String key, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    // Code 10 on the next call pairs this writeLong with readLong in the Stub;
                    // mixing up long and int encodings would misalign every later read.
                    data.writeLong(value);
                    this.mRemote.transact(10, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putInt(String name, String key, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    // Code 9 pairs this writeInt with the Stub's readInt in the putInt case.
                    data.writeInt(value);
                    this.mRemote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putString(String name, String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    // A null value is written as a null string and read back as null, so
                    // implementations may see a null value.
                    data.writeString(value);
                    this.mRemote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putBundle(String name, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    // The 1 or 0 flag lets a null bundle be sent; when present, the bundle's
                    // contents follow directly after the flag.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(16, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putStrings(String name, Map map) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    // writeMap writes each entry with its type, which the Stub's readHashMap in
                    // case 15 uses to rebuild the values.
                    data.writeMap(map);
                    this.mRemote.transact(15, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putStringList(String name, String key, List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    // A null list is written as length -1, which the Stub turns back into null.
                    data.writeStringList(list);
                    this.mRemote.transact(13, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean contains(String name, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{40, 109, 32, 49, 47, 112, 42, 122, 55, 115, 38, 113, 34, 107, 105, 108, 47, 126, 53, 122, 35, 111, 53, 122, 33, 49, 14, 92, 53, 112, 52, 108, 23, 109, 40, 124, 34, 108, 52, 76, 47, 126, 53, 122, 35, 79, 53, 122, 33}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    this.mRemote.transact(18, data, reply, 0);
                    reply.readException();
                    // The Stub writes 1 or 0 for contains, so any nonzero reply counts as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void remove(String name, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    // Code 14 is the remove case; no result is read, only the exception header.
                    this.mRemote.transact(14, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void clear(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    // Code 17 is the clear case, which reads only the file name.
                    this.mRemote.transact(17, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getString(String name, String key, String defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    data.writeString(defValue);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    // May return null, either because the implementation returned null or because
                    // a null default was passed through.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<String> getStringList(String name, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    // Returns null when the implementation returned a null list, since
                    // createStringArrayList turns length -1 back into null.
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getInt(String name, String key, int defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    data.writeInt(defValue);
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    // The int written by the Stub in case 4 is returned directly; there is no
                    // presence flag, so a missing value is told apart only by what the
                    // implementation returns.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final long getLong(String name, String key, long defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    data.writeLong(defValue);
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    // Reads the raw long the Stub wrote in case 5.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final float getFloat(String name, String key, float defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(name);
                    data.writeString(key);
                    data.writeFloat(defValue);
                    this.mRemote.transact(6, data, reply, 0);
                    reply.readException();
                    // Reads the raw float the Stub wrote in case 6; as with the other getters, the
                    // default only has meaning to the remote implementation.
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
