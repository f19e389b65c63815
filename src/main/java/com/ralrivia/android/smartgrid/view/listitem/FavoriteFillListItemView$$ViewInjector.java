/*
 * Binds the name text, measure text and radio button of the my-creation row into
 * FavoriteFillListItemView, and clears them in reset.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class FavoriteFillListItemView$$ViewInjector<T extends FavoriteFillListItemView> implements ButterKnife.Injector<T> {
    /**
     * Looks up list_item_my_creation_name, list_item_my_creation_measure and radioButton in
     * source; a missing id or a wrong widget type ends binding with an error naming the quoted
     * field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.list_item_my_creation_name, "field 'mTitleTextView'"), R.id.list_item_my_creation_name, "field 'mTitleTextView'");
        target.mMeasureTextView = finder.castView((View) finder.findRequiredView(source, R.id.list_item_my_creation_measure, "field 'mMeasureTextView'"), R.id.list_item_my_creation_measure, "field 'mMeasureTextView'");
        target.mRadioSelectOption = finder.castView((View) finder.findRequiredView(source, R.id.radioButton, "field 'mRadioSelectOption'"), R.id.radioButton, "field 'mRadioSelectOption'");
    }

    /**
     * Drops all three references bound above.
     */
    @Override public void reset(T target) {
        target.mTitleTextView = null;
        target.mMeasureTextView = null;
        target.mRadioSelectOption = null;
    }
}
