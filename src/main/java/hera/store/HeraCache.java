package hera.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import crash.bundle.BundlePair;

import feature.host.main.app.setup.StringDecoder;

import hera.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import support.io.core.impl.StreamCloser;
import app.crash.core.collector.AnrTraceCollector;
import support.crash.core.match.KeyMatcher;

import org.hera.crash.HeraStore;

public class HeraCache implements Parcelable, HeraStore {
    public final File directory;
    public final File serialFile;
    public final MemoryCache memoryStore;
    public final FileCache fileStore;
    public Map<String, FilterStrategy> filterStrategies = new HashMap<>();
    public Map<String, String> fileHashes = new HashMap<>();
    public final Throwable throwable;

    public final static Creator<HeraCache> CREATOR = new Creator<HeraCache>() {
        @Override
        public HeraCache createFromParcel(Parcel source) {
            String serialFilePath = source.readString();
            ObjectInputStream ois = null;
            HeraCache heraCache = null;
            try {
                ois = new ObjectInputStream(new FileInputStream(serialFilePath));
                heraCache = (HeraCache) ois.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                StreamCloser.closeQuietly(ois);
            }
            return heraCache;
        }

        @Override
        public HeraCache[] newArray(int size) {
            return new HeraCache[size];
        }
    };

    /**
     * @param directory  存放的目录
     * @param serialFile 序列化时写入的文件
     * @param throwable  捕获到的异常
     */
    public HeraCache(File directory, File serialFile, Throwable throwable) {
        this.serialFile = serialFile;
        memoryStore = new MemoryCache();
        fileStore = new FileCache();
        this.directory = directory;
        if (!directory.exists()) {
            directory.mkdirs();
        }
        this.throwable = throwable;
    }

    /**
     * 遍历过滤内部文件，命中缓存时更改key后返回真正的存储值
     *
     * @return null 表示不过滤
     */
    private Pair<String, String> applyFilters(Context context, String fileName, Object fileBytes, String hashStack) {
        String keyPrefix = null;
        String value = null;
        FilterStrategy strategy = null;
        String hashReport = null;


        for (String prefix : filterStrategies.keySet()) {
            if (fileName.startsWith(prefix)) {
                FilterStrategy prefixStrategy = filterStrategies.get(prefix);

                if (prefixStrategy != null) {

                    if (prefixStrategy == FilterStrategy.STACK) {
                        // 按照堆栈判断，
                        value = CacheUtil.readCache(context, prefix, hashStack, null, prefixStrategy);
                    } else {
                        // 按照内容判断
                        if (hashReport == null) {
                            if (fileBytes instanceof File) {
                                hashReport = CacheUtil.fileSignature((File) fileBytes);
                            } else {
                                hashReport = CacheUtil.digestBytes((byte[]) fileBytes);
                            }
                        }
                        value = CacheUtil.readCache(context, prefix, hashStack, hashReport, prefixStrategy);
                    }

                    strategy = prefixStrategy;
                    keyPrefix = prefix;
                }
                if (value != null) {
                    break;
                }
            }
        }
        if (value != null) {
            return Pair.create("" + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyPrefix, value);
        }

        if (strategy != null && hashReport != null) {
            fileHashes.put(fileName, hashReport);
        }
        return null;
    }

    public static File directoryOf(HeraCache cache) {
        return cache.directory;
    }

    private String fileNameOf(String fullPath) {
        if (fullPath == null)
            return null;
        try {
            int index = fullPath.lastIndexOf('/') + 1;
            if (index == fullPath.length()) {
                return entryName("");
            } else {
                return fullPath.substring(index);
            }
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    private String entryName(String fileName) {
        if (fileName == null)
            return null;
        return "" + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
    }

    /**
     * 获取内部存储的目录
     *
     * @return 存放文件的目录
     */
    public File getDirectory() {
        return this.directory;
    }

    /**
     * 导出，返回压缩后的数据以及统计内容
     *
     * @param context
     * @return 压缩数据和统计内容
     * @throws IOException
     */
    public BundlePair packToBundle(Context context) throws IOException {
        return packToBundle(context, false);
    }


    /**
     * 导出，返回压缩后的数据以及统计内容
     *
     * @param context
     * @param zipAll  为 true 时同时压缩目录中的文件
     * @return 压缩数据和统计内容
     * @throws IOException
     */
    public BundlePair packToBundle(Context context, boolean zipAll) throws IOException {
        ByteArrayOutputStream bos;
        ZipOutputStream zos;
        boolean outputKey = false, outputAnr = false;

        bos = new ByteArrayOutputStream();
        zos = new ZipOutputStream(bos);
        // 生成 stack 文件内容
        ZipEntry stack = new ZipEntry("" + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 堆栈的估计过滤值
        String hashStack = CacheUtil.stackSignature(this.throwable);
        if (hashStack != null) {
            stack.setComment("" + StringDecoder.decode(new byte[]{}, new byte[]{}) + hashStack);
            fileHashes.put("" + StringDecoder.decode(new byte[]{}, new byte[]{}), hashStack);
        }


        zos.putNextEntry(stack);

        Pair<String, String> filteredValue;
        if (zipAll) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.length() > 0) {
                        String name = file.getName();

                        if (KeyMatcher.matchesKey(name)) {
                            outputKey = true;
                        }
                        if (AnrTraceCollector.hasNamePrefix(name)) {
                            outputAnr = true;
                        }

                        filteredValue = applyFilters(context, name, file, hashStack);
                        if (filteredValue != null) {
                            // 已经被保存
                            memoryStore.putValue(filteredValue.first, filteredValue.second);
                        } else {
                            // 未被过滤， 正常打压缩包
                            ZipEntry entry = new ZipEntry(entryName(name));

                            zos.putNextEntry(entry);
                            FileUtils.copy(new FileInputStream(file), zos);
                            zos.closeEntry();
                        }
                    }
                }
            }
        }
        // 已有记录时，补充统计标记
        String old = memoryStore.getValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (old != null) {
            memoryStore.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), outputAnr ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            memoryStore.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), outputKey ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (old.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                memoryStore.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                memoryStore.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 将 MemoryStore 的内容经过 Filter 过滤后打包
        Map<String, byte[]> fileBytes = memoryStore.bytesOf(memoryStore);
        for (String key : fileBytes.keySet()) {
            byte[] bytes = fileBytes.get(key);
            if (bytes != null && bytes.length != 0) {
                filteredValue = applyFilters(context, key, bytes, hashStack);
                if (filteredValue != null) {
                    // 已经被保存
                    memoryStore.putValue(filteredValue.first, filteredValue.second);
                } else {
                    // 未被过滤， 正常打压缩包

                    ZipEntry entry = new ZipEntry(entryName(key));
                    zos.putNextEntry(entry);
                    zos.write(bytes);
                    zos.closeEntry();
                }
            }
        }

        // 重新生成统计内容并写入压缩包
        memoryStore.snapshotOf(memoryStore);
        byte[] bytes = fileBytes.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ZipEntry entry = new ZipEntry(entryName(StringDecoder.decode(new byte[]{}, new byte[]{})));
        zos.putNextEntry(entry);
        zos.write(bytes);
        zos.closeEntry();

        zos.flush();
        zos.close();

        byte[] data = bos.toByteArray();

        return new BundlePair(data, bytes);
    }

    /**
     * 解包数据，按过滤策略存盘
     *
     * @param context
     * @param packed    压缩数据
     * @param hashStack 写入的值
     */
    public void unpackBundle(Context context, byte[] packed, String hashStack) {
        ByteArrayInputStream bis = new ByteArrayInputStream(packed);
        ZipInputStream zis = new ZipInputStream(bis);

        String filesDir;
        try {
            filesDir = context.getFilesDir().getCanonicalPath();

            ZipEntry ze;
            String unzippedStack = fileHashes.get("" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            while ((ze = zis.getNextEntry()) != null) {

                File entryFile = new File(filesDir, ze.getName());
                String canonicalPath = entryFile.getCanonicalPath();
                if (canonicalPath.startsWith(filesDir)) {
                    String key = this.fileNameOf(ze.getName());
                    String unzippedReport = fileHashes.get(key);
                    // 保存到文件的时候
                    for (String hp : filterStrategies.keySet()) {
                        if (key.startsWith(hp)) {
                            FilterStrategy strategy = filterStrategies.get(hp);

                            Log.v("" + StringDecoder.decode(new byte[]{}, new byte[]{}), "" + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

                            CacheUtil.writeCache(context, hp, unzippedStack, unzippedReport, strategy, hashStack);
                        }
                    }
                } else {
                    throw new SecurityException("" + StringDecoder.decode(new byte[]{}, new byte[]{}) + ze.getName());
                }
            }
        } catch (IOException | SecurityException e) {
            // 忽略损坏或不安全的数据
        } finally {
            FileUtils.closeQuietly(zis);
            FileUtils.closeQuietly(bis);
        }

    }

    public void clearDirectory() {
        try {
            FileUtils.deleteRecursively(directory);
        } catch (IOException ignored) {
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FileStore getFileStore() {
        return fileStore;
    }

    @Override
    public MemoryStore getMemoryStore() {
        return memoryStore;
    }

    @Override
    public void setFilterStrategy(String entryName, FilterStrategy filterStrategy) {
        if (filterStrategy == null) {
            filterStrategies.remove(entryName);
        } else {
            filterStrategies.put(entryName, filterStrategy);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String serialFilePath = serialFile.getAbsolutePath();
        dest.writeString(serialFilePath);

        ObjectOutputStream oos = null;
        try {
            File f = new File(serialFilePath);
            f.getParentFile().mkdirs();

            oos = new ObjectOutputStream(new FileOutputStream(f));
            oos.writeObject(this);
        } catch (IOException e) {
            Log.e("" + StringDecoder.decode(new byte[]{}, new byte[]{}), "" + StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        } finally {
            StreamCloser.closeOutputQuietly(oos);
        }
    }

    /**
     * 过滤缓存相关的工具方法
     */
    public static class CacheUtil {

        public static long expiryMillis = 30L * 24 * 60 * 60 * 1000; // 30 天

        public static String digestBytes(byte[] bytes) {
            return FileUtils.digestHex(bytes);
        }

        public static String frameToString(StackTraceElement frame) {
            return "" + frame.getClassName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + frame.getMethodName() +
                    (frame.isNativeMethod() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            (frame.getFileName() == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                    (StringDecoder.decode(new byte[]{}, new byte[]{}) + frame.getFileName() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        }

        /**
         * 从存储值中解析时间戳（毫秒）
         *
         * @param storedValue
         * @return 解析失败时为 0
         */
        public static long parseExpiry(String storedValue) {
            if (storedValue == null || storedValue.length() < 15) {
                return 0;
            }
            try {
                int index = storedValue.lastIndexOf('_');
                if (storedValue.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return Long.parseLong(storedValue.substring(index + 1, storedValue.length() - 4)) * 1000;
                } else {
                    return Long.parseLong(storedValue.substring(index + 1)) * 1000;
                }
            } catch (NumberFormatException ignored) {
            } catch (IndexOutOfBoundsException ignored) {
            }
            return 0;
        }

        public static String stackSignature(Throwable throwable) {
            if (throwable == null) {
                return null;
            }
            StackTraceElement[] elements = throwable.getStackTrace();
            if (elements.length == 0) {
                return null;
            }

            StringBuilder hashStack = new StringBuilder();
            hashStack.append(frameToString(elements[0]));
            if (elements.length >= 3) {
                hashStack.append(frameToString(elements[2]));
            }
            if (elements.length >= 4) {
                hashStack.append(frameToString(elements[3]));
            }
            return FileUtils.hashString(hashStack.toString());
        }

        public static String fileSignature(File file) {
            return FileUtils.fileChecksum(file);
        }

        @SuppressLint("ApplySharedPref")
        public static String readCachedValue(Context ctx, String keyPrefix, String hashStack, String hashReport, FilterStrategy filterStrategy) {
            if (filterStrategy == null) {
                return null;
            }
            String store = prefixedName(keyPrefix);
            SharedPreferences pref = ctx.getSharedPreferences(store, Context.MODE_PRIVATE);

            String value;
            long now = System.currentTimeMillis() - expiryMillis; // 超过过期时长的记录不再生效
            switch (filterStrategy) {
                case STACK:
                    hashReport = null;
                    break;
                case REPORT:
                    hashStack = hashReport;
                    hashReport = null;
                    break;
                case BOTH:
                    hashStack = hashStack + hashReport;
                    hashReport = null;
                    break;
                case ANY:
                    break;
                default: // 其他策略
                    hashStack = null;
                    hashReport = null;
                    break;
            }

            for (String hashKey : new String[]{hashStack, hashReport}) {
                if (hashKey != null) {
                    value = pref.getString(hashKey, null);
                    if (value != null) {
                        long expiryMillis = parseExpiry(value);
                        if (expiryMillis > now) {
                            return value;
                        } else {
                            pref.edit().remove(hashKey).commit();
                        }
                    }
                }
            }

            return null;
        }

        public static String readCache(Context ctx, String keyPrefix1, String hashStack1, String hashReport1, FilterStrategy filterStrategy) {
            return readCachedValue(ctx, keyPrefix1, hashStack1, hashReport1, filterStrategy);
        }


        public static String prefixedName(String keyPrefix) {
            return "" + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyPrefix;
        }

        /**
         * 与读缓存同样的规则写入缓存
         *
         * @param ctx
         * @param keyPrefix
         * @param hashStack
         * @param hashReport
         * @param filter
         * @param report     写入的值
         */
        @SuppressLint("ApplySharedPref")
        public static void writeCache(Context ctx, String keyPrefix, String hashStack, String hashReport, FilterStrategy filter, String report) {
            if (filter == null) {
                return;
            }
            String key = null;
            String keyDefault = null;
            switch (filter) {
                case ANY:
                    hashReport = TextUtils.isEmpty(hashReport) ? null : hashReport;
                    keyDefault = TextUtils.isEmpty(hashStack) ? null : hashStack;
                    key = hashReport;
                    break;
                case BOTH:
                    if (!TextUtils.isEmpty(hashReport) && !TextUtils.isEmpty(hashStack)) {
                        key = hashStack + hashReport;
                    }
                    break;
                case REPORT:
                    if (!TextUtils.isEmpty(hashReport)) {
                        key = hashReport;
                    }
                    break;
                case STACK:
                    if (!TextUtils.isEmpty(hashStack)) {
                        key = hashStack;
                    }
                    break;
            }

            String store = prefixedName(keyPrefix);
            SharedPreferences pref = ctx.getSharedPreferences(store, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            int code = FileUtils.versionCode(ctx);
            if (pref.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) != code) {
                editor.clear();
                editor.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            }

            code = 1;
            if (pref.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code) != code) {
                editor.clear();
                editor.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            }
            if (key != null) {
                editor.putString(key, report);
            }
            if (keyDefault != null) {
                editor.putString(keyDefault, report);
            }
            editor.commit();
        }
    }

    public class MemoryCache implements MemoryStore {
        public Map<String, byte[]> fileBytes = new HashMap<>();
        public Map<String, String> values = new LinkedHashMap<>();

        public static Map<String, byte[]> bytesOf(MemoryCache memoryCache) {
            return memoryCache.fileMap();
        }

        private synchronized Map<String, byte[]> snapshot() {
            Map<String, byte[]> bytes = new HashMap<String, byte[]>(this.fileBytes);
            bytes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serialize());

            // 更新文件内容
            putFile(StringDecoder.decode(new byte[]{}, new byte[]{}), serialize());

            return bytes;
        }

        public static Map<String, byte[]> snapshotOf(MemoryCache memoryCache) {
            return memoryCache.snapshot();
        }

        private Map<String, byte[]> fileMap() {
            return this.fileBytes;
        }

        public byte[] serialize() {
            StringBuilder sb = new StringBuilder("" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            String value;
            // 手动拼接字符串
            if ((value = values.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) != null) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if ((value = values.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) != null) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if ((value = values.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) != null) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (String key : values.keySet()) {
                value = values.get(key);
                if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }

                sb.append(key).append('=').append(value);
                if (sb.charAt(sb.length() - 1) == '\n') {
                    sb.deleteCharAt(sb.length() - 1);
                }
                sb.append(value != null && value.length() >= 15 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if ((value = values.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) != null) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append("\n");
            }

            // 去掉末尾多余的逗号和换行
            int index = sb.length() - 1;
            while (index > 0 && sb.charAt(index) == ',' || sb.charAt(index) == '\n') {
                sb.deleteCharAt(index);
                index = sb.length() - 1;
            }
            sb.append('}');
            return sb.toString().getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        @Override
        public byte[] getFile(String entryName) {
            return fileBytes.get(entryName);
        }

        @Override
        public String getValue(String key) {
            return values.get(key);
        }

        @Override
        public void putFile(String entryName, File fileContent) throws FileNotFoundException {
            putFile(entryName, new FileInputStream(fileContent));
        }

        @Override
        public void putFile(String entryName, InputStream fileStream) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            FileUtils.copy(fileStream, bos);
            putFile(entryName, bos.toByteArray());
        }

        @Override
        public void putFile(String entryName, String fileContent) {
            byte[] bytes = fileContent.getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{})));
            putFile(entryName, bytes);
        }

        @Override
        public void putFile(String entryName, byte[] fileContent) {
            if (fileContent == null) {
                return;
            }
            byte[] content;
            if (fileContent.length > 3072000) {
                content = ("" + StringDecoder.decode(new byte[]{}, new byte[]{})
                ).getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                content = fileContent;
            }

            fileBytes.put(entryName, content);
        }

        @Override
        public void putValue(String key, String value) {
            if (key == null) {
                return;
            }

            if (key.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                key = key.replace(',', ';');
            }
            if (key.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                key = key.replace('=', '-');
            }
            if (value != null && value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.replace(',', ';');
            }

            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key) &&
                    !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key) &&
                    value != null &&
                    value.length() > 500) {
                value = value.substring(0, 500);
            }
            if (value == null) {
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            values.put(key, value);

        }
    }

    public class FileCache implements FileStore {
        @Override
        public void putByCopy(String entryName, File file) throws IOException {
            FileUtils.copyFile(file, new File(directoryOf(HeraCache.this), entryName));
        }

        @Override
        public File putByFile(String entryName) {
            return new File(directoryOf(HeraCache.this), entryName);
        }

        @Override
        public FileOutputStream putByStream(String entryName) throws FileNotFoundException {
            return new FileOutputStream(new File(directoryOf(HeraCache.this), entryName));
        }
    }

}
