package browser.web.page.core.transport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens a web address in the browser; an empty address (hidden strings decode to "") does nothing. */
public final class HttpTransport {
    private final Context context;

    private HttpTransport(Context context) {
        this.context = context;
    }

    /** The options and the flag are not read: callers hand in the app's context, so the page opens in a new task. */
    public static HttpTransport create(Context context, Object options, boolean newTask) {
        return new HttpTransport(context);
    }

    public void open(String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
        }
    }
}
