/*
 * Binds the six view fields of ToolsItemDetailsFragment to views in its layout by id when inject
 * runs, and clears them again in reset; ButterKnife.inject in the fragment drives the binding.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ToolsItemDetailsFragment$$ViewInjector<T extends ToolsItemDetailsFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws, naming the field, when the id is missing from the layout, and
    // castView then checks that the view has the expected type.
    target.mLockModeListView = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lock_mode_manual_container, "field 'mLockModeListView'"), R.id.lock_mode_manual_container, "field 'mLockModeListView'");
    target.mLockModeAutoSwitch = (SwitchCompat) finder.castView(finder.findRequiredView(source, R.id.lock_mode_auto_alarm_switch, "field 'mLockModeAutoSwitch'"), R.id.lock_mode_auto_alarm_switch, "field 'mLockModeAutoSwitch'");
    target.mLockModeManualSwitch = (SwitchCompat) finder.castView(finder.findRequiredView(source, R.id.lock_mode_manual_alarm_switch, "field 'mLockModeManualSwitch'"), R.id.lock_mode_manual_alarm_switch, "field 'mLockModeManualSwitch'");
    target.mDescriptionTextViw = (TextView) finder.castView(finder.findRequiredView(source, R.id.lock_mode_intro, "field 'mDescriptionTextViw'"), R.id.lock_mode_intro, "field 'mDescriptionTextViw'");
    target.mTitleTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_text_View, "field 'mTitleTextView'"), R.id.title_text_View, "field 'mTitleTextView'");
    target.mSleep_mode_container = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.sleep_mode_container, "field 'mSleep_mode_container'"), R.id.sleep_mode_container, "field 'mSleep_mode_container'");
  }

  @Override
  public void reset(T target) {
    // Nulling every bound field stops the fragment from holding views after its view hierarchy is
    // gone.
    target.mLockModeListView = null;
    target.mLockModeAutoSwitch = null;
    target.mLockModeManualSwitch = null;
    target.mDescriptionTextViw = null;
    target.mTitleTextView = null;
    target.mSleep_mode_container = null;
  }
}
