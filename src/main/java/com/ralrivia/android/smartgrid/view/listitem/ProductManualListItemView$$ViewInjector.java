/*
 * Binds the single mManualNameTextView field of a ProductManualListItemView by finding its id in
 * source and casting it to TextView, failing with the field's description if the view is missing;
 * reset clears that field to null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ProductManualListItemView$$ViewInjector<T extends ProductManualListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_product_manual_name_text_view, "field 'mManualNameTextView'");
    target.mManualNameTextView = (TextView) finder.castView(view, R.id.list_item_product_manual_name_text_view, "field 'mManualNameTextView'");
  }

  @Override public void reset(T target) {
    target.mManualNameTextView = null;
  }
}
