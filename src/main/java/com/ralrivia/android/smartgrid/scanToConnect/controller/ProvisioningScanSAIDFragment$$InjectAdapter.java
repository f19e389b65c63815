/*
 * Lets Dagger create and fill a ProvisioningScanSAIDFragment. attach asks the Linker for bindings
 * of ApplianceManager, AccountManager and the members of ProvisioningPageFragment, and
 * getDependencies reports all three as members-injection dependencies. get and injectMembers then
 * read those bindings. attach must run before get or injectMembers, because the three binding
 * fields stay null until it does.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProvisioningScanSAIDFragment$$InjectAdapter extends Binding<ProvisioningScanSAIDFragment> implements MembersInjector<ProvisioningScanSAIDFragment>, Provider<ProvisioningScanSAIDFragment> {
    private Binding<ApplianceManager> mApplianceManager;
    private Binding<AccountManager> mAccountManager;
    private Binding<ProvisioningPageFragment> supertype;

    public ProvisioningScanSAIDFragment$$InjectAdapter() {
        // The first key provides the fragment itself and the second injects its members. false
        // marks the binding as not a singleton, so each get builds a new fragment.
        super("com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningScanSAIDFragment", "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningScanSAIDFragment", false, ProvisioningScanSAIDFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mApplianceManager = (Binding<ApplianceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager", ProvisioningScanSAIDFragment.class, getClass().getClassLoader());
        mAccountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", ProvisioningScanSAIDFragment.class, getClass().getClassLoader());
        // Only members injection is requested for the superclass, so the fields
        // ProvisioningPageFragment declares are filled by that class's own binding.
        supertype = (Binding<ProvisioningPageFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment", ProvisioningScanSAIDFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mApplianceManager);
        injectMembersBindings.add(mAccountManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ProvisioningScanSAIDFragment get() {
        ProvisioningScanSAIDFragment result = new ProvisioningScanSAIDFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ProvisioningScanSAIDFragment object) {
        object.mApplianceManager = mApplianceManager.get();
        object.mAccountManager = mAccountManager.get();
        // The superclass members are injected after this class's two fields, so the fragment is
        // fully injected only once this call returns.
        supertype.injectMembers(object);
    }

}
