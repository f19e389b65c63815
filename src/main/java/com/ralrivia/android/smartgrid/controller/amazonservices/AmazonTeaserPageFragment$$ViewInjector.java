/*
 * Binds the teaser fragment's single WebView field and clears it again, under ButterKnife's
 * injector contract.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class AmazonTeaserPageFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.amazonservices.AmazonTeaserPageFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws, quoting the field name, if the layout lacks this id, so the inflated
   * layout must contain the WebView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_nest_login_webview, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.fragment_nest_login_webview, "field 'mWebView'");
  }

  /**
   * Clears the reference so the fragment holds no released view after a reset.
   */
  @Override public void reset(T target) {
    target.mWebView = null;
  }
}
