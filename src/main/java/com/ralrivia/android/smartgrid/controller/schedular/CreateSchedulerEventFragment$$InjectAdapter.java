/*
 * Dagger binding for CreateSchedulerEventFragment. attach asks the linker for the MercuryStore
 * binding and for the members binding of WhirlpoolFragment, and getDependencies reports both as
 * field-injection dependencies. get and injectMembers then fill the store field and delegate to
 * the superclass binding. attach must run before get or injectMembers, because both binding fields
 * stay null until then.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding to perform field injection on {@code CreateSchedulerEventFragment}.
 */
final public class CreateSchedulerEventFragment$$InjectAdapter extends Binding<CreateSchedulerEventFragment>
        implements MembersInjector<CreateSchedulerEventFragment>, Provider<CreateSchedulerEventFragment> {
    private Binding<MercuryStore> mMercuryStore;
    private Binding<WhirlpoolFragment> supertype;

    public CreateSchedulerEventFragment$$InjectAdapter() {
        super("com.ralrivia.android.smartgrid.controller.schedular.CreateSchedulerEventFragment", "members/com.ralrivia.android.smartgrid.controller.schedular.CreateSchedulerEventFragment", false, CreateSchedulerEventFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>)linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CreateSchedulerEventFragment.class, getClass().getClassLoader());
        // A members binding, not a provider: it injects WhirlpoolFragment's own fields into the
        // same instance instead of creating a new one.
        supertype = (Binding<WhirlpoolFragment>)linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CreateSchedulerEventFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public CreateSchedulerEventFragment get() {
        // The fragment is built with its no-argument constructor, so every dependency reaches it
        // through field injection.
        final CreateSchedulerEventFragment fragment = new CreateSchedulerEventFragment();
        injectMembers(fragment);
        return fragment;
    }

    @Override
    public void injectMembers(CreateSchedulerEventFragment fragment) {
        fragment.mMercuryStore = mMercuryStore.get();
        supertype.injectMembers(fragment);
    }
}
