/*
 * Holds typed references to three buttons, for login, about-cloud and sign-up, on top of
 * ViewDataBinding; a subclass passes them once through the constructor and they stay fixed in
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginButtonsBinding extends ViewDataBinding {

    @NonNull
    public final Button loginButton;
    @NonNull
    public final Button aboutCloudButton;
    @NonNull
    public final Button signupButton;

    public LoginButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button loginButton, Button aboutCloudButton, Button signupButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.aboutCloudButton = aboutCloudButton;
        this.signupButton = signupButton;
    }
}
