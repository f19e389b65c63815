/*
 * Supplies ProvisioningFailedclaimFragment to Dagger in the same way as the other failure page's
 * adapter. attach resolves a MercuryStore binding and the ProvisioningPageFragment members
 * binding. getDependencies exposes both. get builds a fragment and injects it before returning it.
 * attach has to run before get or injectMembers, because those methods dereference the bindings it
 * stores.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProvisioningFailedclaimFragment$$InjectAdapter extends Binding<ProvisioningFailedclaimFragment>
        implements MembersInjector<ProvisioningFailedclaimFragment>, Provider<ProvisioningFailedclaimFragment> {
    private Binding<MercuryStore> mMercuryStore;
    private Binding<ProvisioningPageFragment> supertype;

    public ProvisioningFailedclaimFragment$$InjectAdapter() {
        // The provide key and the "members/" key both name this fragment class. The false means
        // get returns a fresh instance each time.
        super("com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningFailedclaimFragment", "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningFailedclaimFragment", false, ProvisioningFailedclaimFragment.class);
    }

    @Override
    public void attach(final Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ProvisioningFailedclaimFragment.class, getClass().getClassLoader());
        // Requested with the flags false and true, so the lookup succeeds even when the superclass
        // has no injected fields.
        supertype = (Binding<ProvisioningPageFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment", ProvisioningFailedclaimFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(final Set<Binding<?>> getBindings,
                                final Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ProvisioningFailedclaimFragment get() {
        final ProvisioningFailedclaimFragment result = new ProvisioningFailedclaimFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(final ProvisioningFailedclaimFragment object) {
        // The fragment's own store field is set first.
        object.mMercuryStore = mMercuryStore.get();
        // After that, the superclass binding fills the members inherited from
        // ProvisioningPageFragment on the same object.
        supertype.injectMembers(object);
    }
}
