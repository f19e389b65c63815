/*
 * Binds and clears the single button field of ApplianceAmazonResetViewListItem. inject looks up
 * btn_manage_detergent and casts it to a Button. reset sets the field back to null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

// Generated code from Butter Knife. Do not modify!
public class ApplianceAmazonResetViewListItem$$ViewInjector<T extends ApplianceAmazonResetViewListItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_manage_detergent, "field 'affreshButtondishwasher'");
    target.affreshButtondishwasher = finder.castView(view, R.id.btn_manage_detergent, "field 'affreshButtondishwasher'");
  }

  @Override public void reset(T target) {
    target.affreshButtondishwasher = null;
  }
}
