/*
 * Binds seven widgets of the air-conditioner info layout to the matching fields of
 * TemperatureInfoViewAirConditioner using ButterKnife. inject looks up each id inside source and
 * casts the result to the field's declared type. reset sets the same seven fields back to null so
 * the view no longer holds references to them. The field names and ids here must stay in step with
 * the @InjectView annotations on the view class, which reaches this code through
 * ButterKnife.inject(this, this) in its init.
 */
package com.ralrivia.android.smartgrid.view;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class TemperatureInfoViewAirConditioner$$ViewInjector<T extends TemperatureInfoViewAirConditioner> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // field description goes into that error. castView takes the same id and description, so a
        // type mismatch also names the field.
        target.mApplianceIconImageView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'"), R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
        target.minfo_layout_images_kitchen_timer_imageview = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_images_kitchen_timer_imageview, "field 'minfo_layout_images_kitchen_timer_imageview'"), R.id.info_layout_images_kitchen_timer_imageview, "field 'minfo_layout_images_kitchen_timer_imageview'");
        target.minfo_layout_images_remote_start_imageview = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_images_remote_start_imageview, "field 'minfo_layout_images_remote_start_imageview'"), R.id.info_layout_images_remote_start_imageview, "field 'minfo_layout_images_remote_start_imageview'");
        target.mStateTextView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_temperature_based_appliance_state_text_view, "field 'mStateTextView'"), R.id.info_layout_temperature_based_appliance_state_text_view, "field 'mStateTextView'");
        // The cooling-status container is cast to RelativeLayout, the type declared on the field;
        // each of the other six is cast to ImageView or TextView to match its field.
        target.relative_coolingStatus = finder.castView(finder.findRequiredView(
                source, R.id.relative_coolingStatus, "field 'relative_coolingStatus'"), R.id.relative_coolingStatus, "field 'relative_coolingStatus'");
        target.mInfo_layout_cooling_status_text_view = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_cooling_status_text_view, "field 'mInfo_layout_cooling_status_text_view'"), R.id.info_layout_cooling_status_text_view, "field 'mInfo_layout_cooling_status_text_view'");
        target.mInfo_layout_temperature_and_time_based_appliance_mode_text_view = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mInfo_layout_temperature_and_time_based_appliance_mode_text_view'"), R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mInfo_layout_temperature_and_time_based_appliance_mode_text_view'");
    }

    @Override
    public void reset(T target) {
        // Each assignment only drops a reference held by target, so the order of these lines has
        // no effect.
        target.mApplianceIconImageView = null;
        target.minfo_layout_images_kitchen_timer_imageview = null;
        target.minfo_layout_images_remote_start_imageview = null;
        target.mStateTextView = null;
        target.relative_coolingStatus = null;
        target.mInfo_layout_cooling_status_text_view = null;
        target.mInfo_layout_temperature_and_time_based_appliance_mode_text_view = null;
    }
}
