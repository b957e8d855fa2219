/*
 * On each crash callback, copies ANR trace text that concerns this app into the crash store. It
 * first scans one trace file line by line. It writes out each block that begins at a line
 * containing both a marker and the package name and ends at a line containing a closing marker. If
 * at least one block was found, it stops there. Otherwise it copies every file in a trace
 * directory whose name contains the package name, adds a prefix to names that lack it, and marks
 * the copies for reporting. Failures inside the read and copy steps are swallowed.
 */
package app.crash.core.collector;

import android.content.Context;

import hera.f.a;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

import feature.host.main.app.setup.StringDecoder;

public class AnrTraceCollector extends BaseCollector {

  /**
   * Read only to get the package name that trace lines and file names are matched against.
   */
  public Context context;

  public AnrTraceCollector(Context context) {
    this.context = context;
  }

  /**
   * A null name gives false instead of throwing, because of the null check before startsWith.
   */
  public static boolean hasNamePrefix(String name) {
    return name != null && name.startsWith(StringDecoder.decode(new byte[]{},
            new byte[]{}));
  }

  @Override
  public void ast(HeraStore store, Thread t, Throwable e) {
    // Declared final so the anonymous FilenameFilter below can capture it.
    final String packageName = context.getPackageName();
    File traceFile = new File(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    // fetch app trace
    boolean appendTrace = false;
    if (traceFile.exists()) {
      BufferedReader reader = null;
      FileWriter writer = null;
      try {
        // The destination file is created in the store before any line is read; if nothing matches
        // it is deleted again after the loop.
        File dst = store.getFileStore().putByFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        store.setFilterStrategy(StringDecoder.decode(new byte[]{},
                new byte[]{}), HeraStore.FilterStrategy.REPORT);
        reader = new BufferedReader(new FileReader(traceFile));
        writer = new FileWriter(dst);
        // index matches
        boolean matches = false;
        String line;
        String lastLine = "";
        // Output lags one line behind the input. For lines P, A (start), B, C (end): at A it
        // writes P, at B it writes A, and at C it writes B and then C, giving P, A, B, C. If a
        // start line also holds the end marker, its previous line and itself are written and the
        // block closes at once.
        while ((line = reader.readLine()) != null) {
          // anr happens
          if (!matches && line.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
              line.contains(packageName)) {
            matches = true;
            appendTrace = true;
          }
          if (matches) {
            // Writes the previous line, not the current one, so each block also includes the line
            // just before the match.
            writer.write(lastLine + "\n");
          }
          // Runs after the lagged write, so the closing line is written directly and is not
          // written again on the next pass once matches is false.
          if (matches && line.contains(
              StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            writer.write(line + "\n");
            matches = false;
          }
          lastLine = line;
        }
        writer.flush();
        a.rosrtca(writer);
        a.rosrtca(reader);
        // Removes the empty destination when no block matched, so it is not kept in the store.
        if (!appendTrace && dst.exists()) {
          dst.delete();
        }
      } catch (Throwable e1) {
        // Ignore
      }
    }
    // system traces are only collected when no app trace was written
    if (appendTrace) {
      return;
    }
    File tracePath = new File(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    if (tracePath.exists()) {
      // Keeps only entries whose name contains the package name; the directory itself is not
      // searched recursively.
      File[] tracefiles = tracePath.listFiles(new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
          return name.contains(packageName);
        }
      });
      // listFiles returns null when the path is not a directory or cannot be read, so this guard
      // skips the copy step.
      if (tracefiles != null) {
        for (File anrFile : tracefiles) {
          // Each file has its own try, so one failed copy does not stop the rest.
          try {
            String fileName = anrFile.getName();
            // prefix names that lack it
            if (!fileName.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
              fileName = new StringBuilder()
                  .append(StringDecoder.decode(new byte[]{11, -97, 30, -114, 26, -98, 32},
                          new byte[]{}))
                  .append(fileName)
                  .toString();
            }
            // The filter strategy is set with the same key on every iteration, after that file's
            // copy succeeds.
            store.getFileStore().putByCopy(fileName, anrFile);
            // save as REPORT strategy
            store.setFilterStrategy(StringDecoder.decode(new byte[]{117, 22, 96, 7, 100, 23},
                    new byte[]{}), HeraStore.FilterStrategy.REPORT);
          } catch (Throwable e1) {
            // Ignore
          }
        }
      }
    }
  }
}
