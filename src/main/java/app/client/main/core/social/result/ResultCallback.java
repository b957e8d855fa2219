package app.client.main.core.social.result;

/** Hears the end of a WeChat payment: onError for code 0, onResult with the code otherwise. */
public interface ResultCallback {
    void onError();

    void onResult(String code);
}
