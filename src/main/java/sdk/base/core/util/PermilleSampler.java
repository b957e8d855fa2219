package sdk.base.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * Per-install sampling: every install falls in one fixed bucket of 0..999 (from a random id made once and kept
 * in the app's preferences), and is in a sample of n per mille when its bucket is below n.
 */
public final class PermilleSampler {
    private static volatile Integer bucket;

    private PermilleSampler() {
    }

    public static boolean isInPermille(Context context, int permille) {
        return bucket(context) < permille;
    }

    static int bucket(Context context) {
        Integer b = bucket;
        if (b == null) {
            SharedPreferences prefs = context.getSharedPreferences("sampling", Context.MODE_PRIVATE);
            String id = prefs.getString("install_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("install_id", id).apply();
            }
            CRC32 crc = new CRC32();
            crc.update(id.getBytes(StandardCharsets.UTF_8));
            b = (int) (crc.getValue() % 1000L);
            bucket = b;
        }
        return b;
    }
}
