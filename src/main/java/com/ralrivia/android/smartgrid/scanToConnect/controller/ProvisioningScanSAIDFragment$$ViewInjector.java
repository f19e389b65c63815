/*
 * Binds the views of a ProvisioningScanSAIDFragment layout to its fields and wires its clicks
 * through ButterKnife. inject first lets the ProvisioningPageFragment injector bind the inherited
 * views. It then looks up each id under source, casts the view and stores it on the target. reset
 * nulls the same fields after the superclass reset. A required view that is missing fails the
 * lookup, with the quoted field and method names as the error text; only the camera view may be
 * absent. Each click listener is a DebouncingOnClickListener registered through
 * InstrumentationCallbacks.setOnClickListenerCalled, and it calls one of the fragment's handlers.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ralrivia.android.smartwp.R;

public class ProvisioningScanSAIDFragment$$ViewInjector<T extends ProvisioningScanSAIDFragment>
        extends ProvisioningPageFragment$$ViewInjector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        target.mSaidEditText = (EditText) finder.castView(
                finder.findRequiredView(
                        source, R.id.enter_manual_said_text, "field 'mSaidEditText'"),
                R.id.enter_manual_said_text, "field 'mSaidEditText'");

        target.mMacIdEditText = (EditText) finder.castView(
                finder.findRequiredView(
                        source, R.id.enter_manual_mac_text, "field 'mMacIdEditText'"),
                R.id.enter_manual_mac_text, "field 'mMacIdEditText'");

        // findOptionalView returns null when the layout has no camera view, so mScanCamera may be
        // null; resumeScanCamera checks for that.
        target.mScanCamera = (DecoratedBarcodeView) finder.castView(
                finder.findOptionalView(source, R.id.provisionning_camera_screen, null),
                R.id.provisionning_camera_screen, "field 'mScanCamera'");

        // The view is looked up once and used both for the field and for the click listener,
        // because the same id backs both.
        View view = finder.findRequiredView(source, R.id.provisionning_camera_flash_light,
                "field 'mScanFlashLightImageButton' and method 'onCameraFlashLightClick'");

        target.mScanFlashLightImageButton = (ImageButton) finder.castView(view, R.id.provisionning_camera_flash_light,
                "field 'mScanFlashLightImageButton'");
        // Taps go to onCameraFlashLightClick. The debouncing listener drops clicks that follow too
        // quickly, so a fast double tap does not toggle the torch twice.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onCameraFlashLightClick();
            }
        });

        target.mManualEnterCodeHeader = (LinearLayout) finder.castView(
                finder.findRequiredView(
                        source, R.id.linear_scanToConnectHeader, "field 'mManualEnterCodeHeader'"),
                R.id.linear_scanToConnectHeader, "field 'mManualEnterCodeHeader'");

        target.mFooterRelativeLayout = (RelativeLayout) finder.castView(
                finder.findRequiredView(
                        source, R.id.bottom_relative_layout, "field 'mFooterRelativeLayout'"),
                R.id.bottom_relative_layout, "field 'mFooterRelativeLayout'");

        view = finder.findRequiredView(source, R.id.provisioning_scan_text1,
                "field 'mCantFindCode' and method 'onCantFindCodeClick'");

        target.mCantFindCode = (TextView) finder.castView(view, R.id.provisioning_scan_text1, "field 'mCantFindCode'");
        // Two ids, provisioning_scan_text1 and provisioning_cantFindCode, both route to
        // onCantFindCodeClick, so either label opens the same help path.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onCantFindCodeClick();
            }
        });

        view = finder.findRequiredView(source, R.id.provisioning_manually_enter,
                "field 'mManualEnterCode' and method 'onEnterManuallyClick'");

        target.mManualEnterCode = (TextView) finder.castView(view, R.id.provisioning_manually_enter, "field 'mManualEnterCode'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onEnterManuallyClick();
            }
        });

        view = finder.findRequiredView(source, R.id.provisioning_cantFindCode,
                "field 'mCantFindCodeText' and method 'onCantFindCodeClick'");

        target.mCantFindCodeText = (TextView) finder.castView(view, R.id.provisioning_cantFindCode, "field 'mCantFindCodeText'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onCantFindCodeClick();
            }
        });

        view = finder.findRequiredView(source, R.id.provisioning_scan_next_button,
                "field 'mScanNext' and method 'onScanNextClick'");

        target.mScanNext = (Button) finder.castView(view, R.id.provisioning_scan_next_button, "field 'mScanNext'");
        // onScanNextClick submits the manually typed codes. The fragment's validateFields enables
        // or disables this button as the fields change.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onScanNextClick();
            }
        });

        view = finder.findRequiredView(source, R.id.provisioning_enter_mannualy,
                "field 'mProvisioningEnterManually' and method 'onClickEnterMannually'");

        target.mProvisioningEnterManually = (TextView) finder.castView(
                view, R.id.provisioning_enter_mannualy, "field 'mProvisioningEnterManually'");
        // Taps on provisioning_enter_mannualy call onClickEnterMannually, which puts the page back
        // into camera mode.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickEnterMannually();
            }
        });

        target.mSaidTitle = (TextView) finder.castView(
                finder.findRequiredView(
                        source, R.id.provisioning_find_said_title, "field 'mSaidTitle'"),
                R.id.provisioning_find_said_title, "field 'mSaidTitle'");

        target.mSaidDescription = (TextView) finder.castView(
                finder.findRequiredView(
                        source, R.id.provisioning_find_said_text, "field 'mSaidDescription'"),
                R.id.provisioning_find_said_text, "field 'mSaidDescription'");

        view = finder.findRequiredView(source, R.id.provisioning_scan_text3,
                "field 'mEnterManualText' and method 'onEnterManuallyClick'");

        target.mEnterManualText = (TextView) finder.castView(
                view, R.id.provisioning_scan_text3, "field 'mEnterManualText'");
        // provisioning_scan_text3 and provisioning_manually_enter both call onEnterManuallyClick.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onEnterManuallyClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        // The superclass fields are cleared first, then this class's fields. This list must match
        // every field that inject sets, or the fragment keeps references to views of a destroyed
        // layout.
        super.reset(target);

        target.mSaidEditText = null;
        target.mMacIdEditText = null;
        target.mScanCamera = null;
        target.mScanFlashLightImageButton = null;
        target.mManualEnterCodeHeader = null;
        target.mFooterRelativeLayout = null;
        target.mCantFindCode = null;
        target.mManualEnterCode = null;
        target.mCantFindCodeText = null;
        target.mScanNext = null;
        target.mProvisioningEnterManually = null;
        target.mSaidTitle = null;
        target.mSaidDescription = null;
        target.mEnterManualText = null;
    }

}
