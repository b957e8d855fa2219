/*
 * A single filter type that works both as a FileFilter and as a FilenameFilter, judging a file or
 * a directory plus a name.
 */
package sdk.lib.io.core.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

public interface DualFileFilter extends FileFilter, FilenameFilter {
    boolean accept(File file);

    boolean accept(File file, String str);
}
