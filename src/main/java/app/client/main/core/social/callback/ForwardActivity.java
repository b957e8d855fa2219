/*
 * Acts as an SDK callback entry point. On creation it opens a UrlSigner with the social service
 * key and passes it the launching intent. Later intents from onNewIntent or onActivityResult go to
 * the same signer. When the SDK reports a result with status 1, the payload is sent as a system
 * broadcast, and the activity finishes on any result.
 */
package app.client.main.core.social.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.client.main.core.social.SocialConfig;
import feature.host.main.app.setup.StringDecoder;

import opensdk.mobile.sdk.core.message.ResultWithData;
import opensdk.mobile.sdk.core.model.ErrorEvent;
import opensdk.mobile.sdk.core.model.ResultEvent;
import opensdk.mobile.sdk.core.openapi.HttpTransport;
import opensdk.mobile.sdk.core.openapi.ResultListener;
import opensdk.mobile.sdk.core.openapi.UrlSigner;

/**
 * Bridge activity that hands incoming intents to the SDK and broadcasts the received result payload.
 */
public class ForwardActivity extends Activity implements ResultListener {

    public UrlSigner signer;

    /**
     * Exceptions from handleIntent are swallowed, leaving the activity open.
     */
    public final void checkServiceOrFinish() {
        try {
            // Finish only when a signer exists and reports that it did not handle the intent.
            boolean notHandled = signer != null && !signer.handleIntent(getIntent(), this);
            if (notHandled) finish();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signer = HttpTransport.open(this, SocialConfig.INSTANCE.getServiceKey());
        if (signer != null) {
            signer.configure(SocialConfig.INSTANCE.getServiceKey());
        }
        // This runs after the signer is created and configured; with a null signer nothing is
        // handled and the activity is not finished here.
        checkServiceOrFinish();
    }

    @Override
    public void onResult(ResultEvent event) {
        if (event.getStatus() == 1) {
            String payload = "";
            // Only code 0 with a ResultWithData carrying non-null data gives a non-empty payload;
            // for example, status 1 with code 3 broadcasts an empty string.
            if (event.code == 0) {
                ResultWithData withData = (event instanceof ResultWithData) ? (ResultWithData) event : null;
                if (withData != null) payload = withData.data != null ? withData.data : "";
            }
            Intent broadcastIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            broadcastIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            sendBroadcast(broadcastIntent);
        }
        // Close the activity whatever the result.
        finish();
    }

    @Override
    public void onError(ErrorEvent event) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data may be null when the started activity returned none; it is handed on as is.
        if (signer != null) signer.handleIntent(data, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent pointing at the newest one.
        setIntent(intent);
        if (signer != null) signer.handleIntent(intent, this);
    }
}
