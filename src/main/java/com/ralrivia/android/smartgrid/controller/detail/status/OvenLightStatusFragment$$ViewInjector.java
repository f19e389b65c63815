/*
 * Binds the fragment's view_products field to the view_border_product view after the parent
 * injector binds the shared fields, and clears it again on reset.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class OvenLightStatusFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.detail.status.OvenLightStatusFragment> extends com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);
    // findRequiredView fails rather than returning null if the layout lacks this id, so initView
    // can hide view_products without a null check.
    target.view_products = finder.findRequiredView(source, R.id.view_border_product, "field 'view_products'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.view_products = null;
  }
}
