/*
 * Dagger binding that both creates and injects ProvisioningCompleteFragment. attach must run
 * first: it asks the Linker for EditApplianceFragment's members binding and stores it in
 * supertype, and get and injectMembers then delegate to that binding. getDependencies reports it
 * as a members-injection dependency so the graph links it before use.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.controller.detail.options.EditApplianceFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for ProvisioningCompleteFragment, in the form of the generated adapters beside it:
 * the fragment declares no injected fields itself, so everything is injected by the
 * EditApplianceFragment members binding.
 */
public final class ProvisioningCompleteFragment$$InjectAdapter extends Binding<ProvisioningCompleteFragment> implements MembersInjector<ProvisioningCompleteFragment>, Provider<ProvisioningCompleteFragment> {
    private Binding<EditApplianceFragment> supertype;

    public ProvisioningCompleteFragment$$InjectAdapter() {
        // Passes the provide key, the members key, false for not a singleton, and the class the
        // binding serves.
        super("com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningCompleteFragment", "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningCompleteFragment", false, ProvisioningCompleteFragment.class);
    }

    public void attach(Linker linker) {
        // The linker calls this once before get or injectMembers run, and without it supertype is
        // null and injection fails with a NullPointerException.
        this.supertype = (Binding) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.detail.options.EditApplianceFragment", ProvisioningCompleteFragment.class, getClass().getClassLoader(), false, true);
    }

    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.supertype);
    }

    public ProvisioningCompleteFragment get() {
        ProvisioningCompleteFragment result = new ProvisioningCompleteFragment();
        // The fragment is built with its no-argument constructor and then injected, so the
        // arguments that newInstance would set are not present on it.
        injectMembers(result);
        return result;
    }

    public void injectMembers(ProvisioningCompleteFragment object) {
        this.supertype.injectMembers(object);
    }
}
