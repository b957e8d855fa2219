/*
 * Holds two ints that never change after construction, which callers can read through the public
 * fields or the getters.
 */
package app.base.lib.common.util.model;

public final class IntPair {
    public final int first;
    public final int second;

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
