/*
 * Returns the terms and privacy URLs by delegating to AgreementPages; the Context arguments are
 * not read. Callers reach the shared instance through Locator.get, which returns the private
 * static field.
 */
package app.policy.ui.service;

import android.content.Context;

import shared.feature.web.agreement.AgreementPages;

/** The addresses of the terms and privacy pages the policy page opens. */
public final class PolicyPageProvider {
    private static final PolicyPageProvider INSTANCE = new PolicyPageProvider();

    public String getTermsUrl(Context context) {
        return AgreementPages.userAgreementUrl();
    }

    public String getPrivacyUrl(Context context) {
        return AgreementPages.privacyPolicyUrl();
    }

    public static final class Locator {
        private Locator() {
        }

        public static PolicyPageProvider get() {
            return INSTANCE;
        }
    }
}
