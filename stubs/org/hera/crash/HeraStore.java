// Stand-in for the "Hera" crash SDK's report store interface (org.hera.crash.HeraStore): the values and files
// the collectors put into one crash report.
package org.hera.crash;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public interface HeraStore extends Serializable {

    /** How a report part is matched against the parts sent already. */
    enum FilterStrategy {
        STACK, REPORT, BOTH, ANY, NONE
    }

    /** Values and small files kept in memory. */
    interface MemoryStore extends Serializable {
        byte[] getFile(String entryName);

        String getValue(String key);

        void putFile(String entryName, File fileContent) throws FileNotFoundException;

        void putFile(String entryName, InputStream fileStream);

        void putFile(String entryName, String fileContent);

        void putFile(String entryName, byte[] fileContent);

        void putValue(String key, String value);
    }

    /** Files kept in the report's directory. */
    interface FileStore extends Serializable {
        void putByCopy(String entryName, File file) throws IOException;

        File putByFile(String entryName);

        FileOutputStream putByStream(String entryName) throws FileNotFoundException;
    }

    FileStore getFileStore();

    MemoryStore getMemoryStore();

    void setFilterStrategy(String entryName, FilterStrategy filterStrategy);
}
