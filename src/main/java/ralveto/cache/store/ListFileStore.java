/*
 * Moves serialized arrays of log and event records between files in the app's private files
 * directory. Loading reads a whole array with Java serialization and then deletes the file, so
 * every read consumes its file. Saving first loads the target file, adds the new items after its
 * records and rewrites the combined array. The consolidate and compact methods list the directory;
 * when some file other than the app's own merged file carries the decoded name fragment, they
 * drain every matching file into the merged file named from the app id. Failures never reach
 * callers: they yield an empty list or false.
 */
package ralveto.cache.store;

import android.content.Context;

import model.data.records.EventRecord;
import model.data.records.LogRecord;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import feature.host.main.app.setup.StringDecoder;
import sdk.base.core.AppSdk;
import sdk.stats.core.report.Reporter;

//class for storing list objects
public class ListFileStore {
    /**
     * Returns the records in the named file, or an empty list when the file is missing, too large
     * or unreadable; a successful read also removes the file. The list comes from Arrays.asList,
     * so it cannot grow or shrink.
     */
    public static List<LogRecord> loadLogRecords(String item) {
        List<LogRecord> l = new ArrayList<LogRecord>();
        ObjectInputStream objectInputStream = null;

        try {
            //open objects from a file item
            File f = new File(AppSdk.getContext().getFilesDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item);

            // 2097152 bytes is 2 MiB. fileSize gives 0 for a missing path, so a missing file goes
            // on to the read and ends in FileNotFoundException, leaving the empty default.
            if (fileSize(f) > 2097152L) {
                Reporter.logCodeEvent(31);

                // oversized file is deleted without being read
                AppSdk.getContext().deleteFile(item);
            } else {
                // openFileInput and deleteFile take the bare name inside the app's files
                // directory, while the size check above uses a path built from it.
                objectInputStream = new ObjectInputStream(AppSdk.getContext().openFileInput(item));
                l = Arrays.asList((LogRecord[]) objectInputStream.readObject());
                // Deleting right after the read means records are lost unless the caller writes
                // them back.
                AppSdk.getContext().deleteFile(item);
            }
        } catch (FileNotFoundException e) {
            // nop
        } catch (ClassNotFoundException e) {
            // nop
        } catch (IOException e) {
            // nop
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    // nop
                }
            }
        }

        return l;
    }


    /**
     * Merges every file whose name contains the decoded fragment into one file named from the app
     * id plus two decoded parts, reading and deleting each source on the way.
     */
    public static void consolidateLogRecords() {
        File filesDir = new File(AppSdk.getContext().getFilesDir() + "");
        List<LogRecord> _values = new ArrayList<LogRecord>();

        // list() returns null when the directory cannot be read; hasOtherMatch then returns false,
        // so the loop never runs on a null array.
        String[] fsPaths = filesDir.list();
        // Runs only when a matching file other than the app's own merged name exists, so a
        // directory holding only the merged file is left alone.
        if (hasOtherMatch(fsPaths, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            for (int i = 0; i < fsPaths.length; i++) {
                if (fsPaths[i] != null && fsPaths[i].contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
                    _values.addAll(loadLogRecords(fsPaths[i]));
                }
            }

            // When no records were gathered, saveLogRecords writes nothing and returns false.
            saveLogRecords(_values, AppIdHelper.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //save list objects to a storage as log record files
    public static boolean saveLogRecords(List<LogRecord> items, String filename) {
        ObjectOutputStream objectOutputStream = null;
        boolean result = false;

        try {
            // Null or empty input returns false without touching the file.
            if (items != null && items.size() > 0) {
                List<LogRecord> l = new ArrayList<LogRecord>();
                // Loading the current file first keeps its records ahead of the new ones and
                // deletes it; for example 3 stored records plus 2 items give a rewritten file of
                // 5, the stored 3 first.
                l.addAll(loadLogRecords(filename));
                l.addAll(items);

                // MODE_PRIVATE truncates any existing file, so the combined array replaces the
                // whole content.
                objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(AppSdk.getContext().openFileOutput(filename, Context.MODE_PRIVATE)));

                //write objects as log record objects to a file
                LogRecord[] toArray = new LogRecord[l.size()];
                l.toArray(toArray);
                objectOutputStream.writeObject(toArray);

                // Set only after writeObject returns; an exception skips it and the method returns
                // false.
                result = true;
            }
        } catch (Exception e) {
            // nop
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (Exception e) {
                    // nop
                }
            }
        }

        return result;
    }

    //load event record objects
    public static List<EventRecord> loadEventRecords(String item) {
        List<EventRecord> a = new ArrayList<EventRecord>();
        ObjectInputStream objectInputStream = null;

        try {
            File f = new File(AppSdk.getContext().getFilesDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item);

            // Same 2 MiB limit as for log records, reported under its own code.
            if (fileSize(f) > 2097152L) {
                Reporter.logCodeEvent(30);

                // oversized file is deleted without being read
                AppSdk.getContext().deleteFile(item);
            } else {
                objectInputStream = new ObjectInputStream(AppSdk.getContext().openFileInput(item));
                // Any exception here, including a failed cast, leaves the empty list, and the file
                // is not deleted because deleteFile comes after the cast.
                a = Arrays.asList((EventRecord[]) objectInputStream.readObject());
                AppSdk.getContext().deleteFile(item);
            }
        } catch (Exception e) {
            // nothing to report
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return a;
    }

    /**
     * Same merge as consolidateLogRecords, applied to event record files.
     */
    public static void consolidateEventRecords() {
        File filesDir = new File(AppSdk.getContext().getFilesDir() + "");
        List<EventRecord> _values = new ArrayList<EventRecord>();

        String[] fsPaths = filesDir.list();
        if (hasOtherMatch(fsPaths, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            for (int i = 0; i < fsPaths.length; i++) {
                if (fsPaths[i] != null && fsPaths[i].contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
                    _values.addAll(loadEventRecords(fsPaths[i]));
                }
            }

            // Nothing is written when the gathered list is empty.
            saveEventRecords(_values, AppIdHelper.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //save event record objects
    public static boolean saveEventRecords(List<EventRecord> items, String filename) {
        ObjectOutputStream objectOutputStream = null;
        boolean result = false;

        try {
            if (items != null && items.size() > 0) {
                List<EventRecord> a = new ArrayList<EventRecord>();
                // The existing target is read and removed first so its events stay ahead of the
                // new items.
                a.addAll(loadEventRecords(filename));
                a.addAll(items);

                objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(AppSdk.getContext().openFileOutput(filename, Context.MODE_PRIVATE)));

                //write objects as event record objects to a file
                EventRecord[] toArray = new EventRecord[a.size()];
                a.toArray(toArray);
                objectOutputStream.writeObject(toArray);

                result = true;
            }
        } catch (Exception e) {
            // nothing to report
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (Exception e) { /** nothing to do */ }
            }
        }

        return result;
    }

    /**
     * Returns the length in bytes of a regular file and 0 for a missing path or a directory, so
     * callers treat both as empty.
     */
    public static long fileSize(File file) {
        if (file.exists() && file.isFile()) {
            return file.length();
        }

        return 0;
    }

    // true if some name contains the match and is not the app's own merged file
    public static boolean hasOtherMatch(String[] list, String match) {
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                // Stops at the first name that contains the fragment but is not exactly the app id
                // followed by it.
                if (list[i].contains(match) && !list[i].equals(AppIdHelper.getAppId() + match)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Performs the same directory scan and merge as consolidateLogRecords.
     */
    public static void compactLogRecords() {
        File filesDir = new File(AppSdk.getContext().getFilesDir() + "");
        List<LogRecord> _values = new ArrayList<LogRecord>();

        String[] fsPaths = filesDir.list();
        if (hasOtherMatch(fsPaths, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            for (int i = 0; i < fsPaths.length; i++) {
                if (fsPaths[i] != null && fsPaths[i].contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
                    _values.addAll(loadLogRecords(fsPaths[i]));
                }
            }

            saveLogRecords(_values, AppIdHelper.getAppId() +StringDecoder.decode(new byte[]{},new byte[]{}) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Performs the same directory scan and merge as consolidateEventRecords.
     */
    public static void compactEventRecords() {
        File filesDir = new File(AppSdk.getContext().getFilesDir() + "");
        List<EventRecord> _values = new ArrayList<EventRecord>();

        String[] fsPaths = filesDir.list();
        if (hasOtherMatch(fsPaths, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            for (int i = 0; i < fsPaths.length; i++) {
                if (fsPaths[i] != null && fsPaths[i].contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
                    _values.addAll(loadEventRecords(fsPaths[i]));
                }
            }

            saveEventRecords(_values, AppIdHelper.getAppId() + StringDecoder.decode(new byte[]{},new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
