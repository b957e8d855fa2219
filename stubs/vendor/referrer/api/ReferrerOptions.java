// Stand-in for the install-referrer SDK's options (vendor.referrer.api.ReferrerOptions): the SDK name, session and
// feature switch the app starts the referrer client with.
package vendor.referrer.api;

public class ReferrerOptions {
    private String sdkName;
    private String sessionId;
    private boolean featureEnabled;

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }
}
