/*
 * Binds the nine view fields of an AirConditionerListItemView to their layout children through
 * Butter Knife, and clears them again. inject looks up each id in the source and casts the result
 * to the field's declared type. reset sets the same nine fields back to null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

// Generated code from Butter Knife. Do not modify!
public class AirConditionerListItemView$$ViewInjector<T extends AirConditionerListItemView> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls finds a required view by resource id and then casts it to the field's type.
   * The quoted field name is used only in the error raised when the id is absent or the cast
   * fails. The fields must not be private, because they are assigned from this class.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_cycle_state_textview, "field 'mStateTextView'");
    target.mStateTextView = finder.castView(view, R.id.list_item_temperature_appliance_cycle_state_textview, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.list_item_temperature_appliance_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_humadity_temp_textview, "field 'mHumadityTempTextView'");
    target.mHumadityTempTextView = finder.castView(view, R.id.list_item_temperature_appliance_humadity_temp_textview, "field 'mHumadityTempTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_ac_temp_textview, "field 'mAcTempTextView'");
    target.mAcTempTextView = finder.castView(view, R.id.list_item_temperature_appliance_ac_temp_textview, "field 'mAcTempTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_humadity_textview, "field 'mHumadityTextView'");
    target.mHumadityTextView = finder.castView(view, R.id.list_item_temperature_appliance_humadity_textview, "field 'mHumadityTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_ac_textview, "field 'mAcTextView'");
    target.mAcTextView = finder.castView(view, R.id.list_item_temperature_appliance_ac_textview, "field 'mAcTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_humadity_temp_symbol_textview, "field 'mHumadityTempSymbolTextView'");
    target.mHumadityTempSymbolTextView = finder.castView(view, R.id.list_item_temperature_appliance_humadity_temp_symbol_textview, "field 'mHumadityTempSymbolTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_temperature_container, "field 'mTemperatureContainer'");
    target.mTemperatureContainer = finder.castView(view, R.id.list_item_temperature_appliance_temperature_container, "field 'mTemperatureContainer'");
  }

  /**
   * Clears exactly the fields that inject set, so the target no longer holds references to the
   * inflated views.
   */
  @Override public void reset(T target) {
    target.mStateTextView = null;
    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mHumadityTempTextView = null;
    target.mAcTempTextView = null;
    target.mHumadityTextView = null;
    target.mAcTextView = null;
    target.mHumadityTempSymbolTextView = null;
    target.mTemperatureContainer = null;
  }
}
