/*
 * Declares the views of the web view screen that callers reach directly: two system bar spacer
 * views, the title bar and a BridgeWebView, plus a bindable view model slot. The generated
 * subclass supplies the views from the inflated layout; this class only stores them.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.belviren.passportphoto.ui.activity.webview.WebViewViewModel;
import com.belviren.passportphoto.ui.view.TitleBarView;

public abstract class ActivityWebViewShowBinding extends ViewDataBinding {
    @NonNull
    public final View naviBarFix;
    @NonNull
    public final View statusBarFix;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final BridgeWebView webView;
    @Bindable
    protected WebViewViewModel viewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views arrive already
     * found in the layout.
     */
    protected ActivityWebViewShowBinding(Object _bindingComponent, View _root, int _localFieldCount, View naviBarFix, View statusBarFix, TitleBarView titleBar, BridgeWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.naviBarFix = naviBarFix;
        this.statusBarFix = statusBarFix;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
