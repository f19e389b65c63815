package com.ralrivia.android.smartgrid.controller.detail.status;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Implementation of {@link Binding} for injecting members of {@link ApplianceStatusFragment}.
 */
public final class ApplianceStatusFragment$$InjectAdapter extends Binding<ApplianceStatusFragment>
        implements MembersInjector<ApplianceStatusFragment> {

    private Binding<MercuryStore> mMercuryStore;
    private Binding<WhirlpoolFragment> supertype;

    public ApplianceStatusFragment$$InjectAdapter() {
        // Members-only binding, with no provide key and no singleton. It is keyed by this
        // fragment's class name.
        super(null, "members/com.ralrivia.android.smartgrid.controller.detail" +
                ".status.ApplianceStatusFragment", false, ApplianceStatusFragment.class);
    }

    /**
     * Link dependency bindings.
     *
     * @param linker an instance of {@link Linker}
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding(
                "com.ralrivia.android.smartgrid.data.MercuryStore", ApplianceStatusFragment.class,
                getClass().getClassLoader());
        // Binding for the WhirlpoolFragment fields, requested with mustHaveInjections false and
        // library true.
        supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia" +
                ".android.smartgrid.controller.WhirlpoolFragment", ApplianceStatusFragment
                .class, getClass().getClassLoader(), false, true);
    }

    /**
     * Add dependent bindings to the set. You can add any dependent bindings you need to use with
     * calls to {@link Linker#requestBinding} in {@link #attach}.
     *
     * @param getBindings a set of dependent bindings that injected members may need for injection
     * @param injectMembersBindings a set of members injection only dependencies
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are members-injection dependencies, because this type is only field-injected.
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }

    /**
     * Inject dependencies into the fields and methods provided by this Binding.
     *
     * @param object object to inject dependencies into
     */
    @Override
    public void injectMembers(ApplianceStatusFragment object) {
        // This fragment's own field is set first, then the superclass fields.
        object.mMercuryStore = mMercuryStore.get();
        supertype.injectMembers(object);
    }
}
