/*
 * Binds the seven annotated child views of an ApplianceBuySuppliesListItem to its fields through
 * ButterKnife. inject looks up each view by id in source and casts it to the field's type. reset
 * clears the same fields, so inject can only succeed after the item's layout has been inflated
 * into source.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import com.ralrivia.android.smartwp.R;

public class ApplianceBuySuppliesListItem$$ViewInjector<T extends ApplianceBuySuppliesListItem> implements butterknife.ButterKnife.Injector<T> {
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent, and castView checks the view's class; the
        // quoted field name is used only in their error messages.
        target.mTextView = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.list_item_appliance_control_button_textview_buy_Suuply, "field 'mTextView'"), R.id.list_item_appliance_control_button_textview_buy_Suuply, "field 'mTextView'");
        target.mToggleButton = (android.widget.ToggleButton) finder.castView((android.view.View) finder.findRequiredView(source, R.id.list_item_appliance_control_button_togglebutton, "field 'mToggleButton'"), R.id.list_item_appliance_control_button_togglebutton, "field 'mToggleButton'");
        target.mSwitch = (androidx.appcompat.widget.SwitchCompat) finder.castView((android.view.View) finder.findRequiredView(source, R.id.list_item_appliance_control_switch_switch, "field 'mSwitch'"), R.id.list_item_appliance_control_switch_switch, "field 'mSwitch'");
        target.mNextArrow = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.list_item_appliance_imageview, "field 'mNextArrow'"), R.id.list_item_appliance_imageview, "field 'mNextArrow'");
        // The border, divider and spacer fields are declared as plain View, so the result of
        // findRequiredView is assigned without a castView check.
        target.mBorderView = (android.view.View) finder.findRequiredView(source, R.id.list_item_appliance_view_border, "field 'mBorderView'");
        target.mBuySuppliesDivider = (android.view.View) finder.findRequiredView(source, R.id.buy_supplies_divider, "field 'mBuySuppliesDivider'");
        target.mBuySuppliesSpace = (android.view.View) finder.findRequiredView(source, R.id.buy_supplies_extra_space, "field 'mBuySuppliesSpace'");
    }

    @Override public void reset(T target) {
        // Nulling each field drops the item's references to its child views; any later use of
        // these fields before another inject will throw.
        target.mTextView = null;
        target.mToggleButton = null;
        target.mSwitch = null;
        target.mNextArrow = null;
        target.mBorderView = null;
        target.mBuySuppliesDivider = null;
        target.mBuySuppliesSpace = null;
    }
}
