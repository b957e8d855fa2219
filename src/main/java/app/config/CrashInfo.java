package app.config;

import java.util.List;

/**
 * Information gathered about a crash.
 */
public interface CrashInfo {

    /** Returns the class names of the throwables causing the crash. */
    List<String> getCauseClassNames();

}
