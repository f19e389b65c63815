/*
 * Binds the six views that BuySupplyDetailsFragment reads, and later clears them. inject looks up
 * each view in source by its layout id, casts it to the field's type and stores it on target;
 * reset nulls the same six fields. inject must run before the fragment touches any of these
 * fields, and reset undoes it once the views are gone.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class BuySupplyDetailsFragment$$ViewInjector<T extends BuySupplyDetailsFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required, so a missing id fails with an error naming the quoted field instead
     * of leaving the field null. The cast relies on the field's declared type, so each id must
     * point at a widget of that type.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mDescriptionTextViw = finder.castView(finder.findRequiredView(source, R.id.list_item_supply_description_text, "field 'mDescriptionTextViw'"), R.id.list_item_supply_description_text, "field 'mDescriptionTextViw'");
        target.mDescriptionNoteTextViw = finder.castView(finder.findRequiredView(source, R.id.list_item_supply_description_text_note, "field 'mDescriptionNoteTextViw'"), R.id.list_item_supply_description_text_note, "field 'mDescriptionNoteTextViw'");
        target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_supply_title_text, "field 'mTitleTextView'"), R.id.list_item_supply_title_text, "field 'mTitleTextView'");
        target.mProductImage = finder.castView(finder.findRequiredView(source, R.id.list_item_supply_icon, "field 'mProductImage'"), R.id.list_item_supply_icon, "field 'mProductImage'");
        target.mProductPurchaseButton = finder.castView(finder.findRequiredView(source, R.id.list_item_supply_button, "field 'mProductPurchaseButton'"), R.id.list_item_supply_button, "field 'mProductPurchaseButton'");
        target.iconBuySupply = finder.castView(finder.findRequiredView(source, R.id.iv_buy_supply_icon, "field 'iconBuySupply'"), R.id.iv_buy_supply_icon, "field 'iconBuySupply'");
    }

    /**
     * Drops every view reference so the fragment holds no views after they are torn down.
     */
    @Override public void reset(T target) {
        target.mDescriptionTextViw = null;
        target.mDescriptionNoteTextViw = null;
        target.mTitleTextView = null;
        target.mProductImage = null;
        target.mProductPurchaseButton = null;
        target.iconBuySupply = null;
    }
}
