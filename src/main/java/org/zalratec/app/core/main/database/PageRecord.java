/*
 * Holds one stored page: a numeric id, which stays 0 until assigned, and nullable title and body
 * texts. toString joins decoded labels with these field values.
 */
package org.zalratec.app.core.main.database;

import feature.host.main.app.setup.StringDecoder;

public class PageRecord {

    public long id;

    public PageRecord(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String title;

    public String body;


    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + body + '\'' +
                '}';
    }
}
