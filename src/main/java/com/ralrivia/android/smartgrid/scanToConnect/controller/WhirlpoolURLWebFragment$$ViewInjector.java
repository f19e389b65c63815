/*
 * Generated binder that assigns the fragment's web view from the inflated layout to mWebView and
 * clears it again on reset.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Binds the views of the @InjectView fields of {@link WhirlpoolURLWebFragment}.
 * <p/>
 * Automatically generated
 */
public class WhirlpoolURLWebFragment$$ViewInjector<T extends WhirlpoolURLWebFragment> implements ButterKnife.Injector<T>{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with a message naming the field when the id is absent, so
        // injection never leaves mWebView null.
        target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_whirlpool_web_webview, "field 'mWebView'"), R.id.fragment_whirlpool_web_webview, "field 'mWebView'");
    }

    @Override
    public void reset(T target) {
        target.mWebView = null;
    }
}
