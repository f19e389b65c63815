package com.ralrivia.android.smartgrid.controller.burnertimer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceResponse;
import com.ralrivia.android.smartgrid.view.ApplianceInfoView;
import com.ralrivia.android.smartwp.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BurnerTimerListFragment extends ApplianceInfoView {
    SharedPreferences mPrefs;
    BurnerTimerAdapter burnerTimerAdapter;
    RecyclerView recyclerView;
    Appliance mapplianceInfo;
    /**
     * Static so the adapter can post to it without a reference to this view. Each setAppliance
     * call replaces it, so only the latest view gets the messages. It is null before the first
     * call.
     */
    public static Handler mBurnerHandler;
    TextView mTimerInstruction;

    public BurnerTimerListFragment(Context context) {
        super(context);
    }

    public BurnerTimerListFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.burner_timer_list, this);

        recyclerView = findViewById(R.id.fragment_burner_listview);
        mTimerInstruction = findViewById(R.id.m_timer_instruction);

    }

    /**
     * To set the current appliance model
     *
     * @param appliance object for current appliance model
     */
    @Override
    public void setAppliance(Appliance appliance) {
        mapplianceInfo = appliance;
        // Initial state from the shared list. setBurnerTimerView sets it again for each stored
        // entry.
        if (!ApplianceDetailFragment.burnerTimersList.isEmpty()){
            mTimerInstruction.setVisibility(VISIBLE);
        }else {
            mTimerInstruction.setVisibility(GONE);
        }
        /**
         * Load the stored timers into the RecyclerView.
         */
        setBurnerTimerView();

        /**
         * handles the current message when its id is zero and its object is a String;
         * setBurnerTimerView() is invoked to refresh the timers for the current appliance.
         */
        mBurnerHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Matches the finish message the adapter posts: what 0 with the title as obj.
                if (msg.what == 0 && msg.obj instanceof String){
                    setBurnerTimerView();
                }
            }
        };
    }

    private void setBurnerAdapter() {
        // The adapter gets the shared list itself, so its deletions and finish removals change
        // ApplianceDetailFragment.burnerTimersList.
        burnerTimerAdapter = new BurnerTimerAdapter(ApplianceDetailFragment.burnerTimersList, getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(burnerTimerAdapter);
    }

    /**
     * Invoked while the timer already set for the particular appliance gets displayed in the cooking screen
     */
    private void setBurnerTimerView() {
        /**
         * To check whether stored timer data is empty or not.
         */
        if (!Utility.getTimerData(getContext()).isEmpty()){
            // Cleared before rebuilding so repeated refreshes do not add the same timers twice.
            if (!ApplianceDetailFragment.burnerTimersList.isEmpty()){
                ApplianceDetailFragment.burnerTimersList.clear();
            }
            /**
             * Getting value for timer from preferences which we stored as String.
             */
            String value = Utility.getTimerData(getContext());
            try {
                JSONArray root = new JSONArray(value);
                /**
                 * Getting length of array and getting one by one value from root by passing index number in the array.
                 */
                for (int i = 0; i < root.length(); i++) {
                    JSONObject jObject = root.getJSONObject(i);
                    /**
                     * Getting value of title and time to know which need to display in screen and
                     * time difference to know the remaining time.
                     */
                    String title = (String) jObject.get("title");
                    String time = (String) jObject.get("expireTime");

                    // Entries of other appliances are skipped, and the id compare ignores case.
                    // A skipped entry leaves visibility following the timers kept so far.
                    String said = (String) jObject.get("said");
                    if (!said.equalsIgnoreCase(mapplianceInfo.getSaid())){
                        mTimerInstruction.setVisibility(ApplianceDetailFragment.burnerTimersList.isEmpty() ? GONE : VISIBLE);
                        continue;
                    }
                    mTimerInstruction.setVisibility(VISIBLE);
                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                    // Formatting and reparsing drops the seconds, so now is taken at the start of
                    // the minute and diff is whole minutes. Example: now 14:07:45 and expiry 15:30
                    // give 83 min, that is hours 1, minutes 23, seconds 0.
                    Date date = dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime()));
                    long diff = dateFormat.parse(time).getTime() - date.getTime();
                    // Hours wrap at 24. An entry at or past its expiry minute has no positive part
                    // and is not added.
                    int hours = (int) ((diff / 3600000) % 24);
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int seconds = (int) ((diff / 1000) % 60);
                    if (hours > 0 || minutes > 0 || seconds > 0){
                        BurnerTimer timerViewObject = new BurnerTimer(title, hours, minutes,seconds, time,mapplianceInfo.getSaid());
                        ApplianceDetailFragment.burnerTimersList.add(timerViewObject);
                        // A new adapter is set after each kept entry. Binding it starts countdowns
                        // from the remaining time just computed.
                        setBurnerAdapter();
                    }else{
                        if (ApplianceDetailFragment.burnerTimersList.isEmpty()){
                            // Nothing kept so far, so the list is emptied and the instruction
                            // hidden.
                            recyclerView.setAdapter(null);
                            mTimerInstruction.setVisibility(GONE);
                        }else{
                            mTimerInstruction.setVisibility(VISIBLE);
                            setBurnerAdapter();
                        }
                    }

                }
            } catch (ParseException | JSONException e) {
                // A bad entry stops the loop; entries already added stay in the list.
                Timber.e(ApplianceResponse.TAG,e.getMessage());
            }
        }
    }



}
