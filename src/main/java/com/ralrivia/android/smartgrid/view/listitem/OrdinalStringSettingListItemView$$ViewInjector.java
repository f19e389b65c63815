/*
 * Binds the ordinal-setting row's child views to the fields of an OrdinalStringSettingListItemView
 * and clears them again. inject runs the CycleSettingListItemView injector first, so the
 * base-class fields are bound before these. It then resolves each resource id inside source and
 * casts the result to the field's widget type. reset mirrors this: the parent clears its fields,
 * then the eleven subclass fields are nulled. ButterKnife.inject on the view is what reaches
 * inject, so the layout must already be inflated into source by then.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class OrdinalStringSettingListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.OrdinalStringSettingListItemView> extends com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView$$ViewInjector<T> {
  /**
   * Each lookup goes through findRequiredView, which in ButterKnife throws an exception naming the
   * quoted field when the id is absent from source, so every one of these ids has to exist in the
   * inflated layout; castView reports a widget of the wrong class using the same description.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    // A single View local is reused for every lookup and only holds each result until it is cast
    // into its field.
    View view;
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_rating, "field 'mRatingBar'");
    target.mRatingBar = (RatingBar) finder.castView(view, R.id.list_item_cycle_settings_rating, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_rating_min_text_view, "field 'mMinValTextView'");
    target.mMinValTextView = (TextView) finder.castView(view, R.id.list_item_cycle_settings_rating_min_text_view, "field 'mMinValTextView'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_title_percentage, "field 'mTitlePercentageTextView'");
    target.mTitlePercentageTextView = (TextView) finder.castView(view, R.id.list_item_cycle_settings_title_percentage, "field 'mTitlePercentageTextView'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_load_settings_small, "field 'mSmallLoadTextView'");
    target.mSmallLoadTextView = (TextView) finder.castView(view, R.id.list_item_cycle_settings_load_settings_small, "field 'mSmallLoadTextView'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_load_settings_medium, "field 'mMediumLoadTextView'");
    target.mMediumLoadTextView = (TextView) finder.castView(view, R.id.list_item_cycle_settings_load_settings_medium, "field 'mMediumLoadTextView'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_load_settings_large, "field 'mLargeLoadTextView'");
    target.mLargeLoadTextView = (TextView) finder.castView(view, R.id.list_item_cycle_settings_load_settings_large, "field 'mLargeLoadTextView'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_rating_max_text_view, "field 'mMaxValTextView'");
    target.mMaxValTextView = (TextView) finder.castView(view, R.id.list_item_cycle_settings_rating_max_text_view, "field 'mMaxValTextView'");
    // mSelectedView and mPodsSelectionView are cast to RelativeLayout, so changing those layout
    // elements to another container type makes injection fail at runtime.
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_button, "field 'mSelectedView'");
    target.mSelectedView = (RelativeLayout) finder.castView(view, R.id.list_item_cycle_settings_selected_button, "field 'mSelectedView'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_load_settings, "field 'mPodsSelectionView'");
    target.mPodsSelectionView = (RelativeLayout) finder.castView(view, R.id.list_item_cycle_settings_load_settings, "field 'mPodsSelectionView'");
    view = finder.findRequiredView(source, R.id.list_item_pod_level, "field 'mPodsLevelImageView'");
    target.mPodsLevelImageView = (ImageView) finder.castView(view, R.id.list_item_pod_level, "field 'mPodsLevelImageView'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_min_max_value_view, "field 'mMinMaxValueView'");
    target.mMinMaxValueView = (LinearLayout) finder.castView(view, R.id.list_item_cycle_settings_min_max_value_view, "field 'mMinMaxValueView'");
  }

  /**
   * Dropping the references lets the view hierarchy be released; after this, any method that
   * touches these fields dereferences null until inject runs again.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mRatingBar = null;
    target.mMinValTextView = null;
    target.mTitlePercentageTextView = null;
    target.mSmallLoadTextView = null;
    target.mMediumLoadTextView = null;
    target.mLargeLoadTextView = null;
    target.mMaxValTextView = null;
    target.mSelectedView = null;
    target.mPodsSelectionView = null;
    target.mPodsLevelImageView = null;
    target.mMinMaxValueView = null;
  }
}
