/*
 * Binds the options row's label and its two divider views to ApplianceDetailOptionsListItem, and
 * clears them again. inject requires all three ids in the inflated layout. Only the label is cast,
 * to TextView, since the divider and spacer fields are plain Views. reset nulls the same three
 * fields.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ApplianceDetailOptionsListItem$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailOptionsListItem> implements ButterKnife.Injector<T> {
    /**
     * A missing id, or a label that is not a TextView, throws an exception naming the field.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_appliance_control_button_textview, "field 'mTextView'");
        target.mTextView = (TextView) finder.castView(view, R.id.list_item_appliance_control_button_textview, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.buy_supplies_divider, "field 'mBuySuppliesDivider'");
        target.mBuySuppliesDivider = view;
        view = finder.findRequiredView(source, R.id.buy_supplies_extra_space, "field 'mBuySuppliesSpace'");
        target.mBuySuppliesSpace = view;
    }

    @Override public void reset(T target) {
        target.mTextView = null;
        target.mBuySuppliesDivider = null;
        target.mBuySuppliesSpace = null;
    }
}
