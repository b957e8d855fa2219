/*
 * Callbacks for a commons-io FileAlterationObserver: the observer starting and stopping, plus
 * create, change and delete events for files and directories, each given the affected File.
 */
package sdk.lib.io.core.monitor;

import java.io.File;

import org.apache.commons.io.monitor.FileAlterationObserver;

public interface FileChangeListener {
    void onDirectoryChange(File file);

    void onDirectoryCreate(File file);

    void onDirectoryDelete(File file);

    void onFileChange(File file);

    void onFileCreate(File file);

    void onFileDelete(File file);

    void onStartObserver(FileAlterationObserver fileAlterationObserver);

    void onStopObserver(FileAlterationObserver fileAlterationObserver);
}
