/*
 * Binds the views of TemperatureInfoView's inflated layout to its fields through ButterKnife.
 * inject looks up each id under source with the finder and casts the result to the field's type.
 * reset sets the same fourteen fields back to null. Both methods cover the same field list, so a
 * field added to one has to be added to the other. inject needs the layout to be in place already,
 * while reset drops the references it set.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * The bound on T lets this injector serve TemperatureInfoView and any subclass of it, since every
 * field it touches is declared there.
 */
public class TemperatureInfoView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.TemperatureInfoView> implements ButterKnife.Injector<T>{
  /**
   * After reset, any use of these fields before the next inject throws NullPointerException,
   * because each one is null until it is bound again.
   */
  @Override public void reset(T target) {
    target.mApplianceIconImageView = null;
    target.mImageRemoteStartImageView = null;
    target.mImageOpenCloseDoorImageView = null;
    target.mModifyButton = null;
    target.mStateTextView = null;
    target.mFreezerTempTextView = null;
    target.mFreezerLabelTextView = null;
    target.mFreezerTemperatureContainer = null;
    target.mRefrigeratorTempTextView = null;
    target.mRefrigeratorLabelTextView = null;
    target.mRefrigeratorTemperatureContainer = null;
    target.mPantryTempTextView = null;
    target.mPantryLabelTextView = null;
    target.mPantryTemperatureContainer = null;
  }

  /**
   * source is the object searched for ids, and TemperatureInfoView.init passes the view itself as
   * both target and source. The quoted description names the field in the error ButterKnife raises
   * when a required id is missing or its view has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is read only by the castView call right
    // after it.
    View view;
    // Every lookup and cast pair is independent. A failure stops inject partway, and the fields
    // assigned before it stay set.
    view = finder.findRequiredView(source, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
    target.mApplianceIconImageView = finder.castView(view, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
    view = finder.findRequiredView(source, R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'");
    target.mImageRemoteStartImageView = finder.castView(view, R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'");
    view = finder.findRequiredView(source, R.id.info_layout_images_open_close_door_imageview, "field 'mImageOpenCloseDoorImageView'");
    target.mImageOpenCloseDoorImageView = finder.castView(view, R.id.info_layout_images_open_close_door_imageview, "field 'mImageOpenCloseDoorImageView'");
    // castView returns the type of the assigned field, so this id must be a Button in the layout
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_modify_button, "field 'mModifyButton'");
    target.mModifyButton = finder.castView(view, R.id.info_layout_temperature_based_appliance_modify_button, "field 'mModifyButton'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_state_text_view, "field 'mStateTextView'");
    target.mStateTextView = finder.castView(view, R.id.info_layout_temperature_based_appliance_state_text_view, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_freezer_temp_text_view, "field 'mFreezerTempTextView'");
    target.mFreezerTempTextView = finder.castView(view, R.id.info_layout_temperature_based_appliance_freezer_temp_text_view, "field 'mFreezerTempTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_freezer_label_text_view, "field 'mFreezerLabelTextView'");
    target.mFreezerLabelTextView = finder.castView(view, R.id.info_layout_temperature_based_appliance_freezer_label_text_view, "field 'mFreezerLabelTextView'");
    // The three container ids must be LinearLayouts, matching the field types the cast targets.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_freezer_container, "field 'mFreezerTemperatureContainer'");
    target.mFreezerTemperatureContainer = finder.castView(view, R.id.info_layout_temperature_based_appliance_freezer_container, "field 'mFreezerTemperatureContainer'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_refrigerator_temp_text_view, "field 'mRefrigeratorTempTextView'");
    target.mRefrigeratorTempTextView = finder.castView(view, R.id.info_layout_temperature_based_appliance_refrigerator_temp_text_view, "field 'mRefrigeratorTempTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_refrigerator_label_text_view, "field 'mRefrigeratorLabelTextView'");
    target.mRefrigeratorLabelTextView = finder.castView(view, R.id.info_layout_temperature_based_appliance_refrigerator_label_text_view, "field 'mRefrigeratorLabelTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_refrigerator_container, "field 'mRefrigeratorTemperatureContainer'");
    target.mRefrigeratorTemperatureContainer = finder.castView(view, R.id.info_layout_temperature_based_appliance_refrigerator_container, "field 'mRefrigeratorTemperatureContainer'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_pantry_temp_text_view, "field 'mPantryTempTextView'");
    target.mPantryTempTextView = finder.castView(view, R.id.info_layout_temperature_based_appliance_pantry_temp_text_view, "field 'mPantryTempTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_pantry_label_text_view, "field 'mPantryLabelTextView'");
    target.mPantryLabelTextView = finder.castView(view, R.id.info_layout_temperature_based_appliance_pantry_label_text_view, "field 'mPantryLabelTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_pantry_container, "field 'mPantryTemperatureContainer'");
    target.mPantryTemperatureContainer = finder.castView(view, R.id.info_layout_temperature_based_appliance_pantry_container, "field 'mPantryTemperatureContainer'");
  }
}
