/*
 * On each crash, records free and total space of the data partition and of external storage as
 * readable strings. Each helper reads StatFs and uses the long getters on API 18 and above. It
 * multiplies the block count by the block size and formats the result with formatSize. The
 * external helpers return null when the storage state is not the mounted value.
 */
package app.crash.core.collector;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

import feature.host.main.app.setup.StringDecoder;

/**
 * Storage collector.
 */
public class StorageCollector extends BaseCollector {

  /**
   * Free bytes are available blocks times block size, so space reserved for the system is not
   * counted.
   */
  public static String availableDataSize() {
    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize;
    if (Build.VERSION.SDK_INT >= 18) {
      blockSize = stat.getBlockSizeLong();
    } else {
      // The int result is widened to long here, so the product formed later cannot overflow int.
      blockSize = stat.getBlockSize();
    }
    long availableBlocks;
    if (Build.VERSION.SDK_INT >= 18) {
      availableBlocks = stat.getAvailableBlocksLong();
    } else {
      availableBlocks = stat.getAvailableBlocks();
    }
    return formatSize(availableBlocks * blockSize);
  }

  /**
   * Covert size to string.
   * @param v Raw size(bytes).
   * @return Readable size.
   */
  public static String formatSize(long v) {
    // Same integer-division steps as in MemoryCollector. For example, 1536 becomes 1 with the
    // first suffix, and 1023 stays "1023" with no suffix.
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

  public static boolean isExternalMounted() {
    // Any storage state other than the decoded one counts as not mounted, including transient
    // states.
    return Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{},
            new byte[]{}));
  }

  /**
   * Returns null instead of a size when external storage is not mounted.
   */
  public static String availableExternalSize() {
    if (isExternalMounted()) {
      File path = Environment.getExternalStorageDirectory();
      StatFs stat = new StatFs(path.getPath());
      long blockSize;
      if (Build.VERSION.SDK_INT >= 18) {
        blockSize = stat.getBlockSizeLong();
      } else {
        blockSize = stat.getBlockSize();
      }
      long availableBlocks;
      if (Build.VERSION.SDK_INT >= 18) {
        availableBlocks = stat.getAvailableBlocksLong();
      } else {
        availableBlocks = stat.getAvailableBlocks();
      }
      return formatSize(availableBlocks * blockSize);
    } else {
      return null;
    }
  }

  /**
   * Uses the block count instead of available blocks, so it reports the total capacity.
   */
  public static String totalExternalSize() {
    if (isExternalMounted()) {
      File path = Environment.getExternalStorageDirectory();
      StatFs stat = new StatFs(path.getPath());
      long blockSize;
      if (Build.VERSION.SDK_INT >= 18) {
        blockSize = stat.getBlockSizeLong();
      } else {
        blockSize = stat.getBlockSize();
      }
      long totalBlocks;
      if (Build.VERSION.SDK_INT >= 18) {
        totalBlocks = stat.getBlockCountLong();
      } else {
        totalBlocks = stat.getBlockCount();
      }
      return formatSize(totalBlocks * blockSize);
    } else {
      return null;
    }
  }

  public static String totalDataSize() {
    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize;
    if (Build.VERSION.SDK_INT >= 18) {
      blockSize = stat.getBlockSizeLong();
    } else {
      blockSize = stat.getBlockSize();
    }
    long totalBlocks;
    if (Build.VERSION.SDK_INT >= 18) {
      totalBlocks = stat.getBlockCountLong();
    } else {
      totalBlocks = stat.getBlockCount();
    }
    return formatSize(totalBlocks * blockSize);
  }

  @Override
  public void ast(HeraStore store, Thread t, Throwable e) {
    // Stores four values under separate keys. The two external values may be null and are stored
    // as they are.
    HeraStore.MemoryStore mem = store.getMemoryStore();
    mem.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), availableDataSize());
    mem.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), totalDataSize());
    mem.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), availableExternalSize());
    mem.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), totalExternalSize());
  }
}
