package rosrtca.usraae.ast;

import java.util.List;

/**
 * The answer to a runtime-permission request ({@link rrra#nTn}): {@link #ocn} when every permission asked for is
 * granted, {@link #ast} with the refused ones otherwise (the flag tells whether the user asked never to be asked
 * again). Listeners that only read {@link #ocn} hand {@link #ast} on to {@link Tsea_2#ast}.
 */
public interface estttn_2 {
    void ocn(List<String> permissions, boolean allGranted);

    void ast(List<String> permissions, boolean neverAskAgain);
}
