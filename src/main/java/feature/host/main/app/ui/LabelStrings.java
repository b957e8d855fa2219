package feature.host.main.app.ui;

import feature.support.core.api.service.SupportStrings;

import sdk.base.core.AppSdk;

public final class LabelStrings {
    public static final LabelStrings INSTANCE = new LabelStrings();

    public String getFirstLabel() {
        return SupportStrings.stringsLocator.get().getFooter(AppSdk.getContext());
    }

    public String getSecondLabel() {
        return SupportStrings.stringsLocator.get().getUrl(AppSdk.getContext());
    }

    public String getThirdLabel() {
        return SupportStrings.stringsLocator.get().getHint(AppSdk.getContext());
    }

    public String getFourthLabel() {
        return SupportStrings.stringsLocator.get().getButtonLabel(AppSdk.getContext());
    }

    public String getFifthLabel() {
        return SupportStrings.stringsLocator.get().getNote(AppSdk.getContext());
    }

    public String getSixthLabel() {
        return SupportStrings.stringsLocator.get().getExtra(AppSdk.getContext());
    }

    public String getSeventhLabel() {
        return SupportStrings.stringsLocator.get().getDescription(AppSdk.getContext());
    }

    public int getEighthValue() {
        return SupportStrings.stringsLocator.get().getLayoutRes(AppSdk.getContext());
    }

    public String getNinthLabel() {
        return SupportStrings.stringsLocator.get().getTitle(AppSdk.getContext());
    }

    public String getTenthLabel() {
        return SupportStrings.stringsLocator.get().getMessage(AppSdk.getContext());
    }

    public String getEleventhLabel() {
        return SupportStrings.stringsLocator.get().getSummary(AppSdk.getContext());
    }

    public String getTwelfthLabel() {
        return SupportStrings.stringsLocator.get().getPhone(AppSdk.getContext());
    }

    public String getPackageLabel() {
        return library.support.core.info.AppInfo.getPackageLabel();
    }
}
