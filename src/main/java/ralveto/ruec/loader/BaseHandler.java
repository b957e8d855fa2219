/*
 * Stores the channel a loader is attached to, then passes that channel's URL to the onUrl hook,
 * which does nothing here.
 */
package ralveto.ruec.loader;

import ralveto.ruec.base.RequestChannel;

public abstract class BaseHandler<T> implements Loader<T> {
    public RequestChannel owner;

    public void onUrl(String url) {
    }

    public final RequestChannel getOwner() {
        return owner;
    }

    @Override
    public final void attach(RequestChannel requestChannel) {
        this.owner = requestChannel;
        onUrl(requestChannel.getUrl());
    }
}
