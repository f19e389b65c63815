/*
 * Lists what a signup page fragment may ask of its host activity. It covers collecting member,
 * location, provider, phone and language data, and sending the create-account request. It also
 * covers moving between pages and enabling the Next and Back buttons. CreateAccountPageFragment
 * casts the attached activity to this type.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;

public interface CreateAccountWizard {
    void setMember(Member member);

    void setLocation(LocationClass location);

    void addMemberMobileNumber(String mobileNumber);

    void addMemberLanguage(String language);

    void createAccountRequest();

    void setNextButtonEnabled(boolean enabled);

    void setBackButtonEnabled(boolean enabled);

    void nextPage();

    void backPage();

    void setEnergyProvider( EnergyProvider energyProvider);

    void handlePostalCodeUpdate(String postalCode);


    boolean hasUtilityId();

    String getUtilityId();

    String getPostalCode();

    /**
     * validateWizardStep compares this with the page's own type and updates the buttons only when
     * they match.
     */
    CreateAccountActivity.AccountWizardPageType getCurrentPageType();
}
