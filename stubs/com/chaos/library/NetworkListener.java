// Stand-in for the "Chaos" JS-bridge SDK (com.chaos.library), which no registry serves: hears network changes (a type, or -1 when offline).
package com.chaos.library;

public interface NetworkListener {
    void onNetworkChange(int type);
}
