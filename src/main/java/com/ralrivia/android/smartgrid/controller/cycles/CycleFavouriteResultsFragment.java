/*
 * Shows an appliance's saved cycles in an expandable list and lets the user send a selected one to
 * the appliance. onCreate reads the appliance id and asks MercuryStore to load the "MyCycles"
 * results. onCreateView builds the adapter, the footer and the buttons, and the store's replies
 * arrive through the onEvent overloads, which refresh the my-cycles group through reloadMyCycles.
 * A radio tap records mSelectedSpecialtyCycle, and confirming the dialog sends it as a favourite.
 * A successful send then triggers a second request that stores the sent cycle's name under the
 * "UserPreference" entry.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ConnectivityActiveMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.EditMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsCreationsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequest;
import com.ralrivia.android.smartgrid.data.model.SendFavRequestEntityCycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.GetFavResponse;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CycleFavouriteResultsFragment extends WhirlpoolFragment {
    /**
     * Group positions in the list; they index the sections string array and are compared with
     * groupPosition in showCycleInfo.
     */
    public static final int SECTION_MY_CYCLES = 0;
    public static final int SECTION_SPECIALTY_CYCLES = 1;


    /**
     * Two-level adapter. Groups are section titles, and the children of each are the CycleSave
     * list stored under that title in mGroupedChildren. The adapter also tracks the single checked
     * radio button across all groups.
     */
    protected class CycleResultsAdapter extends BaseExpandableListAdapter {
        private final Context mContext;
        private final List<String> mGroups;
        private final HashMap<String, List<CycleSave>> mGroupedChildren;

        /**
         * Child and group position of the checked row, with -1 meaning none; a row renders checked
         * only when both match.
         */
        private int mSelectedPosition = -1;
        private int mSelectedGroupPosition = -1;
        /**
         * The radio button last checked, kept so it can be unchecked directly when another row is
         * picked.
         */
        private RadioButton mSelectedRB;
        private final ExpandableListView.OnChildClickListener mOnInfoButtonClickListener;

        public Context getContext() {
            return mContext;
        }

        public List<String> getGroups() {
            return mGroups;
        }

        public HashMap<String, List<CycleSave>> getGroupedChildren() {
            return mGroupedChildren;
        }

        public CycleResultsAdapter(final Context context, final List<String> groups, final HashMap<String, List<CycleSave>> groupedChildren, final ExpandableListView.OnChildClickListener onInfoButtonClickListener) {
            this.mContext = context;
            this.mGroups = groups;
            this.mGroupedChildren = groupedChildren;
            this.mOnInfoButtonClickListener = onInfoButtonClickListener;
        }

        /**
         * A known group keeps its list object in the map and only has its contents replaced. An
         * unknown title is appended as a new group, with the given list stored directly. Example:
         * a group holding 5 cycles, given a list of 3, is cleared and then holds those 3.
         */
        public void setChildren(final String groupName, final List<CycleSave> children) {
            if(mGroups.contains(groupName)) {
                mGroupedChildren.get(groupName).clear();
                mGroupedChildren.get(groupName).addAll(children);
            } else {
                mGroups.add(groupName);
                mGroupedChildren.put(groupName, children);
            }
            // Makes the list redraw with the new children.
            notifyDataSetChanged();
        }

        @Override
        public boolean hasStableIds() {
            // Ids come from hashCode, which is neither unique nor guaranteed stable, so stable ids
            // are not claimed.
            return false;
        }

        @Override
        public boolean isEmpty() {
            // Empty only when there are no groups; a group with no children still counts as
            // content.
            return mGroups.isEmpty();
        }

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public int getChildrenCount(final int groupPosition) {
            // Children are looked up by group title, so titles act as unique keys.
            return mGroupedChildren.get(getGroup(groupPosition)).size();
        }

        @Override
        public String getGroup(final int groupPosition) {
            return mGroups.get(groupPosition);
        }

        @Override
        public CycleSave getChild(final int groupPosition, final int childPosition) {
            return mGroupedChildren.get(getGroup(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(final int groupPosition) {
            // Group ids are String hash codes and child ids are CycleSave hash codes, so equal
            // titles or equal cycles share an id.
            return getGroup(groupPosition).hashCode();
        }

        @Override
        public long getChildId(final int groupPosition, final int childPosition) {
            return getChild(groupPosition, childPosition).hashCode();
        }

        @Override
        public boolean isChildSelectable(final int groupPosition, final int childPosition) {
            return true;
        }

        @Override
        public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
            TextView groupTextView;
            // The group layout's root must be a TextView, because the view is cast directly both
            // when inflated and when recycled.
            if(convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.expandable_list_group_view, parent, false);
                groupTextView = (TextView) convertView;
            } else {
                groupTextView = (TextView)convertView;
            }
            groupTextView.setText(getGroup(groupPosition));
            return groupTextView;
        }

        /**
         * Binds one cycle row. The name always comes from the translator. Group 1 then gets a
         * remote icon, while other groups get a local icon, a description and the info button.
         * Fresh click listeners follow, and the radio button's checked state is set last from the
         * saved selection.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_cycle_result, parent, false);
                holder = new ViewHolder(convertView);
                // Reassigns the radio button that injection already set, using the same id.
                holder.mRadioButton = ((RadioButton) convertView.findViewById(R.id.radioButton)) ;
                // The holder is kept in the tag so recycled views skip inflation and view lookups.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final CycleSave child = getChild(groupPosition, childPosition);
            final Translator translator = getTranslator();
            holder.getNameTextView().setText(translator.getTranslatedCycleName(child.getKey()));
            // Position 1 equals SECTION_SPECIALTY_CYCLES. These rows load their image over the
            // network from the child's icon path, appended to a fixed server prefix, and hide the
            // description and info button.
            if(1 == groupPosition) {
                String icon = "https://api-test.appliance-cloud.example/" + child.getIconPath();
                // Glide shows a half-size thumbnail first and caches the images on disk with
                // DiskCacheStrategy.ALL.
                Glide.
                        with(getActivity()).
                        load(icon).
                        thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).
                        into(holder.getIconImageView());
                holder.getInfoButton().setVisibility(View.GONE);
                holder.getDescriptionTextView().setVisibility(View.GONE);
            } else {
                // Set back to visible because a recycled view may come from a specialty row that
                // hid it.
                holder.getInfoButton().setVisibility(View.VISIBLE);
                holder.getIconImageView().setImageResource(R.drawable.ic_cycle_my_cycles);
                holder.getDescriptionTextView().setText(getShortDescription(child));
            }

            // Listeners are replaced on every bind so they capture this row's positions rather
            // than those of the row the view last showed.
            InstrumentationCallbacks.setOnClickListenerCalled(holder.getInfoButton(),

            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards to the fragment's listener as if the child itself were clicked; the
                    // parent is cast to ExpandableListView.
                    mOnInfoButtonClickListener.onChildClick((ExpandableListView) parent, v, groupPosition, childPosition, getChildId(groupPosition, childPosition));
                }
            });
            InstrumentationCallbacks.setOnClickListenerCalled(holder.mRadioButton,
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous button is unchecked only when a different row is picked;
                    // tapping the selected row again leaves it checked.
                    if(!(childPosition==mSelectedPosition && mSelectedGroupPosition==groupPosition)){
                        if(mSelectedRB!=null) mSelectedRB.setChecked(false);
                    }
                    // Writes the fragment-level selection that the send dialog and
                    // enableSendButton read, whichever group the row is in.
                    mSelectedSpecialtyCycle = getChild(groupPosition, childPosition);
                    mSelectedPosition = childPosition;
                    mSelectedGroupPosition = groupPosition;
                    mSelectedRB = (RadioButton) v;
                    enableSendButton();
                }
            });

            // The checked state is set in both branches on each bind, so a recycled view never
            // keeps another row's check mark, and mSelectedRB follows the view now showing the
            // selected row.
            if(mSelectedPosition == childPosition && mSelectedGroupPosition == groupPosition){
                holder.mRadioButton.setChecked(true);
                mSelectedRB = holder.mRadioButton;
            }
            else holder.mRadioButton.setChecked(false);
            return convertView;
        }

        /**
         * The translator's short description is looked up under the key whatTo + howTo, and a
         * "Utility" whatTo shows howTo as is. If the result still equals the lookup key, a
         * description is built from translated labels instead. Example: whatTo "A" and howTo "B"
         * give the key "AB"; if the translator returns "AB" unchanged, the two labels are joined
         * as "label of A - label of B".
         */
        private String getShortDescription(final CycleSave cycleSave) {
            final Translator translator = getTranslator();
            String shortDesc = null;
            // String concatenation turns a null part into "null", so the combined key is never
            // null.
            String shortDescKey = cycleSave.getCycle().getWhatTo() + cycleSave.getCycle().getHowTo();
            String cycleShortDescription = translator.getTranslatedCycleShortDescription(cycleSave.getKey(), shortDescKey);
            if(cycleSave.getCycle().getWhatTo() != null && !TextUtils.isEmpty(cycleSave.getCycle().getWhatTo())
                    && cycleSave.getCycle().getWhatTo().equalsIgnoreCase("Utility")) {
                cycleShortDescription = cycleSave.getCycle().getHowTo();
            }
            if(cycleShortDescription.equals(shortDescKey)) {
                // if we didn't have a short description for this, we're going to try and assemble a description from whatTo and howTo (key lookups in translator for both)
                String whatTo = cycleSave.getCycle().getWhatTo();
                whatTo = translator.getTranslatedEnum("CycleOptionsWHR", "WhatTo", whatTo);
                // The translated enum value becomes part of a CMS label key, looked up for this
                // appliance's model key together with the translated value and then formatted for
                // display.
                String whatToKey = "CycleOptionsWHR_WhatTo.EnumValues." + whatTo + ".Label";
                whatTo = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), whatToKey, whatTo));
                String howTo = cycleSave.getCycle().getHowTo();
                howTo = translator.getTranslatedEnum("CycleOptionsWHR", "HowTo", howTo);
                String howToKey = "CycleOptionsWHR_HowTo.EnumValues." + howTo + ".Label";
                howTo = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), howToKey, howTo));
                String[] descriptions = {whatTo, howTo};
                cycleShortDescription = TextUtils.join(" - ", Arrays.asList(descriptions));
            }
            shortDesc = cycleShortDescription;
            return shortDesc;
        }

        /**
         * Holds a row's subviews, filled by ButterKnife in the constructor. getChildView reads
         * them through the getters, except for the radio button, which it uses directly.
         */
        class ViewHolder {
            @InjectView(R.id.list_item_cycle_result_name)
            TextView mNameTextView;

            public TextView getNameTextView() {return mNameTextView;}

            @InjectView(R.id.list_item_cycle_result_description)
            TextView mDescriptionTextView;

            public TextView getDescriptionTextView() {return mDescriptionTextView;}

            @InjectView(R.id.list_item_cycle_result_icon)
            ImageView mIconImageView;

            public ImageView getIconImageView() {return mIconImageView;}

            @InjectView(R.id.list_item_cycle_result_info_button)
            ImageButton mInfoButton;

            public ImageButton getInfoButton() {return mInfoButton;}

            @InjectView(R.id.radioButton)
            RadioButton mRadioButton;

            public RadioButton getRadioButton() {return mRadioButton;}

            public ViewHolder(final View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Bundle key for the appliance id; despite the name it holds an int.
     */
    public static final String ARG_APPLIANCE = "CycleFavouriteResultsFragment.Appliance";

    /**
     * Must be set before onCreate, which uses it through getAppliance.
     */
    @Inject
    protected MercuryStore mMercuryStore;

    @InjectView(R.id.fragment_cycle_results_expandable_list_view)
    protected ExpandableListView mListView;

    /**
     * Built in onCreateView; reloadMyCycles uses it without a check, so load events must arrive
     * after the view exists.
     */
    protected CycleResultsAdapter mCycleResultsAdapter;

    // UI Elements
    protected MenuItem mSaveMenuItem;

    /**
     * The footer and its text view are built in onCreateView; reloadMyCycles shows or hides the
     * text depending on whether any of my cycles remain.
     */
    FrameLayout footerLayout;

    TextView noCycleTextView;
    @InjectView(R.id.no_cycles_text_view)
    protected TextView mNoCyclesShowTextView ;

    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;

    @InjectView(R.id.create_fav_button)
    protected Button mButtonCreateFavourite;
    /**
     * Read from the arguments in onCreate; every appliance lookup goes through this id.
     */
    private int mApplianceId;
    /**
     * The row picked by radio button; null until a pick is made, and enableSendButton enables
     * sending only when it is set.
     */
    private CycleSave mSelectedSpecialtyCycle;
    /**
     * Key of the cycle just sent. sendCycleSelectionToAppliance sets it, and
     * saveFavForDownloadAndGoCycle consumes and clears it, so the follow-up favourite is created
     * once per send.
     */
    private String mSelectedFavCycle;
    /**
     * Created lazily by getTranslator.
     */
    private Translator mTranslator;

    /**
     * The id travels in the arguments Bundle so it is kept when the fragment is recreated;
     * onCreate reads it back.
     */
    public static CycleFavouriteResultsFragment newInstance(int applianceId) {
        final Bundle bundle = new Bundle();
        bundle.putInt(ARG_APPLIANCE, applianceId);

        final CycleFavouriteResultsFragment cycleResultsFragment = new CycleFavouriteResultsFragment();
        cycleResultsFragment.setArguments(bundle);

        return cycleResultsFragment;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // getArguments is dereferenced directly, so a fragment created without arguments fails
        // here; newInstance supplies them.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);

        // When the store has no appliance for this id, no load is requested and no results event
        // follows.
        if(getAppliance() != null) {
            mMercuryStore.loadApplianceRulesetResults(getAppliance().getSaid(), "MyCycles");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_cycle_results, container, false);
        // Fills the @InjectView fields, so it must come before any use of them below.
        ButterKnife.inject(this, rootView);

        mButtonCreateFavourite.setVisibility(View.VISIBLE);

        // Section titles come from resources in SECTION_* order; only the first section gets
        // children here, taken from the current filtered my-cycles list.
        final List<String> cycleSections = Arrays.asList(getResources().getStringArray(R.array.fav_results_sections));
        final HashMap<String, List<CycleSave>> groupedChildren = new HashMap<>(2);
        groupedChildren.put(cycleSections.get(SECTION_MY_CYCLES), getFilterMyCycleList());
        // The info-button callback passes the row to showCycleInfo, and returning true marks the
        // click as handled.
        mCycleResultsAdapter = new CycleResultsAdapter(getActivity(), cycleSections, groupedChildren, (expandableListView, view, groupPosition, childPosition, l) -> {
            showCycleInfo(mCycleResultsAdapter.getChild(groupPosition, childPosition), groupPosition);
            return true;
        });
        mListView.setAdapter(mCycleResultsAdapter);

        // The my-cycles group starts expanded.
        mListView.expandGroup(SECTION_MY_CYCLES);
        // The footer holding the "no cycles" message is built each time the view is created;
        // reloadMyCycles later toggles its visibility.
        footerLayout = new FrameLayout(getContext());
        noCycleTextView = new TextView(getContext());
        noCycleTextView.setText(getString(R.string.no_mycycles));
        noCycleTextView.setPadding(16,16,16,16);
        noCycleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        noCycleTextView.setTextColor(getResources().getColor(R.color.setting_tip_text_color));
        footerLayout.addView(noCycleTextView);
        // Footer holding the "no cycles" message, added only once
        if(mListView.getFooterViewsCount()<=0){
            mListView.addFooterView(footerLayout);
        }
        return rootView;
    }

    /**
     * Copies the appliance's saved cycles and drops every entry whose key is "UserPreference",
     * ignoring case; that entry is the one saveFavForDownloadAndGoCycle writes to, not a user
     * cycle. Example: keys [A, UserPreference, B] give [A, B].
     */
    public List<CycleSave> getFilterMyCycleList() {
        List<CycleSave> myCycleSaveList = new ArrayList<>();
           // The appliance is cast to CycleSelectAppliance, so a null appliance or one of another
           // type fails here.
           myCycleSaveList.addAll(getCycleSelectAppliance().getMyCycles());
        for (int i = 0; i < myCycleSaveList.size(); i++) {
            if ("UserPreference".equalsIgnoreCase(myCycleSaveList.get(i).getKey())) {
                myCycleSaveList.remove(i);
                // Stepping back rechecks the element that shifted into index i; without it, the
                // second of two adjacent matches would be skipped.
                i--;
            }
        }
        return myCycleSaveList;
    }

    @Override
    public void onResume() {
        // refresh the adapter so it shows the most up to date content
        if(mCycleResultsAdapter != null) {
            mCycleResultsAdapter.notifyDataSetChanged();
        }
        // The send button is re-evaluated on each resume, since the appliance state or the
        // selection may have changed in the meantime.
        enableSendButton();
        super.onResume();

    }

    /**
     * Fetched from the store on each call rather than cached, so it reflects the store's latest
     * data.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }

    /**
     * Specialty rows open a dialog with the translated name and details, my-cycle rows open the
     * editor, and any other position does nothing.
     */
    private void showCycleInfo(final CycleSave cycleSave, int groupPosition) {
        if(groupPosition == SECTION_SPECIALTY_CYCLES) {
            final String msg = translateCycleSaveDetails(cycleSave);
            final String title = getTranslator().getTranslatedCycleName(cycleSave.getKey());
            new WHPMaterialDialogBuilder(getActivity())
                    .title(title)
                    .content(msg)
                    .positiveText(R.string.ok)
                    .show();
        } else if(groupPosition == SECTION_MY_CYCLES) {
            editMyCycle(cycleSave);
        }
    }

    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
          showConfirmSendToApplianceDialog();
    }

    @OnClick(R.id.create_fav_button)
    public void onCreateFavButtonClick() {
       // Opens the favourite-creation screen for this appliance.
       startActivity(CycleSelectionCreateFavoriteActivity.newIntent(getActivity(), mApplianceId));
    }

    /**
     * Uses the long description for the cycle key. When the translator returns the key unchanged,
     * each selected option is listed as "name: value" on its own line. Example: options Dryness=2
     * and Temperature=3 become two lines of translated attribute and enum labels.
     */
    private String translateCycleSaveDetails(final CycleSave cycleSave) {
        final String description = cycleSave.getKey();
        String translatedDesc = getTranslator().getTranslatedCycleLongDescription(description);
        if(translatedDesc.equals(description)) {
            // no long description translation; build one from the selected options instead
            final Map<String, Object> attrMap = cycleSave.getCycle().getSelectedOptionsMap();
            List<String> stringList = new ArrayList<>(attrMap.size());
            for (Map.Entry<String, Object> entry : attrMap.entrySet()) {
                final String attributeName = entry.getKey();
                String displayAttributeName = getTranslator().getTranslatedAttribute("CycleOptionsWHR", attributeName);
                final Object attributeValue = entry.getValue();
                final String displayAttributeValue = getTranslator().getTranslatedEnum("CycleOptionsWHR", attributeName, attributeValue.toString());
                stringList.add(displayAttributeName + ": " + displayAttributeValue);
            }
            translatedDesc = TextUtils.join("\n", stringList);
        }
        return translatedDesc;
    }

    private void showCycleDownloadUnavailable() {
        Toast.makeText(getActivity(), !getAppliance().isOnline() ? R.string.cycle_download_unavailable_offline_message : R.string.cycle_download_unavailable_busy_message, Toast.LENGTH_LONG).show();
    }

    private void showConfirmSendToApplianceDialog() {
       // Confirm before sending the selected cycle to the appliance
        final CycleSave cycleSelection = mSelectedSpecialtyCycle;
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cycle_confirm_send_to_appliance)
                .content(R.string.cycle_confirm_send_to_appliance_message)
                .negativeText(R.string.cancel)
                .positiveText(R.string.cycle_send_to_appliance)

                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Runs only on the positive button; cancelling sends nothing.
                        sendCycleSelectionToAppliance(cycleSelection);
                    }
                })
                .show();
    }

    /**
     * Marks the cycle as "custom", converts its first option map into the ordered attribute list,
     * and sends a "SetOnDisplay" favourite request for the appliance's getSaid() value. The
     * progress dialog stays up until SendFavoriateSuccessMessage arrives.
     */
    private void sendCycleSelectionToAppliance(final CycleSave cycleSave) {
        showProgressDialog(R.string.progress_sending_cycle_to_appliance);
        cycleSave.setSelectedCycleType("custom");
        // Only the first option map is sent, so getMyCreationCycleOption must hold at least one
        // entry.
        ArrayList<LinkedHashMap<String,Object>> myCreationCycleList =  putAttributeInSequence(cycleSave.getMyCreationCycleOption().get(0));
        final SendFavRequestEntityCycleInfo sendFavRequestEntityCycleInfo = new SendFavRequestEntityCycleInfo(cycleSave.getFavCycleId(), cycleSave.getKey(), cycleSave.getSelectedCycleType(), myCreationCycleList);
        final FavoriteSendRequest request = new FavoriteSendRequest("SetOnDisplay",sendFavRequestEntityCycleInfo);
        // Remembered so the success event can record this cycle under the UserPreference
        // favourite.
        mSelectedFavCycle = cycleSave.getKey();
        mMercuryStore.sendFavorite(request, getAppliance().getSaid());

    }
    /**
     * Copies the known options into a new map in a fixed order and drops every other key. Each
     * value is converted to int through Double.parseDouble, so a stored 2.0 or "2.0" becomes 2,
     * while a non-numeric value throws NumberFormatException. Returns a one-element list holding
     * that map.
     */
    private ArrayList<LinkedHashMap<String,Object>> putAttributeInSequence(LinkedHashMap<String,Object> selectedCycle){
        ArrayList<LinkedHashMap<String,Object>> cycleOptionList =  new ArrayList<>();
        LinkedHashMap<String,Object> cycleOption =  new LinkedHashMap<>();

        if(selectedCycle.get("CycleOptionsWHR_WrinkleShield") != null) {
            cycleOption.put("CycleOptionsWHR_WrinkleShield", (int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_WrinkleShield").toString()));
        }
        if(selectedCycle.get("CycleOptionsWHR_StaticGuard") != null) {
            cycleOption.put("CycleOptionsWHR_StaticGuard", (int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_StaticGuard").toString()));
        }
        if(selectedCycle.get("CycleOptionsWHR_DeepClean") != null) {
            cycleOption.put("CycleOptionsWHR_DeepClean", (int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_DeepClean").toString()));
        }
        if(selectedCycle.get("CycleOptionsWHR_OxiClean") != null) {
            cycleOption.put("CycleOptionsWHR_OxiClean", (int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_OxiClean").toString()));
        }
        // The persist flag is sent as 1 whenever it is present, whatever its stored value.
        if(selectedCycle.get("Compartment_DownloadCyclePersist") != null) {
            cycleOption.put("Compartment_DownloadCyclePersist",1);
        }

        // WhatTo and HowTo are sent only as a pair. When either is missing, Compartment_CycleId is
        // sent instead if present, so the pair and the cycle id are never both sent.
        if(selectedCycle.get("CycleOptionsWHR_WhatTo") != null && selectedCycle.get("CycleOptionsWHR_HowTo") != null ) {
            cycleOption.put("CycleOptionsWHR_WhatTo", (int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_WhatTo").toString()));
            cycleOption.put("CycleOptionsWHR_HowTo", (int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_HowTo").toString()));
        }else if(selectedCycle.get("Compartment_CycleId") != null ){
            cycleOption.put("Compartment_CycleId", (int) Double.parseDouble(selectedCycle.get("Compartment_CycleId").toString()));
        }
        if(selectedCycle.get("CycleOptionsWHR_Temperature") != null) {
            cycleOption.put("CycleOptionsWHR_Temperature",(int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_Temperature").toString()));
        }
        if(selectedCycle.get("CycleOptionsWHR_Dryness") != null) {
            cycleOption.put("CycleOptionsWHR_Dryness", (int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_Dryness").toString()));
        }
        if(selectedCycle.get("CycleOptionsWHR_ManualDryTime") != null) {
            cycleOption.put("CycleOptionsWHR_ManualDryTime",(int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_ManualDryTime").toString()));
        }
        if(selectedCycle.get("CycleOptionsWHR_EcoBoost") != null) {
            cycleOption.put("CycleOptionsWHR_EcoBoost",(int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_EcoBoost").toString()));
        }
        if(selectedCycle.get("CycleOptionsWHR_SoilLevel") != null) {
            cycleOption.put("CycleOptionsWHR_SoilLevel",(int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_SoilLevel").toString()));
        }
        if(selectedCycle.get("CycleOptionsWHR_SpinSpeed") != null) {
            cycleOption.put("CycleOptionsWHR_SpinSpeed",(int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_SpinSpeed").toString()));
        }
        if(selectedCycle.get("CycleOptionsWHR_ExtraRinse") != null) {
            cycleOption.put("CycleOptionsWHR_ExtraRinse", (int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_ExtraRinse").toString()));
        }
        if(selectedCycle.get("CycleOptionsWHR_Presoak") != null) {
            cycleOption.put("CycleOptionsWHR_Presoak",(int) Double.parseDouble(selectedCycle.get("CycleOptionsWHR_Presoak").toString()));
        }
        // LinkedHashMap keeps insertion order, so the order of the checks above is the order of
        // keys in the request.
        cycleOptionList.add(cycleOption);
        return cycleOptionList;
    }

    /**
     * Posts an edit request on the event bus with the cycle, its key, a zero id and its type; the
     * fragment itself does no editing.
     */
    private void editMyCycle(final CycleSave cycleSave) {
        // we're going to edit a previously created cycle
        EventBusHelper.postMessage(
                new EditMyCycleMessage(cycleSave.getCycle(), cycleSave.getKey(), 0L, cycleSave.getSelectedCycleType()));
    }

    /**
     * On regained connectivity the my-cycles load is repeated, and its result again reaches
     * reloadMyCycles.
     */
    public void onEvent(final ConnectivityActiveMessage connectivityChangedMessage) {
        mMercuryStore.loadApplianceRulesetResults(getAppliance().getSaid(), "MyCycles");
    }

    /**
     * Both a favourites response and a load success simply rebuild the list from the store's
     * current appliance data.
     */
    public void onEvent(GetFavResponse getFavResponse){
        reloadMyCycles();
    }
    public void onEvent(final LoadApplianceRulesetResultsCreationsSuccessMessage successMessage) {
        reloadMyCycles();
    }

    /**
     * Closes the progress dialog opened by the send; only a successful send goes on to update the
     * UserPreference favourite.
     */
    public void onEvent(final SendFavoriateSuccessMessage message) {
        dismissProgressDialog();
        if (message.isSendFavorite()){
            saveFavForDownloadAndGoCycle();
        }
    }

    /**
     * Finds the first saved cycle keyed "UserPreference" that has a first option map. It adds the
     * sent cycle's key to that map under "DownloadAndGoCycleName", wraps the map in the nested
     * favourites structure, and asks the store to create it with the account id and location.
     * Without such an entry, a new map holding only the name is sent with a null favourite id.
     */
    private void saveFavForDownloadAndGoCycle() {
        // Skips success events that arrive with no pending send from this fragment, or after the
        // field was already cleared.
        if (mSelectedFavCycle != null){
            LinkedHashMap<String,Object> downloadAndGoCycle = new LinkedHashMap<>();
            String mFavUserPreferenceID = null;
            for (int i = 0; i< getCycleSelectAppliance().getMyCycles().size(); i++){
               if(( getCycleSelectAppliance().getMyCycles().get(i).getMyCreationCycleOption() != null)
                && (getCycleSelectAppliance().getMyCycles().get(i).getMyCreationCycleOption().get(0) != null)
                && ("UserPreference".equalsIgnoreCase(getCycleSelectAppliance().getMyCycles().get(i).getKey()))){
                   mFavUserPreferenceID = getCycleSelectAppliance().getMyCycles().get(i).getFavCycleId();
                   downloadAndGoCycle = getCycleSelectAppliance().getMyCycles().get(i).getMyCreationCycleOption().get(0);
                   break;
               }
            }

            List<FavoritesList> favoritesList = new ArrayList<>();
            List<FavoriteCycles> favoriteCycles = new ArrayList<>();
            ArrayList<LinkedHashMap<String,Object>> downloadAndGoCycleList= new ArrayList<>();
            EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
            MyCreationCycle myCreationCycle = new MyCreationCycle();
            downloadAndGoCycle.put("DownloadAndGoCycleName",mSelectedFavCycle);
            if(!downloadAndGoCycleList.contains(downloadAndGoCycle)) {
                downloadAndGoCycleList.add(downloadAndGoCycle);
            }
            myCreationCycle.setTempVariable(downloadAndGoCycleList);
            entityCycleCreation.setCycle(myCreationCycle);
            CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);
            FavoriteCycles favoriteCycleObject = new FavoriteCycles(mFavUserPreferenceID,"UserPreference",null,cycleInfo);
            favoriteCycles.add(favoriteCycleObject);
            FavoritesList cycleObject = new FavoritesList(favoriteCycles);
            favoritesList.add(cycleObject);
            // mAccountManager is not declared in this class and comes from the superclass.
            FavCreateRequest request = new FavCreateRequest(getAppliance().getSaid(),mAccountManager.getId(), mAccountManager.getCurrentLocation(),favoritesList);
            // Cleared before the request so a repeated success event does not create the favourite
            // again.
            mSelectedFavCycle = null;
            mMercuryStore.createFave(request);

        }
    }
    /**
     * Closes any progress dialog, shows the footer message when the filtered list is empty, and
     * replaces the children of the group titled by R.string.my_cycles. That title must match the
     * group built from fav_results_sections in onCreateView; otherwise setChildren treats it as a
     * new group.
     */
    private void reloadMyCycles() {
        dismissProgressDialog();
        final String sectionName = getString(R.string.my_cycles);

        // getFilterMyCycleList builds a fresh list on each call, so the list given to setChildren
        // is a separate copy.
        if(getFilterMyCycleList().isEmpty()){
            noCycleTextView.setVisibility(View.VISIBLE);
        }else {
            noCycleTextView.setVisibility(View.GONE);
        }
        mCycleResultsAdapter.setChildren(sectionName, getFilterMyCycleList());
    }

    /**
     * When the superclass helper does not handle the failure as a connectivity or authentication
     * problem, an error dialog shows the failure's description.
     */
    public void onEvent(final LoadApplianceRulesetResultsFailureMessage loadApplianceRulesetResultsFailureMessage) {
        if(!handleConnectivityOrAuthenticationFailure(loadApplianceRulesetResultsFailureMessage)) {
            new WHPMaterialDialogBuilder(getActivity()).title(R.string.error_unable_to_retrieve_data).content(loadApplianceRulesetResultsFailureMessage.getErrorDescription()).show();
        }
    }

    /**
     * getFilterMyCycleList never returns null, so the button is hidden when there are no my cycles
     * and otherwise shown disabled at half opacity.
     */
    private void disableSendButton(){

        if (null == getFilterMyCycleList() || true == getFilterMyCycleList().isEmpty()) {
            mButtonSendCycle.setVisibility(View.GONE);
        }
        else if (null != getFilterMyCycleList()  ||  false == getFilterMyCycleList().isEmpty()) {
            mButtonSendCycle.setEnabled(false);
            mButtonSendCycle.setAlpha(0.5f);
            mButtonSendCycle.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Sending is enabled only when the appliance is online, its cycle state is null or anything
     * other than "Running", and a row is selected. Without a selection the button is dimmed, and
     * it is hidden if there are no my cycles. A missing, offline or running appliance goes to
     * disableSendButton. Example: an online appliance with a null state and a selection gives an
     * enabled, fully opaque button.
     */
    private void enableSendButton() {
        if(getAppliance() != null && getAppliance().isOnline()) {
            // A null cycle state is handled the same way as a state that is not "Running".
            if (getAppliance().getCycleState() == null) {
                if (mSelectedSpecialtyCycle == null) {
                    mButtonSendCycle.setEnabled(false);
                    mButtonSendCycle.setAlpha(0.5f);

                    if (getFilterMyCycleList().isEmpty()) {
                        mButtonSendCycle.setVisibility(View.GONE);
                    }
                    else {
                        mButtonSendCycle.setVisibility(View.VISIBLE);
                    }
                }else{
                    mButtonSendCycle.setEnabled(true);
                    mButtonSendCycle.setAlpha(1f);
                    mButtonSendCycle.setVisibility(View.VISIBLE);}
            }
            else{
                if (!(getAppliance().getCycleState().equals("Running"))) {
                    if (mSelectedSpecialtyCycle == null) {
                        mButtonSendCycle.setEnabled(false);
                        mButtonSendCycle.setAlpha(0.5f);

                        if ((getFilterMyCycleList().isEmpty())) {
                            mButtonSendCycle.setVisibility(View.GONE);
                        }
                        else {
                            mButtonSendCycle.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        mButtonSendCycle.setEnabled(true);
                        mButtonSendCycle.setAlpha(1f);
                        mButtonSendCycle.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    disableSendButton();
                }
            }

        }
        else{
            disableSendButton();
        }
    }


    /**
     * Built once for the appliance current at the first call and reused afterwards.
     */
    protected Translator getTranslator() {
        if(null == mTranslator) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }
}
