package http;

import okhttp3.MediaType;

/** A body's content type; null when the text is not a content type. */
public final class CryptoKey {
    public final MediaType mediaType;

    private CryptoKey(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static CryptoKey parse(String text) {
        MediaType type = text == null ? null : MediaType.parse(text);
        return type == null ? null : new CryptoKey(type);
    }
}
