/*
 * Binds each view field of an ApplianceStatusButton to the child view with the matching id in its
 * inflated layout, and clears those fields again. ButterKnife.inject, called from
 * ApplianceStatusButton.init, runs inject, and reset undoes it for the same target. The target's
 * fields are protected, so an injector in the same package can assign them directly.
 */
package com.ralrivia.android.smartgrid.view.button;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ApplianceStatusButton$$ViewInjector<T extends ApplianceStatusButton> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if the id is absent from source, and castView throws if the found view
   * is not of the field's type. The quoted field descriptions are used only in those error
   * messages. mColorIndicator and mItemSeperator are plain View fields, so they skip the cast.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mColorIndicator = finder.findRequiredView(source, R.id.status_button_color_indicator, "field 'mColorIndicator'");
    target.mTitleText = finder.castView(finder.findRequiredView(source, R.id.status_button_title_text, "field 'mTitleText'"), R.id.status_button_title_text, "field 'mTitleText'");
    target.mStatusText = finder.castView(finder.findRequiredView(source, R.id.status_button_status_text, "field 'mStatusText'"), R.id.status_button_status_text, "field 'mStatusText'");
    target.mResetBtnLayout = finder.castView(finder.findRequiredView(source, R.id.reset_btn_layout, "field 'mResetBtnLayout'"), R.id.reset_btn_layout, "field 'mResetBtnLayout'");
    target.mResetBtnLayoutDish = finder.castView(finder.findRequiredView(source, R.id.ResetLayoutForDish, "field 'mResetBtnLayoutDish'"), R.id.ResetLayoutForDish, "field 'mResetBtnLayoutDish'");
    target.mResetHeaderText = finder.castView(finder.findRequiredView(source, R.id.text_resetView, "field 'mResetHeaderText'"), R.id.text_resetView, "field 'mResetHeaderText'");
    target.mResetDescText = finder.castView(finder.findRequiredView(source, R.id.text_resetView_desc, "field 'mResetDescText'"), R.id.text_resetView_desc, "field 'mResetDescText'");
    target.mResetBtnDish = finder.castView(finder.findRequiredView(source, R.id.view_reset_affresh_status_button_dish, "field 'mResetBtnDish'"), R.id.view_reset_affresh_status_button_dish, "field 'mResetBtnDish'");
    target.mResetBtn = finder.castView(finder.findRequiredView(source, R.id.view_reset_affresh_status_button, "field 'mResetBtn'"), R.id.view_reset_affresh_status_button, "field 'mResetBtn'");
    target.mInfoBtn = finder.castView(finder.findRequiredView(source, R.id.status_button_info, "field 'mInfoBtn'"), R.id.status_button_info, "field 'mInfoBtn'");
    target.mStatusDisplayLayout = finder.castView(finder.findRequiredView(source, R.id.status_display_linear_view, "field 'mStatusDisplayLayout'"), R.id.status_display_linear_view, "field 'mStatusDisplayLayout'");
    target.mStatusContainerLayout = finder.castView(finder.findRequiredView(source, R.id.status_button_title_bg_linLayout, "field 'mStatusContainerLayout'"), R.id.status_button_title_bg_linLayout, "field 'mStatusContainerLayout'");
    target.mItemSeperator = finder.findRequiredView(source, R.id.list_item_appliance_view_separator, "field 'mItemSeperator'");
    target.mLinLayoutBacground = finder.castView(finder.findRequiredView(source, R.id.status_button_bg_layout, "field 'mLinLayoutBacground'"), R.id.status_button_bg_layout, "field 'mLinLayoutBacground'");
  }

  /**
   * Nulls all fourteen fields that inject set, so the target no longer holds its child views.
   * Methods that use those fields must not run again until inject is called once more.
   */
  @Override public void reset(T target) {
    target.mColorIndicator = null;
    target.mTitleText = null;
    target.mStatusText = null;
    target.mResetBtnLayout = null;
    target.mResetBtnLayoutDish = null;
    target.mResetHeaderText = null;
    target.mResetDescText = null;
    target.mResetBtnDish = null;
    target.mResetBtn = null;
    target.mInfoBtn = null;
    target.mStatusDisplayLayout = null;
    target.mStatusContainerLayout = null;
    target.mItemSeperator = null;
    target.mLinLayoutBacground = null;
  }
}
