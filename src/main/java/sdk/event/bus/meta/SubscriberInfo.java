package sdk.event.bus.meta;

import sdk.event.bus.SubscriberMethod;

/**
 *  在方法  SubscriberInfoIndex.getSubscriberInfo(Class<?> subscriberClass)
 *  使用  可以得到该实例
 *
 * The Interface SubscriberInfo.
 *
 */
public interface SubscriberInfo {

    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();
}
