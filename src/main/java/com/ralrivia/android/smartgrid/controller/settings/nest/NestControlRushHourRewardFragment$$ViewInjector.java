/*
 * Binds the fragment's appliance list view and its two text views to their layout ids, and clears
 * those fields again, as ButterKnife's generated injector does for classes with @InjectView
 * fields.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class NestControlRushHourRewardFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.settings.nest.NestControlRushHourRewardFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up by id and then cast to the field's type; the quoted field name is the
   * description ButterKnife reports if a required view is missing.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nest_appliance_options_list, "field 'mNestApplianceOptionList'");
    target.mNestApplianceOptionList = finder.castView(view, R.id.nest_appliance_options_list, "field 'mNestApplianceOptionList'");
    view = finder.findRequiredView(source, R.id.fragment_nest_controls_nest_location_textview, "field 'mNestSlectedLocation'");
    target.mNestSlectedLocation = finder.castView(view, R.id.fragment_nest_controls_nest_location_textview, "field 'mNestSlectedLocation'");
    view = finder.findRequiredView(source, R.id.text_no_appliance, "field 'mNestNoAppliance'");
    target.mNestNoAppliance = finder.castView(view, R.id.text_no_appliance, "field 'mNestNoAppliance'");
  }

  /**
   * Setting all three fields to null means the fragment no longer holds the views.
   */
  @Override public void reset(T target) {
    target.mNestApplianceOptionList = null;
    target.mNestSlectedLocation = null;
    target.mNestNoAppliance = null;
  }
}
