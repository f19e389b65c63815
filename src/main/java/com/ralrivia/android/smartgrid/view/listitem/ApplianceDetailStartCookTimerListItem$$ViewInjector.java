/*
 * ButterKnife injector for ApplianceDetailStartCookTimerListItem: inject looks up the required
 * textViewScanToCook view in the source, casts it and stores it in mTextView, and reset sets that
 * field back to null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ApplianceDetailStartCookTimerListItem$$ViewInjector<T extends ApplianceDetailStartCookTimerListItem>
    implements ButterKnife.Injector<T>
{
  @Override public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mTextView = finder.castView(finder.findRequiredView(source, R.id.textViewScanToCook, "field 'mTextView'"), R.id.textViewScanToCook, "field 'mTextView'");
  }

  @Override public void reset(T target)
  {
    target.mTextView = null;
  }
}
