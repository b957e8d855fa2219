// Stand-in for the "Chaos" JS-bridge SDK (com.chaos.library), which no registry serves: the way queued native messages
// reach the page.
package com.chaos.library;

import java.util.LinkedList;

public abstract class BridgeMode {
    public abstract void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> messages);

    public abstract void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<NotifyMessage> messages);
}
