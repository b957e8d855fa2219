/*
 * Fills the crash report's memory store with details about the app, process, device and throwable,
 * under keys produced by StringDecoder. collectCrashInfo records package, process, paths, time
 * zone, stored preferences, the stack trace, memory, session, installer, version, signature and
 * APK checksum entries. It then calls putDeviceInfo, putAppVersion and putRuntimeInfo, and finally
 * logs a short summary built in msgBuilder. Most steps sit in their own try/catch, so a failure
 * drops only that entry. The CrashInfoProvider supplies the session id, start time, extra info and
 * process name.
 */
package app.crash.core.collector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import hera.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

import app.crash.handler.CrashHandler;
import app.crash.handler.PrefStore;
import feature.host.main.app.setup.StringDecoder;
import guard.core.base.util.DeviceInfo;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraCrashConfig;
import org.hera.crash.HeraStore;

public class CrashInfoCollector extends BaseCollector {
    /**
     * Decoded once when the class loads and shared by the normal and fallback stack-trace
     * branches, so the trace always lands under the same key.
     */
    public static final String stackTraceKey;

    static {
        byte[] byte_key={};
        byte[] bytes_iv={};
        stackTraceKey= StringDecoder.decode(byte_key,bytes_iv);
    }
    public Context context;
    public CrashInfoProvider provider;
    public interface CrashInfoProvider {
        String getSessionId();
        String getStartTime();
        String getExtraInfo();
        String getProcessName();
    }
    /**
     * @param context the Android context
     * @param provider proivder to get all kinds crash info
     */
    public CrashInfoCollector(Context context, CrashInfoProvider provider){
        this.context = context;
        this.provider = provider;
    }
    /**
     * Adds timing and build-flag entries drawn from CrashHandler statics, PrefStore and the
     * provider. A single try covers every step, so a throw drops all entries after it.
     */
    public final void putRuntimeInfo(HeraStore heraStore) {
        try{
            HeraStore.MemoryStore memoryStore = heraStore.getMemoryStore();
            String startTime = provider.getStartTime();
            byte[] byte_key={};
            byte[] byte_iv={};
            memoryStore.putValue(StringDecoder.decode(byte_key,byte_iv), startTime);
            byte[] byte_key2={};
            byte[] byte_iv2={};
            memoryStore.putValue(StringDecoder.decode(byte_key2,byte_iv2), String.valueOf(CrashHandler.launchTimeSeconds));
            byte[] byte_key3={};
            byte[] byte_iv3={};
            memoryStore.putValue(StringDecoder.decode(byte_key3,byte_iv3), String.valueOf(CrashHandler.uptimeSeconds));
            byte[] byte_key4={};
            byte[] byte_iv4={};
            // Stores one of two decoded strings, chosen by whether FLAG_DEBUGGABLE is set in the
            // application's flags.
            memoryStore.putValue(StringDecoder.decode(byte_key4,byte_iv4), String.valueOf((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}): StringDecoder.decode(new byte[]{}, new byte[]{})));
            byte[] byte_key5={};
            byte[] byte_iv5={};
            // The PrefStore value is divided by 1000 with integer division, so 1500 is stored as
            // 1.
            memoryStore.putValue(StringDecoder.decode(byte_key5,byte_iv5), String.valueOf(PrefStore.getLongValue(context) / 1000L));
            // Stays -2 when startTime cannot be parsed (null or "abc", for example). Becomes -1
            // when either value is 1 or less. Otherwise it is the plain difference, so 5000 and
            // 3000 give 2000.
            long relaunchTimeMs = -2;
            try{
                long startInMs = Long.parseLong(startTime);
                if(startInMs > 1 && CrashHandler.launchTimeSeconds > 1){
                    relaunchTimeMs = startInMs - CrashHandler.launchTimeSeconds;
                }else{
                    relaunchTimeMs = -1;
                }
            }catch (NumberFormatException e){
                relaunchTimeMs = -2;
            }
            byte[] byte_key6={};
            byte[] byte_iv6={};
            memoryStore.putValue(StringDecoder.decode(byte_key6,byte_iv6), String.valueOf(relaunchTimeMs));
        }catch(Throwable e){
            /* Ignored */
        }
    }
    /**
     * Get cert issuers info from signature array
     * @param signatures the app signautes
     * @return cert issuers info
     */
    public final String getCertIssuers(Signature[] signatures){
        try{
            byte[] byte_key7={};
            byte[] byte_iv7={};
            CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(byte_key7,byte_iv7));
            StringBuilder issuerBuilder = new StringBuilder();
            for(Signature signature : signatures){
                ByteArrayInputStream bais = new ByteArrayInputStream(signature.toByteArray());
                X509Certificate cert = (X509Certificate)cf.generateCertificate(bais);
                String issuerDN = cert.getIssuerDN().toString();
                issuerBuilder.append(issuerDN);
                byte[] byte_key8={};
                byte[] byte_iv8={};
                issuerBuilder.append(StringDecoder.decode(byte_key8,byte_iv8));
            }
            return issuerBuilder.toString().trim();
        }catch(Throwable e){
            /* Ignored */
            return null;
        }
    }
    @Override
    public void collectCrashInfo(HeraStore heraStore, Thread thread, Throwable throwable) {
        // important and necessary exception info
        HeraStore.MemoryStore memoryStore = heraStore.getMemoryStore();
        // 400 is only the starting capacity. The builder gathers the log text written at the end,
        // which is separate from the memory-store entries.
        StringBuilder msgBuilder = new StringBuilder(400);
        String packageName = context.getPackageName();
        byte[] byte_key9={};
        byte[] byte_iv9={};
        memoryStore.putValue(StringDecoder.decode(byte_key9,byte_iv9), packageName);
        byte[] byte_key10={};
        byte[] byte_iv10={};
        memoryStore.putValue(StringDecoder.decode(byte_key10,byte_iv10), HeraCrashConfig.getProcessName(this.provider));


        byte[] byte_key11={};
        byte[] byte_iv11={};
        memoryStore.putValue(StringDecoder.decode(byte_key11,byte_iv11), context.getApplicationInfo().dataDir);
        byte[] byte_key12={};
        byte[] byte_iv12={};
        memoryStore.putValue(StringDecoder.decode(byte_key12,byte_iv12), TimeZone.getDefault().getDisplayName());
        byte[] byte_key13={};
        byte[] byte_iv13={};
        memoryStore.putValue(StringDecoder.decode(byte_key13,byte_iv13), FileUtils.getRuntimeInfo());
        byte[] byte_key14={};
        byte[] byte_iv14={};
        memoryStore.putValue(StringDecoder.decode(byte_key14,byte_iv14),StringDecoder.decode(new byte[]{}, new byte[]{}) );

        byte[] byte_key15={};
        byte[] byte_iv15={};
        String target=StringDecoder.decode(byte_key15,byte_iv15);
        byte[] byte_key16={};
        byte[] byte_iv16={};
        String target1=StringDecoder.decode(byte_key16,byte_iv16);
        // Joins a stored string and a stored int, with -1 passed as the int fallback, into one
        // entry through a decoded separator.
        memoryStore.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefStore.getStringForKey(context, target1)+StringDecoder.decode(new byte[]{}, new byte[]{})+PrefStore.getIntForKey(context, target, -1));

        memoryStore.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), FileUtils.getRuntimeInfo());
        byte[] byte_key17={};
        byte[] byte_iv17={};
        // Only a few values also go into the log text. Each one is prefixed by its own decoded
        // label.
        msgBuilder.append(StringDecoder.decode(byte_key17,byte_iv17) + FileUtils.getRuntimeInfo());
        byte[] byte_key18={};
        byte[] byte_iv18={};
        memoryStore.putValue(StringDecoder.decode(byte_key18,byte_iv18), String.valueOf(PrefStore.getIntValue(context)));
        // The Android id lookup has its own try, so a failure there still lets the stack trace
        // below be recorded.
        try{
            String androidId = DeviceInfo.getAndroidId(context);
            byte[] byte_key19={};
            byte[] byte_iv19={};
            memoryStore.putValue(StringDecoder.decode(byte_key19,byte_iv19), androidId);
        }catch(Throwable e){
            /* Ignored */
        }
        // Writes the throwable's trace, then the trace of each cause in chain order, into one
        // string. The loop stops once getCause returns null.
        try{
            StringWriter stringWriter = new StringWriter();
            PrintWriter writer = new PrintWriter(stringWriter);
            throwable.printStackTrace(writer);
            Throwable cause = throwable.getCause();
            while (cause != null){
                cause.printStackTrace(writer);
                cause = cause.getCause();
            }
            String result = stringWriter.toString();
            writer.close();
            memoryStore.putValue(stackTraceKey, result);
        }catch (Throwable ex){
            StringWriter stringWriter = new StringWriter();
            PrintWriter writer = new PrintWriter(stringWriter);
            ex.printStackTrace(writer);
            byte[] byte_key20={};
            byte[] byte_iv20={};
            String st1=StringDecoder.decode(byte_key20,byte_iv20)+stringWriter.toString();
            memoryStore.putValue(stackTraceKey, st1);
            writer.close();
        }

        byte[] byte_key21={};
        byte[] byte_iv21={};
        memoryStore.putValue(StringDecoder.decode(byte_key21,byte_iv21), String.valueOf(FileUtils.getAvailableMemory(context)));

        // Extra info is stored only when non-empty, but it is always appended to the log text,
        // where string concatenation shows a null as "null".
        String extraInfo = HeraCrashConfig.getExtraInfo(provider);
        if(!TextUtils.isEmpty(extraInfo)){
            byte[] byte_key22={};
            byte[] byte_iv22={};
            memoryStore.putValue(StringDecoder.decode(byte_key22,byte_iv22), extraInfo);
        }
        byte[] byte_key23={};
        byte[] byte_iv23={};
        // The session id is written to the store and the log text alike, and this call is not
        // inside a try.
        memoryStore.putValue(StringDecoder.decode(byte_key23,byte_iv23), provider.getSessionId());
        byte[] byte_key24={};
        byte[] byte_iv24={};
        msgBuilder.append(StringDecoder.decode(byte_key24,byte_iv24) + extraInfo);
        byte[] byte_key25={};
        byte[] byte_iv25={};
        msgBuilder.append(StringDecoder.decode(byte_key25,byte_iv25) + provider.getSessionId());
        try{
            PackageManager packageManager = context.getPackageManager();
            // GET_SIGNATURES fills packageInfo.signatures for the hash and issuer steps below. Any
            // throw in this block, such as a missing package, skips every remaining package entry.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            byte[] byte_key26={};
            byte[] byte_iv26={};
            memoryStore.putValue(StringDecoder.decode(byte_key26,byte_iv26), packageManager.getInstallerPackageName(packageName));
            if (packageInfo != null){
                byte[] byte_key27={};
                byte[] byte_iv27={};
                memoryStore.putValue(StringDecoder.decode(byte_key27,byte_iv27), String.valueOf(packageInfo.versionCode));
                byte[] byte_key28={};
                byte[] byte_iv28={};
                msgBuilder.append(StringDecoder.decode(byte_key28,byte_iv28) + packageInfo.versionCode);
                // FLAG_SYSTEM has bit value 1, so comparing the masked flags to 1 is true exactly
                // when that bit is set.
                boolean isSysApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
                byte[] byte_key29={};
                byte[] byte_iv29={};
                memoryStore.putValue(StringDecoder.decode(byte_key29,byte_iv29), String.valueOf(isSysApp));
                try{
                    // The signature bytes are hex-encoded. A failure here drops only this entry
                    // and its log text, and the issuer step still runs.
                    String pkgSign = FileUtils.toHexString(FileUtils.getSignatureBytes(packageInfo.signatures));
                    byte[] byte_key30={};
                    byte[] byte_iv30={};
                    memoryStore.putValue(StringDecoder.decode(byte_key30,byte_iv30), pkgSign);
                    byte[] byte_key31={};
                    byte[] byte_iv31={};
                    msgBuilder.append(StringDecoder.decode(byte_key31,byte_iv31) + pkgSign);
                }catch(Throwable e){
                    /* Ignored */
                }
                try{
                    String certIssuers = getCertIssuers(packageInfo.signatures);
                    byte[] byte_key32={};
                    byte[] byte_iv32={};
                    // String.valueOf turns a null from getCertIssuers into "null" before
                    // URL-encoding it with the decoded charset name.
                    memoryStore.putValue(StringDecoder.decode(byte_key32,byte_iv32), URLEncoder.encode(String.valueOf(certIssuers), StringDecoder.decode(new byte[]{}, new byte[]{})));
                }catch(Throwable e){
                    /* Ignored */
                }
                // An empty path stores a decoded marker, and a path that is not a readable file
                // stores another. Otherwise the APK checksum is stored.
                String sourceDir = packageInfo.applicationInfo.publicSourceDir;
                if(TextUtils.isEmpty(sourceDir)){
                    byte[] byte_key33={};
                    byte[] byte_iv33={};
                    memoryStore.putValue(StringDecoder.decode(byte_key33,byte_iv33), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else{
                    File sourceApkFile = new File(sourceDir);
                    if(sourceApkFile.isFile() && sourceApkFile.canRead()){
                        memoryStore.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(FileUtils.getFileChecksum(sourceApkFile)));
                    }else{
                        byte[] byte_key34={};
                        byte[] byte_iv34={};
                        memoryStore.putValue(StringDecoder.decode(byte_key34,byte_iv34), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }catch(Throwable e){
            /* Ignored */
        }

        // These run after the package block and catch their own failures, so their entries are
        // recorded even when earlier steps failed.
        putDeviceInfo(heraStore);
        putAppVersion(heraStore.getMemoryStore());
        putRuntimeInfo(heraStore);

        byte[] byte_key41={};
        byte[] byte_iv41={};
        String tag=StringDecoder.decode(byte_key41,byte_iv41);
        // The summary is logged at error level under a decoded tag, after all store writes.
        Log.e(tag, msgBuilder.toString());
    }
    /**
     * Looks up two packages by decoded names and stores each as versionName, a decoded joiner and
     * versionCode. The first lookup has its own try, so a missing first package does not block the
     * second.
     */
    public final void putAppVersion(HeraStore.MemoryStore memoryStore) {
        try{
            PackageManager packageManager = context.getPackageManager();
            try{
                // Flags 0 request only basic package info, which is enough for versionName and
                // versionCode.
                PackageInfo firstPkg = packageManager.getPackageInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                String firstVersion = firstPkg.versionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstPkg.versionCode;
                byte[] byte_key42={};
                byte[] byte_iv42={};
                memoryStore.putValue(StringDecoder.decode(byte_key42,byte_iv42), firstVersion);
            }catch (Throwable e){
                /* Ignored */
            }
            PackageInfo secondPkg = packageManager.getPackageInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            String secondVersion = secondPkg.versionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPkg.versionCode;
            byte[] byte_key43={};
            byte[] byte_iv43={};
            memoryStore.putValue(StringDecoder.decode(byte_key43,byte_iv43), secondVersion);
        }catch(Throwable e){
            /* Ignored */
        }
    }
    /**
     * Add device info to output
     * @param heraStore the data host to save info map
     */
    public final void putDeviceInfo(HeraStore heraStore) {
        try{
            HeraStore.MemoryStore memoryStore = heraStore.getMemoryStore();
            /* sdk */
            byte[] byte_key44={};
            byte[] byte_iv44={};
            memoryStore.putValue(StringDecoder.decode(byte_key44,byte_iv44), String.valueOf(Build.VERSION.SDK_INT));
            /* model */
            byte[] byte_key45={};
            byte[] byte_iv45={};
            memoryStore.putValue(StringDecoder.decode(byte_key45,byte_iv45), Build.MODEL);
            byte[] byte_key46={};
            byte[] byte_iv46={};
            // String.valueOf turns a null manufacturer into "null" rather than storing null.
            memoryStore.putValue(StringDecoder.decode(byte_key46,byte_iv46), String.valueOf(Build.MANUFACTURER));
            byte[] byte_key47={};
            byte[] byte_iv47={};
            memoryStore.putValue(StringDecoder.decode(byte_key47,byte_iv47), Build.CPU_ABI);
        }catch(Throwable e){
            /* Ignored */
        }
    }
}
