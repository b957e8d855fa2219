/*
 * Receives the outcome of a call started by HttpLoader.execute and passes it to the builder's
 * listener on the main thread. It delivers inline when already on that thread, or through a posted
 * FailureTask or SuccessTask. Either outcome is also reported to
 * AccountManager.getUserInfo().onEvent with the URL when user info exists.
 */
package sdk.account.net.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import org.n.account.net.NetException;

import ralveto.account.AccountManager;
import feature.host.main.app.setup.StringDecoder;
import tecc.Ta_2;
import okhttp3.MediaType;
import tecc.sTs;
import tecc.tes;
import tecc.uuoeuors_2;

public class RequestCallback implements uuoeuors_2 {
    public final HttpLoader loader;
    /**
     * Kept in a field so that a posted SuccessTask can parse it later on the main thread.
     */
    public String responseText;

    public RequestCallback(HttpLoader loader) {
        this.loader = loader;
        this.responseText = null;
    }

    @Override
    public void Tseeens(Ta_2 call, IOException e) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (null != loader.builder.listener) {
                loader.builder.listener.onError(-4113, e.getMessage());
                loader.builder.listener.onFinish();
            }
        } else {
            // The main-thread Handler is created once and then shared through the loader.
            if (loader.handler == null) {
                loader.handler = new Handler(Looper.getMainLooper());
            }
            loader.handler.post(new FailureTask(this, e));
        }
        // The event goes out whether or not a listener is set.
        if(AccountManager.getUserInfo() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), loader.builder.url);
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            AccountManager.getUserInfo().onEvent(67244149, bundle);
        }
    }

    @Override
    public void cst(Ta_2 call, tes response) {
        // Any response, whatever its status, resets the retry counter so the next timeout can be
        // retried again.
        loader.retryCount.set(0);
        sTs body = response.ast();
        MediaType contentType = body.rPP();
        Charset charset = HttpLoader.getCharset(loader);
        // contentType.charset returns the declared charset or the loader's default; any exception
        // keeps the default.
        if(null != contentType) {
            try {
                charset = contentType.charset(HttpLoader.getCharset(loader));
            } catch(Exception e) {
            }
        }
        try {
            responseText = new String(body.cTstekk(), charset.name());
        } catch(Exception e) {
            // A body that cannot be read or decoded is reported through the failure path, and no
            // success event is sent.
            Tseeens(call, new IOException(e.getMessage(), e));
            return;
        }
        if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if(null != loader.builder.listener) {
                try {
                    // Without a parser the listener receives the raw text. With a parser, a parse
                    // error arrives as onError with the exception's code.
                    loader.builder.listener.onSuccess(loader.builder.parser == null ? responseText : loader.builder.parser.parse(false, responseText));
                } catch(NetException e) {
                    loader.builder.listener.onError(e.getErrorCode(), e.getMessage());
                }
                // onFinish follows both a success and a parse failure.
                loader.builder.listener.onFinish();
            }
        } else {
            if(loader.handler == null) {
                loader.handler = new Handler(Looper.getMainLooper());
            }
            loader.handler.post(new SuccessTask(this));
        }
        if(AccountManager.getUserInfo() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), loader.builder.url);
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AccountManager.getUserInfo().onEvent(67244149, bundle);
        }
    }
}
