/*
 * Opens its own UrlSigner and passes it the launching intent and any new intents, swallowing
 * exceptions. Results with status 5 are relayed to the listener held by ResultCallbackHolder
 * before the activity finishes.
 */
package app.client.main.core.social.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.client.main.core.social.result.ResultCallback;
import app.client.main.core.social.result.ResultCallbackHolder;

import opensdk.mobile.sdk.core.model.ErrorEvent;
import opensdk.mobile.sdk.core.model.ResultEvent;
import opensdk.mobile.sdk.core.openapi.HttpTransport;
import opensdk.mobile.sdk.core.openapi.ResultListener;
import opensdk.mobile.sdk.core.openapi.UrlSigner;

public class ResultActivity extends Activity implements ResultListener {
    public UrlSigner signer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signer = HttpTransport.open(this, "", false);
        if (signer != null) {
            try { signer.handleIntent(getIntent(), this); } catch (Exception ignored) {}
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            setIntent(intent);
            if (signer != null) signer.handleIntent(intent, this);
        } catch (Exception ignored) {}
    }

    @Override
    public void onResult(ResultEvent event) {
        // A null event gives a null status, which skips straight to finish.
        Integer status = event == null ? null : event.getStatus();
        if (status != null && status == 5) {
            // Code 0 calls the listener's onError. Every other code, -2 included, goes to onResult
            // as its decimal text, so -2 becomes "-2". If no listener is set, nothing is called.
            switch (event.code) {
                case 0:
                    ResultCallback listener1 = ResultCallbackHolder.INSTANCE.getListener();
                    if (listener1 != null) listener1.onError();
                    break;
                case -2:
                default:
                    ResultCallback listener2 = ResultCallbackHolder.INSTANCE.getListener();
                    if (listener2 != null) listener2.onResult(String.valueOf(event.code));
                    break;
            }
        }
        // The activity finishes for every event, whatever its status.
        finish();
    }

    @Override
    public void onError(ErrorEvent event) {
    }
}
