/*
 * Binds this fragment's four views to its fields after the base page injector has bound its own,
 * and sets those fields back to null on reset. ButterKnife calls inject when the view is created
 * and reset when it is torn down, so these fields hold views only between the two calls.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ProvisioningFindInfoLabelFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningFindInfoLabelFragment> extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment$$ViewInjector<T> {
  /**
   * Calls super first so the inherited page views are bound as well. If an id is not found in
   * source, findRequiredView fails with an error that names the quoted field. castView converts
   * each found view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
    view = finder.findRequiredView(source, R.id.said_info_image, "field 'mApplianceSaidInfoImageView'");
    target.mApplianceSaidInfoImageView = finder.castView(view, R.id.said_info_image, "field 'mApplianceSaidInfoImageView'");
    view = finder.findRequiredView(source, R.id.step1_of_3_title_textview, "field 'mStep1_of_3_title_textview'");
    target.mStep1_of_3_title_textview = finder.castView(view, R.id.step1_of_3_title_textview, "field 'mStep1_of_3_title_textview'");
    view = finder.findRequiredView(source, R.id.find_info_label_next, "field 'mFind_info_label_next'");
    target.mFind_info_label_next = finder.castView(view, R.id.find_info_label_next, "field 'mFind_info_label_next'");
  }

  /**
   * Releases the base fields first and then the four fields set in inject.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.textDescription = null;
    target.mApplianceSaidInfoImageView = null;
    target.mStep1_of_3_title_textview = null;
    target.mFind_info_label_next = null;
  }
}
