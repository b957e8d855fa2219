/*
 * Manages crash reports on disk. storeFile packs the loose files of a report directory into one
 * zip and writes a "name.key" file beside it holding a stack signature; listLogFiles returns only
 * the reports that have such a key. A separate pending directory under the app's files dir holds
 * report and key pairs: openReports iterates over them, its remove deletes a pair, and
 * purgePending drops keys whose report is gone. listStrayFiles and clearAll find and delete report
 * directories whose names are positive numbers.
 */
package hera.store;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.crash.handler.FileCache;
import crash.handler.BytePair;
import crash.report.CrashReport;
import hera.util.FileUtils;

/**
 * The crash reports kept on disk until they are sent: each report file (a zip of the report's directory) has its
 * key beside it in "name.key"; reports handed over by other processes wait in the pending directory.
 */
public final class CrashLogStore {
    private static final String KEY_SUFFIX = ".key";
    private static final String PENDING_DIR = "crash_pending";

    private CrashLogStore() {
    }

    /**
     * mkdirs returns false without an error when the directory already exists, so calling this
     * again does no harm.
     */
    public static void initialize(Context context) {
        pendingDir(context).mkdirs();
    }

    /** Zips the report's directory into the log file and stores its key beside it. */
    public static void storeFile(Context context, HeraCache cache, File logFile) {
        File parent = logFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(logFile))) {
            File[] files = cache.getDirectory().listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        zos.putNextEntry(new ZipEntry(file.getName()));
                        // FileUtils.copy closes the FileInputStream and swallows read errors, so a
                        // file that fails mid-read leaves a shortened zip entry instead of
                        // aborting the zip.
                        FileUtils.copy(new FileInputStream(file), zos);
                        zos.closeEntry();
                    }
                }
            }
            // A null signature is stored as an empty key. The key is written inside the same try
            // block, so an IOException from the zip or from the key write deletes the log file.
            String key = HeraCache.CacheUtil.stackSignature(cache.throwable);
            FileUtils.writeBytes((key == null ? "" : key).getBytes(StandardCharsets.UTF_8),
                    new File(logFile.getParentFile(), logFile.getName() + KEY_SUFFIX));
        } catch (IOException e) {
            logFile.delete();
        }
    }

    /** The stored report files, oldest first. */
    public static List<File> listLogFiles(Context context) {
        List<File> result = new ArrayList<>();
        File[] files = FileCache.getFileDir(context).listFiles();
        if (files != null) {
            // Arrays.sort orders File objects by their path names.
            Arrays.sort(files);
            for (File file : files) {
                // Key files are left out, and so is any report without its key file beside it.
                if (file.isFile() && !file.getName().endsWith(KEY_SUFFIX)
                        && new File(file.getParentFile(), file.getName() + KEY_SUFFIX).isFile()) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    /** The report directories left behind by reports that were never packed. */
    public static List<File> listStrayFiles(Context context) {
        List<File> result = new ArrayList<>();
        File[] files = FileCache.getDefaultDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                // parseTimestamp gives 0 for names that are not numbers, so only directories with
                // a positive numeric name count: "12345" counts, but "tmp" and "-5" do not.
                if (file.isDirectory() && parseTimestamp(file.getName()) > 0) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    /** The reports waiting in the pending directory; the iterator's remove deletes one. */
    public static Iterator<BytePair> openReports(Context context, CrashReport report) {
        // The file list is taken once, when the iterator is made, so files added later are not
        // seen.
        final List<File> files = new ArrayList<>();
        File[] pending = pendingDir(context).listFiles();
        if (pending != null) {
            for (File file : pending) {
                if (file.isFile() && !file.getName().endsWith(KEY_SUFFIX)) {
                    files.add(file);
                }
            }
        }
        return new Iterator<BytePair>() {
            int index = 0;

            @Override
            public boolean hasNext() {
                return index < files.size();
            }

            @Override
            public BytePair next() {
                File file = files.get(index++);
                File keyFile = new File(file.getParentFile(), file.getName() + KEY_SUFFIX);
                // read returns null when a file is missing or cannot be opened, so either half of
                // the pair can be null.
                return new BytePair(read(keyFile), read(file));
            }

            @Override
            public void remove() {
                // remove acts on the element that next returned last. Called before next, index -
                // 1 is -1 and get throws IndexOutOfBoundsException.
                File file = files.get(index - 1);
                new File(file.getParentFile(), file.getName() + KEY_SUFFIX).delete();
                file.delete();
            }
        };
    }

    /** Drops the pending entries that lost their data. */
    public static void purgePending(Context context) {
        File[] files = pendingDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(KEY_SUFFIX)) {
                    String name = file.getName();
                    // Stripping the four characters of ".key" from "123.key" gives "123". If that
                    // report no longer exists, the key file is deleted.
                    if (!new File(file.getParentFile(), name.substring(0, name.length() - KEY_SUFFIX.length())).exists()) {
                        file.delete();
                    }
                }
            }
        }
    }

    /** Removes the packing leftovers (stray report directories). */
    public static void clearAll(Context context) {
        for (File file : listStrayFiles(context)) {
            try {
                // A failed deletion is ignored, so the remaining directories are still tried.
                FileUtils.deleteRecursively(file);
            } catch (IOException ignored) {
            }
        }
    }

    /** The time in a report file's name, 0 when the name holds none. */
    public static long parseTimestamp(String name) {
        if (name == null) {
            return 0L;
        }
        try {
            // Long.parseLong accepts a leading minus, so "-5" returns -5, which is why callers
            // test for a value greater than 0.
            return Long.parseLong(name);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static File pendingDir(Context context) {
        return new File(context.getFilesDir(), PENDING_DIR);
    }

    private static byte[] read(File file) {
        if (!file.isFile()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // FileUtils.copy swallows read errors itself, so a failed read returns partial bytes.
            // The catch is reached only when the FileInputStream cannot be opened.
            FileUtils.copy(new FileInputStream(file), out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}
