/*
 * Dagger binding that fills the mMercuryStore field of Appliance objects: attach looks the store
 * up through the linker, getDependencies reports it, and injectMembers copies the resolved
 * instance in, so attach must run before injectMembers.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger injector for {@link Appliance}
 */
public final class Appliance$$InjectAdapter extends Binding<Appliance> implements MembersInjector<Appliance> {
    private Binding<MercuryStore> mMercuryStore;

    public Appliance$$InjectAdapter() {
        // No provide key and not a singleton; the members key lets Dagger find this adapter when
        // injecting an existing Appliance.
        super(null, "members/com.ralrivia.android.smartgrid.data.model.appliance.Appliance", false, Appliance.class);
    }

    @Override
    public final void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", Appliance.class, getClass().getClassLoader());
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMercuryStore);
    }

    @Override
    public final void injectMembers(Appliance object) {
        object.mMercuryStore = mMercuryStore.get();
    }
}
