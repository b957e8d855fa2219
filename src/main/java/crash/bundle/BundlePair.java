package crash.bundle;

import crash.handler.BytePair;

/** A packed crash report: the zipped bundle and its statistics entry. */
public class BundlePair extends BytePair {
    public BundlePair(byte[] firstBytes, byte[] secondBytes) {
        super(firstBytes, secondBytes);
    }
}
