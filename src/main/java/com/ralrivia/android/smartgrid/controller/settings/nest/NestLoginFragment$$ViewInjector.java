/*
 * Binds the WebView in the Nest login layout to the fragment's mWebView field when a view tree is
 * injected. On reset it sets that field back to null, so the fragment keeps no reference to a
 * destroyed view.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class NestLoginFragment$$ViewInjector<T extends NestLoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_nest_login_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.fragment_nest_login_webview, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mWebView = null;
  }
}
