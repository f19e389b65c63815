/*
 * Binds the login layout's views to LoginFragment fields and wires click and editor-action
 * callbacks to the fragment's handler methods. inject looks up each view by id through the Finder
 * and casts it to the field's type. Where a handler exists, inject also attaches a listener that
 * calls back into the captured target. reset clears only the view fields and leaves the listeners
 * on the views.
 */
package com.ralrivia.android.smartgrid.controller.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is not in the layout, so
        // every binding here requires its view to exist. castView reports a type mismatch using
        // the same text.
        target.mEmailEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.form_login_email_edittext, "field 'mEmailEditText'"), R.id.form_login_email_edittext, "field 'mEmailEditText'");
        // The password view is looked up once and reused for both the field and the editor-action
        // listener.
        View view = (View) finder.findRequiredView(source, R.id.form_login_password_edittext, "field 'mPasswordEditText' and method 'onPasswordFieldAction'");
        target.mPasswordEditText = (EditText) finder.castView(view, R.id.form_login_password_edittext, "field 'mPasswordEditText'");
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The handler's boolean goes back to the TextView, so returning true marks the IME
                // action as handled.
                return target.onPasswordFieldAction(textView, actionId, event);
            }
        });
        target.mRememberMeCheckbox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.form_login_remember_me_checkbox, "field 'mRememberMeCheckbox'"), R.id.form_login_remember_me_checkbox, "field 'mRememberMeCheckbox'");
        view = (View) finder.findRequiredView(source, R.id.form_login_button, "field 'mLoginButton' and method 'onLoginClicked'");
        target.mLoginButton = (Button) finder.castView(view, R.id.form_login_button, "field 'mLoginButton'");
        // Click listeners are handed to InstrumentationCallbacks.setOnClickListenerCalled instead
        // of being set directly. DebouncingOnClickListener ignores further clicks, on any
        // debounced view, until a runnable it posts to the view has run.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onLoginClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fragment_login_sign_up_button, "field 'mSignupButton' and method 'onSignUpClick'");
        target.mSignupButton = (Button) finder.castView(view, R.id.fragment_login_sign_up_button, "field 'mSignupButton'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onSignUpClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fragment_login_touch_id_button, "field 'mTouchIdButton' and method 'onTouchIdClick'");
        target.mTouchIdButton = (Button) finder.castView(view, R.id.fragment_login_touch_id_button, "field 'mTouchIdButton'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onTouchIdClick();
            }
        });

        target.mWrongPasswordAttemptsText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_login_wrong_password_count_text, "field 'mWrongPasswordAttemptsText'"), R.id.fragment_login_wrong_password_count_text, "field 'mWrongPasswordAttemptsText'");
        target.mLogoImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.whirlpool_logo_large, "field 'mLogoImageView'"), R.id.whirlpool_logo_large, "field 'mLogoImageView'");
        // The show-password button uses its own local variable rather than view, but follows the
        // same find, cast and listen steps.
        View password_button_show = (View) finder.findRequiredView(source, R.id.form_login_show_password, "field 'mPasswordButtonShow' and method 'onPasswordShowClick'");

        target.mPasswordButtonShow = (Button) finder.castView(password_button_show, R.id.form_login_show_password, "field 'mPasswordButtonShow'");
        InstrumentationCallbacks.setOnClickListenerCalled(password_button_show, new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onPasswordShowClick();
            }
        });
        // The forgot-password control has no field; it is looked up only to attach the click
        // handler.
        InstrumentationCallbacks.setOnClickListenerCalled((View) finder.findRequiredView(source, R.id.form_login_forgot_password, "method 'onForgotPasswordClicked'"), new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onForgotPasswordClicked();
            }
        });
    }

    /**
     * Nulls each bound view field so the fragment stops holding its views. The listeners stay
     * attached, and the forgot-password view has no field to clear.
     */
    public void reset(T target) {
        target.mEmailEditText = null;
        target.mPasswordEditText = null;
        target.mRememberMeCheckbox = null;
        target.mLoginButton = null;
        target.mSignupButton = null;
        target.mTouchIdButton = null;
        target.mWrongPasswordAttemptsText = null;
        target.mLogoImageView = null;
        target.mPasswordButtonShow = null;
    }
}
