/*
 * Supplies Dagger with a binding that can both build a ManualSabbathTimeFragment and fill in its
 * injected members. The linker first calls attach to resolve the MercuryStore binding and the
 * members binding of WhirlpoolFragment, and getDependencies reports both so the graph can check
 * them. get and injectMembers then use those two bindings, so attach must run before either is
 * called.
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
 * A class representing the Injection for the Sabbath Time Fragment Class
 */

public final class ManualSabbathTimeFragment$$InjectAdapter extends Binding<ManualSabbathTimeFragment>
		implements MembersInjector<ManualSabbathTimeFragment>, Provider<ManualSabbathTimeFragment> {
	private Binding<MercuryStore> mMercuryStore;
	private Binding<WhirlpoolFragment> supertype;

	public ManualSabbathTimeFragment$$InjectAdapter() {
		// The first key names the provided type and the second, with the members/ prefix, names
		// its field injection; false marks the binding as not a singleton, so each get builds a
		// new fragment.
		super("com.ralrivia.android.smartgrid.controller.detail.ovenmodes.ManualSabbathTimeFragment", "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.ManualSabbathTimeFragment", false, ManualSabbathTimeFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ManualSabbathTimeFragment.class, getClass().getClassLoader());
		// The members/ key asks only for the superclass's field injection, not for a way to
		// construct a WhirlpoolFragment.
		supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", ManualSabbathTimeFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
		injectableBindings.add(mMercuryStore);
		injectableBindings.add(supertype);
	}

	@Override
	public ManualSabbathTimeFragment get() {
		ManualSabbathTimeFragment result = new ManualSabbathTimeFragment();
		// A fresh fragment is injected before it is returned, so callers never see it with a null
		// store.
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ManualSabbathTimeFragment object) {
		object.mMercuryStore = mMercuryStore.get();
		// The subclass field is set first, then the superclass binding fills the fields declared
		// in WhirlpoolFragment.
		supertype.injectMembers(object);
	}

}
