package Ta.sTs;

import ui.binding.BindingContract;

/** Renamed ViewBinding: the same as the tree's BindingContract. */
public interface ast extends BindingContract {
}
