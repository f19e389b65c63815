/*
 * Binds the results fragment's list view and its two buttons from an inflated layout by resource
 * id, and routes taps on the send button to the fragment's send handler. reset drops those view
 * references again. findRequiredView fails when an id is missing from the layout, and each quoted
 * string only names the field for that failure message.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class CycleResultsFragment$$ViewInjector<T extends CycleResultsFragment> implements ButterKnife.Injector<T>
{


  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.mListView = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'"), R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'");

    // One lookup serves both the field and the click wiring, so the listener lands on the same
    // view the field holds.
    View view = (View) finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
    target.mButtonSendCycle = (Button) finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");

    // The debouncing listener filters a tap that follows too closely on an earlier one, so a quick
    // burst of taps reaches onSendCycleButtonClick once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener()
    {

      @Override
      public void doClick(View v)
      {
        target.onSendCycleButtonClick();
      }
    });

    target.mButtonCreateFavourite = (Button) finder.castView((View) finder.findRequiredView(source, R.id.create_fav_button, "field 'mButtonCreateFavourite'"), R.id.create_fav_button, "field 'mButtonCreateFavourite'");
  }

  @Override
  public void reset(T target)
  {
    target.mListView = null;
    target.mButtonSendCycle = null;
    target.mButtonCreateFavourite = null;
  }
}
