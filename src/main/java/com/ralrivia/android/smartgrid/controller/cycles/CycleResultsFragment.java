/*
 * Shows an appliance's specialty cycles, and later its saved "my cycles", in a two-level
 * expandable list. The user picks one cycle with a radio button and sends it to the appliance
 * after a confirmation dialog. The appliance is looked up by id through the injected store on
 * every use. The store also fetches icon bytes and the favourites list, and those replies arrive
 * as event-bus messages handled by the onEvent methods. The adapter writes the picked cycle into
 * mSelectedSpecialtyCycle, which both the send button's enabled state and the send action read.
 * onCreate must run before onCreateView, because it reads the appliance id that every appliance
 * lookup uses.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ConnectivityActiveMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.EditMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCycleSelectionToApplianceMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.GetFavResponse;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CycleResultsFragment extends WhirlpoolFragment {
    /**
     * Argument key under which newInstance stores the appliance id and onCreate reads it back.
     */
    public static final String ARG_APPLIANCE = "CycleResultsListFragment.Appliance";
    /**
     * SECTION_SPECIALTY_CYCLES indexes the section-name array in onCreateView and is the group
     * position getChildView tests to pick the specialty row style, so that array must list the
     * specialty section first.
     */
    public static final int SECTION_SPECIALTY_CYCLES = 0;
    public static final int SECTION_MY_CYCLES = 1;
    @InjectView(R.id.fragment_cycle_results_expandable_list_view)
    protected ExpandableListView mListView;
    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;

    @InjectView(R.id.create_fav_button)
    protected Button mButtonCreateFavourite;
    protected CycleResultsAdapter mCycleResultsAdapter;
    protected MenuItem mSaveMenuItem;
    @Inject
    protected MercuryStore mMercuryStore;
    /**
     * Kept so icon replies can be matched to rows by icon path. The adapter holds this same list
     * as its specialty group, so image data set here shows on the next redraw.
     */
    private List<CycleSave> mSpecialityList;
    private int mApplianceId;
    /**
     * Set by a radio button tap in either group, not only the specialty one. It stays null until
     * the user picks a row, and both enableSendButton and onSendCycleButtonClick treat null as
     * nothing to send.
     */
    private CycleSave mSelectedSpecialtyCycle;
    /**
     * Built lazily by getTranslator from the appliance found at first use.
     */
    private Translator mTranslator;


    public CycleResultsFragment() {
    }

    /**
     * Passing the id through arguments rather than a field lets it survive the system recreating
     * the fragment.
     */
    public static CycleResultsFragment newInstance(int applianceId) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_APPLIANCE, applianceId);
        CycleResultsFragment fragment = new CycleResultsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Precondition: the fragment came from newInstance. Without arguments getArguments()
        // returns null and this call throws.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cycle_results, container, false);
        // Binds the @InjectView fields before any of them is used below; enableSendButton at the
        // end needs mButtonSendCycle.
        ButterKnife.inject(this, view);

        // With no appliance for the id, no adapter is built and mCycleResultsAdapter stays null,
        // and enableSendButton then disables the button.
        if (getAppliance() != null) {
            // Copied into a growable list because the adapter's setChildren may append the
            // my-cycles group name, and an Arrays.asList list cannot grow.
            final List<String> sections = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.download_and_go_results_sections)));
            // Sized for the two groups, specialty and my cycles.
            final HashMap<String, List<CycleSave>> groupedChildren = new HashMap<>(2);

            // Specialty cycles offered by the appliance
            mSpecialityList = getCycleSelectAppliance().getSpecialtyCycles();

            for (int index = 0; index < mSpecialityList.size(); index++) {
                CycleSave attachment = mSpecialityList.get(index);
                // Looks up the icon path for this appliance model under "<cycle key>.IconPath".
                // For example, the key "Steam" gives the lookup key "Steam.IconPath".
                String cmsPath = WCloudUtils.getCMSValueForSpecialtyCycles(getActivity(), getAppliance().getDateModelKey(), attachment.getKey() + ".IconPath", attachment.getKey());

                attachment.setIconPath(cmsPath);
                // Clearing old image bytes makes the row show an empty icon until the fresh bytes
                // arrive, since getChildView draws null data that way.
                attachment.setmImageData(null);

                // Request the icon image; the data arrives in a FileContentSuccessMessage
                mMercuryStore.getFileContentForImageData(cmsPath);
            }

            // Only the specialty group exists at first. The my-cycles group is added later by
            // setChildren, when the favourites reply arrives.
            groupedChildren.put(sections.get(SECTION_SPECIALTY_CYCLES), mSpecialityList);

            mCycleResultsAdapter = new CycleResultsAdapter(getActivity(), sections, groupedChildren, (parent, v, groupPosition, childPosition, id) -> {
                mCycleResultsAdapter.getChild(groupPosition, childPosition);

                return true;
            });


            mListView.setAdapter(mCycleResultsAdapter);
            // Expand the specialty cycles section to start
            mListView.expandGroup(SECTION_SPECIALTY_CYCLES);
        }

        // Runs whether or not an appliance was found, so the button always starts in a state
        // matching the appliance and the current selection.
        enableSendButton();
        return view;
    }

    private Appliance getAppliance() {
        // A fresh lookup on each call, so online status and cycle state reflect the store's
        // current copy. The result may be null for an unknown id.
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    private CycleSelectAppliance getCycleSelectAppliance() {
        // The cast throws ClassCastException if the appliance does not implement
        // CycleSelectAppliance.
        return (CycleSelectAppliance) getAppliance();
    }

    /**
     * Prefers the translated long description. When the translator hands back the key unchanged,
     * it builds one "attribute: value" line per selected option instead. For example, the option
     * Temp=Hot yields the line "<translated Temp>: <translated Hot>", and the lines are joined
     * with newlines.
     */
    private String translateCycleSaveDetails(CycleSave cycleAttachments) {

        String translatedDetails = getTranslator().getTranslatedCycleLongDescription(cycleAttachments.getKey());
        if (translatedDetails.equals(cycleAttachments.getKey())) {
            Map<String, Object> options = cycleAttachments.getCycle().getSelectedOptionsMap();
            List<String> translatedPairs = new ArrayList<>(options.size());
            for (Map.Entry<String, Object> option : options.entrySet()) {
                String attributeName = getTranslator().getTranslatedAttribute("CycleOptionsWHR", option.getKey());
                String valueName = getTranslator().getTranslatedEnum("CycleOptionsWHR", option.getKey(), option.getValue().toString());
                translatedPairs.add(attributeName + ": " + valueName);
            }
            translatedDetails = TextUtils.join("\n", translatedPairs);
        }

        return translatedDetails;
    }

    private void showCycleDownloadUnavailable() {
        // An appliance that is online yet refuses a download gets the busy message; an offline one
        // gets the offline message.
        Toast.makeText(getActivity(), getAppliance().isOnline() ? R.string.cycle_download_unavailable_busy_message : R.string.cycle_download_unavailable_offline_message, Toast.LENGTH_LONG).show();
    }

    private void showConfirmSendToApplianceDialog() {
        // Sending happens only from the positive button; cancel just closes the dialog.
        new WHPMaterialDialogBuilder(getActivity()).title(R.string.cycle_confirm_send_to_appliance)
                .content(R.string.cycle_confirm_send_to_appliance_message).negativeText(R.string.cancel).positiveText(R.string.cycle_send_to_appliance)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        sendCycleSelectionToAppliance();
                    }
                }).show();
    }

    @Override
    public void onResume() {
        // Redraws rows so that icons or a selection that changed while paused are shown.
        if (mCycleResultsAdapter != null) {
            mCycleResultsAdapter.notifyDataSetChanged();
        }
        // Requests the favourites list on every resume. The reply arrives as GetFavResponse and
        // refills the my-cycles group. This needs a non-null appliance.
        mMercuryStore.loadApplianceFavList(getAppliance().getSaid());

        super.onResume();
    }

    private void sendCycleSelectionToAppliance() {
        // Precondition: a cycle is selected. onSendCycleButtonClick checks this before it opens
        // the dialog.
        CycleSave cycleAttachments = mSelectedSpecialtyCycle;
        // The type is set on the cycle object itself before the message is built. That object is
        // also the list item, so the tag stays on the row's data too.
        cycleAttachments.setSelectedCycleType("DOWNLOADGO_CYCLE");

        EventBusHelper.postMessage(new SendCycleSelectionToApplianceMessage(cycleAttachments.getCycle(), cycleAttachments.getKey(), cycleAttachments.getSelectedCycleType()));
    }

    private void editMyCycle(CycleSave cycleAttachments) {
        EventBusHelper.postMessage(new EditMyCycleMessage(cycleAttachments.getCycle(), cycleAttachments.getKey(), cycleAttachments.getId(), cycleAttachments.getSelectedCycleType()));
    }

    public void onEvent(ConnectivityActiveMessage msg) {
        // When connectivity returns, asks again for the "MyCycles" ruleset results; a failure
        // comes back as LoadApplianceRulesetResultsFailureMessage.
        mMercuryStore.loadApplianceRulesetResults(getAppliance().getSaid(), "MyCycles");
    }

    public void onEvent(GetFavResponse applianceFavList) {
        reloadMyCycles();
    }

    /**
     * Needs mCycleResultsAdapter, so it only works after onCreateView found an appliance.
     */
    private void reloadMyCycles() {
        final String groupName = getString(R.string.my_cycles);
        // The group is keyed by the my_cycles string, and setChildren appends that group on the
        // first call.
        mCycleResultsAdapter.setChildren(groupName, getCycleSelectAppliance().getMyCycles());
    }

    public void onEvent(LoadApplianceRulesetResultsFailureMessage msg) {
        // The base handler gets the first chance at the failure; the error dialog shows only when
        // it reports that it did not handle it.
        if (!handleConnectivityOrAuthenticationFailure(msg)) {
            new WHPMaterialDialogBuilder(getActivity()).title(R.string.error_unable_to_retrieve_data).content(msg.getErrorDescription()).show();
        }
    }

    protected Translator getTranslator() {
        // Cached after the first call and bound to the appliance present at that moment.
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }

        return mTranslator;
    }

    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        // A tap does nothing when there is no selection, no appliance, an offline appliance, a
        // null cycle state or the state "Running"; only then does the confirmation dialog open.
        if (mSelectedSpecialtyCycle == null || getAppliance() == null || !getAppliance().isOnline() || getAppliance().getCycleState() == null || getAppliance().getCycleState().equals("Running")) {
            return;
        }
        showConfirmSendToApplianceDialog();
    }

    /**
     * Disables the send to appliance button.
     */
    private void disableSendButton() {
        // The button is disabled and dimmed to half opacity but stays visible.
        mButtonSendCycle.setEnabled(false);
        mButtonSendCycle.setAlpha(0.5f);
        mButtonSendCycle.setVisibility(View.VISIBLE);
    }

    /**
     * Enables or disables the send to appliance button depending on the appliance state and the selected cycle.
     */
    private void enableSendButton() {
        // Decision table. A null or offline appliance disables the button, and so does the state
        // "Running". For any other state, including null, the button is enabled at full opacity
        // only if a cycle is selected. For example, online, state "Idle" and a selection gives an
        // enabled button at alpha 1.
        if (getAppliance() == null || !getAppliance().isOnline()) {
            disableSendButton();
            return;
        }
        if (getAppliance().getCycleState() == null) {
            if (mSelectedSpecialtyCycle == null) {
                // Without a selection the button is disabled and dimmed, and its visibility is
                // left as it was.
                mButtonSendCycle.setEnabled(false);
                mButtonSendCycle.setAlpha(0.5f);
                return;
            }
            mButtonSendCycle.setEnabled(true);
            mButtonSendCycle.setAlpha(1f);
            mButtonSendCycle.setVisibility(View.VISIBLE);
            return;
        } else if (getAppliance().getCycleState().equals("Running")) {
            disableSendButton();
            return;
        } else {
            if (mSelectedSpecialtyCycle == null) {
                mButtonSendCycle.setEnabled(false);
                mButtonSendCycle.setAlpha(0.5f);
                return;
            }
            mButtonSendCycle.setEnabled(true);
            mButtonSendCycle.setAlpha(1f);
            mButtonSendCycle.setVisibility(View.VISIBLE);
        }
    }

    public void onEvent(FileContentSuccessMessage msg) {
        // Ignores replies before the specialty list exists, or replies without a URL.
        if (msg.getmImgUrl() != null && mSpecialityList != null) {
            for (int i = 0; i < mSpecialityList.size(); i++) {
                // Rows are matched by icon path, so every cycle sharing that path gets the same
                // bytes.
                if (mSpecialityList.get(i).getIconPath().equals(msg.getmImgUrl())) {
                    mSpecialityList.get(i).setmImageData(msg.getmData());

                    if (mCycleResultsAdapter != null) {
                        mCycleResultsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * The groups list gives the order and names of the sections, and the map from name to cycle
     * list gives each section's rows. Selection is tracked as a group and child position plus the
     * last checked RadioButton, which keeps a single radio button checked across the whole list.
     */
    protected class CycleResultsAdapter extends BaseExpandableListAdapter {
        private final Context mContext;
        private final List<String> mGroups;
        private final HashMap<String, List<CycleSave>> mGroupedChildren;
        private final ExpandableListView.OnChildClickListener mOnInfoButtonClickListener;
        /**
         * -1 means nothing is selected; positions start at 0, so no row matches at first.
         */
        private int mSelectedPosition = -1;
        private int mSelectedGroupPosition = -1;
        /**
         * The last radio button checked, which is unchecked when another row is picked. Row views
         * are recycled, so getChildView re-points it whenever it draws the selected row.
         */
        private RadioButton mSelectedRB;

        public CycleResultsAdapter(Context context, List<String> groups, HashMap<String, List<CycleSave>> groupedChildren, ExpandableListView.OnChildClickListener onInfoButtonClickListener) {
            this.mContext = context;
            this.mGroups = groups;
            this.mGroupedChildren = groupedChildren;
            this.mOnInfoButtonClickListener = onInfoButtonClickListener;
        }

        public Context getContext() {
            return this.mContext;
        }

        public List<String> getGroups() {
            return this.mGroups;
        }

        public HashMap<String, List<CycleSave>> getGroupedChildren() {
            return this.mGroupedChildren;
        }

        /**
         * An existing group is refilled in place, keeping its list object, which may be
         * mSpecialityList. A new group name is appended after the existing groups and gets a copy
         * of the children. For example, the first favourites reply adds the my-cycles group at
         * position 1.
         */
        public void setChildren(String group, List<CycleSave> children) {
            if (mGroupedChildren.get(group) != null) {
                mGroupedChildren.get(group).clear();
                mGroupedChildren.get(group).addAll(children);
            } else {
                if (!mGroups.contains(group)) {
                    mGroups.add(group);
                }
                mGroupedChildren.put(group, new ArrayList<>(children));
            }
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            try {
                // An unknown group name gives a count of 0, and any exception, such as a position
                // out of range, is logged and also gives 0.
                List<CycleSave> children = mGroupedChildren.get(getGroup(groupPosition));
                return children == null ? 0 : children.size();
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }

        @Override
        public String getGroup(int groupPosition) {
            try {
                // Out-of-range positions are logged, and null is returned instead.
                return mGroups.get(groupPosition);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        public CycleSave getChild(final int groupPosition, final int childPosition) {
            try {
                // Returns null when the group or the child position is missing.
                return mGroupedChildren.get(getGroup(groupPosition)).get(childPosition);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids come from hash codes of the name and the cycle, which is why hasStableIds
            // reports false.
            return getGroup(groupPosition).hashCode();
        }

        @Override
        public long getChildId(final int groupPosition, final int childPosition) {
            return getChild(groupPosition, childPosition).hashCode();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TextView view = null;
            // Reuses a recycled header view when one is offered, and only inflates otherwise.
            if (convertView == null) {
                view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.expandable_list_group_view, parent, false);
            } else {
                view = (TextView) convertView;
            }

            view.setText(getGroup(groupPosition));

            return view;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_cycle_result, parent, false);
                viewHolder = new ViewHolder(convertView);
                viewHolder.mRadioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
                viewHolder.mInfoButton = (ImageButton) convertView.findViewById(R.id.list_item_cycle_result_info_button);

                // Storing the holder in the tag lets recycled rows skip the view lookups.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final ViewHolder holder = viewHolder;
            CycleSave child = getChild(groupPosition, childPosition);

            // The display name comes from the CMS under "<cycle key>.Name" for this appliance
            // model.
            String cmsName = WCloudUtils.getCMSValueForSpecialtyCycles(getActivity(), getAppliance().getDateModelKey(), child.getKey() + ".Name", child.getKey());
            holder.getNameTextView().setText(cmsName);
            // Specialty rows show the downloaded icon when the cycle has an icon path, and the
            // generic my-cycles icon otherwise.
            if (groupPosition == SECTION_SPECIALTY_CYCLES) {
                // Show the downloaded icon when the cycle has an icon path
                if (!TextUtils.isEmpty(child.getIconPath())) {
                    holder.getIconImageView().setVisibility(View.VISIBLE);
                    if (child.getmImageData() != null) {
                        // The bytes are decoded into a new drawable every time the row is bound.
                        Drawable image = BitmapDrawable.createFromStream(new ByteArrayInputStream(child.getmImageData()), "");
                        holder.getIconImageView().setImageDrawable(image);
                    } else {
                        holder.getIconImageView().setImageDrawable(null);
                    }
                } else {
                    holder.getInfoButton().setVisibility(View.VISIBLE);
                    holder.getIconImageView().setImageResource(R.drawable.ic_cycle_my_cycles);
                }

                // Description and Info button are hidden
                holder.getInfoButton().setVisibility(View.GONE);
                holder.getDescriptionTextView().setVisibility(View.GONE);

            } else {


                holder.getInfoButton().setVisibility(View.VISIBLE);
                holder.getIconImageView().setImageResource(R.drawable.ic_cycle_my_cycles);
                holder.getDescriptionTextView().setVisibility(View.VISIBLE);
                // The short description is built by getShortDescription.
                holder.getDescriptionTextView().setText(getShortDescription(child));
            }

            InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.getInfoButton(), view -> {
                ExpandableListView listView = (ExpandableListView) parent;
                mOnInfoButtonClickListener.onChildClick(listView, view, groupPosition, childPosition, CycleResultsAdapter.this.getChildId(groupPosition, childPosition));
            });

            View.OnClickListener mRadioClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The previous radio button is unchecked only when a different row is picked;
                    // tapping the same row again leaves it checked.
                    if ((childPosition != mSelectedPosition || mSelectedGroupPosition != groupPosition) && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    // The pick is stored in the fragment field that the send logic reads.
                    mSelectedSpecialtyCycle = getChild(groupPosition, childPosition);
                    mSelectedPosition = childPosition;
                    mSelectedGroupPosition = groupPosition;
                    mSelectedRB = (RadioButton) view;
                    // The row stays selected even when download is not permitted; only a toast is
                    // shown.
                    if (!getAppliance().isCycleDownloadPermitted()) {
                        showCycleDownloadUnavailable();
                    }

                    enableSendButton();

                }
            };

            InstrumentationCallbacks.setOnClickListenerCalled(holder.mRadioButton, mRadioClickListener);

            // The check state is restored from the stored positions rather than from the view, so
            // a recycled radio button does not show a stale check.
            if (this.mSelectedPosition == childPosition && mSelectedGroupPosition == groupPosition) {
                holder.mRadioButton.setChecked(true);
                mSelectedRB = holder.mRadioButton;
            } else {
                holder.mRadioButton.setChecked(false);
            }

            holder.mInfoButton.setVisibility(View.VISIBLE);

            holder.mInfoButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_info));

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExpandableListView listView = (ExpandableListView) parent;
                    mOnInfoButtonClickListener.onChildClick(listView, holder.mInfoButton, groupPosition, childPosition, CycleResultsAdapter.this.getChildId(groupPosition, childPosition));
                    // On an info tap, the title and body come from the CMS under "<translated
                    // name>.Name" and "<translated name>.Description", with the translated details
                    // as the body fallback. The detail screen then opens for this appliance.
                    String cycleDetails = translateCycleSaveDetails(getChild(groupPosition, childPosition));
                    String cycleKey = getTranslator().getTranslatedCycleName(getChild(groupPosition, childPosition).getKey());
                    String modelKey = getAppliance().getDateModelKey();

                    String cmsTitle = WCloudUtils.getCMSValueForSpecialtyCycles(getActivity(), modelKey, cycleKey + ".Name", cycleKey);
                    String cmsBody = WCloudUtils.getCMSValueForSpecialtyCycles(getActivity(), modelKey, cycleKey + ".Description", cycleDetails);

                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, cmsTitle, cmsBody);
                    getActivity().startActivity(intent);
                }
            };
            InstrumentationCallbacks.setOnClickListenerCalled(holder.mInfoButton, onClickListener);

            return convertView;
        }

        private String getShortDescription(CycleSave child) {
            // A cycle sent as an id is translated by its cycle id.
            if (child.getCycle().isSendAsId()) {
                return getTranslator().getTranslatedCycleShortDescription(child.getKey(), child.getCycle().getCycleId());
            }

            // Otherwise the what-to and how-to values are concatenated, for example "Cotton" and
            // "Normal" give "CottonNormal". If the translator returns that text unchanged, the
            // translated enum names are joined instead, giving "<Cotton> - <Normal>".
            String cycleShortDescription = child.getCycle().getWhatTo() + child.getCycle().getHowTo();
            String translatedDescription = getTranslator().getTranslatedCycleShortDescription(child.getKey(), cycleShortDescription);
            if (translatedDescription.equals(cycleShortDescription)) {
                List<String> pieces = Arrays.asList(getTranslator().getTranslatedEnum("CycleOptionsWHR", "WhatTo", child.getCycle().getWhatTo()),
                        getTranslator().getTranslatedEnum("CycleOptionsWHR", "HowTo", child.getCycle().getHowTo()));
                translatedDescription = TextUtils.join(" - ", pieces);
            }

            return translatedDescription;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean isEmpty() {
            // The adapter counts as empty only when there are no groups; groups with no children
            // still make it non-empty.
            return mGroups.isEmpty();
        }

        /**
         * The holder caches the row's views; its constructor binds all five fields through the
         * generated injector.
         */
        class ViewHolder {
            @InjectView(R.id.radioButton)
            RadioButton mRadioButton;
            @InjectView(R.id.list_item_cycle_result_description)
            TextView mDescriptionTextView;
            @InjectView(R.id.list_item_cycle_result_name)
            TextView mNameTextView;
            @InjectView(R.id.list_item_cycle_result_icon)
            ImageView mIconImageView;
            @InjectView(R.id.list_item_cycle_result_info_button)
            ImageButton mInfoButton;

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

            public TextView getNameTextView() {
                return mNameTextView;
            }

            public TextView getDescriptionTextView() {
                return mDescriptionTextView;
            }

            public ImageView getIconImageView() {
                return mIconImageView;
            }

            public ImageButton getInfoButton() {
                return mInfoButton;
            }

            public RadioButton getRadioButton() {
                return mRadioButton;
            }
        }
    }

}
