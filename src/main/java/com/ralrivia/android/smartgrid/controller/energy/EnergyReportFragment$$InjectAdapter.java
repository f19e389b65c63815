/*
 * Supplies EnergyReportFragment instances to the Dagger object graph and fills their injected
 * fields. attach must run before get or injectMembers, because it resolves the two bindings those
 * methods read. injectMembers sets the energy history manager field first. It then passes the same
 * object to the WhirlpoolFragment members binding, so the superclass fields are injected too. get
 * builds a new fragment with the no-arg constructor and runs that same injection.
 */
package com.ralrivia.android.smartgrid.controller.energy;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for EnergyReportFragment.
 */
public final class EnergyReportFragment$$InjectAdapter extends Binding<EnergyReportFragment>
    implements MembersInjector<EnergyReportFragment>, Provider<EnergyReportFragment> {
    /**
     * Resolved in attach and null until then; get and injectMembers read it.
     */
    private Binding<EnergyHistoryManager> mEnergyHistoryManager;
    private Binding<WhirlpoolFragment> supertype;

    public EnergyReportFragment$$InjectAdapter() {
        // The first key names the provider binding and the second the members-injection binding;
        // false marks the binding as not a singleton.
        super("com.ralrivia.android.smartgrid.controller.energy.EnergyReportFragment", "members/com.ralrivia.android.smartgrid.controller.energy.EnergyReportFragment",
            false, EnergyReportFragment.class);
    }

    /**
     * Links the bindings this class depends on.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void attach(Linker linker) {
        mEnergyHistoryManager = (Binding<EnergyHistoryManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager",
            EnergyReportFragment.class, getClass().getClassLoader());
        // The members/ key asks only for field injection of the superclass; the flags say it need
        // not have injections and is a library binding.
        supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", EnergyReportFragment.class,
            getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the member injection dependencies to the given set.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go into the members-injection set; getBindings stays untouched because construction
        // takes no injected arguments.
        injectMembersBindings.add(mEnergyHistoryManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-injected instance of this binding.
     */
    @Override
    public final EnergyReportFragment get() {
        EnergyReportFragment result = new EnergyReportFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the fields of the given instance, then those of its superclass.
     */
    @Override
    public final void injectMembers(EnergyReportFragment object) {
        object.mEnergyHistoryManager = mEnergyHistoryManager.get();
        // The superclass is injected after this class's own field.
        supertype.injectMembers(object);
    }
}
