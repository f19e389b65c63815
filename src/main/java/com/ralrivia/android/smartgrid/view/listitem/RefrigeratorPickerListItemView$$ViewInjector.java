/*
 * Binds RefrigeratorPickerListItemView's title label and number picker by id onto the target's
 * fields, and reset sets both back to null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class RefrigeratorPickerListItemView$$ViewInjector<T extends RefrigeratorPickerListItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.modify_temperature_current_title_text_view, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.modify_temperature_current_title_text_view, "field 'mTitleTextView'");
        // castView fails with an error naming mPicker if the view at this id is not the field's
        // picker type.
        view = finder.findRequiredView(source, R.id.modify_temperature_picker, "field 'mPicker'");
        target.mPicker = finder.castView(view, R.id.modify_temperature_picker, "field 'mPicker'");
    }

    @Override
    public void reset(T target) {
        target.mTitleTextView = null;
        target.mPicker = null;
    }
}
