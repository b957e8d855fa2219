package sdk.common;

/** The result of a request: its code (0 = success), a message and the data. */
public class Result<T> {
    public final int code;
    public final String message;
    public final T data;

    public Result(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
