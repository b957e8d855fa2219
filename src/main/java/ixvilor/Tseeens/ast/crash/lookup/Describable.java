package ixvilor.Tseeens.ast.crash.lookup;

/** A lookup key that describes itself. */
public interface Describable extends Key {
}
