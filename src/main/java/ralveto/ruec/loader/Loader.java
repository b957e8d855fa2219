/*
 * A loader is first attached to its request channel, then turns an HTTP response into a Response.
 */
package ralveto.ruec.loader;

import ralveto.ruec.Response;
import ralveto.ruec.base.RequestChannel;

import httpclient.HttpResponse;

public interface Loader<T> {
    Response<T> load(HttpResponse response);

    void attach(RequestChannel requestChannel);
}
