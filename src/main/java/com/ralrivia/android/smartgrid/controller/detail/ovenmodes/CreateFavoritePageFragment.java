/*
 * Base for the create-favorite wizard pages. Each subclass reports its page type, whether the
 * button should be enabled, and how to handle back and next, while onAttach keeps the host
 * activity as the CreateFavoriteWizard these pages call.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.app.Activity;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;

import javax.inject.Inject;

public abstract class CreateFavoritePageFragment extends WhirlpoolFragment {
  @Inject
  protected SmartApplication mApplication;
  protected CreateFavoriteWizard mCreateFavoriteWizard;

  protected abstract CreateFavoriteActivity.FavoriteWizardPageType getPageType();

  protected abstract boolean shouldEnableButton();

  public abstract void onBackButtonClick();

  public abstract void onNextButtonClick();

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The cast throws unless the host activity implements CreateFavoriteWizard.
    // mCreateFavoriteWizard stays null until attach.
    mCreateFavoriteWizard = (CreateFavoriteWizard) activity;
  }

  /**
   * Only delegates; validateWizardStep does nothing here, so subclasses override it to apply their
   * checks.
   */
  public void setupWizardStep() {
    validateWizardStep();
  }

  public void validateWizardStep() {
  }
}
