package config.constant;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Constants of the request signing. */
public final class AppConstants {
    /** The charset the signed parameter string is encoded in. */
    public static final Charset charset = StandardCharsets.UTF_8;

    private AppConstants() {
    }
}
