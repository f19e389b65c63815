/*
 * Binds the web view and the progress layout of a ProvisioningHelpVideoFragment from an inflated
 * view, and clears both fields on reset. Each lookup uses findRequiredView, so a missing id fails
 * at injection time with the quoted field name in the message. castView then converts the view to
 * the field's type.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ProvisioningHelpVideoFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.detail.options.ProvisioningHelpVideoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_provisioning__whirlpool_web_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.fragment_provisioning__whirlpool_web_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.log_in_progress, "field 'mProgressBarView'");
    target.mProgressBarView = finder.castView(view, R.id.log_in_progress, "field 'mProgressBarView'");
  }

  @Override public void reset(T target) {
    target.mWebView = null;
    target.mProgressBarView = null;
  }
}
