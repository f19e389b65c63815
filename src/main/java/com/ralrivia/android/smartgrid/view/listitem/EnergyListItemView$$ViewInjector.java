/*
 * Binds the icon, title, subtitle, energy usage and arrow fields of EnergyListItemView by resource
 * id, then builds mNonHeaders from three of those same ids, and nulls all six fields in reset.
 * Each lookup uses findRequiredView, so a layout lacking any id fails during inject with the
 * quoted field name in the error, and castView converts each view to its field's type.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class EnergyListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.EnergyListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_item_energy_report_appliance_image_view, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.list_item_energy_report_appliance_image_view, "field 'mIconImageView'");
    view = (View) finder.findRequiredView(source, R.id.list_item_energy_report_title_text, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.list_item_energy_report_title_text, "field 'mTitleTextView'");
    view = (View) finder.findRequiredView(source, R.id.list_item_energy_report_last_cycle_text, "field 'mSubtitleTextView'");
    target.mSubtitleTextView = finder.castView(view, R.id.list_item_energy_report_last_cycle_text, "field 'mSubtitleTextView'");
    view = (View) finder.findRequiredView(source, R.id.list_item_energy_report_energy_usage_text, "field 'mEnergyTextView'");
    target.mEnergyTextView = finder.castView(view, R.id.list_item_energy_report_energy_usage_text, "field 'mEnergyTextView'");
    view = (View) finder.findRequiredView(source, R.id.arrwow_image, "field 'mArrwow_image'");
    target.mArrwow_image = finder.castView(view, R.id.arrwow_image, "field 'mArrwow_image'");
    // The list is looked up again from the source, so it holds the same icon, subtitle and energy
    // views already stored in their own fields; the title and arrow are not in it, which lets
    // header mode hide the rest together.
    target.mNonHeaders = ButterKnife.Finder.listOf(view = (View) finder.findRequiredView(source, R.id.list_item_energy_report_appliance_image_view, "field 'mNonHeaders'"),
        view = (View) finder.findRequiredView(source, R.id.list_item_energy_report_last_cycle_text, "field 'mNonHeaders'"),
        view = (View) finder.findRequiredView(source, R.id.list_item_energy_report_energy_usage_text, "field 'mNonHeaders'"));
  }

  @Override public void reset(T target) {
    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
    target.mEnergyTextView = null;
    target.mArrwow_image = null;
    target.mNonHeaders = null;
  }
}
