// Stand-in for the mvvmhabit library (not served): a view model that knows its screen's context and lifecycle and asks the screen for dialogs, navigation and finishing.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseViewModel extends AndroidViewModel implements LifecycleEventObserver {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The screen (activity) this view model serves; set by BaseActivity / BaseFragment. */
    protected Context c;
    private LifecycleOwner lifecycle;
    private UIChange ui;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** The screen's context. */
    public Context c() {
        return c;
    }

    /** The screen's lifecycle, for RxUtils.a. */
    public LifecycleOwner d() {
        return lifecycle;
    }

    /**
     * The view model of a screen (BaseActivity / BaseFragment), of the class named by the screen's
     * second type argument.
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM create(ViewModelStoreOwner screen, Application application) {
        Class<?> modelClass = BaseViewModel.class;
        for (Class<?> cls = screen.getClass(); cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 1 && args[1] instanceof Class) {
                    modelClass = (Class<?>) args[1];
                    break;
                }
            }
        }
        return (VM) new ViewModelProvider(screen, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                .get((Class<? extends BaseViewModel>) modelClass);
    }

    void attach(Context context, LifecycleOwner owner, UIChange uiChange) {
        c = context;
        lifecycle = owner;
        ui = uiChange;
    }

    public String a(int resId) {
        return (c != null ? c : getApplication()).getString(resId);
    }

    public String a(int resId, Object... formatArgs) {
        return (c != null ? c : getApplication()).getString(resId, formatArgs);
    }

    /** Shows the screen's loading dialog with a title. */
    public void a(final String title) {
        onUi(new Runnable() {
            @Override
            public void run() {
                ui.showDialog(title);
            }
        });
    }

    /** Shows the screen's loading dialog. */
    public void h() {
        a((String) null);
    }

    /** Dismisses the screen's loading dialog. */
    public void a() {
        onUi(new Runnable() {
            @Override
            public void run() {
                ui.dismissDialog();
            }
        });
    }

    /** Finishes the screen. */
    public void b() {
        onUi(new Runnable() {
            @Override
            public void run() {
                ui.finish();
            }
        });
    }

    /** Finishes the screen after the given delay in milliseconds. */
    public void a(long delayMillis) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                b();
            }
        }, delayMillis);
    }

    /** Starts the given activity from the screen. */
    public void a(final Class<?> activity) {
        onUi(new Runnable() {
            @Override
            public void run() {
                ui.startActivity(activity);
            }
        });
    }

    private void onUi(final Runnable action) {
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                if (ui != null) {
                    action.run();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guarded.run();
        } else {
            MAIN.post(guarded);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_DESTROY:
                onDestroy();
                ui = null;
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /** What a view model asks of the screen that shows it. */
    interface UIChange {
        void showDialog(String title);

        void dismissDialog();

        void startActivity(Class<?> activity);

        void finish();
    }
}
