package ralveto.tecc;

import cn.shuzilm.core.Listener;

// Listener with no handler method overrides (inherited interface methods)
public abstract class StatsListener implements Listener {}
