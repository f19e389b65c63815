package com.ralrivia.android.smartgrid.controller.schedular;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Type Adapter for com.ralrivia.android.smartgrid.controller.schedular.CreateNewSchedulerEventFragment.
 */
public final class CreateNewSchedulerEventFragment$$InjectAdapter extends Binding<CreateNewSchedulerEventFragment> implements MembersInjector<CreateNewSchedulerEventFragment>, Provider<CreateNewSchedulerEventFragment> {

    private Binding<MercuryStore> mMercuryStore;
    private Binding<WhirlpoolFragment> supertype;

    public CreateNewSchedulerEventFragment$$InjectAdapter() {
        // The arguments are the provide key, the members key, a non-singleton flag and the
        // requiring class. Each get() therefore builds a new fragment.
        super("com.ralrivia.android.smartgrid.controller.schedular.CreateNewSchedulerEventFragment", "members/com.ralrivia.android.smartgrid.controller.schedular.CreateNewSchedulerEventFragment", false, CreateNewSchedulerEventFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public final void attach(Linker linker) {
        // The key string must equal MercuryStore's fully qualified name. Moving or renaming that
        // class stops this binding from linking.
        mMercuryStore = (Binding<MercuryStore>)
                linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore",
                        CreateNewSchedulerEventFragment.class,
                        getClass().getClassLoader());
        // The superclass members binding is requested as a library binding that need not have
        // injections of its own.
        supertype = (Binding<WhirlpoolFragment>)
                linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment",
                        CreateNewSchedulerEventFragment.class,
                        getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the bindings needed for member injection so that dependency
     * graphs can be built.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings,
                                      Set<Binding<?>> injectMembersBindings) {
        // Both bindings go only into the member-injection set, because nothing is passed through a
        // constructor.
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }

    /**
     * Provides an instance of the given fully-qualified type using the
     * binding graph.
     */
    @Override
    public final CreateNewSchedulerEventFragment get() {
        // Construction uses the no-argument constructor, so the fragment must keep one.
        CreateNewSchedulerEventFragment result = new CreateNewSchedulerEventFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the members of a class using the binding graph.
     */
    @Override
    public final void injectMembers(CreateNewSchedulerEventFragment object) {
        // The field is assigned directly, so it cannot be private. The superclass members are
        // injected after this field.
        object.mMercuryStore = mMercuryStore.get();
        supertype.injectMembers(object);
    }

}
