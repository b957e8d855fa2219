package ui.binding;

import androidx.viewbinding.ViewBinding;

/** The hand-written view bindings of the app: a {@link ViewBinding} whose root is the inflated layout. */
public interface BindingContract extends ViewBinding {
}
