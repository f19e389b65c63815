package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger injector adapter for {@link CreateOvenFavoriteView}.
 */
public final class CreateOvenFavoriteView$$InjectAdapter extends Binding<CreateOvenFavoriteView> implements
		MembersInjector<CreateOvenFavoriteView> {

	/** mMercuryStore binding. */
	private Binding<MercuryStore> mMercuryStore;

	/** Default constructor, calls super with some parameters. */
	public CreateOvenFavoriteView$$InjectAdapter() {
		// A null provide key makes this a members-only binding: it never builds the view and only
		// fills the fields of a view created elsewhere.
		super(null, "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateOvenFavoriteView",
				false, CreateOvenFavoriteView.class);
	}

	/**
	 * Method that links binding of mercuryStore instance.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final void attach(Linker linker) {
		mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore",
				CreateOvenFavoriteView.class, getClass().getClassLoader());
	}

	/**
	 * Adds the bindings needed for member injection.
	 */
	@Override
	public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mMercuryStore);
	}

	/**
	 * Method that injects dependencies.
	 */
	@Override
	public final void injectMembers(CreateOvenFavoriteView object) {
		// This relies on attach having run first. Before linking, mMercuryStore is null and this
		// call throws.
		object.mMercuryStore = mMercuryStore.get();
	}

}
