/*
 * Binds the sign-up activity's layout views to its fields and connects the back and next buttons
 * to the activity's click handlers. inject must run after the activity's content view is set,
 * because every lookup goes through findRequiredView on the given source. reset nulls the same
 * five fields that inject assigned.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.view.progressbar.SegmentedProgressBarView;
import com.ralrivia.android.smartgrid.view.viewpager.WhirlpoolViewPager;
import com.ralrivia.android.smartwp.R;

public class CreateAccountActivity$$ViewInjector<T extends CreateAccountActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails if its id is missing from the source. The description string names
   * the field, and the method where there is one, for that failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mCreateAccountProgressBar = (SegmentedProgressBarView) finder.castView(finder.findRequiredView(source, R.id.activity_create_account_progress_bar, "field 'mCreateAccountProgressBar'"), R.id.activity_create_account_progress_bar, "field 'mCreateAccountProgressBar'");
    target.mCreateAccountWizardPager = (WhirlpoolViewPager) finder.castView(finder.findRequiredView(source, R.id.activity_create_account_pager, "field 'mCreateAccountWizardPager'"), R.id.activity_create_account_pager, "field 'mCreateAccountWizardPager'");
    target.mPagerControlButtonsContainer = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_pager_control_buttons_container, "field 'mPagerControlButtonsContainer'"), R.id.layout_pager_control_buttons_container, "field 'mPagerControlButtonsContainer'");
    View view;
    view = finder.findRequiredView(source, R.id.layout_pager_control_buttons_back_button, "field 'mBackButton' and method 'onBackButtonClick'");
    target.mBackButton = (Button) finder.castView(view, R.id.layout_pager_control_buttons_back_button, "field 'mBackButton'");
    // The listener is registered through InstrumentationCallbacks rather than a plain
    // setOnClickListener call. DebouncingOnClickListener filters rapid repeated taps, and its
    // doClick forwards the tap to onBackButtonClick.
    InstrumentationCallbacks.setOnClickListenerCalled(view,
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_pager_control_buttons_next_button, "field 'mNextButton' and method 'onNextButtonClick'");
    target.mNextButton = (Button) finder.castView(view, R.id.layout_pager_control_buttons_next_button, "field 'mNextButton'");
    // Same wiring for the next button, forwarding to onNextButtonClick, which hands the press to
    // the current wizard page.
    InstrumentationCallbacks.setOnClickListenerCalled(view,
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNextButtonClick();
        }
      });
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.mCreateAccountProgressBar = null;
    target.mCreateAccountWizardPager = null;
    target.mPagerControlButtonsContainer = null;
    target.mBackButton = null;
    target.mNextButton = null;
  }
}
