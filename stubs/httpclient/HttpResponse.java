// Stands in for the renamed copy of OkHttp's Response that the request layer uses; hands on to OkHttp.
package httpclient;

import okhttp3.Response;

public class HttpResponse {
    private final Response response;

    HttpResponse(Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public int getStatusCode() {
        return response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public ResponseBody body() {
        return response.body() == null ? null : new ResponseBody(response.body());
    }

    /** body */
    public ResponseBody getSource() {
        return body();
    }

    /** sentRequestAtMillis */
    public long getStartTime() {
        return response.sentRequestAtMillis();
    }

    public void close() {
        response.close();
    }
}
