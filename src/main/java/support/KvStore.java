package support;

import com.tencent.mmkv.MMKV;

/** Holds the tool box's key-value store; set by {@code ToolsBoxInitProvider} when the app starts. */
public final class KvStore {
    private KvStore() {
    }

    public static MMKV instance;
}
