/*
 * Shows an appliance's gamification badges in a two-column grid and dims the ones not yet earned.
 * On view creation the badge catalogue is read from the appliance's CMS file with every badge
 * disabled. The adapter is then built from those badge objects, and the earned-badge list is
 * requested from the store. The GamificationSuccessMessage handler enables earned badges and asks
 * for each badge's icon, and each FileContentSuccessMessage attaches the matching image bytes.
 * Both handlers change the same BadgeDetails objects the adapter holds, so notifyDataSetChanged
 * alone redraws them.
 */
package com.ralrivia.android.smartgrid.controller.gamification;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolRecyclerViewFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GamificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.gamification.BadgeDetails;
import com.ralrivia.android.smartgrid.data.model.gamification.GamificationDataType;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.listitem.GamificationHeaderRecycleViewItem;
import com.ralrivia.android.smartgrid.view.listitem.WhirlpoolRecycleViewItem;
import com.ralrivia.android.smartwp.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class GamificationFragment extends WhirlpoolRecyclerViewFragment {
    public static final String ARG_APPLIANCE = "GamificationFragment.Appliance";
    public static final String ARG_SUPPLIES_TYPE = "GamificationFragment.Appliance.Type";
    public static final String ARG_TITLE = "GamificationFragment.Title";

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder. Only phones
     * use the header type, and only for position 0.
     */
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_ITEM = 1;
    /**
     * Badge catalogue keyed by badge code. The linked map keeps the CMS order, which becomes the
     * grid order. Its values are the same objects the adapter lists, so changes to them show after
     * a notify.
     */
    private LinkedHashMap<String, BadgeDetails> allBadges = new LinkedHashMap<>();
    /**
     * Latest earned-badge map from the store, keyed like allBadges and replaced on each
     * GamificationSuccessMessage.
     */
    private HashMap<String, GamificationDataType> gamificationBadges = new HashMap<>();
    /**
     * Decides the header row and the span sizes. It stays false unless setScreenOrientation finds
     * both border views, so a tablet without them gets the phone layout.
     */
    private boolean isTablet = false;
    private ArrayList<BadgeDetails> imageIconList;
    private int enabled = 0;
    private CMSModel cmsModel;

    private int mApplianceId;
    private String mSuppliesType;
    private String mTitle;
    GridLayoutManager mGridLayoutManager;
    RecyclerViewAdapter mRecyclerViewAdapter;
    Appliance appliance ;

    public static GamificationFragment newInstance(int applianceId) {
        GamificationFragment fragment = new GamificationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        fragment.setArguments(args);
        return fragment;
    }

    public static GamificationFragment newInstance(int applianceId, String suppliesType, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putString(ARG_SUPPLIES_TYPE, suppliesType);
        args.putString(ARG_TITLE, title);
        GamificationFragment fragment = new GamificationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mSuppliesType = getArguments().getString(ARG_SUPPLIES_TYPE);
        mTitle = getArguments().getString(ARG_TITLE);
        // Looked up once here. loadGamificationBadges later reads its data model key, and
        // getGamificationActiveBadges reads its said.
        appliance = this.mMercuryStore.getApplianceById(mApplianceId);
        // Runs before onViewCreated so that isTablet is settled before setAdapter builds the list
        // and the span lookup.
        setScreenOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void reloadItemList() {
        super.reloadItemList();

    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
        // Interim manager; setAdapter replaces it with one that has the header span lookup.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters here. The catalogue must be loaded before setAdapter copies its values,
        // and the earned-badge request goes out only after the adapter exists.
        loadGamificationBadges();

        setAdapter();

        getGamificationActiveBadges();

        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void getGamificationActiveBadges() {
        // Nothing is returned here; earned badges are applied in the GamificationSuccessMessage
        // handler.
        mMercuryStore.getGamificationBadges(appliance.getSaid());
    }

    private void loadGamificationBadges() {

        if (mMercuryStore != null) {
            // When the CMS model or its mobile literals are missing, allBadges keeps its current
            // map, which starts empty. On phones the grid then shows only the header.
            cmsModel = WCloudUtils.readCMSFile(getContext(), appliance.getDateModelKey());

            if (cmsModel != null) {
                if (cmsModel.getMobileLiterals() != null) {
                    allBadges = cmsModel.getMobileLiterals().getBadge_Details();
                }

                // Every badge starts disabled and records its map key as its badge code. The
                // success handler later enables only the badges the store reports.
                for (String key: allBadges.keySet()){
                    BadgeDetails badgeDetails = allBadges.get(key);
                    badgeDetails.setEnabled(false);
                    badgeDetails.setBadgeCode(key);
                    allBadges.put(key,badgeDetails);
                }
            }
        }

    }

    private void setAdapter() {

        // The list holds references to the catalogue's badge objects rather than copies. Later
        // setEnabled and setmImageData calls on allBadges entries therefore show here, but badges
        // added to allBadges after this point would not appear.
        ArrayList<BadgeDetails> list = new ArrayList<>();
        if (!isTablet) {
            // Placeholder entry for the header row on phones
            BadgeDetails bg = new BadgeDetails();
            // Sits at position 0 on phones, where getItemViewType maps it to the header; its empty
            // fields are never bound.
            list.add(bg);
            list.addAll(allBadges.values());
        } else {
            list.addAll(allBadges.values());
        }
        mRecyclerViewAdapter = new RecyclerViewAdapter(list);
        mGridLayoutManager = new GridLayoutManager(getActivity(),
                2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // On phones the header spans both columns and each badge takes one. For example, 3
                // badges give a list of 4, laid out as the header, then a row of two, then a row
                // of one.
                if(isTablet)
                    return 1;
                else if ( position == 0)
                    return 2;
                else return 1;
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

    }


    protected void setScreenOrientation() {
        // The is_tablet resource locks the orientation: landscape on tablets, portrait on phones.
        boolean isTab = getResources().getBoolean(R.bool.is_tablet);

        View leftLayout = getActivity().findViewById(R.id.content_left_border);
        View rightLayout = getActivity().findViewById(R.id.content_right_border);

        if (isTab) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            // The side borders are shown only on tablets. isTablet is assigned only when both
            // border views exist in the activity layout.
            if (leftLayout != null && rightLayout != null){
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.VISIBLE);
                this.isTablet = isTab;
            }

        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            if (leftLayout != null && rightLayout != null){
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                this.isTablet = isTab;
            }

        }

    }
    protected class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        ArrayList<BadgeDetails> badgeDetails;

        public RecyclerViewAdapter(ArrayList<BadgeDetails> badgeDetails) {
            this.badgeDetails = badgeDetails;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder;
            if(viewType == VIEW_TYPE_HEADER){
                View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_header_item_layout, parent, false);
                viewHolder = new GamificationHeaderRecycleViewItem(v1);
            }else{
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_item_layout, parent, false);
                viewHolder = new WhirlpoolRecycleViewItem(v);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if(holder instanceof GamificationHeaderRecycleViewItem){

            }else if(holder instanceof WhirlpoolRecycleViewItem){
                WhirlpoolRecycleViewItem wRecycleViewItem = (WhirlpoolRecycleViewItem) holder;
                try{
                    // Unearned badges are drawn at half opacity and earned ones at full. Both
                    // branches set the alpha because a recycled holder keeps its previous value.
                    if (!badgeDetails.get(position).isEnabled()) {
                        wRecycleViewItem.mBadgeName.setAlpha((float) 0.5);
                        wRecycleViewItem.mBadgeDescription.setAlpha((float) 0.5);
                    }else{
                        wRecycleViewItem.mBadgeName.setAlpha((float) 1);
                        wRecycleViewItem.mBadgeDescription.setAlpha((float) 1);
                    }
                }catch (Exception e){

                }

                if (!isTablet)
                    wRecycleViewItem.mBadgeName.setPadding(20,0,20,0);

                if (badgeDetails.get(position) != null){
                    String badgeName = badgeDetails.get(position).getName();
                    String badgeDescription = badgeDetails.get(position).getDescription();
                    String name = WCloudUtils.getDisplayString(badgeName);
                    String description = WCloudUtils.getDisplayString(badgeDescription);
                    wRecycleViewItem.mBadgeName.setText(name);
                    wRecycleViewItem.mBadgeDescription.setText(description);
                    // The image bytes arrive later through FileContentSuccessMessage. Until then
                    // the icon view keeps whatever the layout or a recycled holder left in it.
                    if (badgeDetails.get(position).getmImageData() != null) {
                        // Decodes the stored bytes into a drawable. Whether they show the active
                        // or inactive icon depends on the badge's state when the icon was
                        // requested.
                        Drawable drawble = BitmapDrawable.createFromStream(
                                new ByteArrayInputStream(badgeDetails.get(position).getmImageData()), "");
                        wRecycleViewItem.mListItemIcon.setImageDrawable(drawble);
                    }
                }

            }
        }

        @Override
        public int getItemViewType(int position) {
            if(!isTablet) {
                if (position == 0) {
                    return VIEW_TYPE_HEADER;
                }
                return VIEW_TYPE_ITEM;
            }
            return VIEW_TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // setAdapter always supplies a list, so the count is the catalogue size, plus one for
            // the header on phones.
            if (badgeDetails == null) {
                return 0;
            } else {
                return badgeDetails.size();
            }
        }
    }
    /**
     * Attaches downloaded icon bytes to each badge whose active or inactive icon URL matches the
     * message URL, ignoring case, and redraws the grid for each match. A message without a URL, or
     * one that arrives while the catalogue is empty, changes nothing.
     */
    public void onEvent(FileContentSuccessMessage message) {
        if (message.getmImgUrl() != null && allBadges!= null && !allBadges.isEmpty()){
            for(String keys: allBadges.keySet()) {
                BadgeDetails iconList = allBadges.get(keys);
                if ((iconList.getInactive_icon() != null && iconList.getInactive_icon().equalsIgnoreCase(message.getmImgUrl()))
                        || (iconList.getActive_icon() != null && iconList.getActive_icon().equalsIgnoreCase(message.getmImgUrl()))) {

                    iconList.setmImageData(message.getmData());
                    allBadges.put(keys,iconList);
                    if (mRecyclerViewAdapter != null)
                        mRecyclerViewAdapter.notifyDataSetChanged();

                }
            }
        }

    }

    @Override
    public void onEvent(GamificationSuccessMessage message) {
        // Only an enabled value of 1 counts as earned. Reported keys missing from the catalogue
        // are skipped, and no badge is disabled here.
        super.onEvent(message);
        gamificationBadges = message.getValuesMap();
        if (gamificationBadges != null) {

            for (String keys: gamificationBadges.keySet()) {
                GamificationDataType dataType = gamificationBadges.get(keys);
                if (dataType.getEnabled() == 1) {

                    if (allBadges != null && !allBadges.isEmpty()) {
                        BadgeDetails bg = allBadges.get(keys);
                        if (bg != null) {
                            bg.setEnabled(true);
                            allBadges.put(keys,bg);
                        }
                    }
                }
            }
        }
        // The grid is redrawn with the new enabled states before any icons are requested.
        if (mRecyclerViewAdapter != null)
            mRecyclerViewAdapter.notifyDataSetChanged();
        // Request the icon matching each badge's current state
        for (String keys : allBadges.keySet()){
            // One image request goes out per catalogue badge: the active icon if the badge is
            // earned, otherwise the inactive one. Replies are matched back to badges by URL in the
            // FileContentSuccessMessage handler.
            BadgeDetails bg = allBadges.get(keys);
            String key = bg.getInactive_icon();
            if (bg.isEnabled())
                key = bg.getActive_icon();
            mMercuryStore.getFileContentForImageData(key);
        }

    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
