// Stand-in for the mvvmhabit library (not served): an activity that creates its view model, binds its layout to it and runs the set-up hooks.
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    /** The binding of the layout. */
    public V b;
    /** The view model, bound at the variable id j(). */
    public VM c;
    /** The loading dialog. */
    protected LoadingDialog e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e = new LoadingDialog(this);
        c = createViewModel();
        c.attach(this, this, new BaseViewModel.UIChange() {
            @Override
            public void showDialog(String title) {
                b(title);
            }

            @Override
            public void dismissDialog() {
                f();
            }

            @Override
            public void startActivity(Class<?> activity) {
                BaseActivity.this.startActivity(new Intent(BaseActivity.this, activity));
            }

            @Override
            public void finish() {
                BaseActivity.this.finish();
            }
        });
        getLifecycle().addObserver(c);
        initParam();
        initViewDataBinding(savedInstanceState);
        k();
        m();
        h();
    }

    /** Creates the view model of the class named by the subclass's second type argument. */
    protected VM createViewModel() {
        return BaseViewModel.create(this, getApplication());
    }

    protected void initViewDataBinding(Bundle savedInstanceState) {
        b = DataBindingUtil.setContentView(this, a(savedInstanceState));
        b.setVariable(j(), c);
        b.setLifecycleOwner(this);
    }

    /** The layout id. */
    public abstract int a(Bundle savedInstanceState);

    /** The binding variable id the view model is bound at. */
    public abstract int j();

    /** Runs before the layout is set. */
    public void initParam() {
    }

    /** Sets up the views. */
    public void k() {
    }

    /** Registers the observers of the view model. */
    public void m() {
    }

    /** Loads the data; runs last. */
    public void h() {
    }

    /** Shows the loading dialog with a title. */
    public void b(String title) {
        if (!isFinishing()) {
            e.a(title);
        }
    }

    /** Dismisses the loading dialog. */
    public void f() {
        e.b();
    }

    @Override
    protected void onDestroy() {
        e.b();
        super.onDestroy();
    }
}
