/*
 * Binds three views into SettingsListItemView: the title TextView, the SwitchCompat and the arrow
 * ImageView. Each is found by id in the source and cast to its field's type, and injection fails
 * if any is missing. reset nulls all three, so the target holds no view references after
 * unbinding.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class SettingsListItemView$$ViewInjector<T extends SettingsListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_settings_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.list_item_settings_title, "field 'mTitleTextView'");
    // The switch and the arrow are both bound even though the row shows only one at a time;
    // setArrowVisibility chooses which.
    view = finder.findRequiredView(source, R.id.list_item_settings_fingerauth_switch, "field 'mSwitchView'");
    target.mSwitchView = finder.castView(view, R.id.list_item_settings_fingerauth_switch, "field 'mSwitchView'");
    view = finder.findRequiredView(source, R.id.list_item_settings_arrow, "field 'mArrowImageView'");
    target.mArrowImageView = finder.castView(view, R.id.list_item_settings_arrow, "field 'mArrowImageView'");
  }

  @Override public void reset(T target) {
    target.mTitleTextView = null;
    target.mSwitchView = null;
    target.mArrowImageView = null;
  }
}
