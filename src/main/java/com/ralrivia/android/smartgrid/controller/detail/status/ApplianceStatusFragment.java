/*
 * Shows an appliance's status page, and a concrete subclass supplies the status button through
 * getStatusButton. onCreateView inflates the layout and binds views with ButterKnife. It then lets
 * initView place that button above the content and wire the air-filter list, and caches the
 * current location from the injected MercuryStore. The filter list is driven by the shared items
 * list, which setAirConditioner(true) fills with a clean row and a replace row; tapping a row
 * starts CleanAirFilterActivity or swaps in ReplaceFilterStatusFragment. A supply purchase goes
 * through a confirmation dialog whose answer comes back in onActivityResult, and onResume restarts
 * the dashboard for a Canadian location when the system language changed.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ProvisioningHelpVideoFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.SupplyLocation;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.ApplianceStatusButtonsContainer;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceBuySuppliesListItem;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class ApplianceStatusFragment extends WhirlpoolFragment {

    /**
     * Bundle keys and embedded help-video addresses; OpenVideoFragment picks one of the URL
     * constants and hands it to ProvisioningHelpVideoFragment.
     */
    public static final String ARG_PAGE_ID = "ProvisioningPagerFragment.PageId";
    public static final String ARG_CANADA = "ProvisioningPagerFragment.loc";
    public static final String ARG_VIDEO_URL = "http://cdnapi.kaltura.com/html5/html5lib/v2.34/mwEmbedFrame.php/p/1661131/uiconf_id/31123142/entry_id/1_eygqmvvg?wid=_1661131&iframeembed=true&playerId=kaltura_player_1441286155&entry_id=1_eygqmvvg";
    public static final String ARG_DISHWASHER_VIDEO_ENG_URL = "http://www.google.com/url?q=http%3A%2F%2Fcdnapi.kaltura.com%2Fhtml5%2Fhtml5lib%2Fv2.34%2FmwEmbedFrame.php%2Fp%2F1661131%2Fuiconf_id%2F31123142%2Fentry_id%2F1_3bxoflcr%3Fwid%3D_1661131%26iframeembed%3Dtrue%26playerId%3Dkaltura_player_1441286155%26entry_id%3D1_bhynm18l&sa=D&sntz=1&usg=AFQjCNFjQP-KtnTFKejoDqatQVyGRl-oFw";
    public static final String ARG_DISHWASHER_VIDEO_FR_URL = "http://www.google.com/url?q=http%3A%2F%2Fcdnapi.kaltura.com%2Fhtml5%2Fhtml5lib%2Fv2.34%2FmwEmbedFrame.php%2Fp%2F1661131%2Fuiconf_id%2F31123142%2Fentry_id%2F1_dr6y6ogl%3Fwid%3D_1661131%26iframeembed%3Dtrue%26playerId%3Dkaltura_player_1441286155%26entry_id%3D1_bhynm18l&sa=D&sntz=1&usg=AFQjCNFRhksJFtb4KFNYb4BuYv0rmWQlDg";
    public static final String ARG_VIDEO_URL_CANADA_FR = "http://cdnapi.kaltura.com/html5/html5lib/v2.34/mwEmbedFrame.php/p/1661131/uiconf_id/31123142/entry_id/1_pzcgdi6i?wid=_1661131&iframeembed=true&playerId=kaltura_player_1441286155&entry_id=1_pzcgdi6i";

    /**
     * Set by ApplianceStatusFragment$$InjectAdapter before it injects the WhirlpoolFragment
     * members; onCreateView reads it, so injection must be done before the view is created.
     */
    @Inject protected MercuryStore mMercuryStore;

    public List<SupplyItemLiteral> mSuppliesList;
    /**
     * Holds the supply chosen in onPurchaseButtonClick until the leaving-app dialog answers in
     * onActivityResult, which reads its supply locations.
     */
    protected SupplyItemLiteral mSupplies;

    /**
     * Optional bindings stay null when the inflated layout lacks the id, so initView,
     * setTextProductRelated and setDetailPagePadding need a layout that contains the views they
     * dereference.
     */
    @InjectView(R.id.fragement_appliance_status_supply_container) @Optional protected LinearLayout mSupplyContainer;
    @InjectView(R.id.text_Related_products) @Optional protected TextView mRelated_Product;
    @InjectView(R.id.fragment_appliance_status_main_layout) @Optional protected LinearLayout mMainLayout;
    @InjectView(R.id.fragement_appliance_status_affresh_reset_container) @Optional protected LinearLayout mFilterResetContainer;
    @InjectView(R.id.fragment_appliance_status_tip_textview) @Optional protected TextView mTipTextView;
    @InjectView(R.id.fragment_appliance_status_note_textview) @Optional protected TextView mNoteTextView;
    @InjectView(R.id.fragment_appliance_status_header_textview) @Optional protected TextView mHeaderTitle;
    @InjectView(R.id.fragment_appliance_status_reset_button) @Optional protected Button mStatusResetButton;
    @InjectView(R.id.provisioning_video_button) @Optional protected ImageView mProvisioningVideo;
    @InjectView(R.id.view_border_product) @Optional protected View mVideoBorder;
    @InjectView(R.id.janus_layout) @Optional protected LinearLayout mjanusaffreshLayout;
    @InjectView(R.id.cleanwasher_view) @Optional protected RelativeLayout mCleanWasherView;
    @InjectView(R.id.fragment_affresh_status_desc_textview) @Optional protected TextView affreshstatusDesc;
    @InjectView(R.id.Airfilter_listview) protected ListView mListView;
    /**
     * Shared by the fragment and FilterStatusAdapter. The adapter wraps this same list and reads
     * its size in getCount, so clearing or filling it here changes what the list shows after a
     * notify.
     */
    List<FilterItemElement> items = new ArrayList<FilterItemElement>();
    /**
     * Created by setAirConditioner when items is non-empty; null until then.
     */
    FilterStatusAdapter filterStatusAdapter = null;
    private static final String CLEAN_AIR_FILTER= "Clean Air Filter";
    private static final String REPLACE_AIR_FILTER= "Replace Air Filter";


    public boolean isDishwasher() {
        return isDishwasher;
    }

    /**
     * Steers OpenVideoFragment's choice between the dishwasher videos and the general one.
     */
    public void setDishwasher(boolean isDishwasher) {
        this.isDishwasher = isDishwasher;
    }

    /**
     * Needs the views bound first, because it dereferences mListView. True fills the list with one
     * element per FilterItemType and sets a new adapter each call. False empties the shared list,
     * notifies any existing adapter and sets no adapter.
     */
    public void setAirConditioner(boolean airConditioner) {
        isAirConditioner = airConditioner;
        items.clear();
        if (isAirConditioner) {
            items.add(new FilterItemElement(FilterItemType.CLEAN_FILTER));
            items.add(new FilterItemElement(FilterItemType.REPLACE_FILTER));
        }
        if(items!=null && items.size()>0){
            // Every true call builds and sets a new adapter on the same shared list, replacing
            // whatever adapter the list had.
            filterStatusAdapter = new FilterStatusAdapter(items);
            mListView.setAdapter(filterStatusAdapter);
            filterStatusAdapter.notifyDataSetChanged();
        } else if (filterStatusAdapter != null) {
            filterStatusAdapter.notifyDataSetChanged();
        }
    }

    private boolean isDishwasher = false;
    private boolean isAirConditioner = false;

    /**
     * Re-read from mMercuryStore in onCreateView, onResume and OpenVideoFragment, so each country
     * check uses the store's current value.
     */
    private LocationClass checkLocation;

    /**
     * Request codes matched in onActivityResult; onPurchaseButtonClick sends 1 with the
     * leaving-app dialog.
     */
    protected static final int REQUEST_SUPPLY_LOCATION_DIALOG_FRAGMENT = 0;
    protected static final int REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT = 1;

    /**
     * Fragment-manager tags; the second one is used when showing the leaving-app dialog.
     */
    protected static final String SUPPLY_LOCATION_DIALOG_FRAGMENT = "supply_location_dialog_fragment";
    protected static final String WARN_LEAVING_APP_DIALOG_FRAGMENT = "SuppliesFragment.ExitAppWarningDialogFragment";

    private static final int REQUEST_ALERT_NOTICE_EOL = 11;
    private static final int REQUEST_ALERT_NOTICE_EOL_WARN = 12;

    private String mCurrentlang = null;
    private boolean isLocationCanada = false;

    /**
     * Casts the list's adapter to FilterStatusAdapter, so only that adapter type may be set on
     * mListView. The row's type picks the action.
     */
    private AdapterView.OnItemClickListener mFilterItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            FilterItemElement element = ((FilterStatusAdapter) mListView.getAdapter()).getItem(position);
            switch (element.getType()) {
                case CLEAN_FILTER:
                    mListView.setEnabled(true);
                    Intent intent = new Intent(getActivity(), CleanAirFilterActivity.class);
                    startActivity(intent);
                    break;
                case REPLACE_FILTER:
                    mListView.setEnabled(true);
                    // The replacement goes into the host activity's fragment container and is
                    // added to the back stack, so Back returns to this status page.
                    ReplaceFilterStatusFragment replaceFilterStatusFragment = ReplaceFilterStatusFragment.newInstance();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.activity_single_fragment_fragment_container, replaceFilterStatusFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: views must be bound before initView touches mHeaderTitle, mMainLayout and
        // mListView, and mMercuryStore is read only after that.
        View rootView = inflater.inflate(R.layout.fragment_appliance_status, container, false);
        ButterKnife.inject(this, rootView);

        initView();
        checkLocation = mMercuryStore.getCurrentLocation();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the first two characters of the system locale's string form as the language code,
        // for example "fr_CA" gives "fr".
        String ll2 = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
        SharedPreferences prefs = getActivity().getSharedPreferences("LANG_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // On the first resume with no stored value, the current language is saved and nothing else
        // happens.
        if (!(prefs.contains("LanguageToStore"))) {
            editor.putString("LanguageToStore", ll2);
            editor.commit();
        } else {
            String ldd = prefs.getString("LanguageToStore", null);
            // Example: stored "en" and system "fr_CA" differ. With a Canadian location the
            // dashboard is restarted and this activity finished. For any other country the stored
            // value is kept, so the same mismatch is seen on every later resume.
            if (!(ldd.equalsIgnoreCase(ll2))) {

                checkLocation = mMercuryStore.getCurrentLocation();
                String country = "";
                // A null location leaves country empty, which does not match "Canada", so no
                // restart happens.
                if (checkLocation != null) {
                    country = String.valueOf(checkLocation.getCountry());
                }
                if (country.equalsIgnoreCase("Canada")) {
                    Intent intent = new Intent(getActivity(), DashboardActivity.class);
                    startActivity(intent);
                    // Storing the new language stops the next resume from triggering another
                    // restart.
                    editor.putString("LanguageToStore", ll2);
                    editor.commit();
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Runs its body only when the subclass returns a status button; with null, the list gets
     * neither its click listener nor its scroll listener. The header is hidden but still given the
     * button's title.
     */
    protected void initView() {
        ApplianceStatusButton statusButton = getStatusButton();
        if (statusButton != null) {
            statusButton.setStatusContainerInfoLayout();
            statusButton.hideInfoButton();

            mHeaderTitle.setVisibility(View.GONE);
            mHeaderTitle.setText(statusButton.getTitleText());

            ApplianceStatusButtonsContainer buttonContainer = new ApplianceStatusButtonsContainer(
                    getActivity());
            buttonContainer.setStatusButton(statusButton);
            mMainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            // Index 0 puts the button container above every view already in mMainLayout.
            mMainLayout.addView(buttonContainer, 0);
            setListView();
        }
    }

    private void setListView() {
        InstrumentationCallbacks.setOnItemClickListenerCalled(mListView, mFilterItemClickListener);
        setupAdapter();
    }
    /**
     * Row kinds of the filter list; both are built clickable, and getItemViewType reports the
     * ordinal, CLEAN_FILTER 0 and REPLACE_FILTER 1.
     */
    protected enum FilterItemType {
        CLEAN_FILTER(true), REPLACE_FILTER(true);

        private boolean mIsClickable;

        FilterItemType(boolean isClickable) {
            mIsClickable = isClickable;
        }

        public final boolean isClickable() {
            return mIsClickable;
        }
    }

    /**
     * The count is the size of the shared list. setAirConditioner(true) fills it with one element
     * per type.
     */
    class FilterStatusAdapter extends ArrayAdapter<FilterItemElement> {

        public FilterStatusAdapter(List<FilterItemElement> items) {
            // Resource id 0 is passed because getView builds each row itself instead of letting
            // ArrayAdapter inflate one.
            super(getActivity(), 0, items);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType().ordinal();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Each known type goes to the same row builder with its own label; the default branch
            // falls back to the clean label.
            FilterItemElement element = getItem(position);
            switch (element.getType()) {
                case CLEAN_FILTER:
                    return getFilterView(view, parent, FilterItemType.CLEAN_FILTER);
                case REPLACE_FILTER:
                    return getFilterView(view, parent, FilterItemType.REPLACE_FILTER);
                default:
                    return getFilterView(view, parent, FilterItemType.CLEAN_FILTER);
            }

        }

        private View getFilterView(View view, ViewGroup parent, FilterItemType itemType) {

            // A recycled row is cast straight to ApplianceBuySuppliesListItem, so any view handed
            // back must be of that type; a null view gets a fresh item.
            ApplianceBuySuppliesListItem creationListItem = (ApplianceBuySuppliesListItem) view;
            if (view == null) {
                creationListItem = new ApplianceBuySuppliesListItem(getContext());
            }
            // Divider, arrow and arrow colour are set on every bind, so recycled rows are reset
            // too.
            creationListItem.setVisibilityOfDivider(false);
            creationListItem.setNextArrowVisible();
            creationListItem.setColorToNextArrow();
            if (itemType.equals(FilterItemType.CLEAN_FILTER)) {
                creationListItem.setText(getString(R.string.clean_air_filter));
            } else if (itemType.equals(FilterItemType.REPLACE_FILTER)) {
                creationListItem.setText(getString(R.string.replace_air_filter));
            }
            return creationListItem;
        }

        @Override
        public long getItemId(int i) {
            // A row's id is simply its position.
            return i;
        }

        /**
         * Constructing a holder injects all three fields from the given view, and the generated
         * injector requires each id to be present there.
         */
        class ViewHolder {

            @InjectView(R.id.list_item_arrow_button)
            ImageButton mArrowButton;

            public ImageButton getFilterStatusInfoIcon() {
                return mFilterStatusInfoIcon;
            }

            public ImageButton getArrowButton() {
                return mArrowButton;
            }

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

            @InjectView(R.id.list_item_filter_status_info_button)
            ImageButton mFilterStatusInfoIcon;

            public TextView getCreationName() {
                return creationName;
            }

            public void setCreationName(TextView creationName) {
                this.creationName = creationName;
            }

            @InjectView(R.id.list_item_filter_status_name)
            TextView creationName;

        }

    }
    /**
     * One list row: its type, an optional extra value, and an enabled flag that starts true.
     */
    protected static class FilterItemElement {


        boolean mEnabled = true;
        private FilterItemType mType;
        private Object mExtra;

        FilterItemElement(FilterItemType type, Object extra) {
            mType = type;
            mExtra = extra;

        }

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }


        public FilterItemType getType() {
            return mType;
        }

        public Object getExtra() {
            return mExtra;
        }

        FilterItemElement(FilterItemType type){
            this(type, null);
        }

        /**
         * Two elements match when their types are equal and either both extras are null or the
         * extras are equal; any other object falls back to Object.equals identity.
         */
        public boolean equals(Object o){
            if(FilterItemElement.class.isInstance(o)){
                FilterItemElement f = (FilterItemElement)o;
                return mType.equals(f.mType) && (mExtra == null && f.mExtra == null || mExtra.equals(f.mExtra));
            }else{
                return super.equals(o);
            }
        }
        public FilterItemType getmType() {
            return mType;
        }

    }
    /**
     * Remembers the supply, then shows a yes/no leaving-app dialog targeted at this fragment with
     * request 1. The choice arrives in onActivityResult, which opens the supply's first location
     * URL.
     */
    protected void onPurchaseButtonClick(SupplyItemLiteral supply) {

        mSupplies = supply;

        getActivity().getSupportFragmentManager();
        WhirlpoolAlertDialogFragment dialogFragment = new WhirlpoolAlertDialogFragment.Builder(
                getActivity())
                .setTitle(R.string.launch_browser)
                .setMessage(R.string.exit_app_warning)
                .setPositiveButtonTitle(R.string.provisioning_yes)
                .setNegativeButtonTitle(R.string.provisioning_no)
                .build();
        dialogFragment.setTargetFragment(ApplianceStatusFragment.this,
                REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT);
        dialogFragment.show(getFragmentManager(), WARN_LEAVING_APP_DIALOG_FRAGMENT);

    }
    /**
     * Subclasses return the button shown at the top of the page; null makes initView skip all of
     * its setup.
     */
    abstract protected ApplianceStatusButton getStatusButton();

    /**
     * Any result other than RESULT_OK is dropped before any request code is checked.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The supply-location result carries a SupplyLocation under this extra key, and its URL is
        // opened with ACTION_VIEW.
        if (requestCode == REQUEST_SUPPLY_LOCATION_DIALOG_FRAGMENT) {
            SupplyLocation supplyLocation = (SupplyLocation) data
                    .getSerializableExtra("SupplyLocationDialogFragment.SupplyLocation");
            String url = supplyLocation.getUrl();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }

        if (requestCode == REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT) {
            if (resultCode == Dialog.BUTTON_NEGATIVE) {

            } else if (mSupplies.getSupplyLocations() == null
                    || mSupplies.getSupplyLocations().isEmpty()) {
                // With no supply locations there is no URL to open, so only a retry toast is
                // shown.
                Toast.makeText(getActivity(), "Please Try again.", Toast.LENGTH_SHORT).show();
            } else {
                // Only the first supply location's URL is used.
                String skuUrl = mSupplies.getSupplyLocations().get(0).getUrl();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(skuUrl));
                startActivity(i);
            }
        }

        // Unregisters the push token, clears the stored notice data and EOL flag, and only then
        // finishes the activity and kills the process, so the preference writes come before the
        // process ends.
        if (requestCode == REQUEST_ALERT_NOTICE_EOL) {
            mMercuryStore.unRegisterDeviceForPush(mPreferenceManager.getGcmToken());
            mPreferenceManager.setWPNoticeID(null);
            mPreferenceManager.setWPNoticeDetailsData(null);
            mPreferenceManager.setEOLMessage(false);
            getActivity().finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
    /**
     * Logs out of the cloud session after a push unregistration, whether it succeeded or failed.
     */
    public void onEvent(UnRegisterMobileDeviceSuccessMessage event) {
        mMercuryStore.logoutWCloud();
    }

    public void onEvent(UnRegisterMobileDeviceFailureMessage event) {
        mMercuryStore.logoutWCloud();
    }


    /**
     * Logs an analytics event, then picks the video. A dishwasher in Canada with system language
     * "fr" gets the French dishwasher URL, any other dishwasher gets the English one, and a
     * non-dishwasher gets ARG_VIDEO_URL.
     */
    @OnClick(R.id.provisioning_video_button)
    protected void OpenVideoFragment(){
        //Store to Analytics
        AnalyticsHelper.logEvent("Provisioning", "Video", "button_pressed", "Provisioning Video viewed");

        String ll1 = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
        if(isDishwasher()) {
            checkLocation = mMercuryStore.getCurrentLocation();
            String country = "";
            if(checkLocation!=null) {
                country = String.valueOf(checkLocation.getCountry());
            }
            if (country!=null && country.equalsIgnoreCase("Canada")&& ll1!=null&&ll1.equalsIgnoreCase("fr")) {
                ProvisioningHelpVideoFragment.newInstance(ARG_DISHWASHER_VIDEO_FR_URL).show(getActivity().getSupportFragmentManager(), "ProvisioningHelpVideoFragment");
            } else {
                ProvisioningHelpVideoFragment.newInstance(ARG_DISHWASHER_VIDEO_ENG_URL).show(getActivity().getSupportFragmentManager(), "ProvisioningHelpVideoFragment");
            }
        }else{
            ProvisioningHelpVideoFragment.newInstance(ARG_VIDEO_URL).show(getActivity().getSupportFragmentManager(), "ProvisioningHelpVideoFragment");
        }
    }

    /**
     * Left, top and right padding come from layout_padding and the bottom stays 0; this needs
     * mMainLayout bound.
     */
    public void setDetailPagePadding(){
        mMainLayout.setPadding((int)getResources().getDimension(R.dimen.layout_padding),
                (int)getResources().getDimension(R.dimen.layout_padding),
                (int)getResources().getDimension(R.dimen.layout_padding), 0);
    }

    /**
     * True shows the related-products label and the border, and pulls the supply container up 20
     * dp with a negative top margin that replaces its previous layout params. False hides the
     * label and border and leaves the container's params as they were.
     */
    public void setTextProductRelated(boolean dishwashership) {
        if (dishwashership) {
            mRelated_Product.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,-dpToPx(20),0,0);
            mSupplyContainer.setLayoutParams(params);

            mVideoBorder.setVisibility(View.VISIBLE);
        } else {
            mRelated_Product.setVisibility(View.GONE);
            mVideoBorder.setVisibility(View.GONE);
        }
    }

    /**
     * Scales by the screen's horizontal physical dpi over the 160 baseline, for example 20 dp at
     * an xdpi of 320 gives round(20 × 2) = 40 px.
     */
    public int dpToPx(int dp) {

        return Math.round((float) dp * (getActivity().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Installs a scroll listener with empty callbacks, then clears items. With no adapter yet, the
     * just-cleared list leaves the size check false, so no adapter is created here and
     * setAirConditioner(true) is what creates one. With an existing adapter, both notifications
     * make it redraw from the now-empty list.
     */
    private void setupAdapter() {

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView arg0, int scrollState) {
            }
        });
        items.clear();
        if (filterStatusAdapter == null) {
            if (items != null && items.size() > 0) {
                filterStatusAdapter = new FilterStatusAdapter(items);
                mListView.setAdapter(filterStatusAdapter);
            }
        } else {
            //Update existing adapter with new data.
            filterStatusAdapter.notifyDataSetChanged();
            filterStatusAdapter.notifyDataSetInvalidated();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                }
            };
        }

    }

    /**
     * Only makes the list visible if it was bound; the rows themselves come from
     * setAirConditioner.
     */
    public void setUpAirConditiner() {
        if(mListView!=null) {
            mListView.setVisibility(View.VISIBLE);
        }
    }
}
