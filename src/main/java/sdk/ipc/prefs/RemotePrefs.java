/*
 * Gives the client side of cross-process preference access. It finds the IRemotePreferences
 * service through ServiceFetcher by a decoded service name. resetCache registers binderProvider,
 * which answers that name with this process's PreferenceService singleton. Writes return false
 * when no service is reachable or the call fails, and nothing is written locally in that case.
 * Reads instead fall back to opening the file directly in multi-process mode. getAllRemote skips
 * binder altogether once a PreferenceService has been created in this process.
 */
package sdk.ipc.prefs;

import android.content.Context;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import core.ipc.binder.ServiceFetcher;
import feature.host.main.app.setup.StringDecoder;

public final class RemotePrefs {
    public static PreferenceService instance;
    /**
     * Returns the singleton only when the requested name equals the service name, and null for any
     * other name.
     */
    public static final ServiceFetcher.BinderProvider binderProvider = new ServiceFetcher.BinderProvider() {
        @Override
        public final IBinder findBinder(Context context, String str) {
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(str)) {
                return RemotePrefs.getInstance(context);
            }
            return null;
        }
    };

    public static void resetCache(Context context) {
        // Only registers binderProvider with ServiceFetcher; the context is not used.
        ServiceFetcher.registerProvider(binderProvider);
    }

    public static final PreferenceService getOrCreateInstance(Context context) {
        // Double-checked locking ensures only one PreferenceService is built even when several
        // threads race. That instance is built from the application context when there is one.
        if (instance == null) {
            synchronized (RemotePrefs.class) {
                if (instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext == null) {
                        applicationContext = context;
                    }
                    instance = new PreferenceService(applicationContext);
                }
            }
        }
        return instance;
    }

    public static PreferenceService getInstance(Context context) {
        return getOrCreateInstance(context);
    }

    public static IRemotePreferences getRemote(Context context) {
        // The factory turns the fetched binder into an IRemotePreferences: the local object when
        // in-process, otherwise a proxy.
        return (IRemotePreferences) ServiceFetcher.getService(context, StringDecoder.decode(new byte[0], new byte[0]), new ServiceFetcher.InterfaceFactory() {
            @Override
            public final IInterface asInterface(IBinder iBinder) {
                return IRemotePreferences.Stub.asInterface(iBinder);
            }
        });
    }

    // Looks the service up a second time if the first lookup returned nothing.
    public static IRemotePreferences getServiceWithRetry(Context context) {
        // Write methods use this two-attempt lookup, while read methods call getRemote once and
        // then fall back to local files.
        IRemotePreferences remote = getRemote(context);
        if (remote == null) {
            remote = getRemote(context);
        }
        return remote;
    }

    /**
     * true means the service accepted the call, not that the value is on disk, because the service
     * writes with apply. false covers both no service and a RemoteException. Unlike the getters,
     * this method does not catch SecurityException, so it propagates.
     */
    public static boolean putStringRemote(Context context, String str, String str2, String str3) {
        try {
            IRemotePreferences serviceWithRetry = getServiceWithRetry(context);
            if (serviceWithRetry != null) {
                serviceWithRetry.putString(str, str2, str3);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    public static String getStringRemote(Context context, String str, String str2, String str3) {
        try {
            IRemotePreferences remote = getRemote(context);
            if (remote != null) {
                return remote.getString(str, str2, str3);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e2) {
        }
        // Reached when there is no service, or on a RemoteException or SecurityException. The same
        // file name is read locally, and the default comes back for a missing key.
        return MultiProcessPrefs.getPrefsMultiProcess(context, str).getString(str2, str3);
    }

    @Deprecated
    public static void putIntDeprecated(Context context, String str, String str2, int i) {
        // Discards putIntRemote's success flag.
        putIntRemote(context, str, str2, i);
    }

    public static boolean putIntRemote(Context context, String str, String str2, int i) {
        try {
            IRemotePreferences serviceWithRetry = getServiceWithRetry(context);
            if (serviceWithRetry != null) {
                serviceWithRetry.putInt(str, str2, i);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    public static int getIntRemote(Context context, String str, String str2, int i) {
        try {
            IRemotePreferences remote = getRemote(context);
            if (remote != null) {
                return remote.getInt(str, str2, i);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e2) {
        }
        return MultiProcessPrefs.getPrefsMultiProcess(context, str).getInt(str2, i);
    }

    public static boolean putLongRemote(Context context, String str, String str2, long j) {
        try {
            IRemotePreferences serviceWithRetry = getServiceWithRetry(context);
            if (serviceWithRetry != null) {
                serviceWithRetry.putLong(str, str2, j);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    public static long getLongRemote(Context context, String str, String str2, long j) {
        try {
            IRemotePreferences remote = getRemote(context);
            if (remote != null) {
                return remote.getLong(str, str2, j);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e2) {
        }
        return MultiProcessPrefs.getPrefsMultiProcess(context, str).getLong(str2, j);
    }

    public static boolean putBooleanRemote(Context context, String str, String str2, boolean z) {
        try {
            IRemotePreferences serviceWithRetry = getServiceWithRetry(context);
            if (serviceWithRetry != null) {
                serviceWithRetry.putBoolean(str, str2, z);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    public static boolean getBooleanRemote(Context context, String str, String str2, boolean z) {
        try {
            IRemotePreferences remote = getRemote(context);
            if (remote != null) {
                return remote.getBoolean(str, str2, z);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e2) {
        }
        return MultiProcessPrefs.getPrefsMultiProcess(context, str).getBoolean(str2, z);
    }

    public static void putBundleRemote(Context context, String str, Bundle bundle) {
        try {
            // Uses a single lookup and reports no outcome. The service stores only the int,
            // String, long, float and boolean values of the bundle.
            IRemotePreferences remote = getRemote(context);
            if (remote != null) {
                remote.putBundle(str, bundle);
            }
        } catch (RemoteException e) {
        }
    }

    public static void removeRemote(Context context, String str) {
        try {
            IRemotePreferences remote = getRemote(context);
            if (remote != null) {
                // Clears the whole file through the service, not one key.
                remote.clear(str);
            }
        } catch (RemoteException e) {
        }
    }

    // Reads the whole file: locally when the service lives in this process, else by unpacking the Bundle blob the service returns.
    public static Map<String, ?> getAllRemote(Context context, String str) {
        if (PreferenceService.serviceCreated) {
            // In the service's own process the file is read directly, so Sets stay Sets here,
            // unlike on the binder path.
            return context.getSharedPreferences(str, 0).getAll();
        }
        IRemotePreferences remote = getRemote(context);
        if (remote != null) {
            CursorWindow cursorWindow = null;
            try {
                cursorWindow = remote.getAllAsWindow(str);
                if (cursorWindow != null) {
                    byte[] blob = cursorWindow.getBlob(0, 0);
                    if (blob != null) {
                        Parcel obtain = Parcel.obtain();
                        // unmarshall leaves the read position at the end of the data, so it must
                        // be reset to 0 before the Bundle is read.
                        obtain.unmarshall(blob, 0, blob.length);
                        obtain.setDataPosition(0);
                        Bundle bundle = (Bundle) Bundle.CREATOR.createFromParcel(obtain);
                        obtain.recycle();
                        // String-set values arrive as ArrayList<String>, because getAllAsWindow
                        // converted them before sending.
                        Map<String, Object> hashMap = new HashMap<>();
                        Set<String> keySet = bundle.keySet();
                        if (keySet != null) {
                            for (String str2 : keySet) {
                                hashMap.put(str2, bundle.get(str2));
                            }
                            if (cursorWindow != null) {
                                cursorWindow.close();
                            }
                            return hashMap;
                        }
                    }
                }
                // A null window, a null blob or a null key set all end here with null, after the
                // window is closed.
                if (cursorWindow != null) {
                    cursorWindow.close();
                }
                return null;
            } catch (RemoteException e) {
                if (cursorWindow != null) {
                    cursorWindow.close();
                }
            } catch (Throwable th) {
                if (cursorWindow != null) {
                    cursorWindow.close();
                }
                throw th;
            }
        }
        return null;
    }
}
