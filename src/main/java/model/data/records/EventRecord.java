/*
 * Holds one analytics event as an immutable record that the transport queues and the record files
 * serialize. Its custom writeObject writes every field by name through putFields but always writes
 * metadata as null. A record read back from a file therefore has null metadata, while in-memory
 * records keep their Bundle.
 */
package model.data.records;

import android.os.Bundle;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** One analytics event as the transport queues it and the record files keep it. */
public class EventRecord implements Serializable {
    public final String namespace;
    public final int category;
    public final int type;
    public final String groupLabel;
    public final String properties;
    public final Bundle metadata;
    public final long elapsedTime;
    public final boolean interval;
    public final boolean mainPropReq;
    public final int sessionStart;

    public EventRecord(String namespace, int category, int type, String groupLabel, String properties, Bundle metadata,
                       long elapsedTime, boolean interval, boolean mainPropReq, int sessionStart) {
        this.namespace = namespace;
        this.category = category;
        this.type = type;
        this.groupLabel = groupLabel;
        this.properties = properties;
        this.metadata = metadata;
        this.elapsedTime = elapsedTime;
        this.interval = interval;
        this.mainPropReq = mainPropReq;
        this.sessionStart = sessionStart;
    }

    /** Bundle cannot be serialized, so the record files keep metadata as null. */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // putFields matches these names against the class's serializable fields, so renaming a
        // field without changing its string here makes put throw IllegalArgumentException.
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("namespace", namespace);
        fields.put("category", category);
        fields.put("type", type);
        fields.put("groupLabel", groupLabel);
        fields.put("properties", properties);
        fields.put("metadata", null);
        fields.put("elapsedTime", elapsedTime);
        fields.put("interval", interval);
        fields.put("mainPropReq", mainPropReq);
        fields.put("sessionStart", sessionStart);
        // writeFields must follow the puts; without it, none of the values reach the stream.
        out.writeFields();
    }
}
