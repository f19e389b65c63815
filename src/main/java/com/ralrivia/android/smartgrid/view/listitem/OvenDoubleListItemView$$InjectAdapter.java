/*
 * Dagger 1 binding that fills OvenDoubleListItemView's injected field. attach resolves a
 * MercuryStore binding and the members binding of ApplianceListItemView through the Linker, and
 * getDependencies reports both. injectMembers sets mMercuryStore and then hands the object to the
 * supertype binding for its inherited fields. attach must run before injectMembers, because both
 * binding fields start out null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injection adapter for {@link OvenDoubleListItemView}.
 */
public final class OvenDoubleListItemView$$InjectAdapter extends Binding<OvenDoubleListItemView> implements MembersInjector<OvenDoubleListItemView> {
    private Binding<MercuryStore> mMercuryStore;
    private Binding<ApplianceListItemView> supertype;

    public OvenDoubleListItemView$$InjectAdapter() {
        // The null provide key makes this a members-only binding that injects into an existing
        // view, and the false flag means it is not a singleton.
        super(null, "members/com.ralrivia.android.smartgrid.view.listitem.OvenDoubleListItemView", false, OvenDoubleListItemView.class);
    }

    @Override
    public final void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", OvenDoubleListItemView.class, getClass().getClassLoader());
        supertype = (Binding<ApplianceListItemView>) linker.requestBinding("members/com.ralrivia.android.smartgrid.view.listitem.ApplianceListItemView", OvenDoubleListItemView.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final void injectMembers(OvenDoubleListItemView object) {
        object.mMercuryStore = mMercuryStore.get();
        supertype.injectMembers(object);
    }

}
