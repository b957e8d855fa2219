package app.client.main.core.social;

/** The WeChat app id the social callbacks register with; set by whoever configures WeChat (empty until then). */
public final class SocialConfig {
    public static final SocialConfig INSTANCE = new SocialConfig();

    private String serviceKey = "";

    public String getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey == null ? "" : serviceKey;
    }
}
