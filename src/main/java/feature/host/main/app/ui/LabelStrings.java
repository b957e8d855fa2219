/*
 * Gives access to the SupportStrings texts without a caller-supplied Context. Each getter fetches
 * the current SupportStrings from StringsAccess and calls one of its methods with the app-wide
 * context from AppSdk. The ordinal getter names do not follow the SupportStrings method names; for
 * example, getFirstLabel returns getFooter and getNinthLabel returns getTitle. Nothing is cached,
 * so every call repeats the lookup and reflects whichever implementation StringsAccess currently
 * returns.
 */
package feature.host.main.app.ui;

import feature.support.core.api.service.StringsAccess;

import sdk.base.core.AppSdk;

public final class LabelStrings {
    public static final LabelStrings INSTANCE = new LabelStrings();

    public String getFirstLabel() {
        return StringsAccess.getStrings().getFooter(AppSdk.getContext());
    }

    public String getSecondLabel() {
        return StringsAccess.getStrings().getUrl(AppSdk.getContext());
    }

    public String getThirdLabel() {
        return StringsAccess.getStrings().getHint(AppSdk.getContext());
    }

    public String getFourthLabel() {
        return StringsAccess.getStrings().getButtonLabel(AppSdk.getContext());
    }

    public String getFifthLabel() {
        return StringsAccess.getStrings().getNote(AppSdk.getContext());
    }

    public String getSixthLabel() {
        return StringsAccess.getStrings().getExtra(AppSdk.getContext());
    }

    public String getSeventhLabel() {
        return StringsAccess.getStrings().getDescription(AppSdk.getContext());
    }

    public int getEighthValue() {
        // Returns an int, not text; if SupportStringsImpl is the implementation in use, the value
        // is the constant 11.
        return StringsAccess.getStrings().getLayoutRes(AppSdk.getContext());
    }

    public String getNinthLabel() {
        return StringsAccess.getStrings().getTitle(AppSdk.getContext());
    }

    public String getTenthLabel() {
        return StringsAccess.getStrings().getMessage(AppSdk.getContext());
    }

    public String getEleventhLabel() {
        return StringsAccess.getStrings().getSummary(AppSdk.getContext());
    }

    public String getTwelfthLabel() {
        return StringsAccess.getStrings().getPhone(AppSdk.getContext());
    }

    public String getPackageLabel() {
        // This is the only getter that bypasses StringsAccess, reading the label from AppInfo
        // instead.
        return library.support.core.info.AppInfo.getPackageLabel();
    }
}
