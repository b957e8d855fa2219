/*
 * Mutable holder for a list that starts as an empty ArrayList; setItems replaces the reference,
 * and getItems returns that same list cast to List<T>.
 */
package sdk.core.base.support.net.util;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder<T> {
    public List<? extends T> items = (List) (new ArrayList());

    public final List<T> getItems() {
        return (List<T>)items;
    }

    // No-op.
    public final void setFlag(boolean flag) {}

    public final void setItems(List<? extends T> items) {
        this.items = items;
    }
}
