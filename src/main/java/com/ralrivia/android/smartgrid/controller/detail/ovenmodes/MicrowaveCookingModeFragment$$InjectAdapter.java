package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injector adapter for {@link MicrowaveCookingModeFragment}.
 */
public final class MicrowaveCookingModeFragment$$InjectAdapter extends Binding<MicrowaveCookingModeFragment> implements
		MembersInjector<MicrowaveCookingModeFragment>, Provider<MicrowaveCookingModeFragment> {
	/** mMercuryStore binding. */
	private Binding<MercuryStore> mMercuryStore;
	/** supertype binding. */
	private Binding<WhirlpoolFragment> supertype;

	/** Default constructor, calls super with some parameters. */
	public MicrowaveCookingModeFragment$$InjectAdapter() {
		// Unlike the members-only view adapter, both keys are set, so this binding can also
		// construct the fragment through get().
		super("com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MicrowaveCookingModeFragment",
				"members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MicrowaveCookingModeFragment",
				false, MicrowaveCookingModeFragment.class);
	}

	/**
	 * Method that links binding of mercuryStore instance and of the supertype members.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final void attach(Linker linker) {
		mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore",
				MicrowaveCookingModeFragment.class, getClass().getClassLoader());
		// The members/ key asks only for WhirlpoolFragment's field injection. Superclass fields
		// are filled by its own binding rather than repeated here.
		supertype = (Binding<WhirlpoolFragment>) linker.requestBinding(
				"members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment",
				MicrowaveCookingModeFragment.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Adds the bindings needed for member injection.
	 */
	@Override
	public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mMercuryStore);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Method that gets new instance of injected {@link MicrowaveCookingModeFragment} object.
	 */
	@Override
	public final MicrowaveCookingModeFragment get() {
		// This uses the no-argument constructor, then fills the fields. Nothing is passed through
		// the constructor.
		MicrowaveCookingModeFragment result = new MicrowaveCookingModeFragment();
		injectMembers(result);
		return result;
	}

	/**
	 * Method that injects dependencies.
	 */
	@Override
	public final void injectMembers(MicrowaveCookingModeFragment object) {
		object.mMercuryStore = mMercuryStore.get();
		// Without this call, the fields declared on WhirlpoolFragment would stay unset on every
		// injected fragment.
		supertype.injectMembers(object);
	}

}
