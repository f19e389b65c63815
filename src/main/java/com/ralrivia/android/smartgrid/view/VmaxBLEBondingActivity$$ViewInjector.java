/*
 * Binds the bonding screen's progress views to the activity's public fields, and clears them
 * again. inject looks up each of eight view ids in source through the Finder, casts the view to
 * its field's type and assigns it. reset sets the same eight fields back to null.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class VmaxBLEBondingActivity$$ViewInjector<T extends VmaxBLEBondingActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails for an id that is missing from source, and the quoted field name
   * identifies the failure. The activity calls ButterKnife.inject(this) right after setContentView
   * so that these ids exist.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressLinearLayout3, "field 'mProgressLinearLayoutStep3'");
    target.mProgressLinearLayoutStep3 = finder.castView(view, R.id.progressLinearLayout3, "field 'mProgressLinearLayoutStep3'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout4, "field 'mProgressLinearLayoutStep4'");
    target.mProgressLinearLayoutStep4 = finder.castView(view, R.id.progressLinearLayout4, "field 'mProgressLinearLayoutStep4'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'");
    target.mProgressLinearLayoutStep5 = finder.castView(view, R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
    target.mProgressLinearLayoutStep6 = finder.castView(view, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
    target.mProgressLinearLayoutStep7 = finder.castView(view, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
    view = finder.findRequiredView(source, R.id.progressDot1, "field 'mProgressDotStep1'");
    target.mProgressDotStep1 = finder.castView(view, R.id.progressDot1, "field 'mProgressDotStep1'");
    view = finder.findRequiredView(source, R.id.progressDot2, "field 'mProgressDotStep2'");
    target.mProgressDotStep2 = finder.castView(view, R.id.progressDot2, "field 'mProgressDotStep2'");
    view = finder.findRequiredView(source, R.id.progressDot3, "field 'mProgressDotStep3'");
    target.mProgressDotStep3 = finder.castView(view, R.id.progressDot3, "field 'mProgressDotStep3'");
  }

  /**
   * Clears exactly the fields that inject set, so the target stops holding references to views
   * from the old layout.
   */
  @Override public void reset(T target) {
    target.mProgressLinearLayoutStep3 = null;
    target.mProgressLinearLayoutStep4 = null;
    target.mProgressLinearLayoutStep5 = null;
    target.mProgressLinearLayoutStep6 = null;
    target.mProgressLinearLayoutStep7 = null;
    target.mProgressDotStep1 = null;
    target.mProgressDotStep2 = null;
    target.mProgressDotStep3 = null;
  }
}
