/*
 * Binds GGSWelcomeFragment's view fields to views in its inflated layout and wires the scan button
 * click and the remember checkbox change to the fragment's handlers. inject runs once the layout
 * exists, and reset clears every field it set, so the fragment holds no view references
 * afterwards. Each lookup is a required one, so a layout that lacks any of these ids makes inject
 * fail instead of leaving a field null.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.globalgovern;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class GGSWelcomeFragment$$ViewInjector<T extends GGSWelcomeFragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.scan_to_cook_welcome_fragment_scanbutton, "field 'mScanButton' and method 'onScanButtonClicked'");
        // castView checks the found view against the field's type, and the description string
        // names the field in the error if it does not match.
        target.mScanButton = (Button) finder.castView(view, R.id.scan_to_cook_welcome_fragment_scanbutton, "field 'mScanButton'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // runs onScanButtonClicked only once; the listener is installed through the
        // instrumentation callback instead of a direct setOnClickListener.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onScanButtonClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.scan_to_cook_welcome_fragment_checkbox, "field 'mRememberCheckBox' and method 'onCheckboxClicked'");
        target.mRememberCheckBox = (CheckBox) finder.castView(view, R.id.scan_to_cook_welcome_fragment_checkbox, "field 'mRememberCheckBox'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // This also fires when code calls setChecked, not only on user taps, which is how
                // the setChecked call in onCreateView reaches onCheckboxClicked.
                target.onCheckboxClicked(isChecked);
            }
        });
        target.mHeaderTextview = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.welcome_header_textview, "field 'mHeaderTextview'"), R.id.welcome_header_textview, "field 'mHeaderTextview'");
        target.mDescTextview = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.welcome_desc_textview, "field 'mDescTextview'"), R.id.welcome_desc_textview, "field 'mDescTextview'");
        target.mScanToCookImageView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.scan_to_cook_image_view, "field 'mScanToCookImageView'"), R.id.scan_to_cook_image_view, "field 'mScanToCookImageView'");
        target.mGGSImageView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ggs_image_view, "field 'mGGSImageView'"), R.id.ggs_image_view, "field 'mGGSImageView'");
        target.mLegalCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.scan_to_cook_welcome_legal_checkbox, "field 'mLegalCheckBox'"), R.id.scan_to_cook_welcome_legal_checkbox, "field 'mLegalCheckBox'");
    }

    public void reset(T fragment) {
        fragment.mScanButton = null;
        fragment.mRememberCheckBox = null;
        fragment.mHeaderTextview = null;
        fragment.mDescTextview = null;
        fragment.mScanToCookImageView = null;
        fragment.mGGSImageView = null;
        fragment.mLegalCheckBox = null;
    }
}
