// Stand-in for the mvvmhabit library (not served): a fragment that creates its view model, binds its layout to it and runs the set-up hooks.
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    /** The binding of the layout; binding is the same object. */
    public V b;
    public V binding;
    /** The view model; viewModel is the same object. */
    public VM c;
    public VM viewModel;
    private LoadingDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c = viewModel = createViewModel();
        c.attach(requireActivity(), this, new BaseViewModel.UIChange() {
            @Override
            public void showDialog(String title) {
                if (dialog == null) {
                    dialog = new LoadingDialog(requireActivity());
                }
                dialog.a(title);
            }

            @Override
            public void dismissDialog() {
                if (dialog != null) {
                    dialog.b();
                }
            }

            @Override
            public void startActivity(Class<?> activity) {
                BaseFragment.this.startActivity(new Intent(requireActivity(), activity));
            }

            @Override
            public void finish() {
                requireActivity().finish();
            }
        });
        getLifecycle().addObserver(c);
        d();
    }

    private VM createViewModel() {
        return BaseViewModel.create(this, requireActivity().getApplication());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        b = binding = DataBindingUtil.inflate(inflater, a(inflater, container, savedInstanceState), container, false);
        b.setVariable(e(), c);
        b.setLifecycleOwner(this);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        f();
        h();
        c();
    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.b();
        }
        super.onDestroy();
    }

    /** The layout id. */
    public abstract int a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** The binding variable id the view model is bound at. */
    public abstract int e();

    /** Reads the parameters; runs when the view model exists, before the layout. */
    public void d() {
    }

    /** Sets up the views. */
    protected void f() {
    }

    /** Registers the observers of the view model. */
    public void h() {
    }

    /** Loads the data; runs last. */
    public void c() {
    }
}
