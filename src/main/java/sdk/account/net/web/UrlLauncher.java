/*
 * Opens a URL through an HttpTransport created for the given context.
 */
package sdk.account.net.web;

import android.content.Context;

import browser.web.page.core.transport.HttpTransport;

public class UrlLauncher {

    public static void start(Context context, String url) {
        HttpTransport.create(context, null, false).open(url);
    }
}
