package shared;

import sdk.base.core.AppSdk;
import sdk.core.common.appinfo.ChannelInfo;

/** The names the app goes by on the channel it was published to. */
public final class Branding {
    private Branding() {
    }

    public static final class Provider {
        public static final Provider instance = new Provider();

        private Provider() {
        }

        /** The channel the SDK was started with (the SDK is attached). */
        public String getPrimaryName() {
            return AppSdk.getChannel();
        }

        /** The channel the installed package names, before the SDK is attached. */
        public String getFallbackName() {
            return AppSdk.getContext() == null ? null : ChannelInfo.getChannelName(AppSdk.getContext());
        }
    }
}
