package sdk.core.provider;

import feature.host.main.app.setup.StringDecoder;

/** The SDK facade; {@link #label} is the broadcast action it is reached by (a hidden string). */
public final class SdkFacade {
    public static final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    private SdkFacade() {
    }
}
