/*
 * Defines chat-launch operations, namely an enabled switch and starting a chat that can hand back
 * an Intent through a callback, with a singleton locator that pulls the implementation from
 * ServiceRegistry. ChatLauncherKt.startChat is a static bridge that applies a bitmask of defaulted
 * arguments before forwarding to the instance method.
 */
package feature.support.core.api.service;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import feature.host.main.app.setup.StringDecoder;

import service.locator.core.registry.ServiceRegistry;

public interface ChatLauncher {

    ChatLauncher.ChatLauncherLocator locator = ChatLauncher.ChatLauncherLocator.INSTANCE;

    void setEnabled(Context context, boolean enabled);

    boolean isEnabled();

    /**
     * The callback may be null when this is reached through ChatLauncherKt with bit 2 set.
     */
    void startChat(Context context, Function1<? super Intent, Unit> intentCallback);

    final class ChatLauncherLocator {

        public static final ChatLauncherLocator INSTANCE = new ChatLauncherLocator();

        // Looks up the registered implementation; logs and throws when none is registered.
        public final ChatLauncher locate() {

            Lock lock = ServiceRegistry.getLock();
            lock.lock();

            ChatLauncher result;
            try {
                Object service = ServiceRegistry.getServices().get(ChatLauncher.class);
                // Absent or wrongly typed entries yield null and lead to ServiceNotFoundException
                // below.
                result = service instanceof ChatLauncher ? (ChatLauncher) service : null;
            } finally {
                lock.unlock();
            }

            if (result == null) {
                String name = ChatLauncher.class.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new ServiceNotFoundException(name);
            }

            return result;
        }
    }

    final class ChatLauncherKt {

        // Default-argument bridge: bit 2 of the mask drops the callback; a non-null handler is rejected.
        public static void startChat(ChatLauncher chatLauncher, Context context,
                                     Function1 callback, int nomask, Object handler) {

            // Any non-null handler aborts before startChat runs, so nothing is launched.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // For example, nomask 2 or 3 replaces the caller's callback with null, while
                // nomask 0 or 1 forwards it unchanged; other bits are ignored.
                if ((nomask & 2) != 0) {
                    callback = null;
                }
                chatLauncher.startChat(context, callback);
            }
        }
    }
}
