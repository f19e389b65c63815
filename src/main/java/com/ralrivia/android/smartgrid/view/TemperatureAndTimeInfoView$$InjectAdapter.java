/*
 * Lets the dependency injector fill a TemperatureAndTimeInfoView. attach looks up the MercuryStore
 * binding and the members binding of ApplianceInfoView, and getDependencies reports both for
 * members injection. injectMembers then sets mMercuryStore and hands the same object on to the
 * parent binding.
 */
package com.ralrivia.android.smartgrid.view;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding} to inject the dependencies of a {@link TemperatureAndTimeInfoView}.
 */
public final class TemperatureAndTimeInfoView$$InjectAdapter extends Binding<TemperatureAndTimeInfoView >  implements MembersInjector<TemperatureAndTimeInfoView> {
	private Binding<MercuryStore> mMercuryStore;
	private Binding<ApplianceInfoView> supertype;

	public TemperatureAndTimeInfoView$$InjectAdapter() {
		// A null provide key with a members key means this binding only injects the fields of an
		// existing view. It is not a singleton.
		super(null, "members/com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView", false, TemperatureAndTimeInfoView.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", TemperatureAndTimeInfoView.class, getClass().getClassLoader());
		supertype = (Binding<ApplianceInfoView>) linker.requestBinding("members/com.ralrivia.android.smartgrid.view.ApplianceInfoView", TemperatureAndTimeInfoView.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mMercuryStore);
		injectMembersBindings.add(supertype);
	}

	@Override
	public void injectMembers(TemperatureAndTimeInfoView object) {
		object.mMercuryStore = mMercuryStore.get();
		// The parent binding runs after the view's own field, so the injected members of
		// ApplianceInfoView are filled as well.
		supertype.injectMembers(object);
	}

}
