/*
 * Callback that VerifyStateStore invokes with each new verification state.
 */
package app.modules.base.verify;

public interface StateListener {
    void onStateChanged(VerifyState state);
}
