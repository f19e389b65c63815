/*
 * Generated ButterKnife injector that fills a filter-status ViewHolder from one row view. All
 * three lookups are required, so a row missing the info button, arrow button or name text id makes
 * inject throw. reset nulls the same three fields.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ApplianceStatusFragment$FilterStatusAdapter$ViewHolder$$ViewInjector<T extends ApplianceStatusFragment.FilterStatusAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_filter_status_info_button, "field 'mFilterStatusInfoIcon'");
    target.mFilterStatusInfoIcon = finder.castView(view, R.id.list_item_filter_status_info_button, "field 'mFilterStatusInfoIcon'");
    view = finder.findRequiredView(source, R.id.list_item_arrow_button, "field 'mArrowButton'");
    target.mArrowButton = finder.castView(view, R.id.list_item_arrow_button, "field 'mArrowButton'");
    view = finder.findRequiredView(source, R.id.list_item_filter_status_name, "field 'creationName'");
    target.creationName = finder.castView(view, R.id.list_item_filter_status_name, "field 'creationName'");
  }

  /**
   * Undoes inject field by field, so the holder no longer references the row's views.
   */
  @Override public void reset(T target) {
    target.mFilterStatusInfoIcon = null;
    target.mArrowButton = null;
    target.creationName = null;
  }
}
