/*
 * Binds the two lock switches of LockModesActivity. inject finds each required view by id in the
 * source and casts it to SwitchCompat before setting the target field. reset sets both fields back
 * to null.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class LockModesActivity$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.detail.globalFunctions.LockModesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.control_lock_switch, "field 'mControlLockSwitch'");
    // The id and field description passed to castView let a view of the wrong type be reported
    // against this field.
    target.mControlLockSwitch = (SwitchCompat) finder.castView(view, R.id.control_lock_switch, "field 'mControlLockSwitch'");
    view = finder.findRequiredView(source, R.id.lock_mode_switch, "field 'mLockModeSwitch'");
    target.mLockModeSwitch = (SwitchCompat) finder.castView(view, R.id.lock_mode_switch, "field 'mLockModeSwitch'");
  }

  @Override public void reset(T target) {
    target.mControlLockSwitch = null;
    target.mLockModeSwitch = null;
  }
}
