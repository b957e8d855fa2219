/*
 * On a crash, gathers properties of the default display into one JSON object and stores its text
 * as a file in the crash store's memory store. ast obtains the window manager from the context,
 * and toJson fills the object. It calls helpers that each add one key, many only on API levels
 * where the Display method exists, and then adds a few scalar values directly. putFlags fills
 * flagNames by reflection before flagsToString reads it. A JSONException anywhere makes toJson
 * return null, and ast passes that result to putFile unchanged.
 */
package app.crash.core.collector;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import feature.host.main.app.setup.StringDecoder;
import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayInfoCollector extends BaseCollector {
  /**
   * Used only in ast to look up the window service.
   */
  public Context context;
  /**
   * Maps a flag's int value to its field name; it lives on the instance, so repeated calls put the
   * same keys again, replacing the earlier names.
   */
  public final SparseArray<String> flagNames = new SparseArray<String>();

  // decoded when the class loads; the result is not kept
  static {
    StringDecoder.decode(new byte[] {},
        new byte[] {});
  }

    public DisplayInfoCollector(Context aContext) {
    context = aContext;
  }

  @Override
  public void ast(HeraStore aStore, Thread aOriginal, Throwable aThrowable) {
    // The result is cast directly, so the decoded service name must resolve to a WindowManager.
    WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
    Display display = windowManager.getDefaultDisplay();
    String json = toJson(display);
    aStore.getMemoryStore().putFile(StringDecoder.decode(new byte[] {}, new byte[] {}), json);
  }

  public final String toJson(Display display) {
    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    JSONObject json = new JSONObject();
    // Helpers gated on SDK_INT add nothing on older devices, so the set of keys varies with the
    // API level.
    try {
      putSizeRange(display, json);
      putFlags(display, json);
      putDisplayMetrics(display, json);
      putRealMetrics(display, json);
      putName(display, json);
      putRealSize(display, json);
      putRectSize(display, json);
      putSize(display, json);
      putRotation(display, json);
      putValid(display, json);
      // Stores the raw rotation integer alongside the name that putRotation already added.
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), display.getRotation())
          .put(StringDecoder.decode(new byte[] {}, new byte[] {}), display.getRefreshRate());
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), display.getHeight())
          .put(StringDecoder.decode(new byte[] {}, new byte[] {}), display.getWidth())
          .put(StringDecoder.decode(new byte[] {}, new byte[] {}), display.getPixelFormat());
      return json.toString();

    } catch (JSONException e) {
      // One failing put discards every value, for example a NaN or infinite double, which
      // JSONObject.put rejects.
      return null;
    }
  }

  public final void putFlags(Display display, JSONObject json) throws JSONException {
    if (Build.VERSION.SDK_INT >= 17) {
      final int flags = display.getFlags();
      // Reads the public fields of the runtime Display class; getInt(null) takes each static
      // value, and a field that denies access is skipped.
      for (Field field : display.getClass().getFields()) {
        if (field.getName().startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
          try {
            flagNames.put(field.getInt(null), field.getName());
          } catch (IllegalAccessException e) {
            // ignore
          }
        }
      }
      // Must come after the loop so that flagsToString sees the names just collected.
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), flagsToString(flags));
    }
  }

  /**
   * Joins with '+' the names of known flag values that share bits with flags. With keys 1 and 2
   * and flags 3, both names appear; flags 0 gives an empty string.
   */
  public final String flagsToString(int flags) {
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < flagNames.size(); i++) {
      int bit = flagNames.keyAt(i) & flags;
      if (bit > 0) {
        if (result.length() > 0) {
          result.append('+');
        }
        // Looks up the name by the masked value, not by the key, which gives the same result for
        // single-bit keys.
        result.append(flagNames.get(bit));
      }
    }
    return result.toString();
  }

  public static void putSizeRange(Display display, JSONObject json) throws JSONException {
    if (Build.VERSION.SDK_INT >= 16) {
      Point smallestSize = new Point();
      Point largestSize = new Point();
      display.getCurrentSizeRange(smallestSize, largestSize);
      // Nested object holding the smallest and largest current sizes, each as an [x, y] array.
      JSONObject json2 = new JSONObject();
      json2.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
          new JSONArray(Arrays.asList(smallestSize.x, smallestSize.y)));
      json2.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
          new JSONArray(Arrays.asList(largestSize.x, largestSize.y)));
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), json2);
    }
  }

  public static void putValid(Display display, JSONObject json) throws JSONException {
    if (Build.VERSION.SDK_INT >= 17) {
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), display.isValid());
    }
  }

  public static void putName(Display display, JSONObject json) throws JSONException {
    if (Build.VERSION.SDK_INT >= 17) {
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), display.getName());
    }
  }

  public static void putRealSize(Display display, JSONObject json) throws JSONException {
    if (Build.VERSION.SDK_INT >= 17) {
      Point size = new Point();
      display.getRealSize(size);
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
          new JSONArray(Arrays.asList(size.x, size.y)));
    }
  }

  public static void putRectSize(Display display, JSONObject json) throws JSONException {
    if (Build.VERSION.SDK_INT >= 13) {
      Rect size = new Rect();
      display.getRectSize(size);
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
          new JSONArray(Arrays.asList(size.top, size.left, size.width(), size.height())));
    }
  }

  public static void putSize(Display display, JSONObject json) throws JSONException {
    if (Build.VERSION.SDK_INT >= 13) {
      Point size = new Point();
      display.getSize(size);
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
          new JSONArray(Arrays.asList(size.x, size.y)));
    }
  }

  public static void putRotation(Display display, JSONObject json) throws JSONException {
    // Unconditional, because getRotation needs no API-level check here.
    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), rotationName(display.getRotation()));
  }

  public static void putDisplayMetrics(Display display, JSONObject json) throws JSONException {
    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    JSONObject metricsJson = new JSONObject();
    putMetrics(metrics, metricsJson);
    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), metricsJson);
  }

  public static void putRealMetrics(Display display, JSONObject json) throws JSONException {
    if (Build.VERSION.SDK_INT >= 17) {
      DisplayMetrics metrics = new DisplayMetrics();
      display.getRealMetrics(metrics);
      JSONObject metricsJson = new JSONObject();
      putMetrics(metrics, metricsJson);
      // Uses the same putMetrics layout as putDisplayMetrics, so application and real metrics
      // share key names and can be compared directly.
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), metricsJson);
    }
  }

  public static void putMetrics(DisplayMetrics metrics, JSONObject json) throws JSONException {
    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), metrics.density)
        .put(StringDecoder.decode(new byte[] {}, new byte[] {}), metrics.densityDpi)
        .put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + metrics.scaledDensity)
        .put(StringDecoder.decode(new byte[] {}, new byte[] {}), metrics.widthPixels)
        .put(StringDecoder.decode(new byte[] {}, new byte[] {}), metrics.heightPixels)
        .put(StringDecoder.decode(new byte[] {}, new byte[] {}), metrics.xdpi)
        .put(StringDecoder.decode(new byte[] {}, new byte[] {}), metrics.ydpi);
  }

  /**
   * The four Surface rotation constants map to decoded labels; any other value falls back to its
   * decimal text, so 5 becomes "5".
   */
  public static String rotationName(int rotation) {
    switch (rotation) {
      case Surface.ROTATION_0:
        return StringDecoder.decode(new byte[] {}, new byte[] {});
      case Surface.ROTATION_90:
        return StringDecoder.decode(new byte[] {}, new byte[] {});
      case Surface.ROTATION_180:
        return StringDecoder.decode(new byte[] {}, new byte[] {});
      case Surface.ROTATION_270:
        return StringDecoder.decode(new byte[] {}, new byte[] {});
      default:
        return String.valueOf(rotation);
    }
  }
}
