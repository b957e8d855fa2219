/*
 * Static helpers for the crash report code: stream copying and recursive deletion, MD5 and CRC32
 * checksums, hex formatting, app and device facts, and the report-kind suffix in an application
 * key. Several public methods only forward to another one (copyStream, digestBytes, hashString,
 * fileChecksum, buildKey). The kind suffix makes a round trip: withKind appends "#" and an enum
 * name, and kindOf reads the name back, falling back to DEFAULT.
 */
package hera.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.CRC32;

import crash.report.CrashReport;

/** File, stream, digest and device helpers of the crash reports. */
public final class FileUtils {
    /**
     * withKind and kindOf both treat only the last "#" in a key as the separator.
     */
    private static final String KIND_SEPARATOR = "#";

    private FileUtils() {
    }

    /** The kind of a crash report file, carried at the end of its application key. */
    public enum FileKind {
        /**
         * kindOf reads the suffix with valueOf, so a stored name must match one of these constants
         * exactly, including case.
         */
        DEFAULT, UNCAUGHT, INTERNAL, RECOVERY, PREFIXED, ALTERNATE
    }

    public enum NetworkState {
        NONE, MOBILE, WIFI
    }

    /** The user-agent header of the report uploads. */
    public static final class RequestHeader {
        private RequestHeader() {
        }

        public static String value() {
            return "Android/" + Build.VERSION.RELEASE + " (" + Build.MODEL + ")";
        }
    }

    /**
     * Returns null below API 28; there is no /proc fallback here, unlike ProcessInfo.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }

    public static void writeBytes(byte[] bytes, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** Copies the stream into the output and closes the input; stops quietly on a read error. */
    public static void copy(InputStream in, OutputStream out) {
        // Any error from copyChecked is swallowed, write errors included, and the input is closed
        // either way.
        try {
            copyChecked(in, out);
        } catch (IOException ignored) {
        }
    }

    public static void copyStream(InputStream in, ByteArrayOutputStream out) {
        copy(in, out);
    }

    private static void copyChecked(InputStream in, OutputStream out) throws IOException {
        // try-with-resources closes the input even when an error occurs, but the output stays open
        // for the caller to close.
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static void copyFile(File from, File to) throws IOException {
        try (FileOutputStream out = new FileOutputStream(to)) {
            // The exception propagates if the source cannot be opened, and the output is still
            // closed by the enclosing try.
            copyChecked(new FileInputStream(from), out);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries. The
     * first failure throws and stops the walk.
     */
    public static void deleteRecursively(File file) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (!file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    public static String stripExtension(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: "report.tar.zip" gives "report.tar", and ".key" gives "".
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Locale.US keeps the hex digits in ASCII whatever the default locale is.
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String digestHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            // An MD5 digest has 16 bytes, so the result has 32 hex characters.
            return toHexString(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String digestBytes(byte[] bytes) {
        return digestHex(bytes);
    }

    public static String digest(String text) {
        return text == null ? null : digestHex(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String hashString(String text) {
        return digest(text);
    }

    public static String digestFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The whole file is read into memory before it is hashed.
            copyChecked(new FileInputStream(file), out);
        } catch (IOException e) {
            return null;
        }
        return digestHex(out.toByteArray());
    }

    public static String fileChecksum(File file) {
        return digestFile(file);
    }

    /** The CRC32 of the file's content, 0 when it cannot be read. */
    public static long getFileChecksum(File file) {
        // There is no existence check here, unlike digestFile. A missing file throws
        // FileNotFoundException, which is an IOException, so it also returns 0, as does a read
        // error partway through.
        CRC32 crc = new CRC32();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                crc.update(buffer, 0, n);
            }
        } catch (IOException e) {
            return 0L;
        }
        return crc.getValue();
    }

    public static byte[] getSignatureBytes(Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        try {
            // Only the first signature is hashed.
            return MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static int versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Any failure gives 0, including the NullPointerException from a null context.
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The application key with the report kind at its end. */
    public static String withKind(String key, FileKind kind) {
        // withKind("abc#UNCAUGHT", RECOVERY) drops "#UNCAUGHT" and returns "abc#RECOVERY". A null
        // key with a null kind gives "#DEFAULT".
        String base = key == null ? "" : key;
        int index = base.lastIndexOf(KIND_SEPARATOR);
        if (index >= 0) {
            base = base.substring(0, index);
        }
        return base + KIND_SEPARATOR + (kind == null ? FileKind.DEFAULT : kind).name();
    }

    public static String buildKey(String key, FileKind kind) {
        return withKind(key, kind);
    }

    public static FileKind kindOf(CrashReport report) {
        String key = report == null ? null : report.appKey;
        if (key != null) {
            int index = key.lastIndexOf(KIND_SEPARATOR);
            if (index >= 0) {
                try {
                    // An unknown suffix, as in "abc#FOO", makes valueOf throw
                    // IllegalArgumentException; it is caught, and DEFAULT is returned.
                    return FileKind.valueOf(key.substring(index + 1));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        return FileKind.DEFAULT;
    }

    public static String getRuntimeInfo() {
        Runtime runtime = Runtime.getRuntime();
        return "max=" + runtime.maxMemory() + ";total=" + runtime.totalMemory() + ";free=" + runtime.freeMemory()
                + ";cpus=" + runtime.availableProcessors();
    }

    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            // -1 signals that the ActivityManager could not be obtained.
            return -1L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }

    @SuppressWarnings("deprecation")
    public static NetworkState networkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, gives NONE. Any connected type other
        // than Wi-Fi counts as MOBILE.
        if (info == null || !info.isConnected()) {
            return NetworkState.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.WIFI : NetworkState.MOBILE;
    }

    /** A device id of this install, kept in the app's preferences once made. */
    public static String newSessionId(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("crash_session", Context.MODE_PRIVATE);
        // A random UUID is made only when none is stored, so later calls return the same id.
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    /** The key stored beside a report file (in "name.key"); null when there is none. */
    public static String readFileKey(File file) {
        // Uses the same "name.key" naming that CrashLogStore writes.
        File keyFile = new File(file.getParentFile(), file.getName() + ".key");
        if (!keyFile.isFile()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copyChecked(new FileInputStream(keyFile), out);
        } catch (IOException e) {
            return null;
        }
        // Decoded as UTF-8, the charset storeFile uses to write the key.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
