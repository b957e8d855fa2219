/*
 * Lookup from a subscriber class to its SubscriberInfo.
 */
package sdk.event.bus.meta;

public interface SubscriberInfoIndex {
    /**
     * 获得订阅方法信息接口
     */
    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
