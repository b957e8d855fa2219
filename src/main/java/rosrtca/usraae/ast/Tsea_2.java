package rosrtca.usraae.ast;

import java.util.List;

/** The default handling of a refusal for {@link estttn_2} listeners: it is their result with not all granted. */
public final class Tsea_2 {
    private Tsea_2() {
    }

    public static void ast(estttn_2 listener, List<String> permissions, boolean neverAskAgain) {
        listener.ocn(permissions, false);
    }
}
