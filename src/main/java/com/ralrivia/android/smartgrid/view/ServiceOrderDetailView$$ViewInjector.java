/*
 * Binds the six text views of ServiceOrderDetailView's inflated layout to its fields and clears
 * them again. inject looks up each view by id in source, casts it to the field's type and stores
 * it, then builds allViews from the same six ids. reset drops every reference. ButterKnife finds
 * this class by its name and calls inject when the view is injected.
 */
package com.ralrivia.android.smartgrid.view;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ServiceOrderDetailView$$ViewInjector<T extends ServiceOrderDetailView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, naming the quoted field in its message, when the id is absent from
    // source, so a layout missing any of these ids stops injection here.
    target.mStatusTextView = finder.castView(finder.findRequiredView(source, R.id.status_text_view, "field 'mStatusTextView'"), R.id.status_text_view, "field 'mStatusTextView'");
    target.mScheduledDateTextView = finder.castView(finder.findRequiredView(source, R.id.scheduled_date_text_view, "field 'mScheduledDateTextView'"), R.id.scheduled_date_text_view, "field 'mScheduledDateTextView'");
    target.mScheduledTimeTextView = finder.castView(finder.findRequiredView(source, R.id.scheduled_time_text_view, "field 'mScheduledTimeTextView'"), R.id.scheduled_time_text_view, "field 'mScheduledTimeTextView'");
    target.mDescriptionTextView = finder.castView(finder.findRequiredView(source, R.id.issue_description_text_view, "field 'mDescriptionTextView'"), R.id.issue_description_text_view, "field 'mDescriptionTextView'");
    target.mServiceProviderTextView = finder.castView(finder.findRequiredView(source, R.id.service_provider_text_view, "field 'mServiceProviderTextView'"), R.id.service_provider_text_view, "field 'mServiceProviderTextView'");
    target.mPhoneNumberTextView = finder.castView(finder.findRequiredView(source, R.id.phone_number_text_view, "field 'mPhoneNumberTextView'"), R.id.phone_number_text_view, "field 'mPhoneNumberTextView'");
    // The list holds the same view objects as the six single fields, in this order, so code
    // walking allViews touches the same widgets.
    target.allViews = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.status_text_view, "field 'allViews'"),
        (TextView) finder.findRequiredView(source, R.id.scheduled_date_text_view, "field 'allViews'"),
        (TextView) finder.findRequiredView(source, R.id.scheduled_time_text_view, "field 'allViews'"),
        (TextView) finder.findRequiredView(source, R.id.issue_description_text_view, "field 'allViews'"),
        (TextView) finder.findRequiredView(source, R.id.service_provider_text_view, "field 'allViews'"),
        (TextView) finder.findRequiredView(source, R.id.phone_number_text_view, "field 'allViews'"));
  }

  /**
   * Nulls every injected reference so the target no longer holds views from the old layout.
   */
  @Override public void reset(T target) {
    target.mStatusTextView = null;
    target.mScheduledDateTextView = null;
    target.mScheduledTimeTextView = null;
    target.mDescriptionTextView = null;
    target.mServiceProviderTextView = null;
    target.mPhoneNumberTextView = null;
    target.allViews = null;
  }
}
