/*
 * Binds the four child views of the favorite step row (title, value, info button and enclosing
 * layout) into FavoriteCreateListItemView and clears them again in reset.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class FavoriteCreateListItemView$$ViewInjector<T extends FavoriteCreateListItemView> implements ButterKnife.Injector<T> {
    /**
     * Each id must be present in the row's inflated layout and have the field's widget type;
     * otherwise findRequiredView or castView stops binding with an error naming the quoted field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mlistItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.favorite_step_title, "field 'mlistItemTitle'"), R.id.favorite_step_title, "field 'mlistItemTitle'");
        target.mlistItemValue = finder.castView((View) finder.findRequiredView(source, R.id.favorite_step_value, "field 'mlistItemValue'"), R.id.favorite_step_value, "field 'mlistItemValue'");
        target.mInfoButton = finder.castView((View) finder.findRequiredView(source, R.id.list_item_info_button, "field 'mInfoButton'"), R.id.list_item_info_button, "field 'mInfoButton'");
        target.mFavorite_step_layout = finder.castView((View) finder.findRequiredView(source, R.id.favorite_step_layout, "field 'mFavorite_step_layout'"), R.id.favorite_step_layout, "field 'mFavorite_step_layout'");
    }

    /**
     * Nulls the same four fields inject set, leaving the row's setters unusable until it is
     * injected again.
     */
    @Override public void reset(T target) {
        target.mlistItemTitle = null;
        target.mlistItemValue = null;
        target.mInfoButton = null;
        target.mFavorite_step_layout = null;
    }
}
