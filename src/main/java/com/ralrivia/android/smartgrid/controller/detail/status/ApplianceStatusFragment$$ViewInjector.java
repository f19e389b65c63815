/*
 * Generated ButterKnife injector that copies views from an inflated fragment layout into
 * ApplianceStatusFragment's fields and clears them again. inject looks up each id in source. Most
 * lookups go through findOptionalView, so a missing id leaves the field null.
 * provisioning_video_button and Airfilter_listview go through findRequiredView, so inject fails
 * when either is absent. The video button also gets a debounced click handler that calls
 * OpenVideoFragment, and reset nulls every field that inject set.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * The type parameter lets the same injector fill any subclass of ApplianceStatusFragment, since
 * the fragment itself is abstract.
 */
public class ApplianceStatusFragment$$ViewInjector<T extends ApplianceStatusFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null for a missing id, and castView passes that null through, so
    // the field is left null instead of failing; castView only throws when a view exists but has
    // the wrong type.
    view = finder.findOptionalView(source, R.id.janus_layout, null);
    target.mjanusaffreshLayout = finder.castView(view, R.id.janus_layout, "field 'mjanusaffreshLayout'");
    view = finder.findOptionalView(source, R.id.fragment_affresh_status_desc_textview, null);
    target.affreshstatusDesc = finder.castView(view, R.id.fragment_affresh_status_desc_textview, "field 'affreshstatusDesc'");
    view = finder.findOptionalView(source, R.id.cleanwasher_view, null);
    target.mCleanWasherView = finder.castView(view, R.id.cleanwasher_view, "field 'mCleanWasherView'");
    view = finder.findOptionalView(source, R.id.fragment_appliance_status_main_layout, null);
    target.mMainLayout = finder.castView(view, R.id.fragment_appliance_status_main_layout, "field 'mMainLayout'");
    view = finder.findOptionalView(source, R.id.fragment_appliance_status_tip_textview, null);
    target.mTipTextView = finder.castView(view, R.id.fragment_appliance_status_tip_textview, "field 'mTipTextView'");
    view = finder.findOptionalView(source, R.id.fragment_appliance_status_note_textview, null);
    target.mNoteTextView = finder.castView(view, R.id.fragment_appliance_status_note_textview, "field 'mNoteTextView'");
    view = finder.findOptionalView(source, R.id.fragment_appliance_status_header_textview, null);
    target.mHeaderTitle = finder.castView(view, R.id.fragment_appliance_status_header_textview, "field 'mHeaderTitle'");
    view = finder.findOptionalView(source, R.id.text_Related_products, null);
    target.mRelated_Product = finder.castView(view, R.id.text_Related_products, "field 'mRelated_Product'");
    view = finder.findOptionalView(source, R.id.fragement_appliance_status_supply_container, null);
    target.mSupplyContainer = finder.castView(view, R.id.fragement_appliance_status_supply_container, "field 'mSupplyContainer'");
    view = finder.findOptionalView(source, R.id.fragement_appliance_status_affresh_reset_container, null);
    target.mFilterResetContainer = finder.castView(view, R.id.fragement_appliance_status_affresh_reset_container, "field 'mFilterResetContainer'");
    view = finder.findOptionalView(source, R.id.fragment_appliance_status_reset_button, null);
    target.mStatusResetButton = finder.castView(view, R.id.fragment_appliance_status_reset_button, "field 'mStatusResetButton'");
    // The description names the click method because a required lookup reports it on failure; the
    // field assignment then reuses the same view object.
    view = finder.findRequiredView(source, R.id.provisioning_video_button, "method 'OpenVideoFragment'");
    target.mProvisioningVideo = finder.castView(view, R.id.provisioning_video_button, "field 'mProvisioningVideo'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap starts
    // OpenVideoFragment once; the listener is attached through InstrumentationCallbacks instead of
    // directly on the view.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OpenVideoFragment();
      }
    });
    // Kept as a plain View, so no cast or type check is done for this id.
    view = finder.findOptionalView(source, R.id.view_border_product, null);
    target.mVideoBorder = view;
    // Required, because the fragment's list code dereferences mListView without a null check.
    view = finder.findRequiredView(source, R.id.Airfilter_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.Airfilter_listview, "field 'mListView'");
  }

  /**
   * Mirrors inject: each of the fourteen fields set there is nulled here, so the fragment stops
   * holding the old view hierarchy.
   */
  @Override public void reset(T target) {
    target.mjanusaffreshLayout = null;
    target.affreshstatusDesc = null;
    target.mCleanWasherView = null;
    target.mMainLayout = null;
    target.mTipTextView = null;
    target.mNoteTextView = null;
    target.mHeaderTitle = null;
    target.mRelated_Product = null;
    target.mSupplyContainer = null;
    target.mFilterResetContainer = null;
    target.mStatusResetButton = null;
    target.mProvisioningVideo = null;
    target.mVideoBorder = null;
    target.mListView = null;
  }
}
