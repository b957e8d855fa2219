// Stand-in for the "Chaos" JS-bridge SDK (com.chaos.library), which no registry serves: hands results and notifications
// from the native side to the page through the engine's bridge modes.
package com.chaos.library;

import com.chaos.library.engine.ChaosEngine;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NativeToEngineQueue {
    private final ChaosEngine engine;
    private final List<BridgeMode> modes = new ArrayList<>();

    public NativeToEngineQueue(ChaosEngine engine) {
        this.engine = engine;
    }

    public ChaosEngine getEngine() {
        return engine;
    }

    public void addBridgeMode(BridgeMode mode) {
        modes.add(mode);
    }

    public void addResult(ResultMessage message) {
        LinkedList<ResultMessage> list = new LinkedList<>();
        list.add(message);
        for (BridgeMode mode : modes) {
            mode.onNativeToEngineMessageAvailable(this, list);
        }
    }

    public void notifyEngine(NotifyMessage message) {
        LinkedList<NotifyMessage> list = new LinkedList<>();
        list.add(message);
        for (BridgeMode mode : modes) {
            mode.onNativeNotifyEngineMessageAvailable(this, list);
        }
    }
}
