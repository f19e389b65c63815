/*
 * Binds the same five row ids as the favourite-cycle holder, here for the expandable
 * SpecialityCycleResultsAdapter's ViewHolder, and reset sets each field back to null. Both holders
 * inflate list_item_cycle_result, so a change to those ids in the layout has to be matched in both
 * injectors.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DishwasherCycleResultsFragment$SpecialityCycleResultsAdapter$ViewHolder$$ViewInjector<T extends DishwasherCycleResultsFragment.SpecialityCycleResultsAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each findRequiredView call throws with the quoted field description when its id is
        // missing, so injection fails at the first absent view rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.list_item_cycle_result_name, "field 'mNameTextView'");
        target.mNameTextView = finder.castView(view, R.id.list_item_cycle_result_name, "field 'mNameTextView'");
        view = finder.findRequiredView(source, R.id.list_item_cycle_result_description, "field 'mDescriptionTextView'");
        target.mDescriptionTextView = finder.castView(view, R.id.list_item_cycle_result_description,
                "field 'mDescriptionTextView'");
        view = finder.findRequiredView(source, R.id.list_item_cycle_result_icon, "field 'mIconImageView'");
        target.mIconImageView = finder.castView(view, R.id.list_item_cycle_result_icon, "field 'mIconImageView'");
        view = finder.findRequiredView(source, R.id.list_item_cycle_result_info_button, "field 'mInfoButton'");
        target.mInfoButton = finder.castView(view, R.id.list_item_cycle_result_info_button, "field 'mInfoButton'");
        view = finder.findRequiredView(source, R.id.radioButton, "field 'mRadioButton'");
        target.mRadioButton = finder.castView(view, R.id.radioButton, "field 'mRadioButton'");
    }

    @Override
    public void reset(T target) {
        // reset only drops the references and leaves the views themselves untouched.
        target.mNameTextView = null;
        target.mDescriptionTextView = null;
        target.mIconImageView = null;
        target.mInfoButton = null;
        target.mRadioButton = null;
    }
}
