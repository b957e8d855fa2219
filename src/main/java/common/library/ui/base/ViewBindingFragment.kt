/*
 * Ties a binding's lifetime to the fragment's view: it is created in onCreateView, handed to
 * subclasses in onViewCreated and dropped in onDestroyView.
 */
package common.library.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ui.binding.BindingContract

/** A fragment whose view is a binding: [createBinding] makes it, [onBindingCreated] sets it up. */
abstract class ViewBindingFragment : Fragment() {
    /**
     * Null before onCreateView and after onDestroyView, so only read it while the view exists.
     */
    var binding: BindingContract? = null
        private set

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BindingContract

    abstract fun onBindingCreated(binding: BindingContract, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to assert non-null because onCreateView has already set it during this view's
        // creation.
        onBindingCreated(binding!!, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the old views while it waits on the
        // back stack.
        binding = null
    }
}
