/*
 * Binds the two views of the settings fragment's layout to its public fields and clears them
 * again, under ButterKnife's injector contract.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class AmazonSettingsFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.amazonservices.AmazonSettingsFragment> implements ButterKnife.Injector<T> {
  /**
   * Looks up each id in the inflated source view; findRequiredView throws, quoting the field name,
   * if an id is missing, so the layout must contain both views.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_provisioning__whirlpool_web_webview, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.fragment_provisioning__whirlpool_web_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.log_in_progress, "field 'mProgressBarView'");
    target.mProgressBarView = (LinearLayout) finder.castView(view, R.id.log_in_progress, "field 'mProgressBarView'");
  }

  /**
   * Nulls both fields after a reset; the fragment's page callbacks null-check these fields, so
   * they return early instead of touching released views.
   */
  @Override public void reset(T target) {
    target.mWebView = null;
    target.mProgressBarView = null;
  }
}
