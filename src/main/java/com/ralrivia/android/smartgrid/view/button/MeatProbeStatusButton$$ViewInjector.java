/*
 * Binds MeatProbeStatusButton's temperature TextView on top of the views the parent binder
 * handles, and clears it again on reset.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class MeatProbeStatusButton$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.button.MeatProbeStatusButton> extends com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // The superclass binds first, so inherited fields are set before this lookup.
        // findRequiredView throws, with the description string in its message, if the inflated
        // layout lacks this id.
        view = finder.findRequiredView(source, R.id.status_button_temperature_text, "field 'mTemperatureText'");
        target.mTemperatureText = (TextView) finder.castView(view, R.id.status_button_temperature_text, "field 'mTemperatureText'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.mTemperatureText = null;
    }
}
