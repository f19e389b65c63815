/*
 * Supplies a CycleSelectionEditJanusWasherFragment to Dagger's object graph, either by building a
 * new one or by filling an existing instance's injected fields. The Linker must call attach before
 * get or injectMembers, because both read the bindings that attach resolves. getDependencies
 * reports those bindings so the graph links them first. Injection sets the store field, then hands
 * the same object to the WhirlpoolFragment members binding so that its superclass fields are
 * filled too.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger adapter
 *
 */
public final class CycleSelectionEditJanusWasherFragment$$InjectAdapter extends Binding<CycleSelectionEditJanusWasherFragment>
        implements MembersInjector<CycleSelectionEditJanusWasherFragment>, Provider<CycleSelectionEditJanusWasherFragment> {
    private Binding<MercuryStore> mMercuryStore;
    private Binding<WhirlpoolFragment> supertype;


    public CycleSelectionEditJanusWasherFragment$$InjectAdapter() {
        // The first key names the provided type and the second its members-injection key; false
        // marks the binding as not a singleton, so each get builds a new fragment.
        super("com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditJanusWasherFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditJanusWasherFragment", false, CycleSelectionEditJanusWasherFragment.class);
    }

    @Override
    public final void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CycleSelectionEditJanusWasherFragment.class, getClass().getClassLoader());
        // The "members/" key asks only for the superclass's field injection; the false flag lets
        // that binding exist even with no injectable members.
        supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CycleSelectionEditJanusWasherFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go into the members set and none into the get set, because get uses the
        // no-argument constructor and needs them only for field injection.
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final CycleSelectionEditJanusWasherFragment get() {
        CycleSelectionEditJanusWasherFragment result = new CycleSelectionEditJanusWasherFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(CycleSelectionEditJanusWasherFragment object) {
        object.mMercuryStore = mMercuryStore.get();
        // Delegating fills WhirlpoolFragment's own injected fields on this same object after the
        // subclass field is set.
        supertype.injectMembers(object);
    }
}
