package common;

import com.tencent.mmkv.MMKV;

import support.KvStore;

/** The tool box's key-value store, as {@code ToolsBoxInitProvider} opened it at start ({@link KvStore#instance}). */
public final class MmkvHolder {
    private MmkvHolder() {
    }

    public static MMKV mmkv = KvStore.instance;
}
