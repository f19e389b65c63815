/*
 * Binds the mode layout, title, on/off switch and info button of the favorite mode row into
 * FavoriteSwitchListItemView, and nulls them in reset.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class FavoriteSwitchListItemView$$ViewInjector<T extends FavoriteSwitchListItemView> implements ButterKnife.Injector<T> {
    /**
     * The switch comes from list_item_ac_mode_control_switch and is cast to SwitchCompat through
     * the field's type; any of the four ids missing from the inflated layout stops binding with an
     * error naming the quoted field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mFavModeLayout = finder.castView((View) finder.findRequiredView(source, R.id.favorite_mode_layout, "field 'mFavModeLayout'"), R.id.favorite_mode_layout, "field 'mFavModeLayout'");
        target.mlistItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.favorite_mode_title, "field 'mlistItemTitle'"), R.id.favorite_mode_title, "field 'mlistItemTitle'");
        target.mlistItemSwitchValue = finder.castView((View) finder.findRequiredView(source, R.id.list_item_ac_mode_control_switch, "field 'mlistItemSwitchValue'"), R.id.list_item_ac_mode_control_switch, "field 'mlistItemSwitchValue'");
        target.mInfoButton = finder.castView((View) finder.findRequiredView(source, R.id.list_item_info_button, "field 'mInfoButton'"), R.id.list_item_info_button, "field 'mInfoButton'");
    }

    /**
     * Drops all four bound references; mSwitchListener is not bound by this injector and is left
     * in place.
     */
    @Override public void reset(T target) {
        target.mFavModeLayout = null;
        target.mlistItemTitle = null;
        target.mlistItemSwitchValue = null;
        target.mInfoButton = null;
    }
}
