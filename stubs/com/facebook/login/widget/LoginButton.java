package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's LoginButton (facebook-login). A click starts a sign-in through
 * the stand-in {@link LoginManager}, which reports it to the app's callback as failed.
 */
public class LoginButton extends Button {

    private final List<String> permissions = new ArrayList<>();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> LoginManager.getInstance().logIn(findActivity(), permissions));
    }

    /** The permissions the sign-in asks for. */
    public void setReadPermissions(String... permissions) {
        this.permissions.clear();
        this.permissions.addAll(Arrays.asList(permissions));
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
