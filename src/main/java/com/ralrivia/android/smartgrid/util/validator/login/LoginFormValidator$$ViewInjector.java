/*
 * Binds the login form's email and password fields on a LoginFormValidator from a view source
 * through ButterKnife, and reset clears both again. The validator's methods read both fields, so
 * they must only run between inject and reset.
 */
package com.ralrivia.android.smartgrid.util.validator.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class LoginFormValidator$$ViewInjector<T extends LoginFormValidator> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.form_login_email_edittext, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.form_login_email_edittext, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.form_login_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.form_login_password_edittext, "field 'mPasswordEditText'");
  }

  @Override public void reset(T target) {
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
  }
}
