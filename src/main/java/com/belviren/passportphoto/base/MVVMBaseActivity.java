package com.belviren.passportphoto.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The data-binding screen base. The view model is created before the layout, so the hooks that
 * run before it (initWindow, initParam, readIntentExtras) may already write to it. Each hook goes
 * by several names; a screen overrides the name it knows, and every name is run at its stage:
 * window and parameters, layout, view model, views (k), observers (m), data (h).
 */
public abstract class MVVMBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
    /** The binding; the same object as b. */
    public V binding;
    /** The view model; the same object as c. */
    public VM viewModel;
    /** True from the end of onCreate until onDestroy. */
    protected boolean ready;
    /** Shows and dismisses the loading dialog. */
    public final LoadingHandler handler = new LoadingHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ready = true;
    }

    @Override
    protected VM createViewModel() {
        viewModel = super.createViewModel();
        return viewModel;
    }

    @Override
    protected void initViewDataBinding(Bundle savedInstanceState) {
        super.initViewDataBinding(savedInstanceState);
        binding = b;
        initViewModel();
    }

    @Override
    public void initParam() {
        initWindow();
        readIntentExtras();
    }

    public void initWindow() {
    }

    public void readIntentExtras() {
    }

    public void initViewModel() {
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return initContentView(savedInstanceState);
    }

    public int initContentView(Bundle savedInstanceState) {
        return getLayoutId(savedInstanceState);
    }

    public int getLayoutId(Bundle savedInstanceState) {
        return getLayoutResId(savedInstanceState);
    }

    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public int j() {
        return initVariableId();
    }

    public int initVariableId() {
        return getVariableId();
    }

    public int getVariableId() {
        return getBindingVariable();
    }

    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void k() {
        initView();
        initViews();
    }

    public void initView() {
    }

    public void initViews() {
    }

    @Override
    public void m() {
        initViewObservable();
        initViewObservers();
        observeViewModel();
        registerEventBus();
    }

    public void initViewObservable() {
    }

    public void initViewObservers() {
    }

    public void observeViewModel() {
    }

    public void registerEventBus() {
    }

    @Override
    public void h() {
        initData();
        onReloadData();
    }

    public void initData() {
    }

    /** Loads the screen's data from the start; runs once the screen is set up. */
    public void onReloadData() {
    }

    /** Leaves the screen; back presses come here. */
    protected void backToMain() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        backToMain();
    }

    public void showDialog(String title) {
        b(title);
    }

    public void dismissDialog() {
        f();
    }

    public void dismissLoading() {
        f();
    }

    public void dismissProgress() {
        f();
    }

    @Override
    protected void onDestroy() {
        ready = false;
        super.onDestroy();
    }

    /** The loading dialog, as the screens call it through handler. */
    public class LoadingHandler {
        public void showLoading(String title) {
            b(title);
        }

        public void dismissLoading() {
            f();
        }
    }
}
