package binding.contract;

/** The same as the tree's {@link ui.binding.BindingContract}: a view binding whose root is the inflated layout. */
public interface BindingContract extends ui.binding.BindingContract {
}
