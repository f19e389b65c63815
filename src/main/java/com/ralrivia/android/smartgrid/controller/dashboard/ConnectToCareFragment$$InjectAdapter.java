package com.ralrivia.android.smartgrid.controller.dashboard;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.programs.ProgramsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that creates instances of {@code ConnectToCareFragment} (and
 * injects its dependencies) on request.
 */
public final class ConnectToCareFragment$$InjectAdapter
        extends Binding<ConnectToCareFragment>
        implements MembersInjector<ConnectToCareFragment>, Provider<ConnectToCareFragment> {
    private Binding<MercuryStore> mMercuryStore;
    private Binding<ProgramsManager> mProgramsManager;
    private Binding<ApplianceManager> mApplianceManager;
    /**
     * Members binding of WhirlpoolFragment, so the fields declared in the superclass are injected
     * too.
     */
    private Binding<WhirlpoolFragment> supertype;

    public ConnectToCareFragment$$InjectAdapter() {
        // Provide key, members key, not a singleton, and the class that requires the bindings.
        super(
                "com.ralrivia.android.smartgrid.controller.dashboard.ConnectToCareFragment",
                "members/com.ralrivia.android.smartgrid.controller.dashboard.ConnectToCareFragment",
                false,
                ConnectToCareFragment.class
        );
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public final void attach(final Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker
                .requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore",
                        ConnectToCareFragment.class,
                        getClass().getClassLoader());
        mProgramsManager = (Binding<ProgramsManager>) linker
                .requestBinding("com.ralrivia.android.smartgrid.data.programs.ProgramsManager",
                        ConnectToCareFragment.class,
                        getClass().getClassLoader());
        mApplianceManager = (Binding<ApplianceManager>) linker
                .requestBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager",
                        ConnectToCareFragment.class,
                        getClass().getClassLoader());
        // Uses the "members/" key, because only field injection into the superclass is needed, not
        // construction.
        supertype = (Binding<WhirlpoolFragment>) linker
                .requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment",
                        ConnectToCareFragment.class,
                        getClass().getClassLoader(),
                        false,
                        true);
    }

    /**
     * Visits all the dependencies of this type.
     *
     * @param getBindings   set to which to add any dependencies required to construct
     *                      instances of this type.
     * @param injectMembers set to which to add any dependencies required to inject
     */
    @Override
    public final void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembers) {
        // All dependencies go into injectMembers. Construction uses the no-argument constructor
        // and needs none.
        injectMembers.add(mMercuryStore);
        injectMembers.add(mProgramsManager);
        injectMembers.add(mApplianceManager);
        injectMembers.add(supertype);
    }

    /**
     * Returns an instance of {@code ConnectToCareFragment} according
     * to the bindings returned by {@link #attach}.
     */
    @Override
    public final ConnectToCareFragment get() {
        ConnectToCareFragment result = new ConnectToCareFragment();
        // The fragment is built with its plain constructor before any field is filled.
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies into the fields and methods of {@code member}.
     * Ignores the presence or absence of an injectable constructor.
     */
    @Override
    public final void injectMembers(final ConnectToCareFragment member) {
        // This class's own fields are filled first. The superclass binding then fills the fields
        // WhirlpoolFragment declares.
        member.mMercuryStore = mMercuryStore.get();
        member.mProgramsManager = mProgramsManager.get();
        member.mApplianceManager = mApplianceManager.get();
        supertype.injectMembers(member);
    }

}
