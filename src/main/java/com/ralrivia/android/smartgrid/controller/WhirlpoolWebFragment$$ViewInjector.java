/*
 * Binds and unbinds the web view of WhirlpoolWebFragment for ButterKnife. inject looks up the view
 * by its ID and stores it in mWebView, and reset clears that field.
 */
package com.ralrivia.android.smartgrid.controller;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class WhirlpoolWebFragment$$ViewInjector<T extends WhirlpoolWebFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails if the layout has no view with this ID, and the field name
        // appears in its message.
        view = (View) finder.findRequiredView(source, R.id.fragment_whirlpool_web_webview, "field 'mWebView'");
        target.mWebView = (WebView) finder.castView(view, R.id.fragment_whirlpool_web_webview, "field 'mWebView'");
    }

    @Override public void reset(T target) {
        target.mWebView = null;
    }
}
