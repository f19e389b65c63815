/*
 * Binds RefrigeratorListItemView's eight view fields. inject finds each id in source, casts the
 * view to the field's type and assigns it on the target, and reset sets all eight back to null.
 * RefrigeratorListItemView runs this through ButterKnife.inject on the view it just inflated,
 * except in edit mode, so these fields are its only route to the row's labels, icon and
 * temperature container.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class RefrigeratorListItemView$$ViewInjector<T extends RefrigeratorListItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id stops injection with an error naming the quoted
        // field, and castView fails the same way if the view has another type.
        view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_cycle_state_textview, "field 'mStateTextView'");
        target.mStateTextView = finder.castView(view, R.id.list_item_temperature_appliance_cycle_state_textview, "field 'mStateTextView'");
        view = finder.findRequiredView(source, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
        target.mIconImageView = finder.castView(view, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_title_textview, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.list_item_temperature_appliance_title_textview, "field 'mTitleTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_freezer_temp_textview, "field 'mFreezerTempTextView'");
        target.mFreezerTempTextView = finder.castView(view, R.id.list_item_temperature_appliance_freezer_temp_textview, "field 'mFreezerTempTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_refrigerator_temp_textview, "field 'mRefrigeratorTempTextView'");
        target.mRefrigeratorTempTextView = finder.castView(view, R.id.list_item_temperature_appliance_refrigerator_temp_textview, "field 'mRefrigeratorTempTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_freezer_textview, "field 'mFreezerTextView'");
        target.mFreezerTextView = finder.castView(view, R.id.list_item_temperature_appliance_freezer_textview, "field 'mFreezerTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_refrigerator_textview, "field 'mRefrigeratorTextView'");
        target.mRefrigeratorTextView = finder.castView(view, R.id.list_item_temperature_appliance_refrigerator_textview, "field 'mRefrigeratorTextView'");
        // mTemperatureContainer is package-private in the view class; this assignment works
        // because both classes share the package.
        view = finder.findRequiredView(source, R.id.list_item_temperature_appliance_temperature_container, "field 'mTemperatureContainer'");
        target.mTemperatureContainer = finder.castView(view, R.id.list_item_temperature_appliance_temperature_container, "field 'mTemperatureContainer'");
    }

    @Override
    public void reset(T target) {
        // After reset, setRefrigerator throws on its first field access until inject runs again.
        target.mStateTextView = null;
        target.mIconImageView = null;
        target.mTitleTextView = null;
        target.mFreezerTempTextView = null;
        target.mRefrigeratorTempTextView = null;
        target.mFreezerTextView = null;
        target.mRefrigeratorTextView = null;
        target.mTemperatureContainer = null;
    }
}
