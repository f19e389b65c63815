/*
 * Lets the injector build or fill an EditHistoryCookingModeActivity. attach asks the Linker for
 * the MercuryStore binding and for the members-only binding of WhirlpoolActivity. getDependencies
 * reports both so the graph can be checked as a whole. get creates the activity and calls
 * injectMembers, which sets mMercuryStore and then passes the same object to the superclass
 * binding. attach must run before get or injectMembers, because both binding fields are null until
 * then.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link EditHistoryCookingModeActivity}.
 */
public final class EditHistoryCookingModeActivity$$InjectAdapter extends Binding<EditHistoryCookingModeActivity>
        implements MembersInjector<EditHistoryCookingModeActivity>, Provider<EditHistoryCookingModeActivity> {
    private Binding<MercuryStore> mMercuryStore;
    private Binding<WhirlpoolActivity> supertype;

    public EditHistoryCookingModeActivity$$InjectAdapter() {
        // Registers under the provide key and the "members/" key of the same class, as not a
        // singleton, with the activity class as the requiring type.
        super("com.ralrivia.android.smartgrid.controller.detail.ovenmodes.EditHistoryCookingModeActivity", "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.EditHistoryCookingModeActivity", false, EditHistoryCookingModeActivity.class);
    }

    /**
     * Requests the bindings this adapter depends on.
     */
    @Override
    public final void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", EditHistoryCookingModeActivity.class, getClass().getClassLoader());
        // Requesting the members-only key lets injectMembers hand this object on so that
        // WhirlpoolActivity's own injected fields are filled as well.
        supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", EditHistoryCookingModeActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect transitive dependencies for the injector graph.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }

    /**
     * Instantiates a new {@link EditHistoryCookingModeActivity} with its
     * dependencies injected.
     */
    @Override
    public final EditHistoryCookingModeActivity get() {
        EditHistoryCookingModeActivity result = new EditHistoryCookingModeActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the dependencies of an {@link EditHistoryCookingModeActivity},
     * then those of its supertype.
     */
    @Override
    public final void injectMembers(EditHistoryCookingModeActivity object) {
        // The activity's own field is set first, and then the superclass fields are filled on the
        // same object.
        object.mMercuryStore = mMercuryStore.get();
        supertype.injectMembers(object);
    }

}
