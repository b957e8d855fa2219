/*
 * Returns a new HttpLoader, with its own client, on every call.
 */
package sdk.account.net.http;

import android.content.Context;

import sdk.account.base.net.request.RequestCall;

public class LoaderFactory {
    
    public static <T> RequestCall create(Context context) {
        return new HttpLoader(context);
    }
}
