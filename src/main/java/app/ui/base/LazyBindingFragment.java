/*
 * Extends the lazy-load fragment with a ViewBinding whose lifetime follows the fragment's view.
 * onCreateView inflates it through inflateBinding, createBinding and inflateViewBinding, each
 * delegating to the next. onViewCreated then runs onBindingCreated before onContentViewCreated,
 * and onDestroyView drops the binding.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

abstract public class LazyBindingFragment<T extends ViewBinding> extends LazyFragment {

    public T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindingCreated(getBinding(), savedInstanceState);
        onContentViewCreated(getBinding(), savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so the fragment holds no views once its view is gone;
        // getBinding throws NullPointerException from here until the next onCreateView.
        binding = null;
        super.onDestroyView();
    }

    public T inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return createBinding(inflater, container);
    }

    // The same two hooks under the names subclasses override: createBinding / inflateViewBinding, onContentViewCreated
    public T createBinding(LayoutInflater inflater, ViewGroup container) {
        return inflateViewBinding(inflater, container);
    }

    public T inflateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Reached only when a subclass overrides none of the three inflation methods.
        throw new IllegalStateException(getClass().getName() + " overrides no binding hook");
    }

    public void onBindingCreated(T binding, Bundle savedInstanceState) {
    }

    public void onContentViewCreated(T binding, Bundle savedInstanceState) {
    }

    public T getBinding() {
        return Objects.requireNonNull(binding);
    }
}
