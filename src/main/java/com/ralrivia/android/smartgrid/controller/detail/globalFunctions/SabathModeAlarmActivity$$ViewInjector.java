/*
 * Binds the five Sabbath-mode widgets in the activity's layout to its fields, and clears them
 * again on reset.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class SabathModeAlarmActivity$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.detail.globalFunctions.SabathModeAlarmActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up by id in source and must exist. The quoted field name is the label used
   * in the error when an id is missing. Each view is then cast to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sabbath_mode_enable_switch, "field 'mSabbathModeSwitch'");
    target.mSabbathModeSwitch = finder.castView(view, R.id.sabbath_mode_enable_switch, "field 'mSabbathModeSwitch'");
    view = finder.findRequiredView(source, R.id.sabbath_mode_auto_container, "field 'mAutoSabbathModeView'");
    target.mAutoSabbathModeView = finder.castView(view, R.id.sabbath_mode_auto_container, "field 'mAutoSabbathModeView'");
    view = finder.findRequiredView(source, R.id.auto_sabbath_checkbox, "field 'mAutoSabbathCheckbox'");
    target.mAutoSabbathCheckbox = finder.castView(view, R.id.auto_sabbath_checkbox, "field 'mAutoSabbathCheckbox'");
    view = finder.findRequiredView(source, R.id.list_item_sabbath_mode_set_oven_view, "field 'sabbathModeSetOvenView'");
    // No cast here, since the field is declared as a plain View.
    target.sabbathModeSetOvenView = view;
    view = finder.findRequiredView(source, R.id.list_item_sabbath_mode_set_title_view, "field 'sabbathModeSetOvenViewLable'");
    target.sabbathModeSetOvenViewLable = finder.castView(view, R.id.list_item_sabbath_mode_set_title_view, "field 'sabbathModeSetOvenViewLable'");
  }

  /**
   * Nulls all five bindings, so the target keeps no view references after reset.
   */
  @Override public void reset(T target) {
    target.mSabbathModeSwitch = null;
    target.mAutoSabbathModeView = null;
    target.mAutoSabbathCheckbox = null;
    target.sabbathModeSetOvenView = null;
    target.sabbathModeSetOvenViewLable = null;
  }
}
