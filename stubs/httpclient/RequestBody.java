// Stands in for the renamed copy of OkHttp's RequestBody that the request layer uses; it is OkHttp's.
package httpclient;

public abstract class RequestBody extends okhttp3.RequestBody {
    /** The body holds nothing open: it is written out each time the request is sent. */
    public void close() {
    }
}
