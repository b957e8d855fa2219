package org.cloud.library;

import java.util.List;

/**
 * What the app tells the cloud-config SDK: the addresses of the config endpoints (each a hidden prefix, the device
 * key and a hidden suffix in this build) and how requests are authenticated.
 */
public abstract class AbstractCloudConfig {

    public enum AuthMode {
        /** Requests carry no device authentication. */
        NONE_MODE,
        /** Requests are signed with the device id. */
        DEVICE_MODE
    }

    public AuthMode getAuthMode() {
        return AuthMode.NONE_MODE;
    }

    /** Address of the switch endpoint. */
    public abstract String Ta();

    /** Address of the values endpoint. */
    public abstract String ocn();

    /** Extra hosts to try, or null. */
    public abstract List<String> cTstekk();

    /** Address of the report endpoint. */
    public abstract String ast();

    /** Address of the tag endpoint. */
    public abstract String Tseeens();

    /** The channel to request config for, or null for the app's own. */
    public String rosrtca() {
        return null;
    }
}
