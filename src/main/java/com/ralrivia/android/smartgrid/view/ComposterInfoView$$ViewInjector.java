/*
 * Binds the seven view fields of a ComposterInfoView from a view tree and clears them again.
 * inject finds each view by its resource id through ButterKnife's Finder, casts it to the field's
 * type and stores it on the target. reset sets the same seven fields to null.
 * ComposterInfoView.init calls ButterKnife.inject(this, this), which runs this binding with the
 * view itself as the source.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ComposterInfoView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.ComposterInfoView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // One local is reused for every lookup; each pair of lines finds a required view and then
        // casts it into the matching field.
        View view;
        // findRequiredView fails when the id is absent from source and reports the quoted field
        // name; castView reports the same name if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_state_text_view, "field 'mStateTextView'");
        target.mStateTextView = finder.castView(view, R.id.info_layout_time_based_appliance_state_text_view, "field 'mStateTextView'");
        view = finder.findRequiredView(source, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
        target.mApplianceIconImageView = finder.castView(view, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
        view = finder.findRequiredView(source, R.id.info_layout_images_remote_start_imageview, "field 'mRemoteStartImageView'");
        target.mRemoteStartImageView = finder.castView(view, R.id.info_layout_images_remote_start_imageview, "field 'mRemoteStartImageView'");
        view = finder.findRequiredView(source, R.id.info_layout_progress_status_appliance_text_view, "field 'mAppliancesStatusTextView'");
        target.mAppliancesStatusTextView = finder.castView(view, R.id.info_layout_progress_status_appliance_text_view, "field 'mAppliancesStatusTextView'");
        view = finder.findRequiredView(source, R.id.list_item_time_appliance_cycle_state_sub_textview, "field 'mAppliancesStatusSubTextView'");
        target.mAppliancesStatusSubTextView = finder.castView(view, R.id.list_item_time_appliance_cycle_state_sub_textview, "field 'mAppliancesStatusSubTextView'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_progress_container, "field 'mProgerssContainer'");
        target.mProgerssContainer = finder.castView(view, R.id.list_item_appliance_progress_container, "field 'mProgerssContainer'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_progress_bar, "field 'mProgressAppliancesProgress'");
        target.mProgressAppliancesProgress = finder.castView(view, R.id.list_item_appliance_progress_bar, "field 'mProgressAppliancesProgress'");
    }
    
    @Override
    public void reset(final T target) {
        // Clearing the fields drops only these references to the inflated views; the views
        // themselves are untouched.
        target.mStateTextView = null;
        target.mApplianceIconImageView = null;
        target.mRemoteStartImageView = null;
        target.mAppliancesStatusTextView = null;
        target.mAppliancesStatusSubTextView = null;
        target.mProgerssContainer = null;
        target.mProgressAppliancesProgress = null;
    }
}
