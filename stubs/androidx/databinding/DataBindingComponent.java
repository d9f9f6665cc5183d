// Stand-in for androidx.databinding runtime (not served): the binding component type; the app calls no getter on it.
package androidx.databinding;

public interface DataBindingComponent {
}
