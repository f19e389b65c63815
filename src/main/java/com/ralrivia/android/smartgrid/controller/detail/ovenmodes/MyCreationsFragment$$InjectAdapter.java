/*
 * Supplies Dagger with a binding that builds a MyCreationsFragment and sets its injected
 * MercuryStore before delegating to WhirlpoolFragment's own injection. attach resolves both
 * bindings through the linker and getDependencies reports them. get and injectMembers rely on
 * them, so attach must run first.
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
 * A class representing the Injection for the My Creations Fragment class
 */

public final class MyCreationsFragment$$InjectAdapter extends Binding<MyCreationsFragment>
		implements MembersInjector<MyCreationsFragment>, Provider<MyCreationsFragment> {
	private Binding<MercuryStore> mMercuryStore;
	private Binding<WhirlpoolFragment> supertype;

	public MyCreationsFragment$$InjectAdapter() {
		// The members/ key identifies field injection; false marks the binding as not a singleton,
		// so each get builds a new fragment.
		super("com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MyCreationsFragment", "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MyCreationsFragment", false, MyCreationsFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", MyCreationsFragment.class, getClass().getClassLoader());
		// Requests only the superclass's field injection, not a way to construct a
		// WhirlpoolFragment.
		supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", MyCreationsFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
		injectableBindings.add(mMercuryStore);
		injectableBindings.add(supertype);
	}

	@Override
	public MyCreationsFragment get() {
		MyCreationsFragment result = new MyCreationsFragment();
		// The new fragment is fully injected before it is handed out.
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(MyCreationsFragment object) {
		object.mMercuryStore = mMercuryStore.get();
		// The subclass field is set before the superclass binding fills the fields
		// WhirlpoolFragment declares.
		supertype.injectMembers(object);
	}

}
