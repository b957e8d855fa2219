package rosrtca.usraae.ast;

import android.Manifest;

/** Renamed permission names of the permission requests ({@link rrra}). */
public final class rPP_2 {
    private rPP_2() {
    }

    /** Permission groups. */
    public static final class ast {
        private ast() {
        }

        /** Storage: reading and writing the shared pictures. */
        public static final String[] ast = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
