/*
 * On a crash, starts an external process from six decoded argument strings and hands its standard
 * output to the crash store as a file. Any failure, including a failed launch, is swallowed, so
 * crash handling goes on without this file.
 */
package app.crash.core.collector;

import java.io.InputStream;
import java.util.ArrayList;

import feature.host.main.app.setup.StringDecoder;
import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

public class ProcessOutputCollector extends BaseCollector {
  @Override
  public void ast(HeraStore aStore, Thread aOriginal, Throwable aThrowable) {
    ArrayList<String> commands = new ArrayList<String>();
    commands.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    commands.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    commands.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    commands.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    commands.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    commands.add(StringDecoder.decode(new byte[] {}, new byte[] {}));

    try {
      // The array form passes each string as a separate argument without shell parsing, and the
      // first names the program.
      Process process = Runtime.getRuntime().exec(commands.toArray(new String[commands.size()]));
      InputStream is = process.getInputStream();
      // The stream is handed over unread; this method neither waits for the process nor closes the
      // stream.
      aStore.getMemoryStore().putFile(StringDecoder.decode(new byte[] {}, new byte[] {}), is);
    } catch (Throwable t) {
    }
  }
}
