/*
 * Holds one request's outcome: either a converted body, or a numeric code with an HTTP status and
 * an optional error.
 */
package ralveto.ruec;

public class Response<T> {

    public T body;
    public int httpStatus = 200;
    public Throwable error;
    /**
     * ServiceProvider sets -1 for an exception and -2 for a status of 400 or more; otherwise it
     * stays 0.
     */
    public int code = 0;


    public Response(int code) {
        this.code = code;
    }

    public Response(int code, int httpStatus) {
        this(code, httpStatus, null);
    }

    public Response(int code, int httpStatus, Throwable error) {
        this.code = code;
        this.httpStatus = httpStatus;
        this.error = error;
    }

    public Response(T body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "";
    }
}
