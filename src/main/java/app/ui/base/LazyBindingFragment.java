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
    }

    @Override
    public void aasstrara() {
        binding = null;
        super.aasstrara();
    }

    public abstract T inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onBindingCreated(T binding, Bundle savedInstanceState);

    public T getBinding() {
        return Objects.requireNonNull(binding);
    }
}
