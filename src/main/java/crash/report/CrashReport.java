/*
 * Parcelable value that carries upload settings and identifiers between the crash reporter and the
 * crash dialog fragment. The parcel constructor and writeToParcel must keep the same field order:
 * endpoint, reportName, appKey, sessionId, accountId, deviceId, tag, then the cache. The copy
 * constructor makes per-file variants whose app key is rewritten for a given file kind.
 */
package crash.report;

import android.os.Parcel;
import android.os.Parcelable;

import hera.util.FileUtils;
import hera.util.FileUtils.FileKind;
import hera.store.HeraCache;

/**
 * Class that encapsulates the information used to create a crash report.
 */
public final class CrashReport implements Parcelable {

    /**
     * Default constructor.
     */
    public CrashReport() {
    }

    /**
     * Copy constructor that applies the given file kind to the application key.
     *
     * @param orig     The report to copy
     * @param fileKind The kind of report file
     */
    public CrashReport(final CrashReport orig, FileKind fileKind) {
        // Copies the parcelled fields unchanged except appKey, which FileUtils.withKind rewrites
        // for the given kind. The cache reference is shared with the original, not duplicated.
        this.endpoint = orig.endpoint;
        this.reportName = orig.reportName;
        this.appKey = FileUtils.withKind(orig.appKey, fileKind);
        this.sessionId = orig.sessionId;
        this.accountId = orig.accountId;
        this.deviceId = orig.deviceId;
        this.tag = orig.tag;
        this.cache = orig.cache;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods together.
     */
    public CrashReport(final Parcel in) {
        endpoint = in.readString();
        reportName = in.readString();
        appKey = in.readString();
        sessionId = in.readString();
        accountId = in.readString();
        deviceId = in.readString();
        tag = in.readString();
        // The cache is read with HeraCache's own class loader so its Parcelable creator can be
        // resolved.
        cache = (HeraCache) in.readParcelable(HeraCache.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "";
    }

    public String endpoint;
    public String packageName;
    public String extraFlags;
    public String extraData;
    public String reportName;
    public String appKey;
    public String sessionId;
    public String accountId;
    public String deviceId;
    public String tag;
    /**
     * transient only affects Java serialization; writeToParcel still writes this field.
     */
    public transient HeraCache cache;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(endpoint);
        dest.writeString(reportName);
        dest.writeString(appKey);
        dest.writeString(sessionId);
        dest.writeString(accountId);
        dest.writeString(deviceId);
        dest.writeString(tag);
        dest.writeParcelable(this.cache, flags);
    }

    /**
     * Android's unparceling looks up this creator, for example when the dialog fragment calls
     * getParcelable on its arguments.
     */
    public static final Parcelable.Creator<CrashReport> CREATOR = new Parcelable.Creator<CrashReport>() {
        @Override
        public CrashReport createFromParcel(Parcel in) {
            return new CrashReport(in);
        }

        @Override
        public CrashReport[] newArray(int size) {
            return new CrashReport[size];
        }
    };
}
