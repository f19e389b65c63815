/*
 * Binds the two Affresh-specific views of DishWasherAffreshStatusFragment after the parent
 * injector has bound the shared status views, and clears them again on reset.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DishWasherAffreshStatusFragment$$ViewInjector<T extends DishWasherAffreshStatusFragment> extends ApplianceStatusFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.text_Related_products, "field 'text_Related_products'");
    target.text_Related_products = (TextView) finder.castView(view, R.id.text_Related_products, "field 'text_Related_products'");
    // The id view_border_product fills the field view_products, so the error text names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.view_border_product, "field 'view_products'");
    target.view_products = view;
  }

  @Override public void reset(T target) {
    // The parent reset clears the inherited fields before these two are nulled.
    super.reset(target);

    target.text_Related_products = null;
    target.view_products = null;
  }
}
