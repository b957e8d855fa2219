/*
 * Declares reading all stored page records and inserting one or more records.
 */
package org.zalratec.app.core.main.database;

import java.util.List;

public interface PageDao {

    List<PageRecord> getItems();

    void insert(PageRecord... title);
}
