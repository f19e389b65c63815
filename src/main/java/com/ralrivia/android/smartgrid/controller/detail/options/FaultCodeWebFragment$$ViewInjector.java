/*
 * Binds the seven view fields of a FaultCodeWebFragment, or of a subclass, to views found by id in
 * an inflated layout, and clears the same seven fields again. inject runs once per view creation,
 * after inflation. reset undoes it field by field, so both methods must list the same fields.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class FaultCodeWebFragment$$ViewInjector<T extends FaultCodeWebFragment> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field in that error. castView then checks the view against the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.fragment_whirlpool_web_webview, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.fragment_whirlpool_web_webview, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.fragment_view_pager_title_code, "field 'mTitleCode'");
        target.mTitleCode = finder.castView(view, R.id.fragment_view_pager_title_code, "field 'mTitleCode'");
        view = finder.findRequiredView(source, R.id.fragment_view_pager_title_type, "field 'mTitleType'");
        target.mTitleType = finder.castView(view, R.id.fragment_view_pager_title_type, "field 'mTitleType'");
        view = finder.findRequiredView(source, R.id.fragment_view_pager_title_description, "field 'mDescription'");
        target.mDescription = finder.castView(view, R.id.fragment_view_pager_title_description, "field 'mDescription'");
        view = finder.findRequiredView(source, R.id.call_us_view, "field 'mCallUsView'");
        // No cast is needed here, because mCallUsView and mSendMessageView are declared as plain
        // View.
        target.mCallUsView = view;
        view = finder.findRequiredView(source, R.id.send_message_view, "field 'mSendMessageView'");
        target.mSendMessageView = view;
        view = finder.findRequiredView(source, R.id.steps_container, "field 'stepsContainer'");
        target.stepsContainer = finder.castView(view, R.id.steps_container, "field 'stepsContainer'");
    }

    /**
     * Nulls every field that inject set, so the fragment stops referring to the old view
     * hierarchy.
     */
    @Override public void reset(T target) {
        target.mWebView = null;
        target.mTitleCode = null;
        target.mTitleType = null;
        target.mDescription = null;
        target.mCallUsView = null;
        target.mSendMessageView = null;
        target.stepsContainer = null;
    }
}
