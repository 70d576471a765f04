/*
 * Confirmation screen shown after sign-up. It displays the email address passed through
 * createIntent and wires the close and two information buttons to listener objects that receive
 * this activity. onDestroy releases the view bindings once, before calling super.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.client.base.core.main.ui.listener.FinishCloseClickListener;
import app.client.base.core.main.ui.listener.FinishInformation1ClickListener;
import app.client.base.core.main.ui.listener.FinishInformation2ClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.simpledraw.tool.R;

/**
 * ユーザー登録完了画面
 */
public class NewAccountFinishActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.text_email)
    public TextView mTextEmail;

    @BindView(R.id.button_close)
    public TextView mButtonClose;

    @BindView(R.id.button_information1)
    public TextView mButtonInformation1;

    @BindView(R.id.button_information2)
    public TextView mButtonInformation2;

    /**
     * The extra key shared by createIntent and onCreate. Both must use the same key, or the email
     * will not come through.
     */
    private static final String ARG_EMAIL = "ARG_EMAIL";

    /**
     * This is the only path in the code that puts the email into the Intent. Opening the screen
     * any other way leaves the extra absent, and getStringExtra then returns null.
     */
    public static Intent createIntent(Context context, String email) {
        Intent intent = new Intent(context, NewAccountFinishActivity.class);
        intent.putExtra(ARG_EMAIL, email);
        return intent;
    }

    public Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_account_finish);

        mUnbinder = ButterKnife.bind(this);

        mTextEmail.setText(getIntent().getStringExtra(ARG_EMAIL));
        mButtonClose.setOnClickListener(new FinishCloseClickListener(this));
        mButtonInformation1.setOnClickListener(new FinishInformation1ClickListener(
                this));
        mButtonInformation2.setOnClickListener(new FinishInformation2ClickListener(
                this));
    }

    @Override
    public void onDestroy() {
        // The null check and reset ensure unbind runs at most once, since a second unbind would
        // throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
