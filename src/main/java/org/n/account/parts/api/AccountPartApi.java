/*
 * Contract of the account library; composeCookieWithSession can throw AuthFailure, and
 * registerGuest reports its progress and result through a RegisterCallback.
 */
package org.n.account.parts.api;

import android.content.res.Resources;

/** The account library's API, as registered in AccountApiHolder. */
public interface AccountPartApi {
    boolean checkLocaleAndUpdate(Resources resources);

    String composeCookieWithSession(String url) throws AuthFailure;

    String getAppId();

    Account getCurrentAccount();

    boolean isLogined();

    void registerGuest(RegisterCallback callback);

    boolean windowIsTranslucent();
}
