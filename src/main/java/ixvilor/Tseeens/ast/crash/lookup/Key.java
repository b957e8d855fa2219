/*
 * Common contract for lookup keys: an int kind from getType and a readable description from
 * describe.
 */
package ixvilor.Tseeens.ast.crash.lookup;

public interface Key {

    int getType();

    public String describe();
}
