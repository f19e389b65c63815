package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
* A class calling methods on the specified target class for
* each view that is annotated with {@code @InjectView}
*
* @param <T> The target class for the injector
*/
public class AddFavoriteFillItemActivity$$ViewInjector<T extends AddFavoriteFillItemActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when the id is absent from the layout, naming the field in the
     * message. The layout must already be set.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mFillFavoriteName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.favorite_fill_title_edit, "field 'mFillFavoriteName'"), R.id.favorite_fill_title_edit, "field 'mFillFavoriteName'");
        target.mTextFillAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_fill_amount_selected_label, "field 'mTextFillAmount'"), R.id.list_item_fill_amount_selected_label, "field 'mTextFillAmount'");
    }

    /**
     * Drops the view references so they are not held after teardown.
     */
    public void reset(T target) {
        target.mFillFavoriteName = null;
        target.mTextFillAmount = null;
    }
}
