/*
 * Keeps a bounded history of activity lifecycle events and writes it into the crash store when a
 * crash is reported. The constructor registers the instance for the application's lifecycle
 * callbacks. From then on, every callback except onActivitySaveInstanceState appends one entry to
 * a shared static 50-slot ring buffer that LOCK guards. ast dumps that buffer oldest-first through
 * saveEntries. A weak reference to the most recently created activity is also kept, cleared when
 * that activity is destroyed, and finished by ocn.
 */
package app.crash.core.collector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import feature.host.main.app.setup.StringDecoder;
import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

public class ActivityTracker extends BaseCollector implements Application.ActivityLifecycleCallbacks {
  /**
   * Memory-store key under which saveEntries writes the joined history.
   */
  public static final String TRACE_KEY = StringDecoder.decode(new byte[] {},
      new byte[] {});
  /**
   * Weak, so tracking does not keep the activity alive; set in onActivityCreated, dropped in
   * onActivityDestroyed or ocn.
   */
  public static WeakReference<Activity> currentActivity;
  /**
   * Guards entries and nextIndex, which addEntry and saveEntries read and write from whatever
   * threads call them.
   */
  public static final Object LOCK = new Object();
  public static int maxEntries = 50;
  /**
   * Array length is fixed at class load from the value maxEntries has then, 50.
   */
  public static String[] entries = new String[maxEntries];
  /**
   * Slot of the next write; once the buffer has wrapped it also points at the oldest entry.
   */
  public static int nextIndex = 0;
  public Application application;
  public ActivityTracker(Application aApp) {
    application = aApp;
    // Registering here means events are recorded only from construction onward.
    application.registerActivityLifecycleCallbacks(this);
  }

  @Override
  public void ast(HeraStore aStore, Thread aOriginal, Throwable aThrowable) {
    saveEntries(aStore);
  }

  @Override
  public void onActivityCreated(Activity aActivity, Bundle abd) {
    addEntry(aActivity.getClass().getSimpleName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Each creation overwrites the reference, so it always names the latest created activity.
    currentActivity = new WeakReference<Activity>(aActivity);
  }

  @Override
  public void onActivityStarted(Activity aActivity) {
    addEntry(aActivity.getClass().getSimpleName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onActivityResumed(Activity aActivity) {
    addEntry(aActivity.getClass().getSimpleName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onActivityPaused(Activity aActivity) {
    addEntry(aActivity.getClass().getSimpleName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onActivityStopped(Activity aActivity) {
    addEntry(aActivity.getClass().getSimpleName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onActivitySaveInstanceState(Activity aActivity, Bundle aOutState) {
  }

  @Override
  public void onActivityDestroyed(Activity aActivity) {
    addEntry(aActivity.getClass().getSimpleName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Only the tracked activity clears the reference; destroying an older activity leaves it in
    // place.
    if((currentActivity != null) && (aActivity == currentActivity.get())){
      currentActivity.clear();
      currentActivity = null;
    }
  }

  @Override
  public void ocn(){
    // Finishes the tracked activity if it has not been collected yet; an already-collected
    // referent leaves currentActivity untouched.
    if(currentActivity != null){
      Activity activity = currentActivity.get();
      if(activity != null){
        activity.finish();
        currentActivity = null;
      }
    }
  }

  /**
   * Numbers entries from 0 in age order; after 52 adds nextIndex is 2, so slots 2..49 become 0..47
   * and slots 0..1 become 48..49.
   */
  public final void saveEntries(HeraStore aStore){
    synchronized (LOCK) {
      StringBuilder sb = new StringBuilder();
      try {
        int cntr = 0;
        // ring buffer, oldest first: from nextIndex to the end, then from the start
        for(int i = nextIndex; i < maxEntries; i++){
          // Skips unused slots before the buffer fills; with 3 adds the first loop finds only
          // nulls and the second emits slots 0..2.
          if(entries[i] != null){
            sb.append(cntr).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(entries[i]).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            cntr++;
          }
        }
        for(int i = 0; i < nextIndex; i++){
          if(entries[i] != null){
            sb.append(cntr).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(entries[i]).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            cntr++;
          }
        }
      } catch (Throwable t) {
      }
      // Stored even if building threw, with whatever was appended so far; an empty buffer yields
      // an empty string.
      aStore.getMemoryStore().putValue(TRACE_KEY, sb.toString());
    }
  }

  /**
   * The index wraps lazily before writing, so nextIndex may rest at maxEntries between calls;
   * saveEntries then skips its first loop and reads every slot in the second.
   */
  public static void addEntry(String aClassName, String aAction){
    String value = aClassName + StringDecoder.decode(new byte[] {}, new byte[] {}) + aAction;
    synchronized (LOCK){
      if(nextIndex >= maxEntries){
        nextIndex = 0;
      }

      entries[nextIndex] = value;
      nextIndex++;
    }
  }
}
