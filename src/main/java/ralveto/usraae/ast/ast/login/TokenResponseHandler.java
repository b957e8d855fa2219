/*
 * Response interceptor that reads the JSON body without consuming it, takes an info value from a
 * nested object, and stores it as the RequestParams signature. It then passes that value to
 * RequestSigner.verifyAndParse together with the raw headers and stores any headers it returns.
 * EntryParser and DefaultInfoLoader later read both values.
 */
package ralveto.usraae.ast.ast.login;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import ralveto.usraae.ast.ast.util.AccountUtils;
import sdk.account.core.auth.util.RequestSigner;
import sdk.account.base.net.request.Interceptor;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpRequest;
import http.HttpResponse;

import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSource;

import feature.host.main.app.setup.StringDecoder;

public class TokenResponseHandler implements Interceptor<HttpRequest, HttpResponse> {

    public Context appContext;

    public TokenResponseHandler(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public HttpRequest onRequest(HttpRequest request) {
        return null;

    }

    @Override
    public HttpResponse onResponse(HttpResponse response) {
        BufferedSource source = response.body().source();
        Buffer buffer = null;
        try {
            // Requesting Long.MAX_VALUE buffers the whole body, so the buffer holds the complete
            // JSON before it is read.
            source.request(Long.MAX_VALUE);
            buffer = source.getBuffer();
            MediaType contentType = response.body().contentType();
            // Reading from a clone leaves the original buffer's bytes unread, so the body stays
            // available downstream. The charset comes from the content type, and UTF-8 is used
            // when the type is absent or gives no charset.
            String body = buffer.clone().readString(
                    contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8));
            JSONObject json = new JSONObject(body);
            JSONObject data = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String info = data.optString((StringDecoder.decode(new byte[]{}, new byte[]{})));
            // When the response has no info value, the value from AccountUtils.getInfoValue is
            // used instead. Either way the signature is stored before the headers are verified.
            if (TextUtils.isEmpty(info)) {
                info = AccountUtils.getInfoValue(appContext);
                RequestParams.getInstance().setSignature(info);
            } else {
                RequestParams.getInstance().setSignature(info);
            }

            // The same info value is used both as the stored signature and in the header
            // verification.
            Map<String, String> headers = RequestSigner.verifyAndParse(response.getRawHeaders(), info);
            if (headers != null) {
                RequestParams.getInstance().setHeaders(headers);
            }
        } catch (IOException e) {
            // body could not be read; nothing is stored
        } catch (JSONException e) {
            // body is not the expected JSON; nothing is stored
        } finally {
            // The finally block runs even when reading or parsing fails, so the buffer is closed
            // in every case.
            if (buffer != null) {
                buffer.close();
            }
        }
        return null;

    }
}
