package sdk.feature;

import org.corelab.fornax.Fornax;

/**
 * Reads the switch state from Fornax.
 */
public class FeatureSwitch {

    public static boolean isEnabled() {
        return Fornax.ast.ocn();
    }
}
