// Stand-in for the JiGuang JVerification SDK callback type (see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
