/*
 * Binds the views of the ApplianceClaimSuccessFragment layout into the fragment's fields and
 * attaches its click handlers, using the Butter Knife Finder to look each view up by id in the
 * source. inject must run once the view hierarchy exists and before any bound field is read. reset
 * clears the same nine fields afterwards, so the fragment keeps no references to a discarded view.
 * Each lookup is required, so a layout missing any of these ids fails inside inject instead of
 * leaving a null field.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ApplianceClaimSuccessFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.amazonservices.ApplianceClaimSuccessFragment> implements ButterKnife.Injector<T> {
  /**
   * Five views are only assigned to fields, and four also get a click listener that calls the
   * matching fragment method. mCongratsView skips castView because its field is a plain View. The
   * quoted description strings only appear in the error raised when a view is missing or has the
   * wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View v;
    target.mCongratsView = finder.findRequiredView(source, R.id.congrats_view, "field 'mCongratsView'");
    v = finder.findRequiredView(source, R.id.fragment_applianceClaim_sucess_amazon_begin_button, "field 'mBeginButton' and method 'onAmazonSetupButtonClicked'");
    target.mBeginButton = finder.castView(v, R.id.fragment_applianceClaim_sucess_amazon_begin_button, "field 'mBeginButton'");
    // Each listener is a DebouncingOnClickListener, which ignores clicks that arrive in quick
    // succession, so a double tap on the begin button does not start the consent request twice. It
    // is installed through InstrumentationCallbacks.setOnClickListenerCalled rather than a direct
    // setOnClickListener call.
    InstrumentationCallbacks.setOnClickListenerCalled(v,  new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAmazonSetupButtonClicked();
      }
    });
    target.msignUpDetailsTextView = finder.castView(finder.findRequiredView(source, R.id.textview_sign_up_detail, "field 'msignUpDetailsTextView'"), R.id.textview_sign_up_detail, "field 'msignUpDetailsTextView'");
    target.mConsentTextView = finder.castView(finder.findRequiredView(source, R.id.textview_auto_replenish_consent, "field 'mConsentTextView'"), R.id.textview_auto_replenish_consent, "field 'mConsentTextView'");
    v = finder.findRequiredView(source, R.id.text_view_disagree, "field 'mDisagreeTerms' and method 'onDisagreeTermsClicked'");
    target.mDisagreeTerms = finder.castView(v, R.id.text_view_disagree, "field 'mDisagreeTerms'");
    InstrumentationCallbacks.setOnClickListenerCalled(v,  new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisagreeTermsClicked();
      }
    });
    v = finder.findRequiredView(source, R.id.text_view_terms_n_condition, "field 'mTermsCondition' and method 'onTermsConditionClicked'");
    target.mTermsCondition = finder.castView(v, R.id.text_view_terms_n_condition, "field 'mTermsCondition'");
    InstrumentationCallbacks.setOnClickListenerCalled(v,  new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsConditionClicked();
      }
    });
    v = finder.findRequiredView(source, R.id.text_view_privacy_policy, "field 'mTermsPrivacyStatement' and method 'onPrivacyPolicyClicked'");
    target.mTermsPrivacyStatement = finder.castView(v, R.id.text_view_privacy_policy, "field 'mTermsPrivacyStatement'");
    InstrumentationCallbacks.setOnClickListenerCalled(v,  new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyClicked();
      }
    });
    target.mTextConditions = finder.castView(finder.findRequiredView(source, R.id.text_view_auto_replenish_conditions, "field 'mTextConditions'"), R.id.text_view_auto_replenish_conditions, "field 'mTextConditions'");
    target.mTextModelDesc = finder.castView(finder.findRequiredView(source, R.id.model_desc, "field 'mTextModelDesc'"), R.id.model_desc, "field 'mTextModelDesc'");
  }

  /**
   * Nulls exactly the nine fields that inject sets; after this every bound field stays null until
   * inject runs again on a new view.
   */
  @Override public void reset(T target) {
    target.mCongratsView = null;
    target.mBeginButton = null;
    target.msignUpDetailsTextView = null;
    target.mConsentTextView = null;
    target.mDisagreeTerms = null;
    target.mTermsCondition = null;
    target.mTermsPrivacyStatement = null;
    target.mTextConditions = null;
    target.mTextModelDesc = null;
  }
}
