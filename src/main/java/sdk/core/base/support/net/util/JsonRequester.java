/*
 * Builds a JSON request body, signs it and submits it through NetworkManager, then unwraps the
 * server's JSON envelope into a result parsed by the caller. requestJson first nests the optional
 * jsonSupplier object into the body and then lets fillJson add fields. It hashes the body with
 * HashUtil, asks the optional interceptor for a header value from that hash, and appends the hash
 * to the URL. The response must have HTTP status 200 and an envelope code of 1; any other outcome
 * becomes a DataException carrying either a negative local code or the server's code. jsonSupplier
 * and interceptor are shared static hooks that are read on each call.
 */
package sdk.core.base.support.net.util;

import android.util.ArrayMap;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import feature.host.main.app.setup.StringDecoder;
import trade.intelligence.scanning.matrix.payment.net.DataException;

public final class JsonRequester {
    /**
     * Optional hook read on every request. When it returns a non-null object, that object is
     * nested under a fixed key before fillJson runs, so fillJson can overwrite that key.
     */
    public static Function0<? extends JSONObject> jsonSupplier;
    public static final boolean debug;
    public static final String logTag;
    /**
     * Optional hook that receives a prefixed body hash and returns a header value; a null return
     * adds no header.
     */
    public static Function1<? super String, String> interceptor;

    public static final boolean isDebug() {
        return debug;
    }

    public static final void setJsonSupplier(Function0<? extends JSONObject> action) {
        jsonSupplier = action;
    }

    public static final <T> T requestJson(String url, Function1<? super JSONObject, Unit> fillJson, Function1<Object, ? extends T> parseJson) {
        try {
            JSONObject jsonBody = new JSONObject();
            // The hook is read once into a local, so the null check and the invoke use the same
            // reference even if setJsonSupplier runs meanwhile.
            Function0 supplier = jsonSupplier;
            if (supplier != null) {
                JSONObject extraJson = (JSONObject) supplier.invoke();
                if (extraJson != null) {
                    if (isDebug()) {
                        Log.i(logTag, Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson));
                    }

                    jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson);
                }
            }

            // fillJson runs after the supplier's object is added, so both write into one body and
            // the caller's fields are applied last.
            fillJson.invoke(jsonBody);
            if (debug) {
                Log.i(logTag, Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonBody));
            }

            // The hash covers the same UTF-8 text that is sent at submitRequest, so the header,
            // the URL suffix and the body agree as long as jsonBody is not changed in between.
            byte[] bytes = jsonBody.toString().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String bodyHash = HashUtil.digestHex(bytes);
            ArrayMap<String, String> headers = new ArrayMap<>();

            Function1 reqInterceptor = interceptor;
            if (reqInterceptor != null) {
                String signHeader = (String) reqInterceptor.invoke(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyHash));
                if (signHeader != null) {
                    if (isDebug()) {
                        Log.i(logTag, Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), signHeader));
                    }

                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signHeader);
                }
            }

            // The body hash follows a fixed separator string; for example, a hash h gives url +
            // separator + h.
            String requestUrl = url + StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyHash;
            if (debug) {
                Log.i(logTag, Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl));
            }

            NetworkManager.Response response;
            try {
                long start = System.currentTimeMillis();
                NetworkManager networker = NetworkManager.getInstance();
                byte[] bodyBytes = jsonBody.toString().getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bodyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null response becomes code -996, and an IllegalArgumentException from this
                // call becomes -998 with its message appended.
                response = networker.submitRequest(requestUrl, bodyBytes, 1, headers);
                if (response == null) {
                    throw new DataException(-996, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (debug) {
                    Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(System.currentTimeMillis() - start)));
                }
            } catch (IllegalArgumentException e) {
                throw new DataException(-998, Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage()));
            }

            if (debug) {
                Log.i(logTag, Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(response.httpCode)));
            }

            // Only exactly 200 passes; for example, status 204 raises DataException(-993, "204").
            if (response.httpCode != 200) {
                throw new DataException(-993, String.valueOf(response.httpCode));
            }

            String str;
            try {
                // keeps the encoding catch below compilable
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                if (debug) {
                    String tag = logTag;
                    String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    byte[] logged = response.data;
                    Log.e(tag, Intrinsics.stringPlus(prefix, logged == null ? null : logged.toString()));
                }

                // A missing body becomes null text, which is then rejected with -997.
                byte[] buf = response.data;
                if (buf == null) {
                    str = null;
                } else {
                    Charset charset = Charsets.UTF_8;
                    str = new String(buf, charset);
                }

                if (str == null) {
                    throw new DataException(-997, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (UnsupportedEncodingException e) {
                throw new DataException(-995, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            try {
                // The envelope is read with opt methods, so a missing code field reads as 0 and
                // fails the code != 1 check.
                JSONObject root = new JSONObject(str);
                int code = root.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String msg = root.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (debug) {
                    Log.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + "]");
                }

                if (code != 1) {
                    // Code 44007 also posts TRUE to DebugFlagChecker before the same DataException
                    // is thrown, so observers are told even though the call fails.
                    if (code == 44007) {
                        DebugFlagChecker.INSTANCE.postValue(Boolean.TRUE);
                    }

                    throw new DataException(code, root.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                // opt returns null only when the key is absent; a JSON null value arrives as
                // JSONObject.NULL and passes this check.
                Object payload = root.opt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (payload == null) {
                    throw new DataException(-994, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // An object payload also receives the envelope message under a fixed key, so
                // parseJson can read it; array and primitive payloads are passed on unchanged.
                if (payload instanceof JSONObject) {
                    ((JSONObject) payload).put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                }

                // A null result from parseJson is treated like a missing payload and reported with
                // the same code, -994.
                T result = parseJson.invoke(payload);
                if (result == null) {
                    throw new DataException(-994, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            } catch (JSONException e) {
                // Malformed response JSON, or a failed put on the payload, maps to -995.
                throw new DataException(-995, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable thrown) {
            // Every other failure, DataException included, propagates unchanged; rethrow lets
            // checked exceptions escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

	static {
        // debug is fixed to false here, so every logging branch in requestJson is skipped.
        debug = false;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        new HashMap<>();
	}
}
