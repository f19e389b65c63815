/*
 * Supplies ProvisioningFailedAlreadyclaimFragment to Dagger and fills its injected fields. attach
 * looks up two bindings: one for MercuryStore and the members binding of ProvisioningPageFragment.
 * getDependencies reports both bindings as members-injection dependencies. injectMembers sets the
 * fragment's store field and then hands the same object to the superclass binding. attach must run
 * before get or injectMembers, because both of them read the two binding fields that attach sets.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProvisioningFailedAlreadyclaimFragment$$InjectAdapter extends Binding<ProvisioningFailedAlreadyclaimFragment>
        implements MembersInjector<ProvisioningFailedAlreadyclaimFragment>, Provider<ProvisioningFailedAlreadyclaimFragment> {
    private Binding<MercuryStore> mMercuryStore;
    private Binding<ProvisioningPageFragment> supertype;

    public ProvisioningFailedAlreadyclaimFragment$$InjectAdapter() {
        // The first key names the class and the "members/" key names its injectable fields. The
        // false marks the binding as not a singleton, so each get call builds a new fragment.
        super("com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningFailedAlreadyclaimFragment", "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningFailedAlreadyclaimFragment", false, ProvisioningFailedAlreadyclaimFragment.class);
    }

    @Override
    public void attach(final Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ProvisioningFailedAlreadyclaimFragment.class, getClass().getClassLoader());
        // The false and true flags let this members binding resolve even when
        // ProvisioningPageFragment declares no injected fields of its own.
        supertype = (Binding<ProvisioningPageFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment", ProvisioningFailedAlreadyclaimFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(final Set<Binding<?>> getBindings,
                                final Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ProvisioningFailedAlreadyclaimFragment get() {
        final ProvisioningFailedAlreadyclaimFragment result = new ProvisioningFailedAlreadyclaimFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(final ProvisioningFailedAlreadyclaimFragment object) {
        // The store comes from the resolved binding on every call, so each fragment gets whatever
        // MercuryStore that binding provides.
        object.mMercuryStore = mMercuryStore.get();
        // The superclass binding runs after the fragment's own field is set, so
        // ProvisioningPageFragment's injected members are also filled in. Without this call they
        // would stay unset.
        supertype.injectMembers(object);
    }
}
