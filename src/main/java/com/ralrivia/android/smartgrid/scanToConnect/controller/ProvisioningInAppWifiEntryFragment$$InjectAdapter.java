/*
 * Builds ProvisioningInAppWifiEntryFragment instances for Dagger and fills their three injected
 * manager fields, then hands the object to the parent page's members binding. attach must run
 * before get or injectMembers, because it resolves the four bindings those methods dereference.
 * getDependencies reports all four as member-injection dependencies, so the fragment needs nothing
 * from its constructor.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link Binding} for {@link ProvisioningInAppWifiEntryFragment} to inject dependencies
 */
public final class ProvisioningInAppWifiEntryFragment$$InjectAdapter extends Binding<ProvisioningInAppWifiEntryFragment>
        implements MembersInjector<ProvisioningInAppWifiEntryFragment>, Provider<ProvisioningInAppWifiEntryFragment> {

    /**
     * Set only in attach; until then these are null, so get or injectMembers called before linking
     * fails with a NullPointerException.
     */
    private Binding<CredentialsManager> mCredentialsManager;
    private Binding<ApplianceManager> mApplianceManager;
    private Binding<AccountManager> mAccountManager;
    /**
     * Members binding of the parent page class, used to fill the fields declared there after this
     * class's own fields.
     */
    private Binding<ProvisioningPageFragment> supertype;

    public ProvisioningInAppWifiEntryFragment$$InjectAdapter() {
        // Keys: the plain class name for providing a new fragment, and the members/ name for
        // injecting an existing one; false marks the binding as not a singleton, so each get
        // builds a new fragment.
        super("com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningInAppWifiEntryFragment",
                "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningInAppWifiEntryFragment", false,
                ProvisioningInAppWifiEntryFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void attach(final Linker linker) {
        // Each dependency is looked up by its fully qualified class name, with this fragment class
        // recorded as the requester and this adapter's class loader used to load the bound type.
        this.mCredentialsManager = (Binding<CredentialsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.credentials.CredentialsManager",
                ProvisioningInAppWifiEntryFragment.class, getClass().getClassLoader());
        this.mApplianceManager = (Binding<ApplianceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager",
                ProvisioningInAppWifiEntryFragment.class, getClass().getClassLoader());
        this.mAccountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager",
                ProvisioningInAppWifiEntryFragment.class, getClass().getClassLoader());
        // The two trailing flags ask for the parent's members binding as a library binding that
        // need not itself have injectable members, so linking still succeeds if the parent
        // declares none.
        this.supertype = (Binding<ProvisioningPageFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment",
                ProvisioningInAppWifiEntryFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(final Set<Binding<?>> bindings, final Set<Binding<?>> injectMembersBindings) {
        // All four go into the members-injection set and none into the constructor set, because
        // the fragment is built with its no-argument constructor and gets every dependency through
        // fields.
        injectMembersBindings.add(this.mCredentialsManager);
        injectMembersBindings.add(this.mApplianceManager);
        injectMembersBindings.add(this.mAccountManager);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public final ProvisioningInAppWifiEntryFragment get() {
        final ProvisioningInAppWifiEntryFragment result = new ProvisioningInAppWifiEntryFragment();
        this.injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(final ProvisioningInAppWifiEntryFragment object) {
        // This class's three fields are set first, then the parent's through supertype; a fragment
        // created by the system rather than by get still needs this call to be filled.
        object.mCredentialsManager = this.mCredentialsManager.get();
        object.mApplianceManager = this.mApplianceManager.get();
        object.mAccountManager = this.mAccountManager.get();
        this.supertype.injectMembers(object);
    }
}
