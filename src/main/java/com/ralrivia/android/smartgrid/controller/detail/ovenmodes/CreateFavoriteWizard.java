/*
 * Contract that a wizard host offers its pages. It covers page navigation and button enabling, the
 * appliance and current page type, postal code and location, the cycle lists and favorite steps
 * being edited, and member account details. CreateFavoritePageFragment reaches it by casting its
 * attached activity, so any activity hosting those pages must implement every method here.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityCycles;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;

import java.util.ArrayList;
import java.util.List;

public interface CreateFavoriteWizard {
  void nextPage();
  void backPage();
  void setNextButtonEnabled(final boolean isNextButtonEnabled);
  void setBackButtonEnabled(final boolean isBackButtonEnabled);

  Appliance getAppliance();
  CreateFavoriteActivity.FavoriteWizardPageType getCurrentPageType();

  void handlePostalCodeUpdate(String postalCode);
  String getPostalCode();
  void setLocation(LocationClass location);

  DownloadAndGoCycle getDownloadAndGoCycle();
  void setMember(Member member);
  List<OvenUpperCavityCycles> getOvenUpperCavityCyclesList();
  List<OvenCycles> getCyclesList();
  /**
   * getInitViewData, setCycleList and deleteCycleList each take an int title alongside the step
   * model. What that value selects is decided by the implementing activity.
   */
  FavoriteStepDataModel getInitViewData(int title);
  void setCycleList(FavoriteStepDataModel favoritestepdatamodel,int title);
  void deleteCycleList(FavoriteStepDataModel favoritestepdatamodel,int title);
  ArrayList<DeviceDTO> getStepsArrayList();
  void refreshFavoriteUI(int btnState);
  void deleteStepButtonClick();
  int getCreationStepListCount();
  void addMemberLanguage(String meatProbeLanguage);
  FavoriteCycles getFavoriteCycle();
  void addMemberMobileNumber(String number);
  void createAccountRequest();
  void setEnergyProvider(EnergyProvider nameProvider);
}
