/*
 * Binds the ten view fields of NestControlsAwayFragment to views found in a layout, and later
 * clears them. inject looks up each view by resource id through ButterKnife's Finder, casts it to
 * the field's declared type and stores it on the target fragment. reset sets the same ten fields
 * back to null. Both methods cover the same fields in the same order, washer views first and then
 * dryer views, so a field added to the fragment has to be added to both.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

public class NestControlsAwayFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsAwayFragment> implements ButterKnife.Injector<T> {
    /**
     * source is the object the Finder searches, here the view the fragment inflated and passed to
     * ButterKnife.inject. Because findRequiredView is used, an id missing from the layout fails
     * with an error naming the quoted field, instead of leaving that field null.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Every line follows the same steps: find the view by id, check and cast it with castView,
        // then assign it to the field.
        target.mNestWasherTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_nest_controls_nest_washer_textview, "field 'mNestWasherTextView'"), R.id.fragment_nest_controls_nest_washer_textview, "field 'mNestWasherTextView'");
        target.mAwayWasherSwitchListItem = (ApplianceControlSwitchListItem) finder.castView((View) finder.findRequiredView(source, R.id.fragment_nest_controls_away_washer_switch, "field 'mAwayWasherSwitchListItem'"), R.id.fragment_nest_controls_away_washer_switch, "field 'mAwayWasherSwitchListItem'");
        target.mAwayWasherTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_nest_controls_away_washer_textview, "field 'mAwayWasherTextView'"), R.id.fragment_nest_controls_away_washer_textview, "field 'mAwayWasherTextView'");
        target.mHomeWasherSwitchListItem = (ApplianceControlSwitchListItem) finder.castView((View) finder.findRequiredView(source, R.id.fragment_nest_controls_home_washer_switch, "field 'mHomeWasherSwitchListItem'"), R.id.fragment_nest_controls_home_washer_switch, "field 'mHomeWasherSwitchListItem'");
        target.mHomeWasherTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_nest_controls_home_washer_textview, "field 'mHomeWasherTextView'"), R.id.fragment_nest_controls_home_washer_textview, "field 'mHomeWasherTextView'");
        target.mNestDryerTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_nest_controls_nest_dryer_textview, "field 'mNestDryerTextView'"), R.id.fragment_nest_controls_nest_dryer_textview, "field 'mNestDryerTextView'");
        target.mAwayDryerSwitchListItem = (ApplianceControlSwitchListItem) finder.castView((View) finder.findRequiredView(source, R.id.fragment_nest_controls_away_dryer_switch, "field 'mAwayDryerSwitchListItem'"), R.id.fragment_nest_controls_away_dryer_switch, "field 'mAwayDryerSwitchListItem'");
        target.mAwayDryerTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_nest_controls_away_dryer_textview, "field 'mAwayDryerTextView'"), R.id.fragment_nest_controls_away_dryer_textview, "field 'mAwayDryerTextView'");
        target.mHomeDryerSwitchListItem = (ApplianceControlSwitchListItem) finder.castView((View) finder.findRequiredView(source, R.id.fragment_nest_controls_home_dryer_switch, "field 'mHomeDryerSwitchListItem'"), R.id.fragment_nest_controls_home_dryer_switch, "field 'mHomeDryerSwitchListItem'");
        target.mHomeDryerTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_nest_controls_home_dryer_textview, "field 'mHomeDryerTextView'"), R.id.fragment_nest_controls_home_dryer_textview, "field 'mHomeDryerTextView'");
    }

    /**
     * After this runs, every bound field is null until the next inject, so fragment code that
     * touches these views in between would throw a NullPointerException.
     */
    public void reset(T target) {
        target.mNestWasherTextView = null;
        target.mAwayWasherSwitchListItem = null;
        target.mAwayWasherTextView = null;
        target.mHomeWasherSwitchListItem = null;
        target.mHomeWasherTextView = null;
        target.mNestDryerTextView = null;
        target.mAwayDryerSwitchListItem = null;
        target.mAwayDryerTextView = null;
        target.mHomeDryerSwitchListItem = null;
        target.mHomeDryerTextView = null;
    }
}
