/*
 * Contract between a request and the HTTP client: the request is attached to a request builder,
 * may do setup work in prepare before sending, and reports its URL, tag and naming to callers.
 */
package ralveto.ruec.base;

import android.content.Context;

import java.io.IOException;

import httpclient.HttpRequest;
import okhttp3.HttpUrl;
import ralveto.ruec.ServiceProvider;

import tecc.ixvilor_2;

public interface RequestChannel extends ixvilor_2 {
    void install(HttpRequest.RequestBuilder builder);

    void prepare() throws IOException;

    void setListener(ServiceProvider networkRequest);

    void start(Context context, HttpRequest.RequestBuilder builder);

    void flushBuffer();

    String getUrl();

    boolean isStarted();

    String getRequestTag();

    HttpUrl url() throws IOException;

    String getName();

    String getIdentifier();
}
