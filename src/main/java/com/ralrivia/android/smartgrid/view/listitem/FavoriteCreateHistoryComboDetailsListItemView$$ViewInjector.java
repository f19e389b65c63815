/*
 * Binds the eight child views of the favorite history details row into the matching fields of
 * FavoriteCreateHistoryComboDetailsListItemView, and clears them again. ButterKnife.inject on the
 * row runs inject after the layout has been inflated, so every id used here must exist in that
 * layout. reset is the counterpart that drops all eight references.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class FavoriteCreateHistoryComboDetailsListItemView$$ViewInjector<T extends FavoriteCreateHistoryComboDetailsListItemView> implements ButterKnife.Injector<T> {
    /**
     * Each lookup goes through findRequiredView and then castView, so a missing id or a view of
     * the wrong widget type stops binding with an error that carries the quoted field description.
     * The cast takes its type from the target field, for example SwitchCompat for
     * mlistItemToggleSwitch and RelativeLayout for the two layout fields.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mlistItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.favorite_step_title, "field 'mlistItemTitle'"), R.id.favorite_step_title, "field 'mlistItemTitle'");
        target.mlistItemValue = finder.castView((View) finder.findRequiredView(source, R.id.favorite_step_value, "field 'mlistItemValue'"), R.id.favorite_step_value, "field 'mlistItemValue'");
        target.mInfoButton = finder.castView((View) finder.findRequiredView(source, R.id.list_item_info_button, "field 'mInfoButton'"), R.id.list_item_info_button, "field 'mInfoButton'");
        target.mFavorite_step_layout = finder.castView((View) finder.findRequiredView(source, R.id.favorite_step_layout, "field 'mFavorite_step_layout'"), R.id.favorite_step_layout, "field 'mFavorite_step_layout'");
        target.mSectionHeading = finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_settings_section_heading, "field 'mSectionHeading'"), R.id.list_item_cycle_settings_section_heading, "field 'mSectionHeading'");
        target.mlistToggleContainer = finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_toggle_container, "field 'mlistToggleContainer'"), R.id.list_item_cycle_toggle_container, "field 'mlistToggleContainer'");
        target.mlistItemToggleTitle = finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_toggle_title, "field 'mlistItemToggleTitle'"), R.id.list_item_cycle_toggle_title, "field 'mlistItemToggleTitle'");
        target.mlistItemToggleSwitch = finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_toggle_switch, "field 'mlistItemToggleSwitch'"), R.id.list_item_cycle_toggle_switch, "field 'mlistItemToggleSwitch'");
    }

    /**
     * Sets every field bound by inject back to null, so the row no longer holds its child views;
     * any setter on the row that touches one of these fields would then throw NullPointerException
     * until inject runs again.
     */
    @Override public void reset(T target) {
        target.mlistItemTitle = null;
        target.mlistItemValue = null;
        target.mInfoButton = null;
        target.mFavorite_step_layout = null;
        target.mSectionHeading = null;
        target.mlistToggleContainer = null;
        target.mlistItemToggleTitle = null;
        target.mlistItemToggleSwitch = null;
    }
}
