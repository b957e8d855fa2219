/*
 * On each crash, records used heap and maximum heap as readable size strings. On an
 * OutOfMemoryError, it also writes a heap dump into the crash store, but only when the data
 * partition has enough free space. Heap figures come from Runtime and free space comes from
 * StatFs.
 */
package app.crash.core.collector;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

import feature.host.main.app.setup.StringDecoder;

/**
 * Memory collector.
 */
public class MemoryCollector extends BaseCollector {

  /**
   * Checks whether the key matches.
   * @param key Memory name;
   * @return Whether same;
   */
  public static boolean matchesKey(String key) {
    // A null key gives false, since equals is called on the decoded constant and not on the key.
    return StringDecoder.decode(new byte[]{},
            new byte[]{}).equals(key);
  }

  public static long availableDataBytes() {
    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    // The long getters exist from API 18. The older path casts to long before multiplying, so the
    // int product cannot overflow.
    if (Build.VERSION.SDK_INT >= 18) {
      return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    } else {
      return (long) stat.getBlockSize() * stat.getAvailableBlocks();
    }
  }

  /**
   * Convert size to string,
   * @param v raw size(bytes);
   * @return Readable size.
   */
  public static String formatSize(long v) {
    // Uses integer division, at most two steps. For 3500000: 3500000/1024 = 3417, which is at
    // least 1024, so 3417/1024 = 3 and the second suffix is used. Values below 1024 get no suffix.
    // Five GiB stays in the second unit as 5120.
    String suffix = null;
    long size = v;
    if (size >= 1024) {
      suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
      size /= 1024;
      if (size >= 1024) {
        suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        size /= 1024;
      }
    }

    StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

    if (suffix != null) {
      resultBuffer.append(suffix);
    }
    return resultBuffer.toString();
  }

  @Override
  public void ast(HeraStore store, Thread t, Throwable e) {
    Runtime runtime = Runtime.getRuntime();
    // Used heap is the currently allocated heap minus its free part, not the process's total
    // memory.
    long useMem = runtime.totalMemory() - runtime.freeMemory();
    long total = runtime.maxMemory();
    store.getMemoryStore().putValue(StringDecoder.decode(new byte[]{},
                    new byte[]{}), formatSize(useMem));
    store.getMemoryStore().putValue(StringDecoder.decode(new byte[]{},
                    new byte[]{}), formatSize(total));
    // dump memory when exception OutOfMemoryError
    try {
      long available = availableDataBytes();
      // A dump needs free data space above used heap plus 100 MB. For example, 300 MB used
      // requires more than 400 MB free.
      boolean enableDump = (e instanceof OutOfMemoryError &&
          available > useMem + 100L * 1024 * 1024);
      if (enableDump) {
        File file = store.getFileStore().putByFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Only IOException is caught here; other throwables from StatFs or the dump propagate to
        // the caller.
        Debug.dumpHprofData(file.getAbsolutePath());
        store.setFilterStrategy(StringDecoder.decode(new byte[]{},
                new byte[]{}), HeraStore.FilterStrategy.STACK);
      }
    } catch (IOException e1) {
      // fail silently
    }
  }
}
