/*
 * Wires CycleSelectionComboFragment into Dagger's object graph. attach looks up three bindings by
 * key: the credentials manager, the store, and the members binding of WhirlpoolFragment.
 * getDependencies reports those three bindings to the graph. get builds a fresh fragment and
 * passes it to injectMembers. attach has to run before get or injectMembers, because the three
 * binding fields stay null until it does.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that constructs {@link CycleSelectionComboFragment} and injects its members.
 */
public final class CycleSelectionComboFragment$$InjectAdapter extends Binding<CycleSelectionComboFragment>
        implements MembersInjector<CycleSelectionComboFragment>, Provider<CycleSelectionComboFragment> {
    private Binding<CredentialsManager> mCredentialsManager;
    private Binding<MercuryStore> mMercuryStore;
    private Binding<WhirlpoolFragment> supertype;

    public CycleSelectionComboFragment$$InjectAdapter() {
        // The plain key serves get and the "members/" key serves injectMembers; false marks the
        // binding as not a singleton, so each get returns a new fragment.
        super("com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionComboFragment",
                "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionComboFragment",
                false, CycleSelectionComboFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mCredentialsManager = (Binding<CredentialsManager>) linker.requestBinding(
                "com.ralrivia.android.smartgrid.data.credentials.CredentialsManager", CycleSelectionComboFragment.class,
                getClass().getClassLoader());
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding(
                "com.ralrivia.android.smartgrid.data.MercuryStore", CycleSelectionComboFragment.class,
                getClass().getClassLoader());
        // Only members are requested for the superclass, and the false flag lets that lookup
        // succeed even when WhirlpoolFragment declares no injectable members itself.
        supertype = (Binding<WhirlpoolFragment>) linker.requestBinding(
                "members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CycleSelectionComboFragment.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        dependencies.add(mCredentialsManager);
        dependencies.add(mMercuryStore);
        dependencies.add(supertype);
    }

    @Override
    public CycleSelectionComboFragment get() {
        CycleSelectionComboFragment result = new CycleSelectionComboFragment();
        // A fragment built here is injected before it is returned, so callers never see null
        // collaborators.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CycleSelectionComboFragment object) {
        // Each get on a dependency binding is resolved at injection time, so the fragment receives
        // whatever instance those bindings hand out at that moment.
        object.mCredentialsManager = mCredentialsManager.get();
        object.mMercuryStore = mMercuryStore.get();
        // The subclass fields are set first, and then the superclass binding fills whatever
        // WhirlpoolFragment declares.
        supertype.injectMembers(object);
    }

}
