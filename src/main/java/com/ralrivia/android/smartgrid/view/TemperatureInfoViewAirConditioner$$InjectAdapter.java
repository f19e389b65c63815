/*
 * Lets Dagger fill the injectable fields of TemperatureInfoViewAirConditioner. attach asks the
 * linker for the MercuryStore binding and for the members binding of ApplianceInfoView, and
 * getDependencies reports both as members-injection dependencies. injectMembers sets mMercuryStore
 * and then passes the same object to the supertype binding. attach must run before injectMembers,
 * because both binding fields stay null until it does.
 */
package com.ralrivia.android.smartgrid.view;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TemperatureInfoViewAirConditioner$$InjectAdapter extends Binding<TemperatureInfoViewAirConditioner> implements MembersInjector<TemperatureInfoViewAirConditioner> {
    private Binding<MercuryStore> mMercuryStore;

    private Binding<ApplianceInfoView> supertype;

    public TemperatureInfoViewAirConditioner$$InjectAdapter() {
        // The null provide key and the "members/" key make this a members-only binding, so it can
        // fill an existing view but cannot construct one; false marks it as not a singleton.
        super(null, "members/com.ralrivia.android.smartgrid.view.TemperatureInfoViewAirConditioner", false, TemperatureInfoViewAirConditioner.class);
    }

    @Override
    public final void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", TemperatureInfoViewAirConditioner.class, getClass().getClassLoader());
        // Unlike the MercuryStore request, this one passes two extra flags, false then true; the
        // requested key is the parent's members binding, so the parent's fields are filled through
        // the same linker.
        supertype = (Binding<ApplianceInfoView>) linker.requestBinding("members/com.ralrivia.android.smartgrid.view.ApplianceInfoView", TemperatureInfoViewAirConditioner.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final void injectMembers(TemperatureInfoViewAirConditioner object) {
        object.mMercuryStore = mMercuryStore.get();
        // The class's own field is set first, then ApplianceInfoView's injected fields are filled
        // on the same instance.
        supertype.injectMembers(object);
    }
}
