/*
 * Binds the three child views of the inflated reset layout to an AffreshStatusResetView's fields
 * and clears them again. Injection must follow inflation because every lookup is required.
 */
package com.ralrivia.android.smartgrid.view;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class AffreshStatusResetView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.AffreshStatusResetView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Each field is found by id and then cast to its declared widget type. The quoted name
    // identifies the field in the error raised when the view is missing or has the wrong type.
    target.mResetCounterButton = (Button) finder.castView(finder.findRequiredView(source, R.id.view_reset_affresh_status_button, "field 'mResetCounterButton'"), R.id.view_reset_affresh_status_button, "field 'mResetCounterButton'");
    target.mResetText = (TextView) finder.castView(finder.findRequiredView(source, R.id.view_reset_affresh_text, "field 'mResetText'"), R.id.view_reset_affresh_text, "field 'mResetText'");
    target.mResetInstruction = (TextView) finder.castView(finder.findRequiredView(source, R.id.view_reset_affresh_status_text, "field 'mResetInstruction'"), R.id.view_reset_affresh_status_text, "field 'mResetInstruction'");
  }

  @Override public void reset(T target) {
    target.mResetCounterButton = null;
    target.mResetText = null;
    target.mResetInstruction = null;
  }
}
