/*
 * Sends analytics events through AppSdk.sendEvent. logEvent is the one exit: EventSender.send and
 * Attribute.send both call it with fixed ids and sampling on, so each attribute is sampled on its
 * own. logAttributes caps a map at 20 sends, each a two-entry Bundle built by Attribute.send.
 */
package sdk.features.stats.analytics;

import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import feature.host.main.app.setup.StringDecoder;
import sdk.base.core.AppSdk;
import sdk.base.core.util.PermilleSampler;

public class Analytics {
  public static final String[] priorityKeys = {};

  /**
   * With only10th set, PermilleSampler.isInPermille is asked with the app context and 1, and the
   * event is dropped when it returns false.
   */
  public static void logEvent(int id, Bundle bundle, boolean only10th) {
    if (only10th) {
      boolean in10th =
          PermilleSampler.isInPermille(AppSdk.getContext(), 1);
      if (!in10th) return;
    }

    AppSdk.sendEvent(StringDecoder.decode(new byte[]{},
        new byte[]{}), id, bundle);
  }

  public static class EventSender {
    public static void send(android.os.Bundle bundle) {
      Analytics.logEvent(84037493, bundle, true);
    }

  }

  public static boolean isPriorityKey(String key) {
    for (String item : Analytics.priorityKeys) if (item.equals(key)) return true;
    return false;
  }

  // Sends at most 20 attributes: the priority keys present first, then the other keys
  // in iteration order, the last slot filled with a randomly picked key.
  public static void logAttributes(Map<String, String> attributes) {
    if (null == attributes || attributes.isEmpty()) return;
    // Up to 20 entries go out directly in the map's iteration order, with no priority handling.
    if (attributes.entrySet().size() <= 20) {
      for (Map.Entry<java.lang.String, java.lang.String> attr : attributes.entrySet()) {
        Attribute.send(attr.getKey(), attr.getValue());
      }
      return;
    }

    int count = 0;
    for (String key : Analytics.priorityKeys) {
      if (attributes.containsKey(key)) {
        Attribute.send(key, attributes.get(key));
        count++;
      }
    }

    // Example: 25 entries with 2 priority keys present give remaining 18, so the loop takes the
    // first 17 other keys in order, then one of the 6 left at random.
    int remaining = 20 - count;
    List<String> keys = new LinkedList<>();
    for (Map.Entry<java.lang.String, java.lang.String> item : attributes.entrySet()) {
      if (!isPriorityKey(item.getKey())) {
        keys.add(item.getKey());
      }
    }
    int sended = 0;
    while (sended < remaining) {
      String key = null;
      if (remaining - sended < 2) {
        int idx = (int)(Math.random() * keys.size());
        key = keys.get(idx);
        keys.remove(idx);
      } else {
        key = keys.get(0);
        keys.remove(0);
      }
      Attribute.send(key, attributes.get(key));
      ++sended;
    }

  }

  public static class Attribute {
    public static void send(String key, String value) {
      Bundle data = new Bundle();
      data.putString(StringDecoder.decode(new byte[]{},
          new byte[]{}), key);
      data.putString(StringDecoder.decode(new byte[]{},
          new byte[]{}), value);
      Analytics.logEvent(84036725, data, true);
    }

  }

}
