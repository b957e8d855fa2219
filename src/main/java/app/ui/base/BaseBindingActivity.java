/*
 * Builds an activity's content view from a ViewBinding in onCreate, then runs a fixed chain of
 * setup hooks for subclasses. onCreate calls onPreCreate, then the platform onCreate, then
 * inflateBinding (which defers to createBinding), sets the binding root as content, and ends with
 * onBindingReady. onBindingReady calls setupViews, initView, initialize, onViewBound and
 * onBindingCreated in that order. The binding sits in a public field that is never cleared.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Base activity whose content view is inflated from a ViewBinding.
 */
public abstract class BaseBindingActivity<T extends ViewBinding> extends androidx.appcompat.app.AppCompatActivity {

    public T binding;

    public void onPreCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so this hook sees no binding yet.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        onBindingReady(binding, savedInstanceState);
    }

    public T getBinding() {
        // Throws NullPointerException if called before onCreate has assigned the binding.
        return Objects.requireNonNull(binding);
    }

    public T inflateBinding(LayoutInflater inflater) {
        return createBinding(inflater);
    }

    public void onBindingReady(T binding, Bundle savedInstanceState) {
        setupViews(binding, savedInstanceState);
        initView(binding, savedInstanceState);
        initialize(binding, savedInstanceState);
        onViewBound(binding, savedInstanceState);
        onBindingCreated(binding, savedInstanceState);
    }

    // The same two hooks under the names subclasses override: createBinding, and setupViews / initView /
    // initialize / onViewBound / onBindingCreated
    public T createBinding(LayoutInflater inflater) {
        // A subclass that overrides neither inflateBinding nor createBinding fails here on its
        // first onCreate.
        throw new IllegalStateException(getClass().getName() + " overrides no binding hook");
    }

    public void setupViews(T binding, Bundle savedInstanceState) {
    }

    public void initView(T binding, Bundle savedInstanceState) {
    }

    public void initialize(T binding, Bundle savedInstanceState) {
    }

    public void onViewBound(T binding, Bundle savedInstanceState) {
    }

    public void onBindingCreated(T binding, Bundle savedInstanceState) {
    }
}
