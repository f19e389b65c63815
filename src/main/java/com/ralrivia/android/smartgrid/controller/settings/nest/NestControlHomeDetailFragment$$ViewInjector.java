/*
 * Binds the list and two text views of NestControlHomeDetailFragment from its inflated layout when
 * ButterKnife.inject runs, and clears them again on reset.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class NestControlHomeDetailFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.settings.nest.NestControlHomeDetailFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required, so a layout missing any of the three ids fails here with the field
     * name in the message, before the fragment touches any view.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mNestApplianceOptionList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.nest_appliance_options_list, "field 'mNestApplianceOptionList'"), R.id.nest_appliance_options_list, "field 'mNestApplianceOptionList'");
        target.mNestSlectedLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_nest_controls_nest_location_textview, "field 'mNestSlectedLocation'"), R.id.fragment_nest_controls_nest_location_textview, "field 'mNestSlectedLocation'");
        target.mNestNoAppliance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_no_appliance, "field 'mNestNoAppliance'"), R.id.text_no_appliance, "field 'mNestNoAppliance'");
    }

    /**
     * Nulls the same three fields so the fragment no longer holds views from a destroyed layout.
     */
    @Override
    public void reset(T target) {
        target.mNestApplianceOptionList = null;
        target.mNestSlectedLocation = null;
        target.mNestNoAppliance = null;
    }
}
