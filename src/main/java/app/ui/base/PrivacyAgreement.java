/*
 * Exposes agreement state through get(), which returns the single PrivacyAgreementStore instance
 * by way of the Holder singleton.
 */
package app.ui.base;

import android.content.Context;

public interface PrivacyAgreement {
    Holder HOLDER = Holder.INSTANCE;

    void setAgreed(Context context);

    boolean isPrivacyAgreementAgreed(Context context);

    void setNotAgreed(Context context);

    static PrivacyAgreement get() {
        return HOLDER.getInstance();
    }

    final class Holder {
        public static final Holder INSTANCE = new Holder();

        public final PrivacyAgreement getInstance() {
            return PrivacyAgreementStore.INSTANCE;
        }
    }
}
