package com.ralrivia.android.smartgrid.controller.signup;

import android.app.Activity;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;

import javax.inject.Inject;

/**
 * Base for wizard pages. The hosting activity must implement CreateAccountWizard, or the cast in
 * onAttach throws ClassCastException.
 */
public abstract class CreateAccountPageFragment extends WhirlpoolFragment
{

    @Inject
    protected SmartApplication mApplication;


    protected CreateAccountWizard mCreateAccountWizard;


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        mCreateAccountWizard = (CreateAccountWizard) activity;

    }

    /**
     * Generic method to validate this section setting the next/back buttons to active
     */
    public void validateWizardStep(  )
    {
        // Only the page the wizard reports as current may change the buttons, so pages that are
        // not current cannot overwrite its state.
        if ( mCreateAccountWizard.getCurrentPageType() != this.getPageType() )
        {
            return;  // Not our turn to evaluate our page
        }

        boolean validated = shouldEnableButton();

        mCreateAccountWizard.setNextButtonEnabled(validated);


        // Back does not depend on this page's form, so the user can always return to the previous page.
        mCreateAccountWizard.setBackButtonEnabled(true);
    }

    /**
     * Sets up the wizard when the fragment becomes the current page
     */
    public void setupWizardStep()
    {
        validateWizardStep();
    }

    protected abstract CreateAccountActivity.AccountWizardPageType getPageType();

    protected abstract boolean shouldEnableButton();

    public abstract void onNextButtonClick();

    public abstract void onBackButtonClick();



}
