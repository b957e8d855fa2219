package model.data.records;

import java.io.Serializable;

/** One log entry of the analytics record files (ListFileStore). */
public class LogRecord implements Serializable {
}
