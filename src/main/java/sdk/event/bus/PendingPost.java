/*
 * Pooled queue node that pairs an event with its subscription; next links nodes into a singly
 * linked queue. obtainPendingPost reuses a released node when one exists, and releasePendingPost
 * clears a node and returns it to the shared pool under the pool's lock.
 */
package sdk.event.bus;

import java.util.ArrayList;
import java.util.List;

/**
 * 等待事件列表
 */

public final class PendingPost {
    /**
     * 等待事件复用池
     */
    public final static List<PendingPost> pendingPostPool = new ArrayList<>();
    /** 进行事件传送的对象 */
    public Object event;
    /** 订阅信息 */
    public Subscription subscription;
    /** 当前等待事件列表的下一并列事件 */
    public PendingPost next;

    public PendingPost(Object event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    public static PendingPost obtainPendingPost(Subscription subscription, Object event) {
        synchronized (pendingPostPool) {
            int size = pendingPostPool.size();
            if (size > 0) {
                // Takes from the end of the list so removal does not shift other elements.
                PendingPost pendingPost = pendingPostPool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        return new PendingPost(event, subscription);
    }

    public static void releasePendingPost(PendingPost pendingPost) {
        // Fields are cleared before pooling so a pooled node keeps no reference to an old event or
        // subscriber.
        pendingPost.event = null;
        pendingPost.subscription = null;
        pendingPost.next = null;
        synchronized (pendingPostPool) {
            // Don't let the pool grow indefinitely
            if (pendingPostPool.size() < 10000) {
                pendingPostPool.add(pendingPost);
            }
        }
    }
}
