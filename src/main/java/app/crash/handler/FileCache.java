package app.crash.handler;

import android.content.Context;

import hera.util.FileUtils;
import hera.store.CrashLogStore;

import feature.host.main.app.setup.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FileCache {
    public static File getFileDir(Context context) {
        File dir = new File(context.getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    public static File getAppDir(Context context) {
        File dir =  context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        if (!dir.exists()){
            dir.mkdirs();
        }
        return dir;
    }

    public static void cleanExpired(Context context) {
        long deleteTimestamp = PrefStore.getLongValue(context);
        if (deleteTimestamp <= 0) return;
        File filesSubDir = new File(context.getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        File appDir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        if (deleteTimestamp > System.currentTimeMillis()) {
            try {
                FileUtils.deleteRecursively(filesSubDir);
            } catch (IOException ignore) {}
            try {
                FileUtils.deleteRecursively(appDir);
            } catch (IOException ignore) {}
        } else {
            if (filesSubDir.exists()) {
                File[] files = filesSubDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            long fileTimestamp = CrashLogStore.parseTimestamp(FileUtils.stripExtension(file.getName()));
                            if (fileTimestamp < deleteTimestamp) {
                                try {
                                    FileUtils.deleteRecursively(file);
                                } catch (IOException ignore) {}
                            }
                        }
                    }
                }
            }
            if (appDir.exists()) {
                File[] dirFiles = appDir.listFiles();
                if (dirFiles != null) {
                    for (File dirFile : dirFiles) {
                        if (dirFile.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // names in this directory carry seconds, not milliseconds
                            long dirFileTimestamp = CrashLogStore.parseTimestamp(FileUtils.stripExtension(dirFile.getName()));
                            if (dirFileTimestamp * 1000 < deleteTimestamp) {
                                try {
                                    FileUtils.deleteRecursively(dirFile);
                                } catch (IOException ignore) {}
                            }
                        }
                    }
                }
            }
        }
    }

    public static File getCacheFile(Context context, File copyFile) {
        String copyFileName = copyFile.getName();
        File cacheFile = new File(getFileDir(context), copyFileName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cacheFile;
    }

    public static void clearCaches(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            File externalSubDir = new File(externalFilesDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (externalSubDir.exists()) {
                try {
                    FileUtils.deleteRecursively(externalSubDir);
                } catch (IOException ignore) {}
            }
        }
        File firstFilesSubDir = new File(context.getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (firstFilesSubDir.exists()) {
            try {
                FileUtils.deleteRecursively(firstFilesSubDir);
            } catch (IOException ignore) {}
        }
        File secondFilesSubDir = new File(context.getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (secondFilesSubDir.exists()) {
            try {
                FileUtils.deleteRecursively(secondFilesSubDir);
            } catch (IOException ignore) {}
        }
        File appDir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        if (appDir.exists()) {
            try {
                FileUtils.deleteRecursively(appDir);
                getAppDir(context);
            } catch (IOException ignore) {}
        }
    }

    public static void deleteOldFiles(Context context) {
        List<File> files = CrashLogStore.listStrayFiles(context);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        for (File file : files) {
            boolean isExpired = currentTimeMillis - file.lastModified() > TimeUnit.MINUTES.toMillis(10);
            if (isExpired) {
                try {
                    FileUtils.deleteRecursively(file);
                } catch (IOException ignore) {}
            }
        }
    }

    public static File createTimestampDir(Context context) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        File timestampDir = new File(getDefaultDir(context), timestamp);
        if (!timestampDir.exists()) {
            timestampDir.mkdirs();
        }
        return timestampDir;
    }

    public static File getOrCreateFileDir(Context context, boolean shouldCreate) {
        File dir = new File(context.getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (shouldCreate && !dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    public static File createStampedFile(Context context) {
        long timestamp = System.currentTimeMillis();
        File subDir = new File(getDefaultDir(context), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!subDir.exists()) {
            subDir.mkdirs();
        }
        return new File(subDir, String.valueOf(timestamp));
    }

    public static File getDefaultDir(Context context) {
        return getFileDir(context);
    }
}
