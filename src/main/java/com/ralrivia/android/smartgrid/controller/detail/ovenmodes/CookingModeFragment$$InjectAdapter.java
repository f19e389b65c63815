/*
 * Builds CookingModeFragment instances for Dagger and fills their injected fields. attach resolves
 * two bindings through the Linker, and getDependencies reports them for graph checking. get
 * creates a fragment and passes it to injectMembers, which sets the store field and then delegates
 * to the WhirlpoolFragment members binding. attach must run before get or injectMembers, because
 * both read the bindings it sets.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates CookingModeFragment and injects its members.
 */
public final class CookingModeFragment$$InjectAdapter extends Binding<CookingModeFragment>
        implements MembersInjector<CookingModeFragment>,
        Provider<CookingModeFragment> {
    /**
     * Set in attach and null until then, so get or injectMembers called before linking would fail
     * here.
     */
    private Binding<MercuryStore> mMercuryStore;
    private Binding<WhirlpoolFragment> whirlpoolFragmentBinding;

    public CookingModeFragment$$InjectAdapter() {
        // The false argument marks the binding as not a singleton, so each get call yields a new
        // fragment.
        super("com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingModeFragment", "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingModeFragment", false,
                CookingModeFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void attach(final Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CookingModeFragment.class,
                getClass().getClassLoader());
        // Uses the members key, so fields declared on the WhirlpoolFragment supertype are injected
        // too.
        whirlpoolFragmentBinding = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment",
                CookingModeFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(final Set<Binding<?>> getBindings,
                                      final Set<Binding<?>> injectMembersBindings) {
        // Both bindings go into the members set because the fragment is built with a no-argument
        // constructor, which leaves getBindings empty.
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(whirlpoolFragmentBinding);
    }

    @Override
    public final CookingModeFragment get() {
        CookingModeFragment result = new CookingModeFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(final CookingModeFragment object) {
        object.mMercuryStore = mMercuryStore.get();
        whirlpoolFragmentBinding.injectMembers(object);
    }
}
