package ralveto.ruec;

import httpclient.HttpClient;

/** Adds to the client builder of one request (interceptors, timeouts) before its client is built. */
public interface ResponseListener {
    void onResult(HttpClient.ClientBuilder builder);
}
