/*
 * Starts the app through Tinker's loader, naming the ApplicationLike class to create and the
 * loader class, with fixed flag values.
 */
package com.jalvirio.scanaccts;

import androidx.annotation.Keep;

import com.tencent.tinker.loader.app.TinkerApplication;

@Keep
public final class TinkerApplicationImpl extends TinkerApplication{
    public TinkerApplicationImpl() {
        super(15, "com.jalvirio.scanaccts.TinkerApplicationLikeImpl"
                , "com.tencent.tinker.loader.TinkerLoader", false, false);
    }
}
