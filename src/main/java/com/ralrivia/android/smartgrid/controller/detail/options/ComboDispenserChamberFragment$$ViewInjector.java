/*
 * Binds the nine views of the dispenser-chamber screen to the fields of
 * ComboDispenserChamberFragment, and clears those fields again. ButterKnife.inject calls inject
 * from the fragment's onCreateView, before initView reads and writes these fields. reset drops
 * every reference so the fields no longer point into the inflated layout.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * ButterKnife injector typed to the fragment, so it can assign the fragment's protected fields
 * from within the same package.
 */
public class ComboDispenserChamberFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.detail.options.ComboDispenserChamberFragment>
    implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps: findRequiredView looks up the id in source, then castView converts
   * the result to the field's type. The quoted field name is the description ButterKnife puts in
   * its error when the id is missing or has the wrong view type, so one absent id in the layout
   * stops the whole injection.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mDetergentStatusRow = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.detergent__chamber_status_row, "field 'mDetergentStatusRow'"), R.id.detergent__chamber_status_row, "field 'mDetergentStatusRow'");
    target.mDetergentContentRow = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.detergent_content_row, "field 'mDetergentContentRow'"), R.id.detergent_content_row, "field 'mDetergentContentRow'");
    target.mDetergentConcentrationRow = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.detergent_concentration_row, "field 'mDetergentConcentrationRow'"), R.id.detergent_concentration_row, "field 'mDetergentConcentrationRow'");
    target.mDetergentStatusLbl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detergent__chamber_status_lbl, "field 'mDetergentStatusLbl'"), R.id.detergent__chamber_status_lbl, "field 'mDetergentStatusLbl'");
    target.mDetergentContentLbl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detergent_content_lbl, "field 'mDetergentContentLbl'"), R.id.detergent_content_lbl, "field 'mDetergentContentLbl'");
    target.mDetergentConcentrationLbl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detergent_concentration_lbl, "field 'mDetergentConcentrationLbl'"), R.id.detergent_concentration_lbl, "field 'mDetergentConcentrationLbl'");
    target.mDetergentStatusValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detergent__chamber_status_value, "field 'mDetergentStatusValue'"), R.id.detergent__chamber_status_value, "field 'mDetergentStatusValue'");
    target.mDetergentContentValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detergent_content_value, "field 'mDetergentContentValue'"), R.id.detergent_content_value, "field 'mDetergentContentValue'");
    target.mDetergentConcentrationValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detergent_concentration_value, "field 'mDetergentConcentrationValue'"), R.id.detergent_concentration_value, "field 'mDetergentConcentrationValue'");
  }

  /**
   * Sets the same nine fields to null as inject assigns; a field added to inject without a
   * matching line here would keep its view.
   */
  @Override public void reset(T target) {
    target.mDetergentStatusRow = null;
    target.mDetergentContentRow = null;
    target.mDetergentConcentrationRow = null;
    target.mDetergentStatusLbl = null;
    target.mDetergentContentLbl = null;
    target.mDetergentConcentrationLbl = null;
    target.mDetergentStatusValue = null;
    target.mDetergentContentValue = null;
    target.mDetergentConcentrationValue = null;
  }
}
