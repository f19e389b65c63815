/*
 * Supplies FaultCodeWebFragment instances to the Dagger object graph and fills their injected
 * fields. attach resolves two bindings through the linker: one for the MercuryStore and one for
 * the WhirlpoolFragment members. getDependencies reports both of them as members-injection
 * dependencies. get builds a fragment and hands it to injectMembers, which sets mMercuryStore and
 * then lets the superclass binding inject the inherited fields. attach must run before get or
 * injectMembers, because both read the bindings it stores.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger generated Adapter for com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeWebFragment
 */
public final class FaultCodeWebFragment$$InjectAdapter extends Binding<FaultCodeWebFragment> implements Provider<FaultCodeWebFragment>, MembersInjector<FaultCodeWebFragment> {
    private Binding<MercuryStore> mMercuryStore;
    private Binding<WhirlpoolFragment> supertype;

    public FaultCodeWebFragment$$InjectAdapter() {
        // The first key is for provision and the second, with the members/ prefix, is for field
        // injection. NOT_SINGLETON makes each get call build a new fragment.
        super("com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeWebFragment", "members/com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeWebFragment", NOT_SINGLETON, FaultCodeWebFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", FaultCodeWebFragment.class, getClass().getClassLoader());
        // The members/ key asks for WhirlpoolFragment's field-injection binding, not for a
        // provider of new WhirlpoolFragment objects.
        supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", FaultCodeWebFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public FaultCodeWebFragment get() {
        FaultCodeWebFragment result = new FaultCodeWebFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FaultCodeWebFragment object) {
        object.mMercuryStore = mMercuryStore.get();
        // The fragment's own field is set first; then the superclass binding fills the fields
        // declared in WhirlpoolFragment.
        supertype.injectMembers(object);
    }
}
