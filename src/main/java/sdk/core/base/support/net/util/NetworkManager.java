/*
 * Sends one HTTP request per RequestTask through OkHttp and reduces the outcome to a Response
 * holding status, HTTP code and body bytes. A task copies shared and extra headers onto the
 * request, encodes the body with ByteTransformer according to mode, executes it, then reads the
 * reply through a CountingInputStream, an optional GZIP layer and a mode-specific StreamUtil
 * reader. Exceptions thrown while executing are mapped by classifyError to negative values in
 * httpCode. submitRequest runs a task on the calling thread, while call also hands the result to a
 * ResponseCallback registered under the task's baseUrl.
 */
package sdk.core.base.support.net.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.StreamResetException;

import sdk.base.core.AppSdk;
import ralveto.ruec.HeaderCopier;
import support.io.core.impl.StreamCloser;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import feature.host.main.app.setup.StringDecoder;

public class NetworkManager {

    /**
     * Created lazily by getInstance, which also sets context from AppSdk inside the lock.
     */
    public static NetworkManager instance;
    public Context context;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Media type attached to every POST body built in performRequest.
     */
    public static final MediaType key = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Keyed by the exact baseUrl string; call looks a callback up here after each request.
     */
    public final HashMap<String, ResponseCallback> callbacks;
    
    public NetworkManager() {
        Executors.newFixedThreadPool(8);
        callbacks = new HashMap<>();
    }
    
    /**
     * The second null test inside the lock stops two threads that both saw null from each building
     * a manager.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                    instance.context = AppSdk.getContext();
                }
            }
        }
        return instance;
    }

    /**
     * Runs synchronously through performRequest rather than call, so no registered callback is
     * notified.
     */
    public Response submitRequest(final String baseUrl, final byte[] body, final int mode, final ArrayMap<String, String> extra) {
        return RequestTask.execute(new RequestTask(baseUrl, body, mode, extra));
    }

    public class RequestTask implements Callable<Response> {
        
        public String baseUrl;
        public byte[] body;
        public ArrayMap<String, String> extra;
        public int mode; // 1 = deflate with length prefix, 2 = XOR with header, 4 and 5 = no request body
        
        public RequestTask(String baseUrl, byte[] body, int mode, ArrayMap<String, String> extra) {
            this.baseUrl = baseUrl;
            this.body = body;
            this.mode = mode;
            // Copying keeps later changes to the caller's map out of this task; a null map adds no
            // headers.
            if (extra != null) this.extra = new ArrayMap<>(extra);
        }

        public static Response execute(RequestTask self) {
            return self.performRequest();
        }

        public final Response performRequest() {
            Response result = new Response();
            
            OkHttpClient client = NetworkClient.getClient();
            Request.Builder rb = new Request.Builder();
            HeaderCopier.copyTo(getContext(NetworkManager.this), rb);
            
            if (extra != null) {
                for (int i = 0; i < extra.size(); i++) {
                    rb.addHeader(extra.keyAt(i), extra.valueAt(i));
                }
            }
            
            // Prepare payload based on mode
            if (needsSignature() == 1) {
                // Modes 4 and 5 attach no body, so the builder keeps OkHttp's default GET.
                rb.url(baseUrl);
            } else {
                // Modes other than 1 and 2 send the body bytes unchanged; in mode 2 a 3-byte body
                // becomes 12 bytes.
                byte[] encoded = encodeBody(body);
                RequestBody signer = RequestBody.create(key, encoded);
                rb.url(baseUrl);
                rb.post(signer);
            }
            
            Request request = rb.build();
            okhttp3.Response response = null;
            
            try {
                response = NetworkClient.executeRequest(client, request);
            } catch (Exception e) {
                e.toString();
                // When execution throws, response stays null, so the result ends with status -2
                // and, for a recognised exception type, a negative httpCode such as -10 for a
                // timeout.
                notifyError(NetworkManager.this, result, e);
            }
            
            if (response == null) {
                result.status = -2;
                return result;
            }
            
            handleResponse(response);
            
            int httpCode = response.code();
            // A code of -1 is stored as -2, distinct from the -1 a fresh Response starts with.
            if (httpCode == -1) {
                result.httpCode = -2;
            } else {
                result.httpCode = httpCode;
            }
            
            // Any code outside 200 to 299, such as 404, gives status -5 and leaves data null.
            result.status = (httpCode >= 200 && httpCode < 300) ? 0 : -5;
            
            if (result.status == 0) {
                FilterInputStream rawStream = null;
                try {
                    ResponseBody body = response.body();
                    CountingInputStream counter = new CountingInputStream(body.byteStream());
                    // Only when NetworkClient.isValidResponse returns true is the counted stream
                    // unzipped before the mode-specific reader runs.
                    if (NetworkClient.isValidResponse(response)) {
                        rawStream = new GZIPInputStream(counter);
                    } else {
                        rawStream = counter;
                    }
                    result.data = readStream(rawStream);
                    
                    // A null or empty body yields -6, and any exception while reading yields -3.
                    if (result.data != null && result.data.length > 0) {
                        result.status = 0;
                    } else {
                        result.status = -6;
                    }
                    
                    response.close();
                } catch (Exception e) {
                    result.status = -3;
                } finally {
                    // Closing the outer stream also closes the counter and the response stream
                    // beneath it.
                    StreamCloser.closeInput(rawStream);
                }
            }
            response.close();
            
            return result;
        }
        
        /**
         * Entry point for running a task as a Callable: any exception from performRequest becomes
         * status -3 with httpCode left at -1, and that result still reaches the callback.
         */
        @Override
        public Response call() {
            Response result;
            try {
                result = performRequest();
            } catch (Exception e) {
                result = new Response();
                result.status = -3;
            }
            
            ResponseCallback callback = null;
            // A null or empty baseUrl skips the lookup, so no callback runs.
            if (!TextUtils.isEmpty(baseUrl)) {
                callback = (ResponseCallback) getCallbacks(NetworkManager.this).get(baseUrl);
            }
            if (callback != null) {
                callback.onResult(result);
            }
            
            return result;
        }
        
        /**
         * Returns 1 only for modes 4 and 5, which performRequest sends without a body, and 0 for
         * every other mode.
         */
        public final int needsSignature() {
            if (mode == 4 || mode == 5) return 1;
            return 0;
        }

        public final byte[] encodeBody(byte[] data) {
            // Null input returns null before any transform runs.
            if (data == null) return null;
            ByteTransformer xform = new ByteTransformer(data);
            switch (mode) {
            case 1: // raw deflate, then length prefix
                xform.deflate();
                xform.addLengthPrefix();
                break;
            case 2: // XOR with header and CRC
                xform.encryptWithHeader(0x05, 0x5e);
                break;
            default:
                break;
            }
            return xform.getData();
        }
        
        public final void handleResponse(okhttp3.Response response) {
        }
        
        public final byte[] readStream(InputStream stream) {
            if (stream == null) return null;
            // Mode 1 goes to StreamUtil.inflate, mode 2 to StreamUtil.gunzip, and any other mode
            // to StreamUtil.readAll.
            switch (mode) {
            case 1:
                return StreamUtil.inflate(stream);
            case 2:
                return StreamUtil.gunzip(stream);
            default:
                return StreamUtil.readAll(stream);
            }
        }
    }

    public interface ResponseCallback {
        void onResult(Response response);
    }

    /**
     * Both status and httpCode start at -1, so a field still at -1 was never set along the request
     * path.
     */
    public static class Response {
        public int status;
        public int httpCode;
        public byte[] data;
        
        public Response() {
            status = -1;
            httpCode = -1;
        }
    }
    
    public static HashMap getCallbacks(NetworkManager manager) {
        return manager.callbacks;
    }
    
    public static Context getContext(NetworkManager manager) {
        return manager.context;
    }
    
    public static void notifyError(NetworkManager manager, Response result, Exception e) {
        manager.classifyError(result, e);
    }
    
    /**
     * The first matching type wins, so a subclass such as ConnectException falls under
     * SocketException and gets -14; unlisted types return early and leave httpCode unchanged.
     */
    public final void classifyError(Response result, Exception e) {
        int errorCode = 0;
        if (e instanceof SocketTimeoutException) errorCode = -10;
        else if (e instanceof UnknownHostException) errorCode = -11;
        else if (e instanceof UnknownServiceException) errorCode = -12;
        else if (e instanceof ProtocolException) errorCode = -13;
        else if (e instanceof SocketException) errorCode = -14;
        else if (e instanceof SSLException) errorCode = -15;
        else if (e instanceof RouteException) errorCode = -16;
        else if (e instanceof StreamResetException) errorCode = -17;
        else return;
        result.httpCode = errorCode;
    }
}
