package app.client.main.core.social.result;

/** Holds the one listener of the running WeChat payment. */
public final class ResultCallbackHolder {
    public static final ResultCallbackHolder INSTANCE = new ResultCallbackHolder();

    private ResultCallback listener;

    public ResultCallback getListener() {
        return listener;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
