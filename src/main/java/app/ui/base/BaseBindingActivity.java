package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Base activity whose content view is inflated from a ViewBinding.
 */
public abstract class BaseBindingActivity<T extends ViewBinding> extends Ta.ocn.estttn.cst_2 {

    public T binding;

    public void onPreCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        onBindingReady(binding, savedInstanceState);
    }

    public T getBinding() {
        return Objects.requireNonNull(binding);
    }

    public abstract T inflateBinding(LayoutInflater inflater);

    public abstract void onBindingReady(T binding, Bundle savedInstanceState);
}
