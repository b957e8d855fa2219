package http;

/** The body of an {@link HttpRequest}: its content type and bytes. */
public final class RequestBody {
    public final CryptoKey contentType;
    public final byte[] content;

    private RequestBody(CryptoKey contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static RequestBody create(CryptoKey contentType, byte[] content) {
        return new RequestBody(contentType, content == null ? new byte[0] : content);
    }
}
