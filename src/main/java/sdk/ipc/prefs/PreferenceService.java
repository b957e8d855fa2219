/*
 * Serves typed reads and writes of named preference files to other processes through the
 * IRemotePreferences binder interface, handing each read and write to SharedPrefs with the
 * application context. Change notification runs through PrefsChangeListener objects, which are
 * kept in the listeners map with one per file-and-key pair; each one holds a RemoteCallbackList of
 * client callbacks. Listener requests that arrive over binder are run on the main looper, so that
 * thread does the map and registration work. getAllAsWindow packs a whole file into a Bundle byte
 * blob inside a CursorWindow. Creating an instance sets the static serviceCreated flag that
 * RemotePrefs.getAllRemote checks.
 */
package sdk.ipc.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteCallbackList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import feature.host.main.app.setup.StringDecoder;

public class PreferenceService extends IRemotePreferences.Stub {
    // Set once a service instance exists in this process; reads can then go to local preferences directly.
    public static boolean serviceCreated = false;
    public final Context context;
    public Handler handler;
    public final HashMap<String, PrefsChangeListener> listeners = new HashMap();

    /**
     * Passes local SharedPreferences change events to the remote callbacks registered for one
     * file. A non-null key limits this to that key; a null key covers every key in the file.
     */
    public static final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final RemoteCallbackList<PrefsCallback> callbacks = new RemoteCallbackList();
        public final String fileName;
        public final String key;

        public PrefsChangeListener(String str, String str2) {
            this.fileName = str;
            this.key = str2;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
            // A null key marks a file listener, so any changed key is forwarded; otherwise only an
            // event for the exact key passes.
            if (this.key == null || this.key.equals(str)) {
                // beginBroadcast returns the number of live callbacks and must be paired with
                // finishBroadcast, even when that number is zero.
                int beginBroadcast = this.callbacks.beginBroadcast();
                for (int i = 0; i < beginBroadcast; i++) {
                    // An exception from one callback, such as a dead client process, is ignored so
                    // the remaining callbacks are still notified.
                    try {
                        ((PrefsCallback) this.callbacks.getBroadcastItem(i)).onChanged(this.fileName, str);
                    } catch (Exception e) {
                    }
                }
                this.callbacks.finishBroadcast();
                // No callbacks left, so stop listening.
                if (beginBroadcast == 0) {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
                }
            }
        }
    }

    /**
     * Falls back to the given context only when there is no application context. Once
     * serviceCreated is true, RemotePrefs.getAllRemote in this process reads files directly
     * instead of using binder. The handler is tied to the main looper for the OnMain methods.
     */
    public PreferenceService(Context context) {
        Context applicationContext = context.getApplicationContext();
        context = applicationContext == null ? context : applicationContext;
        this.context = context;
        serviceCreated = true;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static helper called by the Runnable that unregisterListenerOnMain posts.
     */
    public static void doUnregisterListener(PreferenceService service, String str, String str2, PrefsCallback prefsCallback) {
        service.unregisterListener(str, str2, prefsCallback);
    }

    /**
     * Static helper called by the Runnable that registerListenerOnMain posts.
     */
    public static void doRegisterListener(PreferenceService service, String str, String str2, PrefsCallback prefsCallback) {
        service.registerListener(str, str2, prefsCallback);
    }

    /**
     * The getters read from this process's SharedPreferences; a missing key returns the caller's
     * default, e.g. getInt("f", "k", 7) gives 7 when "k" is absent.
     */
    @Override
    public String getString(String str, String str2, String str3) {
        return SharedPrefs.getString(this.context, str, str2, str3);
    }

    @Override
    public int getInt(String str, String str2, int i) {
        return SharedPrefs.getInt(this.context, str, str2, i);
    }

    @Override
    public long getLong(String str, String str2, long j) {
        return SharedPrefs.getLong(this.context, str, str2, j);
    }

    @Override
    public boolean getBoolean(String str, String str2, boolean z) {
        return SharedPrefs.getBoolean2(this.context, str, str2, z);
    }

    @Override
    public float getFloat(String str, String str2, float f) {
        return SharedPrefs.getFloat2(this.context, str, str2, f);
    }

    @Override
    public boolean contains(String str, String str2) {
        return SharedPrefs.contains(this.context, str, str2);
    }

    /**
     * Writes go through apply, so the binder call returns once memory is updated, before the file
     * reaches disk.
     */
    @Override
    public void putString(String str, String str2, String str3) {
        SharedPrefs.putString(this.context, str, str2, str3);
    }

    @Override
    public void putInt(String str, String str2, int i) {
        SharedPrefs.putInt(this.context, str, str2, i);
    }

    @Override
    public void putLong(String str, String str2, long j) {
        SharedPrefs.putLong(this.context, str, str2, j);
    }

    @Override
    public void putBoolean(String str, String str2, boolean z) {
        SharedPrefs.putBoolean(this.context, str, str2, z);
    }

    @Override
    public void putFloat(String str, String str2, float f) {
        SharedPrefs.putFloat(this.context, str, str2, f);
    }

    @Override
    public void remove(String str, String str2) {
        SharedPrefs.remove(this.context, str, str2);
    }

    /**
     * Removes every key in the file, not a single entry.
     */
    @Override
    public void clear(String str) {
        SharedPrefs.clear(this.context, str);
    }

    /**
     * A HashSet drops duplicates and order, so ["a", "a", "b"] is stored as {"a", "b"}. A null
     * list makes addAll throw NullPointerException.
     */
    @Override
    public void putStringList(String str, String str2, List<String> list) {
        Set hashSet = new HashSet();
        hashSet.addAll(list);
        SharedPrefs.putStringSet(this.context, str, str2, hashSet);
    }

    @Override
    public List<String> getStringList(String str, String str2) {
        // An absent key and an empty set both return null, never an empty list. The element order
        // is whatever order the set iterates in.
        Set stringSet2 = SharedPrefs.getStringSet2(this.context, str, str2);
        if (stringSet2 == null || stringSet2.isEmpty()) {
            return null;
        }
        List arrayList = new ArrayList();
        arrayList.addAll(stringSet2);
        return arrayList;
    }

    @Override
    public void putStrings(String str, Map map) {
        // SharedPrefs.putAll casts each value to String and commits synchronously.
        SharedPrefs.putAll(this.context, str, map);
    }

    @Override
    public void addKeyListener(String str, String str2, PrefsCallback prefsCallback) {
        // The key listener fires only for changes to this exact key in the file.
        registerListenerOnMain(str, str2, prefsCallback);
    }

    @Override
    public void removeKeyListener(String str, String str2, PrefsCallback prefsCallback) {
        unregisterListenerOnMain(str, str2, prefsCallback);
    }

    @Override
    public void addFileListener(String str, PrefsCallback prefsCallback) {
        // A null key turns this into a file listener, which fires for any key in the file.
        registerListenerOnMain(str, null, prefsCallback);
    }

    @Override
    public void removeFileListener(String str, PrefsCallback prefsCallback) {
        unregisterListenerOnMain(str, null, prefsCallback);
    }

    // Packs all entries of the file into a Bundle and ships it as a single blob in a one-cell CursorWindow.
    @Override
    public CursorWindow getAllAsWindow(String str) {
        // Returns null for both a missing file and an empty one, so the caller cannot tell them
        // apart.
        Map<String, ?> all2 = SharedPrefs.getAll2(this.context, str);
        if (all2 == null || all2.isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        // Entries with a null key or value are skipped, as are values of any type not listed. A
        // Set value, which is how getStringSet data is stored, becomes a string ArrayList, so the
        // receiver sees a List.
        for (Map.Entry<String, ?> entry : all2.entrySet()) {
            String str2 = (String) entry.getKey();
            Object value = entry.getValue();
            if (value != null && str2 != null) {
                if (value instanceof String) {
                    bundle.putString(str2, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(str2, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(str2, ((Long) value).longValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(str2, ((Float) value).floatValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(str2, ((Boolean) value).booleanValue());
                } else if (value instanceof List) {
                    bundle.putStringArrayList(str2, new ArrayList((List) value));
                } else if (value instanceof Set) {
                    List arrayList = new ArrayList();
                    arrayList.addAll((Set) value);
                    bundle.putStringArrayList(str2, new ArrayList(arrayList));
                }
            }
        }
        // The Bundle is flattened to raw bytes through a Parcel, and the Parcel is recycled once
        // the byte array has been taken.
        Parcel obtain = Parcel.obtain();
        bundle.writeToParcel(obtain, 0);
        byte[] marshall = obtain.marshall();
        obtain.recycle();
        // The window has one row and one column. The whole blob sits in cell (0, 0), which is the
        // cell RemotePrefs.getAllRemote reads.
        CursorWindow cursorWindow = new CursorWindow(StringDecoder.decode(new byte[]{-22}, new byte[]{-119, 108}));
        cursorWindow.setNumColumns(1);
        cursorWindow.allocRow();
        cursorWindow.putBlob(marshall, 0, 0);
        return cursorWindow;
    }

    @Override
    public void putBundle(String str, Bundle bundle) {
        SharedPrefs.putBundle(this.context, str, bundle);
    }

    public final void registerListener(String str, String str2, PrefsCallback prefsCallback) {
        if (prefsCallback != null) {
            // With a null key, Java string concatenation appends the text "null". For example,
            // file "cfg" gives the map key "cfgnull" for its file listener.
            String mapKey = str + str2;
            PrefsChangeListener prefsChangeListener = (PrefsChangeListener) this.listeners.get(mapKey);
            if (prefsChangeListener == null) {
                prefsChangeListener = new PrefsChangeListener(str, str2);
                // The map holds the strong reference that keeps the listener alive, because
                // SharedPreferences does not keep a strong reference to registered listeners.
                this.listeners.put(mapKey, prefsChangeListener);
            }
            this.context.getSharedPreferences(str, 0).registerOnSharedPreferenceChangeListener(prefsChangeListener);
            // RemoteCallbackList keys entries by binder, so registering the same callback twice
            // leaves one entry. Entries are dropped when the client process dies.
            prefsChangeListener.callbacks.register(prefsCallback);
        }
    }

    public final void unregisterListener(String str, String str2, PrefsCallback prefsCallback) {
        if (prefsCallback != null) {
            // The parameter is reused as the map key, built the same way as in registerListener.
            str2 = str + str2;
            PrefsChangeListener prefsChangeListener = (PrefsChangeListener) this.listeners.get(str2);
            if (prefsChangeListener != null) {
                prefsChangeListener.callbacks.unregister(prefsCallback);
                // beginBroadcast is used here only to count the remaining callbacks. When none are
                // left, the listener is detached from the file and removed from the map.
                // finishBroadcast must still follow in every case.
                if (prefsChangeListener.callbacks.beginBroadcast() == 0) {
                    this.context.getSharedPreferences(str, 0).unregisterOnSharedPreferenceChangeListener(prefsChangeListener);
                    this.listeners.remove(str2);
                }
                prefsChangeListener.callbacks.finishBroadcast();
            }
        }
    }

    public final void registerListenerOnMain(final String str, final String str2, final PrefsCallback prefsCallback) {
        // On the main thread the registration runs at once. Otherwise it is posted, so it takes
        // effect some time after the binder call has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerListener(str, str2, prefsCallback);
        } else {
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    PreferenceService.doRegisterListener(PreferenceService.this, str, str2, prefsCallback);
                }
            });
        }
    }

    public final void unregisterListenerOnMain(final String str, final String str2, final PrefsCallback prefsCallback) {
        // Like registerListenerOnMain, a removal from another thread is posted and completes after
        // this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unregisterListener(str, str2, prefsCallback);
        } else {
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    PreferenceService.doUnregisterListener(PreferenceService.this, str, str2, prefsCallback);
                }
            });
        }
    }
}
