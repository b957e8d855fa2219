/*
 * Copies the entries of one decoded subfolder of the app's external cache directory into the crash
 * report's file store. collectCrashInfo returns early when external storage or that folder is
 * missing. Otherwise it runs invokeStaticMethod with a decoded argument, lists the folder and
 * copies each entry, adding a decoded prefix to the name unless it is already there. A failure on
 * one entry is swallowed so the remaining entries are still copied.
 */
package app.crash.core.collector;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Method;

import feature.host.main.app.setup.StringDecoder;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

/**
 * Copies the files of a folder under the external cache dir into the crash report.
 */
public class CacheFileCollector extends BaseCollector {

    /**
     * Used only to locate the external cache directory during collection.
     */
    public final Context context;

    public CacheFileCollector(Context context) {
        this.context = context;
    }
    /**
     * Resolves a class and a public one-String method by decoded names through reflection and
     * invokes it statically with a null receiver. Any exception, such as an unknown class, an
     * unknown method or a throw inside the call, is dropped, so collection always carries on.
     */
    public final void invokeStaticMethod(String argument){
        try{
            byte[] bytes={};
            byte[] bytes1={};
            Class<?> targetClass = Class.forName(StringDecoder.decode(bytes,bytes1));
            final Method method = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            method.setAccessible(true);
            method.invoke(null, argument);
        }catch (Exception exception){}
    }
    @Override
    public void collectCrashInfo(HeraStore heraStore, Thread thread, Throwable throwable) {
        File externalCacheDir = context.getExternalCacheDir();
        /* external storage is not available */
        if(externalCacheDir == null){
            return;
        }
        // The decoded suffix is joined to the path by plain string concatenation, so any separator
        // must come from the suffix itself.
        File cacheDir = new File(externalCacheDir.getPath()+StringDecoder.decode(new byte[]{}, new byte[]{}));
        /* the dirs is not exist*/
        if(!cacheDir.exists()){
            return;
        }
        byte[] bytes2={};
        byte[] bytes3={};
        String methodArgument=StringDecoder.decode(bytes2,bytes3);
        // Runs before the listing, so the call happens even when listFiles later yields null and
        // nothing is copied.
        invokeStaticMethod(methodArgument);
        // listFiles returns null on an I/O error or when the path is not a directory, which the
        // check below handles.
        File[] fileList = cacheDir.listFiles();
        if(fileList == null){
            return;
        }
        for (File file : fileList) {
            try {
                String fileName = file.getName();
                // The prefix is added only when absent, so a name that already carries it is not
                // prefixed twice.
                if(!fileName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    fileName=StringDecoder.decode(new byte[]{}, new byte[]{})+fileName;
                }
                heraStore.getFileStore().putByCopy(fileName, file);
                // Runs after the copy, so a failed copy skips it. The key is the same on every
                // pass, so one entry that copies successfully is enough to leave the strategy at
                // REPORT.
                heraStore.setFilterStrategy(StringDecoder.decode(new byte[]{}, new byte[]{}), HeraStore.FilterStrategy.REPORT);
            }catch(Throwable e){
                // Ignored
            }
        }
    }
}
