// Stand-in for androidx.databinding runtime (not served): lets a listener hold back or follow a binding's rebind.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    /** Returning false holds the rebind back; onCanceled then follows. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
