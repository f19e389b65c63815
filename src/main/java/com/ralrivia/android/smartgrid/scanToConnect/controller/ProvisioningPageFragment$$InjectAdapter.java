/*
 * Dagger binding for ProvisioningPageFragment that can both create the fragment and fill its
 * injected fields. attach has to run first, because it looks up the MercuryStore binding and the
 * superclass members binding that get and injectMembers read later. getDependencies reports both
 * of these to the graph as members-injection dependencies. get builds the fragment with the
 * no-argument constructor and injects it. injectMembers sets mMercuryStore and then lets the
 * superclass binding inject the inherited fields.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides and injects the members of the
 * ProvisioningPageFragment class.
 */
public final class ProvisioningPageFragment$$InjectAdapter
        extends Binding<ProvisioningPageFragment> implements MembersInjector<ProvisioningPageFragment>, Provider<ProvisioningPageFragment> {

    private Binding<MercuryStore> mMercuryStore;
    private Binding<WhirlpoolFragment> supertype;


    public ProvisioningPageFragment$$InjectAdapter() {
        // The arguments are the provide key, the members key with its "members/" prefix, false so
        // that each get call builds a new instance rather than a singleton, and the class that
        // requires the binding.
        super("com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment", "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment", false,
                ProvisioningPageFragment.class);
    }


    @Override
    public final void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ProvisioningPageFragment.class, getClass().getClassLoader());
        // The members key requests only the superclass's field injection, and mustHaveInjections
        // is false so the superclass may have no injected fields at all.
        supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", ProvisioningPageFragment.class, getClass().getClassLoader(), false, true);
    }


    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }


    @Override
    public final ProvisioningPageFragment get() {
        ProvisioningPageFragment result = new ProvisioningPageFragment();
        injectMembers(result);
        return result;
    }


    @Override
    public final void injectMembers(ProvisioningPageFragment object) {
        object.mMercuryStore = mMercuryStore.get();
        supertype.injectMembers(object);
    }
}
