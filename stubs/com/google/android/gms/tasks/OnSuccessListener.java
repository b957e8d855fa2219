// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), the result type of the ML Kit stand-in.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
