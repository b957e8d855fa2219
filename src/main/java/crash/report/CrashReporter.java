/*
 * Uploads crash data over HTTP; sendAll makes three passes: the current report's cache bundle,
 * then stored zip report files, then report entries from CrashLogStore. Each upload builds an
 * UploadRequest with buildUploadRequest, then forms a body from Base64 data plus a Base64 key and
 * posts it with postReport. postReport swallows every error and only reports whether a successful
 * response came back. A failed cache upload stores the bundle as a log file and ends the run
 * early. Zip files are deleted once uploaded or found unreadable.
 */
package crash.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import hera.util.FileUtils;
import hera.util.FileUtils.FileKind;
import hera.util.FileUtils.NetworkState;
import hera.store.CrashLogStore;
import hera.store.HeraCache;

import crash.handler.BytePair;
import app.crash.handler.FileCache;

import feature.host.main.app.setup.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import lombok.SneakyThrows;

import http.CryptoKey;
import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestBody;

/**
 * Class to manage sending crash reports. It is in charge of reading the crash reports from the crash files
 * and sending them to the server.
 */
public class CrashReporter {

    public final Context context;
    public final CrashReport report;

    /**
     * report may be null, in which case sendAll returns false without touching storage.
     */
    public CrashReporter(final Context context, final CrashReport report) {
        this.context = context;
        this.report = report;
    }

    public static String toBase64(final byte[] data) {
        // URL-safe alphabet with no '=' padding and no line breaks. For example, 3 bytes become 4
        // characters and 2 bytes become 3.
        String encoded = Base64.encodeToString(data, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
        return encoded;
    }

    // Encode text
    public static String encodeText(final String text) {
        // The text is encoded with a decoded charset name and then Base64-encoded in the same
        // URL-safe form.
        byte[] textData = text.getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{})));
        return toBase64(textData);
    }

    // Post report
    public static boolean postReport(final RequestBody body, final UploadRequest uploadRequest) {
        // Any Throwable, whether from building the client, the request or the call, leaves
        // response null, and the method returns false.
        boolean isSuccessful = false;
        HttpResponse response = null;

        try {
            HttpClient.ClientBuilder clientBuilder = new HttpClient.ClientBuilder();
            // Timeouts are 10 s to connect, 60 s to read and 30 s to write, with retry on failure
            // enabled.
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.retryOnFailure(true);
            HttpClient client = clientBuilder.build();

            // The final URL is the endpoint, a decoded separator, then the Base64 query payload
            // from buildUploadRequest.
            String requestUrl = uploadRequest.url + StringDecoder.decode(new byte[]{}, new byte[]{}) + uploadRequest.payload;
            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            requestBuilder.method(StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.header(StringDecoder.decode(new byte[]{}, new byte[]{}), FileUtils.RequestHeader.value());
            requestBuilder.url(requestUrl);
            requestBuilder.post(body);
            response = client.newCall(requestBuilder.build())
                             .execute();

        } catch (Throwable ignored) {
        }

        // Only a non-null response that reports success counts. Any response that exists is closed
        // before returning.
        if (response != null && response.isSuccessful())
            isSuccessful = true;
        if (response != null)
            response.close();
        return isSuccessful;
    }

    /**
     * Method that sends all the crash reports for this application as described in the CrashReport class.
     * Returns true when every stored report file was either sent or discarded.
     * See {@link CrashReport}
     */
    @SneakyThrows
    public boolean sendAll() {
        // The return value covers only the zip-file pass. For example, 3 files with 2 uploaded and
        // 1 unreadable gives 2+1==3, so true, while a readable file whose upload fails makes it
        // false. It also returns false early when there is no report or the cache upload fails.
        final CrashReport theReport = this.report;

        if (theReport == null)
            return false;

        // The store is initialized before any listing, storing or clearing below.
        CrashLogStore.initialize(context);

        HeraCache cache = this.report.cache;

        // Upload the cached bundle (if any)
        boolean cacheOK = false;
        if (cache != null) {
            // readPayload packs the cache: secondBytes is the payload and firstBytes the key. A
            // null pair or an empty payload skips straight to the stored-file pass.
            BytePair bytePair = readPayload(cache);
            byte[] payload = null;
            if (bytePair != null)
                payload = bytePair.secondBytes;
            if (payload != null && payload.length > 0) {
                byte[] key = bytePair.firstBytes;
                // The cache counts as uploaded only when the post succeeds and the request carries
                // a signature.
                SendResult res = send(key, payload, theReport);
                String sig = res.request.signature;
                cacheOK = sig != null && res.success;
                if (cacheOK) {
                    // On success the bundle is unpacked with its key and the request signature,
                    // and then the cache directory is emptied.
                    cache.unpackBundle(context, key, sig);
                    cache.clearDirectory();
                } else {
                    // On failure the cache file is stored as a log, named by the report's kind,
                    // then the directory and stored logs are cleared. Returning false here skips
                    // the other two passes.
                    File logFile = FileCache.getCacheFile(context, cache.getDirectory());
                    logFile = adjustFile(theReport, logFile);
                    // Store
                    CrashLogStore.storeFile(context, cache, logFile);
                    cache.clearDirectory();
                    CrashLogStore.clearAll(context);
                    return false;
                }
            }
        }

        // Upload any previously stored reports
        FileCache.cleanExpired(context);
        // The list is taken after expired cache files were removed, so expired files are not
        // uploaded.
        List<File> reportFiles = CrashLogStore.listLogFiles(context);

        int numSent = 0;
        int numFailed = 0;

        final int numReports = reportFiles.size();
        for (File f : reportFiles) {
            ZipFile zf = null;
            try {
                // Each stored file must be a zip holding a named crash entry. A missing entry is
                // turned into an IOException so the file is counted as failed and deleted.
                zf = new ZipFile(f);

                // Read entries
                ZipEntry crashEntry = zf.getEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (null == crashEntry) {
                    throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                InputStream crashIn = zf.getInputStream(crashEntry);
                ByteArrayOutputStream crashBout = new ByteArrayOutputStream();
                FileUtils.copyStream(crashIn, crashBout);

                // Each file gets a report copy whose app key matches the kind taken from its file
                // name. The file is deleted only after a successful upload; a failed upload leaves
                // it for the next run and is not counted.
                if (uploadFile(f, crashBout.toByteArray(), new CrashReport(theReport, classifyFile(f)))) {
                    numSent++;
                    // Delete
                    f.delete();
                }
            } catch (IOException e) {
                // Unreadable archive: count it and delete it
                numFailed++;
                f.delete();
            } finally {
                // The zip is closed whether the read or upload succeeded or threw.
                FileUtils.closeQuietly(zf);
            }
        }

        // Purge pending entries
        CrashLogStore.purgePending(context);

        // Handle app reports
        Iterator<BytePair> reportIter = CrashLogStore.openReports(context, theReport);
        // Entries that are sent, empty or null are removed through the iterator; entries whose
        // send fails stay in the store. This pass does not affect the return value.
        while (reportIter.hasNext()) {
            BytePair bytePair = reportIter.next();

            byte[] key = bytePair == null ? null : bytePair.firstBytes;
            byte[] data = bytePair == null ? null : bytePair.secondBytes;

            boolean sent = data != null && data.length > 0;

            if (sent) {
                // Every entry in this pass is sent with the PREFIXED file kind.
                CrashReport reportToSend = new CrashReport(theReport, FileKind.PREFIXED);
                if (send(key, data, reportToSend).success) {
                    // Sent
                    reportIter.remove();
                    ignorePayload(key);
                }
            } else {
                // Invalid data...
                reportIter.remove();
            }
        }

        // Clean up
        CrashLogStore.clearAll(context);

        // Example: with no files, 0+0==0, so true.
        return numSent + numFailed == numReports;
    }

    // Adapt file
    public final File adjustFile(final CrashReport theReport, File logFile) {
        // For PREFIXED reports the name gets a decoded prefix in the same directory; other kinds
        // keep the file unchanged. Only the File object changes, not the file on disk.
        switch (FileUtils.kindOf(theReport)) {
            case PREFIXED:
                logFile = new File(logFile.getParentFile(), StringDecoder.decode(new byte[]{}, new byte[]{}) + logFile.getName());
                break;
            default:
                // Nothing
                break;
        }
        return logFile;
    }

    // Read bundled cache data
    public final BytePair readPayload(final HeraCache cache) {
        if (null == cache) {
            return null;
        }
        // Whether the device is on Wi-Fi is passed to packToBundle. An IOException while packing
        // returns null instead of a pair.
        NetworkState networkState = FileUtils.networkState(context);
        boolean onWIFI = (networkState == NetworkState.WIFI);
        BytePair bytePair = null;
        try {
            bytePair = cache.packToBundle(context, onWIFI);
            byte[] key = bytePair.firstBytes;
            ignorePayload(key);
        } catch (IOException e) { /* ignore */ }
        return bytePair;
    }

    // Classify a report file by its name prefix
    public final FileKind classifyFile(final File logFile) {
        // Prefixes are checked in order, so a name matching both is PREFIXED, and a name matching
        // neither is DEFAULT. The PREFIXED check is the reverse of adjustFile's renaming.
        if (logFile.getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return FileKind.PREFIXED;
        else if (logFile.getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return FileKind.ALTERNATE;
        return FileKind.DEFAULT;
    }

    public UploadRequest buildUploadRequest(final String signature, final CrashReport report, final byte[] payload) {
        // The hash is a digest over the app key, the signature and two decoded constants, in that
        // order.
        String hash = FileUtils.digest((report.appKey + StringDecoder.decode(new byte[]{}, new byte[]{})) + signature + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Timestamp
        int timestamp = (int) (System.currentTimeMillis() / 1000);
        // Device identifier
        String devId = report.deviceId;
        // With an empty or null device id, a new session id is generated on each call, so two
        // requests may carry different ids.
        if (TextUtils.isEmpty(devId)) {
            devId = FileUtils.newSessionId(context);
        }
        // The payload encoded with BASE64; the result is not used
        String key = new String(payload, Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{})));
        Base64.encodeToString(key.getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))), Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
        // The query string for the report
        String queryString = String.format(Locale.US, StringDecoder.decode(new byte[]{}, new byte[]{}), report.appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), devId, report.accountId, report.sessionId, timestamp, hash);
        // The signature
        String uuSig = (report.accountId + "_" + StringDecoder.decode(new byte[]{}, new byte[]{})) + "_" + report.appKey + "_" + devId + "_" + report.sessionId + "_" + hash + "_" + timestamp;
        // Base64 encode the query string
        String uuSig64 = Base64.encodeToString(queryString.getBytes(), Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
        // Create the report sending request object
        final UploadRequest rep = new UploadRequest(report.endpoint, uuSig64, uuSig);
        return rep;
    }

    /**
     * Send the crash report to the server. This is done synchronously.
     */
    public final synchronized SendResult send(final byte[] signature, final byte[] data, final CrashReport report) {
        // Projected request...
        UploadRequest request = buildUploadRequest(FileUtils.digestBytes(signature), report, data);
        // The payload encoded with BASE64
        String finalPayload = (toBase64(data) + StringDecoder.decode(new byte[]{}, new byte[]{})) + toBase64(signature);
        // Create the request body with the encoded crash report
        RequestBody body = RequestBody.create(CryptoKey.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), finalPayload.getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        // Post the message
        boolean success = postReport(body, request);
        // Return
        return new SendResult(request, success);
    }

    public final void ignorePayload(final byte[] key) {
    }

    /**
     * Send the crash report file to the server. This is done synchronously.
     */
    public final synchronized boolean uploadFile(final File logFile, final byte[] data, final CrashReport theReport) {
        // The file's digest is the signature input for the request. A file without a readable key
        // returns false without posting, so it is kept and not counted as sent.
        final String file_md5 = FileUtils.digestFile(logFile);
        // Projected request...
        UploadRequest request = buildUploadRequest(file_md5, theReport, data);
        // The payload encoded with BASE64
        String key = FileUtils.readFileKey(logFile);
        if (key == null)
            return false;
        // The body is the Base64 data, a decoded separator, then the key text encoded by
        // encodeText.
        String finalPayload = (toBase64(data) + StringDecoder.decode(new byte[]{}, new byte[]{})) + encodeText(key);
        // Create the request body with the encoded crash report
        RequestBody body = RequestBody.create(CryptoKey.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), finalPayload.getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        // Post the message
        boolean success = postReport(body, request);
        // Return
        return success;
    }

    /**
     * A class that encapsulates the results of a report request.
     */
    public static class SendResult {
        /**
         * The request is kept alongside the outcome so sendAll can read its signature after a
         * successful send.
         */
        public final UploadRequest request;
        public final boolean success;

        public SendResult(UploadRequest request, boolean success) {
            this.request = request;
            this.success = success;
        }
    }

    /**
     * A class that encapsulates an upload request URL, payload and signature.
     */
    public static class UploadRequest {
        /**
         * url is the report endpoint, payload is the Base64 query string appended to it, and
         * signature is the raw underscore-joined string.
         */
        public final String url;
        public final String payload;
        public final String signature;

        public UploadRequest(String url, String payload, String signature) {
            this.url = url;
            this.payload = payload;
            this.signature = signature;
        }
    }
}
