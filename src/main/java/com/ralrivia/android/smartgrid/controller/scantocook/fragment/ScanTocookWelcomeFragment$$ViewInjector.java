/*
 * Binds the scan-to-cook welcome fragment's views and handlers through ButterKnife. inject looks
 * up each required view by id in the source and casts it into the matching field of the target. It
 * also attaches listeners that pass clicks or check changes on to the target's handler methods.
 * The scan button and the disclaimer text get debouncing click listeners registered through an
 * instrumentation callback. The two checkboxes get plain check-change listeners. reset nulls the
 * seven fields that inject assigns, so the target no longer holds references to those views.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ScanTocookWelcomeFragment$$ViewInjector<T extends ScanTocookWelcomeFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source; the description names the
        // field and method for that failure's message.
        view = finder.findRequiredView(source, R.id.scan_to_cook_welcome_fragment_scanbutton, "field 'mScanButton' and method 'onScanButtonClicked'");
        target.mScanButton = finder.castView(view, R.id.scan_to_cook_welcome_fragment_scanbutton, "field 'mScanButton'");
        // The instrumentation callback installs the listener on the view. The debouncing base
        // class drops clicks that arrive in quick succession before calling doClick.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onScanButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.scan_to_cook_welcome_fragment_checkbox, "field 'mRememberCheckBox' and method 'onCheckboxClicked'");
        target.mRememberCheckBox = finder.castView(view, R.id.scan_to_cook_welcome_fragment_checkbox, "field 'mRememberCheckBox'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
                target.onCheckboxClicked(isChecked);
            }
        });

        view = finder.findRequiredView(source, R.id.scan_to_cook_welcome_legal_checkbox, "field 'mLegalCheckBox' and method 'onLegalCheckboxClicked'");
        target.mLegalCheckBox = finder.castView(view, R.id.scan_to_cook_welcome_legal_checkbox, "field 'mLegalCheckBox'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
                target.onLegalCheckboxClicked(isChecked);
            }
        });
        // Same pattern as the scan button: one lookup serves both the field and the click handler.
        view = finder.findRequiredView(source, R.id.scan_to_cook_legal_checkbox_text, "field 'mLegalDisclaimerTextView' and method 'onLegalDisclaimerTextClick'");
        target.mLegalDisclaimerTextView = finder.castView(view, R.id.scan_to_cook_legal_checkbox_text, "field 'mLegalDisclaimerTextView'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onLegalDisclaimerTextClick();
            }
        });
        // These views have no handler, so lookup and cast happen in a single expression.
        target.mScanToCookImageView = finder.castView(finder.findRequiredView(source, R.id.scan_to_cook_image_view, "field 'mScanToCookImageView'"), R.id.scan_to_cook_image_view, "field 'mScanToCookImageView'");
        target.legalDisclaimerLinearLayout = finder.castView(finder.findRequiredView(source, R.id.scan_to_cook_welcome_legal_checkbox_ll, "field 'legalDisclaimerLinearLayout'"), R.id.scan_to_cook_welcome_legal_checkbox_ll, "field 'legalDisclaimerLinearLayout'");
        target.mScanToCookFrenchImage = finder.castView(finder.findRequiredView(source, R.id.img_scan_to_cook_welcome_french, "field 'mScanToCookFrenchImage'"), R.id.img_scan_to_cook_welcome_french, "field 'mScanToCookFrenchImage'");

    }

    @Override
    public void reset(final T target) {
        target.mScanButton = null;
        target.mRememberCheckBox = null;
        target.mLegalCheckBox = null;
        target.mLegalDisclaimerTextView = null;
        target.mScanToCookImageView = null;
        target.legalDisclaimerLinearLayout = null;
        target.mScanToCookFrenchImage = null;
    }
}
