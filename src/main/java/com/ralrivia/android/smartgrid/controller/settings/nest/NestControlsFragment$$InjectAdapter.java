/*
 * Dagger binding that creates a NestControlsFragment and fills its injected fields. attach asks
 * the Linker for two bindings: the ApplianceManager and the injectable members of the
 * WhirlpoolFragment superclass. getDependencies reports both of them as member-injection
 * dependencies. injectMembers sets the fragment's own field and then passes the object to the
 * superclass binding, and get() builds a new fragment and runs injectMembers on it. attach has to
 * run before get or injectMembers, because both binding fields stay null until it does.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for Dagger to inject the members of {@link NestControlsFragment}
 */
public final class NestControlsFragment$$InjectAdapter extends Binding<NestControlsFragment>
        implements
        MembersInjector<NestControlsFragment>,
        Provider<NestControlsFragment> {
    private Binding<ApplianceManager> mApplianceManager;
    private Binding<WhirlpoolFragment> supertype;

    public NestControlsFragment$$InjectAdapter() {
        // The first key is the provide key and the second is the members key; false means the
        // binding is not a singleton.
        super(
                "com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsFragment",
                "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsFragment",
                false, NestControlsFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mApplianceManager = (Binding<ApplianceManager>) linker
                .requestBinding(
                        "com.ralrivia.android.smartgrid.data.appliance.ApplianceManager",
                        NestControlsFragment.class, getClass().getClassLoader());
        // The "members/" key requests only field injection of the superclass, not a way to
        // construct it.
        supertype = (Binding<WhirlpoolFragment>) linker
                .requestBinding(
                        "members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment",
                        NestControlsFragment.class,
                        getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        // Both go into the members set rather than getBindings, since they are used only by
        // injectMembers.
        injectMembersBindings.add(mApplianceManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public NestControlsFragment get() {
        NestControlsFragment
                result = new NestControlsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(NestControlsFragment object) {
        object.mApplianceManager = mApplianceManager.get();
        // The superclass fields are injected after the fragment's own field.
        supertype.injectMembers(object);
    }
}
