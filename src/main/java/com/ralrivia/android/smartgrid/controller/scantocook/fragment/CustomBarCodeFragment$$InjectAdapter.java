package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Factory of {@link javax.inject.Provider} implementations
 * for {@link javax.inject.Inject @Inject} annotated classes.
 * It can be used to initialize fields of an instance with dependency injection.
 */
public final class CustomBarCodeFragment$$InjectAdapter extends Binding<CustomBarCodeFragment>
        implements Provider<CustomBarCodeFragment>, MembersInjector<CustomBarCodeFragment> {
    /**
     * One binding per injected field, plus one for the WhirlpoolFragment members.
     */
    private Binding<MercuryStore> mMercuryStore;
    private Binding<ScanToCookManager> scanToCookManager;
    private Binding<WhirlpoolFragment> supertype;

    public CustomBarCodeFragment$$InjectAdapter() {
        // Arguments: the provide key, the members key, false for not a singleton, and the target
        // class.
        super("com.ralrivia.android.smartgrid.controller.scantocook.fragment.CustomBarCodeFragment", "members/com.ralrivia.android.smartgrid.controller.scantocook.fragment.CustomBarCodeFragment", false, CustomBarCodeFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Keys are fully qualified class names. They must match the types of the @Inject fields.
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CustomBarCodeFragment.class, getClass().getClassLoader());
        scanToCookManager = (Binding<ScanToCookManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager", CustomBarCodeFragment.class, getClass().getClassLoader());
        // Members-only binding for the superclass, so its fields are injected by its own adapter.
        supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CustomBarCodeFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to get dependencies of bindings/providers
     * according to their dependency graph.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding is a members-injection dependency, because the fragment has no injected
        // constructor.
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(scanToCookManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for
     * {@code Provider<CustomBarCodeFragment>}.
     */
    @Override
    public CustomBarCodeFragment get() {
        // Uses the no-argument constructor, then fills the fields. The newInstance arguments and
        // static values are not set this way.
        CustomBarCodeFragment result = new CustomBarCodeFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@link javax.inject.Inject @Inject} annotated fields
     * in the given instance, satisfying the contract for {@code MembersInjector<CustomBarCodeFragment>}.
     */
    @Override
    public void injectMembers(CustomBarCodeFragment object) {
        // Fields are assigned directly, so they must stay non-private and in this package.
        object.mMercuryStore = mMercuryStore.get();
        object.scanToCookManager = scanToCookManager.get();
        // Superclass fields are injected after this class's own fields.
        supertype.injectMembers(object);
    }

}
