/*
 * Holds typed references to the six views of the login screen, layered on ViewDataBinding. A
 * subclass looks the views up and passes them to the constructor, which stores each one in a final
 * field, so callers reach the views through these fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

public abstract class FacebookLoginBinding extends ViewDataBinding {

    @NonNull
    public final LoginButton facebookLoginButton;
    @NonNull
    public final Button notConnectButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    /**
     * The argument order must match the subclass call: login button, not-connect button, root
     * layout, progress bar, toolbar, then web view.
     */
    public FacebookLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LoginButton facebookLoginButton, Button notConnectButton, LinearLayout rootLayout, ProgressBar progressBar,
                                Toolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facebookLoginButton = facebookLoginButton;
        this.notConnectButton = notConnectButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
