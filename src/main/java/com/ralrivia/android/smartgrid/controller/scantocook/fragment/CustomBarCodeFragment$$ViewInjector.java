/*
 * Binds four views of the barcode screen to fields of CustomBarCodeFragment for ButterKnife.
 * inject looks up each id in source through the finder, which names the field in its error when a
 * required view is missing, and casts the view to ImageView or TextView before storing it. reset
 * clears the same fields.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Injector for {@link com.ralrivia.android.smartgrid.controller.scantocook.fragment.CustomBarCodeFragment }.
 * <i>Generated code - do not modify!</i>
 */
public class CustomBarCodeFragment$$ViewInjector<T extends CustomBarCodeFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bracket, "field 'detectedBracketImageView'");
        target.detectedBracketImageView = (ImageView) finder.castView(view, R.id.bracket, "field 'detectedBracketImageView'");
        view = finder.findRequiredView(source, R.id.postion_guideline_title, "field 'positionGuideLineTitleTextView'");
        target.positionGuideLineTitleTextView = (TextView) finder.castView(view, R.id.postion_guideline_title, "field 'positionGuideLineTitleTextView'");
        view = finder.findRequiredView(source, R.id.postion_guideline_view, "field 'positionGuideLineTextView'");
        target.positionGuideLineTextView = (TextView) finder.castView(view, R.id.postion_guideline_view, "field 'positionGuideLineTextView'");
        view = finder.findRequiredView(source, R.id.zxing_status_view, "field 'statusTextView'");
        target.statusTextView = (TextView) finder.castView(view, R.id.zxing_status_view, "field 'statusTextView'");
    }

    /**
     * Nulls every field that inject set, so the target keeps no view references after reset. The
     * fragment's dialog handlers check detectedBracketImageView for null before they touch these
     * views.
     */
    @Override
    public void reset(T target) {
        target.detectedBracketImageView = null;
        target.positionGuideLineTitleTextView = null;
        target.positionGuideLineTextView = null;
        target.statusTextView = null;
    }
}
