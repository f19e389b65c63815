/*
 * Binds the seven child views of DishWasherDetailListItem's layout into its fields and clears them
 * on reset. Every id is required, so binding fails with an error naming the quoted field if any
 * one is missing.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DishWasherDetailListItem$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.DishWasherDetailListItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // castView turns each found view into the field's declared type, such as TextView,
    // ToggleButton or SwitchCompat.
    view = finder.findRequiredView(source, R.id.list_item_appliance_control_button_textview, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.list_item_appliance_control_button_textview, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.list_item_appliance_control_button_togglebutton, "field 'mToggleButton'");
    target.mToggleButton = finder.castView(view, R.id.list_item_appliance_control_button_togglebutton, "field 'mToggleButton'");
    view = finder.findRequiredView(source, R.id.list_item_appliance_control_switch_switch, "field 'mSwitch'");
    target.mSwitch = finder.castView(view, R.id.list_item_appliance_control_switch_switch, "field 'mSwitch'");
    view = finder.findRequiredView(source, R.id.list_item_appliance_imageview, "field 'applianceArrow'");
    target.applianceArrow = finder.castView(view, R.id.list_item_appliance_imageview, "field 'applianceArrow'");
    view = finder.findRequiredView(source, R.id.list_item_appliance_view_border, "field 'mBorderView'");
    // The border and the extra header fields are plain Views, so they are assigned without a cast.
    target.mBorderView = view;
    view = finder.findRequiredView(source, R.id.list_item_info_button, "field 'mInfoButton'");
    target.mInfoButton = finder.castView(view, R.id.list_item_info_button, "field 'mInfoButton'");
    view = finder.findRequiredView(source, R.id.list_item_extra_header, "field 'mListItemExtraHeader'");
    target.mListItemExtraHeader = view;
  }

  /**
   * Nulls all seven fields so the row no longer refers to its views.
   */
  @Override public void reset(T target) {
    target.mTextView = null;
    target.mToggleButton = null;
    target.mSwitch = null;
    target.applianceArrow = null;
    target.mBorderView = null;
    target.mInfoButton = null;
    target.mListItemExtraHeader = null;
  }
}
