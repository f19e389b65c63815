/*
 * Lets the user end National Grid enrollment after confirming. Tapping the button shows a
 * yes/cancel alert dialog targeted back at this fragment, and its result arrives in
 * onActivityResult. Unless the user cancelled, a progress dialog is shown and the store is asked
 * to discontinue. The store's outcome comes back as success or failure messages handled by the two
 * onEvent methods. Both dismiss the progress dialog, and success also clears the member's enrolled
 * flag and closes the hosting activity.
 */
package com.ralrivia.android.smartgrid.controller.nationalGrid;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DiscontinueNationalGridFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DiscontinueNationalGridSuccessMessage;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartwp.R;

public class DiscountinueNationalGridFragments extends WhirlpoolFragment implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognise the confirmation dialog's result.
     * The tag below names that dialog in the fragment manager.
     */
    protected static final int REQUEST_WARN_NATIONALGRID_DISCONTINUE_DIALOG_FRAGMENT = 222;
    protected static final String TAG_WARN_NATIONALGRID_DISCONTINUE_DIALOG_FRAGMENT = "DiscountinueNationalGridFragments.DeleteAccountWarningDialogFragment";
    /**
     * Never reassigned, so the success handler always writes false to the member's enrolled flag.
     */
    private boolean isNationalGridEnrolled = false;
    Button discontinueBtn;
    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    public static Fragment newInstance() {
        return new DiscountinueNationalGridFragments();
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        View v = pInflater.inflate(R.layout.discontinue_national_grid, pContainer, false);
        ButterKnife.inject(this, v);
        // The button is looked up and wired by hand here, in addition to the injection call above.
        discontinueBtn = (Button)v.findViewById(R.id.discontinueBtn);
        discontinueBtn.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick (View pView) {
        if (pView.getId() == R.id.discontinueBtn) {
                WhirlpoolAlertDialogFragment aletDialogFragment =
                        new WhirlpoolAlertDialogFragment.Builder(getActivity()).
                                setTitle(null).
                                setMessage(R.string.discontinue_nationalgrid_title).
                                setPositiveButtonTitle(R.string.provisioning_yes).
                                setNegativeButtonTitle(R.string.cancel)
                                .build();
                // Targeting this fragment with the request code lets the dialog report which
                // button was pressed back through onActivityResult.
                aletDialogFragment.setTargetFragment(DiscountinueNationalGridFragments.this,
                        REQUEST_WARN_NATIONALGRID_DISCONTINUE_DIALOG_FRAGMENT);
                aletDialogFragment.show(getFragmentManager(),
                        TAG_WARN_NATIONALGRID_DISCONTINUE_DIALOG_FRAGMENT);
            }
        }

    @Override
    public void onActivityResult (int pRequestCode, int pResultCode, Intent pIntent) {
        switch (pRequestCode) {
            case REQUEST_WARN_NATIONALGRID_DISCONTINUE_DIALOG_FRAGMENT:
                // Only the negative (cancel) button aborts. Any other result code, including the
                // positive one, goes on to discontinue.
                if (pResultCode == DialogInterface.BUTTON_NEGATIVE) {
                    return;
                } else {
                    DiscontinueNationalGrid();
                }
                break;
        }
    }

    private void DiscontinueNationalGrid() {
        // This progress dialog stays up until one of the onEvent handlers dismisses it.
        showProgressDialog(R.string.discontinue_national_grid,
                R.string.discontinue_national_grid_message, false);
        mMercuryStore.discontinueNationalGrid();
    }

    public void onEvent(DiscontinueNationalGridSuccessMessage pDiscountinueSuccess) {
        dismissProgressDialog();
        Toast.makeText(getActivity(), getResources().getString(R.string.discontinue_nationalgrid_success), Toast.LENGTH_LONG).show();
        // Records locally that the member is no longer enrolled, then finishes the activity so the
        // screen closes.
        mMercuryStore.getPrimaryMember().setIsNational_Grid_Enrolled(isNationalGridEnrolled);
        getActivity().finish();
    }

    public void onEvent(DiscontinueNationalGridFailureMessage pDiscountinueFailure) {
        // On failure the activity is not finished, so the discontinue button stays available for
        // another attempt.
        Toast.makeText(getActivity(), getResources().getString(R.string.discontinue_nationalgrid_failure), Toast.LENGTH_LONG).show();
        dismissProgressDialog();
    }
}
