// Stands in for the renamed copy of OkHttp's method names: the one method the request layer sends with.
package httpclient;

public final class HttpMethods {
    /** Every request of the layer carries a body. */
    public static final String method = "POST";

    private HttpMethods() {
    }
}
