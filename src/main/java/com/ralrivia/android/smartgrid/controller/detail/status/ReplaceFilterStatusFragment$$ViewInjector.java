/*
 * Binds the two required views of a ReplaceFilterStatusFragment from its inflated layout, and
 * clears them again in reset. Inject must run before the fragment touches mMainLayout or
 * mMainDescription, and findRequiredView throws if either id is absent from the layout.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ReplaceFilterStatusFragment$$ViewInjector<T extends ReplaceFilterStatusFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mMainDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_description, "field 'mMainDescription'"), R.id.main_description, "field 'mMainDescription'");
    target.mMainLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.filter_status_main_layout, "field 'mMainLayout'"), R.id.filter_status_main_layout, "field 'mMainLayout'");
  }

  /**
   * Nulling both references lets the fragment let go of its views; the fields stay null until the
   * next inject.
   */
  @Override public void reset(T target) {
    target.mMainDescription = null;
    target.mMainLayout = null;
  }
}
