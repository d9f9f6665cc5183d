package com.belviren.passportphoto.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The data-binding base of the start screen: setupWindow runs before the layout is set, then the
 * update observers, then the data.
 */
public abstract class MVVMAppStartBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {

    public abstract void setupWindow();

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract int getVariableId();

    public abstract void observeUpdateData();

    public abstract void initData();

    @Override
    public void initParam() {
        setupWindow();
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return getLayoutId(savedInstanceState);
    }

    @Override
    public int j() {
        return getVariableId();
    }

    @Override
    public void m() {
        observeUpdateData();
    }

    @Override
    public void h() {
        initData();
    }
}
