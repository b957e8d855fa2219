// Stand-in for the shuzilm device-id SDK's callback (cn.shuzilm.core.Listener): hears the query id when it is ready.
package cn.shuzilm.core;

public interface Listener {
    void handler(String queryId);
}
