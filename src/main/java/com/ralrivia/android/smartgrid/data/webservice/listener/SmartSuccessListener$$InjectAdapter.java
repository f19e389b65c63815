/*
 * Dagger binding that builds SmartSuccessListener instances and fills their eighteen injected
 * manager fields. The linker first calls attach, which looks up one binding per field by its fully
 * qualified type name. getDependencies then reports those same bindings as members-injection
 * dependencies, so the graph can link them before use. get constructs a listener with the
 * no-argument constructor and hands it to injectMembers, which copies each dependency's get()
 * result into the matching protected field. attach must run before getDependencies, get or
 * injectMembers, because until then every binding field is null.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.appliance.CommandSequenceManager;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.document.DocumentManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyProviderManager;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager;
import com.ralrivia.android.smartgrid.data.notification.NotificationsManager;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.programs.ProgramsManager;
import com.ralrivia.android.smartgrid.data.rate.RatePlanManager;
import com.ralrivia.android.smartgrid.data.service.ServiceManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.token.YummlyTokenManager;
import com.ralrivia.android.smartgrid.data.webservice.WebService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation which injects the dependencies
 * of a {@link com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener}.
 */
public final class SmartSuccessListener$$InjectAdapter extends Binding<SmartSuccessListener> implements MembersInjector<SmartSuccessListener>, Provider<SmartSuccessListener> {
  private Binding<YummlyTokenManager> mYummlyTokenManager;
  private Binding<CredentialsManager> mCredentialsManager;
  private Binding<TokenManager> mTokenManager;
  private Binding<AccountManager> mAccountManager;
  private Binding<WebService> mWebService;
  private Binding<MercuryStore> mMercuryStore;
  private Binding<ApplianceManager> mApplianceManager;
  private Binding<CommandSequenceManager> mCommandSequenceManager;
  private Binding<EnergyProviderManager> mEnergyProviderManager;
  private Binding<EnergyHistoryManager> mEnergyHistoryManager;
  private Binding<RatePlanManager> mRatePlanManager;
  private Binding<DocumentManager> mDocumentManager;
  private Binding<NotificationsManager> mNotificationsManager;
  private Binding<ProgramsManager> mProgramsManager;
  private Binding<ServiceManager> mServiceManager;
  private Binding<PreferenceManager> mPreferenceManager;
  private Binding<AmazonDetailsProviderManager> mAmazonDetailsProviderManager;
  private Binding<ScanToCookManager> mScanToCookManager;

  /**
   * The provide key carries the type parameter <T>, while the members key uses the plain class
   * name. The false flag marks the binding as not a singleton, so every get() builds a fresh
   * listener. The class is passed as the one that requires this binding.
   */
  public SmartSuccessListener$$InjectAdapter() {
    super("com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener<T>", "members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener", false, SmartSuccessListener.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public final void attach(Linker linker) {
    // Each request passes SmartSuccessListener.class as the requester and this adapter's class
    // loader for finding the key's binding. The unchecked casts hold only while each key string
    // names the same type as the field it is assigned to.
    mYummlyTokenManager = (Binding<YummlyTokenManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.token.YummlyTokenManager", SmartSuccessListener.class, getClass().getClassLoader());
    mCredentialsManager = (Binding<CredentialsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.credentials.CredentialsManager", SmartSuccessListener.class, getClass().getClassLoader());
    mTokenManager = (Binding<TokenManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.token.TokenManager", SmartSuccessListener.class, getClass().getClassLoader());
    mAccountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", SmartSuccessListener.class, getClass().getClassLoader());
    mWebService = (Binding<WebService>) linker.requestBinding("com.ralrivia.android.smartgrid.data.webservice.WebService", SmartSuccessListener.class, getClass().getClassLoader());
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", SmartSuccessListener.class, getClass().getClassLoader());
    mApplianceManager = (Binding<ApplianceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager", SmartSuccessListener.class, getClass().getClassLoader());
    mCommandSequenceManager = (Binding<CommandSequenceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.CommandSequenceManager", SmartSuccessListener.class, getClass().getClassLoader());
    mEnergyProviderManager = (Binding<EnergyProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.energy.EnergyProviderManager", SmartSuccessListener.class, getClass().getClassLoader());
    mEnergyHistoryManager = (Binding<EnergyHistoryManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager", SmartSuccessListener.class, getClass().getClassLoader());
    mRatePlanManager = (Binding<RatePlanManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.rate.RatePlanManager", SmartSuccessListener.class, getClass().getClassLoader());
    mDocumentManager = (Binding<DocumentManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.document.DocumentManager", SmartSuccessListener.class, getClass().getClassLoader());
    mNotificationsManager = (Binding<NotificationsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.notification.NotificationsManager", SmartSuccessListener.class, getClass().getClassLoader());
    mProgramsManager = (Binding<ProgramsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.programs.ProgramsManager", SmartSuccessListener.class, getClass().getClassLoader());
    mServiceManager = (Binding<ServiceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.service.ServiceManager", SmartSuccessListener.class, getClass().getClassLoader());
    mPreferenceManager = (Binding<PreferenceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.preferences.PreferenceManager", SmartSuccessListener.class, getClass().getClassLoader());
    mAmazonDetailsProviderManager = (Binding<AmazonDetailsProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", SmartSuccessListener.class, getClass().getClassLoader());
    mScanToCookManager = (Binding<ScanToCookManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager", SmartSuccessListener.class, getClass().getClassLoader());
  }

  /**
   * Registers any future dependencies of this class.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members-injection set is filled. The listener is built through its no-argument
    // constructor, so it has no constructor dependencies to add to getBindings.
    injectMembersBindings.add(mYummlyTokenManager);
    injectMembersBindings.add(mCredentialsManager);
    injectMembersBindings.add(mTokenManager);
    injectMembersBindings.add(mAccountManager);
    injectMembersBindings.add(mWebService);
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(mApplianceManager);
    injectMembersBindings.add(mCommandSequenceManager);
    injectMembersBindings.add(mEnergyProviderManager);
    injectMembersBindings.add(mEnergyHistoryManager);
    injectMembersBindings.add(mRatePlanManager);
    injectMembersBindings.add(mDocumentManager);
    injectMembersBindings.add(mNotificationsManager);
    injectMembersBindings.add(mProgramsManager);
    injectMembersBindings.add(mServiceManager);
    injectMembersBindings.add(mPreferenceManager);
    injectMembersBindings.add(mAmazonDetailsProviderManager);
    injectMembersBindings.add(mScanToCookManager);
  }

  /**
   * Returns a new, fully injected instance on each call. For example, two calls give two distinct
   * listeners that share whatever manager instances the linked bindings return.
   */
  @Override
  public final SmartSuccessListener get() {
    // The no-argument constructor passes a null context, so InjectionUtils is skipped and the
    // fields stay null until injectMembers fills them on the next line.
    SmartSuccessListener result = new SmartSuccessListener<>();
    injectMembers(result);
    return result;
  }

  /**
   * Assigns the fields directly, which works because they are protected and this adapter is in the
   * same package. It overwrites any values already present, such as those set through
   * InjectionUtils in a context constructor.
   */
  @Override
  public final void injectMembers(SmartSuccessListener object) {
    object.mYummlyTokenManager = mYummlyTokenManager.get();
    object.mCredentialsManager = mCredentialsManager.get();
    object.mTokenManager = mTokenManager.get();
    object.mAccountManager = mAccountManager.get();
    object.mWebService = mWebService.get();
    object.mMercuryStore = mMercuryStore.get();
    object.mApplianceManager = mApplianceManager.get();
    object.mCommandSequenceManager = mCommandSequenceManager.get();
    object.mEnergyProviderManager = mEnergyProviderManager.get();
    object.mEnergyHistoryManager = mEnergyHistoryManager.get();
    object.mRatePlanManager = mRatePlanManager.get();
    object.mDocumentManager = mDocumentManager.get();
    object.mNotificationsManager = mNotificationsManager.get();
    object.mProgramsManager = mProgramsManager.get();
    object.mServiceManager = mServiceManager.get();
    object.mPreferenceManager = mPreferenceManager.get();
    object.mAmazonDetailsProviderManager = mAmazonDetailsProviderManager.get();
    object.mScanToCookManager = mScanToCookManager.get();
  }
}
