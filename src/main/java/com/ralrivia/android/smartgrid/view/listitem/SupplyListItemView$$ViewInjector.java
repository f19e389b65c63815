/*
 * Binds the six views of a supply row into SupplyListItemView by id: icon, vertical divider,
 * title, description, purchase button and arrow image. Each id must be present in the source or
 * injection fails. reset sets all six fields back to null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class SupplyListItemView$$ViewInjector<T extends SupplyListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_supply_icon, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.list_item_supply_icon, "field 'mIconImageView'");
    // The divider field is a plain View, so it is assigned without a cast, unlike the typed
    // fields.
    view = finder.findRequiredView(source, R.id.list_item_supply_vertical_divider, "field 'mVerticalDivider'");
    target.mVerticalDivider = view;
    view = finder.findRequiredView(source, R.id.list_item_supply_description_text, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.list_item_supply_description_text, "field 'mDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.list_item_supply_title_text, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.list_item_supply_title_text, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.list_item_supply_purchase_button, "field 'mPurchaseButton'");
    target.mPurchaseButton = finder.castView(view, R.id.list_item_supply_purchase_button, "field 'mPurchaseButton'");
    // The arrow image is the second view that setSupply wires to the buy-now listener, alongside
    // the purchase button.
    view = finder.findRequiredView(source, R.id.arrwow_image, "field 'mArrowButton'");
    target.mArrowButton = finder.castView(view, R.id.arrwow_image, "field 'mArrowButton'");
  }

  @Override public void reset(T target) {
    target.mIconImageView = null;
    target.mVerticalDivider = null;
    target.mDescriptionTextView = null;
    target.mTitleTextView = null;
    target.mPurchaseButton = null;
    target.mArrowButton = null;
  }
}
