/*
 * Binds ResetPasswordFragment's three password fields and three show/hide buttons to views in the
 * inflated layout, and wires each button to its toggle method. ButterKnife.inject in the fragment
 * runs inject, and reset nulls the same six fields. findRequiredView throws with the given
 * description if an id is missing from the layout, so the layout must contain all six ids.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * Resource Injector class for ResetPasswordFragment.java
 */
public class ResetPasswordFragment$$ViewInjector<T extends ResetPasswordFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts the found view to the field's declared type; the description string names
        // the field in the error if the id is absent or the type does not match.
        target.mPasswordEditText = finder.castView((View) finder
                .findRequiredView(source, R.id.form_member_password_edit_text, "field 'mPasswordEditText'"),
                R.id.form_member_password_edit_text, "field 'mPasswordEditText'");
        target.mConfirmEditText = finder.castView((View) finder
                .findRequiredView(source, R.id.form_member_confirm_password_edit_text, "field 'mConfirmEditText'"),
                R.id.form_member_confirm_password_edit_text, "field 'mConfirmEditText'");
        target.mCurrentPasswordEditText = finder.castView((View) finder
                        .findRequiredView(source, R.id.form_member_current_password_edit_text, "field 'mCurrentPasswordEditText'"),
                R.id.form_member_current_password_edit_text, "field 'mCurrentPasswordEditText'");

        // One local is reused for each button, because the same view both fills the field and
        // receives the click listener.
        View view;

        view = finder.findRequiredView(source, R.id.form_member_password_show, "field 'mPasswordButtonShow' and method 'onPasswordShowClick'");
        target.mPasswordButtonShow = finder.castView(view, R.id.form_member_password_show, "field 'mPasswordButtonShow'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run the reset
        // it posts after the first one, so a quick double tap toggles the field once instead of
        // twice.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPasswordShowClick();
            }
        });


        view = finder.findRequiredView(source, R.id.form_member_password_confirm_show, "field 'mPasswordButtonConfirmShow' and method 'onPasswordConfirmShowClick'");
        target.mPasswordButtonConfirmShow = finder.castView(view, R.id.form_member_password_confirm_show, "field 'mPasswordButtonConfirmShow'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPasswordConfirmShowClick();
            }
        });


        view = finder.findRequiredView(source, R.id.form_member_current_password_show, "field 'mCurrentPasswordButtonConfirmShow' and method 'onCurrentPasswordShowClick'");
        target.mCurrentPasswordButtonConfirmShow = finder.castView(view, R.id.form_member_current_password_show, "field 'mCurrentPasswordButtonConfirmShow'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCurrentPasswordShowClick();
            }
        });
    }

    /**
     * Clears every field inject set, so the fragment keeps no views from a destroyed layout; the
     * click listeners remain on those views.
     */
    @Override
    public void reset(T target) {
        target.mPasswordEditText = null;
        target.mConfirmEditText = null;
        target.mCurrentPasswordEditText = null;
        target.mPasswordButtonShow = null;
        target.mPasswordButtonConfirmShow = null;
        target.mCurrentPasswordButtonConfirmShow = null;
    }
}
