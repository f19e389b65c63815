/*
 * Dagger binding for AddFavoriteFillItemActivity that builds the activity with its no-argument
 * constructor and fills its injected field without reflection. attach must run first, because get
 * and injectMembers read the two bindings it requests from the linker: MercuryStore, and the
 * members binding of WhirlpoolActivity. injectMembers sets this class's own field and then passes
 * the same object to the supertype binding, so inherited fields are filled too.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
* A {@link Binding} that creates {@link AddFavoriteFillItemActivity} and injects its members
* without using reflection.
*/
public final class AddFavoriteFillItemActivity$$InjectAdapter extends Binding<AddFavoriteFillItemActivity> implements Provider<AddFavoriteFillItemActivity>, MembersInjector<AddFavoriteFillItemActivity> {
    private Binding<MercuryStore> mMercuryStore;
    private Binding<WhirlpoolActivity> supertype;

    public AddFavoriteFillItemActivity$$InjectAdapter() {
        // Arguments are the provide key, the members key, a false singleton flag so each get
        // builds a new instance, and the class that requires the binding.
        super("com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddFavoriteFillItemActivity", "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddFavoriteFillItemActivity", false, AddFavoriteFillItemActivity.class);
    }

    @Override // dagger.internal.Binding
    public final void attach(Linker linker) {
        this.mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", AddFavoriteFillItemActivity.class, getClass().getClassLoader());
        this.supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", AddFavoriteFillItemActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override // dagger.internal.Binding, javax.inject.Provider
    public final AddFavoriteFillItemActivity get() {
        AddFavoriteFillItemActivity result = new AddFavoriteFillItemActivity();
        injectMembers(result);
        return result;
    }

    @Override // dagger.internal.Binding
    public final void injectMembers(AddFavoriteFillItemActivity object) {
        object.mMercuryStore = this.mMercuryStore.get();
        this.supertype.injectMembers(object);
    }

    @Override // dagger.internal.Binding
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go only into the members-injection set, and the get set stays empty,
        // because construction takes no injected arguments.
        injectMembersBindings.add(this.mMercuryStore);
        injectMembersBindings.add(this.supertype);
    }
}
