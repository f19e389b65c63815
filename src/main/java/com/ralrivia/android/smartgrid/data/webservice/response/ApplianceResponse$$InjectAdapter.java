/*
 * Dagger binding that builds ApplianceResponse objects and sets their mMercuryStore field. The
 * constructor registers the provider key and the members key, and false marks the binding as not a
 * singleton. attach must run before get or injectMembers, because it resolves the MercuryStore
 * binding through the linker. getDependencies reports that binding so Dagger can link it first.
 * get calls the no-argument constructor and then injectMembers.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger InjectAdapter for ApplianceResponse, which injects the MercuryStore into it.
 */
public final class ApplianceResponse$$InjectAdapter extends Binding<ApplianceResponse> implements
	MembersInjector<ApplianceResponse>, Provider<ApplianceResponse> {
	private Binding<MercuryStore> mMercuryStore;

	public ApplianceResponse$$InjectAdapter () {
		super("com.ralrivia.android.smartgrid.data.webservice.response.ApplianceResponse",
			  "members/com.ralrivia.android.smartgrid.data.webservice.response.ApplianceResponse", false,
			  ApplianceResponse.class);
	}

	@Override
	public void attach(Linker linker) {
		// The binding is looked up by the MercuryStore class name, with ApplianceResponse recorded
		// as the class that requires it.
		mMercuryStore = (Binding<MercuryStore>) linker
			.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ApplianceResponse.class,
							getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// The store is listed only as a members-injection dependency, because it is set on a field
		// rather than passed to the constructor.
		injectMembersBindings.add(mMercuryStore);
	}

	@Override
	public ApplianceResponse get() {
		ApplianceResponse applianceResponse = new ApplianceResponse();
		injectMembers(applianceResponse);
		return applianceResponse;
	}

	@Override
	public void injectMembers(ApplianceResponse response) {
		// Writes the field directly, so mMercuryStore must stay visible to this class within its
		// package. If attach has not run, this throws a NullPointerException.
		response.mMercuryStore = mMercuryStore.get();
	}
}
