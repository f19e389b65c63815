/*
 * Adds the extended-dry checkbox and its description text to the binding done for
 * CycleSettingListItemView. Both inject and reset call the parent first, so the inherited fields
 * are bound or cleared before these two.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DryOnlyListItemViewForCombo$$ViewInjector<T extends DryOnlyListItemViewForCombo> extends CycleSettingListItemView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds the base fields from the same source before the two extra views are looked
    // up.
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.form_checkbox, "field 'mCheckBoxExtendedDry'");
    target.mCheckBoxExtendedDry = (CheckBox) finder.castView(view, R.id.form_checkbox, "field 'mCheckBoxExtendedDry'");
    view = finder.findRequiredView(source, R.id.list_item_Extended_dry_desc, "field 'mDescText'");
    target.mDescText = (TextView) finder.castView(view, R.id.list_item_Extended_dry_desc, "field 'mDescText'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.mCheckBoxExtendedDry = null;
    target.mDescText = null;
  }
}
