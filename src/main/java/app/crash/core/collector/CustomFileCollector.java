/*
 * When a crash is collected, registers one fixed file path in the store's memory store under a
 * fixed key; any failure is ignored.
 */
package app.crash.core.collector;

import java.io.File;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

import feature.host.main.app.setup.StringDecoder;

public class CustomFileCollector extends BaseCollector {
  @Override
  public void ast(HeraStore store, Thread t, Throwable e) {
    File file = new File(
        StringDecoder.decode(new byte[]{},
            new byte[]{})
    );
    try {
      store.getMemoryStore().putFile(StringDecoder.decode(new byte[]{},
              new byte[]{}), file);
    } catch (Throwable e1) {
      // Fail silently.
    }
  }
}
