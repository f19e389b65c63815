package com.ralrivia.android.smartgrid.controller.burnertimer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailFragment;
import com.ralrivia.android.smartwp.R;

import java.util.List;

/*
 ***********************
 * Module Description: *
 ***********************
 * This class used for diplaying the added timer details in the list.
 *
 ******************
 * Usage Details: *
 ******************
 * To set the timer details
 *
 ***************************
 *  Field Validation Logic *
 ***************************
 * none
 ***************************
 */
public class BurnerTimerAdapter extends RecyclerView.Adapter<BurnerTimerAdapter.MyViewHolder> {

    final int MY_NOTIFICATION_ID = 1;
    private List<BurnerTimer> burnerList;
    Context mcontext;
    Gson gson = new Gson();
    NotificationManager notificationManager;
    Notification myNotification;
    BurnerTimerListFragment burnerTimerView;

    public BurnerTimerAdapter(List<BurnerTimer> burnerTimerList, Context context) {
        this.burnerList = burnerTimerList;
        this.mcontext = context;
    }

    @NonNull
    @Override
    public BurnerTimerAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.burner_timer_view, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Set the view of burner timer list.
     *
     * @param holder   view of list item.
     * @param position position of viewholder.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final copy for the click listeners. They keep the position from this bind, so the rows
        // after a removal must be rebound to pick up their new positions.
        final int burnerTimerPosition = position;
        BurnerTimer burnerTimer = burnerList.get(position);
        holder.mTimerItemName.setText(burnerTimer.getTitle());

        holder.mResetTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the timer of this row's holder. The row position and title then go to
                // the detail screen's handler.
                holder.mCountDownTimer.cancel();
                /**
                 * Sending timer details to the detail screen's timer handler.
                 */
                ApplianceDetailFragment.mBurnerHandler.obtainMessage(0, burnerTimerPosition, 0, burnerTimer.getTitle()).sendToTarget();
            }
        });
        holder.mDeleteTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * Delete specific item timer which is selected by user.
                 */
                int id = burnerTimerPosition;
                // Removed before serializing so the stored JSON no longer holds the deleted timer.
                burnerList.remove(id);//specific position of list item.
                String json = gson.toJson(burnerList);//after deletion list is converted as string value
                Utility.setTimerData(mcontext,json);// timer value stored as String in preferences.
                notifyItemRemoved(id);//specified position of item has changed.
                // Rebinds the rows after the removed one so their listeners capture their new
                // positions.
                notifyItemRangeChanged(id, burnerList.size());//notify changes done to the adapter.
            }
        });
        // Every bind starts a new countdown for this row and stops the one the holder started
        // earlier.
        StartCountDownTimer(holder, position, burnerTimer.getTitle());
    }

    /**
     * start the timer while creating the view.
     *
     * @param holder   view of list item.
     * @param position position of viewholder
     * @param title    title of a particular timer
     */
    private void StartCountDownTimer(@NonNull MyViewHolder holder, int position, String title) {
        int Duration = 0;
        // Counts whole minutes only; the timer's seconds are left out. Example: 1 h 5 min gives (5
        // + 60) * 60 = 3900 s, a 3,900,000 ms countdown. The ms value is int arithmetic and stays
        // in range up to 2,147,483 s.
        Duration = (burnerList.get(position).getMinute() + (burnerList.get(position).getHour() * 60)) * 60;
        if (holder.mCountDownTimer != null) {
            holder.mCountDownTimer.cancel();
        }
        holder.mCountDownTimer = new CountDownTimer(1000 * Duration, 1000) {
            public void onTick(long millisUntilFinished) {
                // Hours wrap at 24, so a remaining time of 25 h shows as 01.
                int hours = (int) ((millisUntilFinished / 3600000) % 24);
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int seconds = (int) ((millisUntilFinished / 1000) % 60);
                /**
                 * To display the timer of minute in two digit.
                 */
                double rnd = Math.ceil(Double.parseDouble(minutes + "." + seconds));
                // rnd is minutes.seconds rounded up, so any leftover second counts as a whole
                // minute. Example: 4 min 30 s reads as 4.30 and becomes 5.
                if (rnd > 60) {
                    rnd = rnd % 60;
                }else if (rnd == 60){
                    // A round-up to 60 carries into hours. Example: 1 h 59 min 10 s gives hours
                    // ceil(1.60) = 2 and minutes 0, shown as 02:00.
                    hours = (int) Math.ceil(Double.parseDouble(hours + "." + (int) rnd));
                    rnd =rnd % 60;
                }
                // %02d pads to two digits, e.g. 5 shows as 05.
                holder.mMinuteValue.setText(String.format("%02d", (int) rnd) + "");
                /**
                 * To display the timer of hour in two digit.
                 */
                holder.mHourValue.setText(String.format("%02d", hours) + "");
            }

            public void onFinish() {
                // Matched by title, so with duplicate titles the first match in list order is the
                // one reported and removed.
                for (BurnerTimer burnerTimer : burnerList) {
                    /**
                     * To find the finished timer by knowing the title name of burner timer.
                     */
                    if (burnerTimer.getTitle().equals(title)) {
                        int index = burnerList.indexOf(burnerTimer);
                        /**
                         * Sending timer details to the timer handler for update view after timer finished.
                         */
                        BurnerTimerListFragment.mBurnerHandler.obtainMessage(0, index, 0, burnerList.get(index).getTitle()).sendToTarget();
                        /**
                         * Display the alert dialog for completed timer.
                         */
                        ShowAlertDialogue(burnerList.get(index).getTitle());
                        // Removed from the in-memory list only; the stored JSON is left as it was.
                        burnerList.remove(index);
                        // As after a delete: the rows after it are rebound to their new positions.
                        notifyItemRemoved(index);
                        notifyItemRangeChanged(index, burnerList.size());
                        // Stops iterating at once. Continuing the for-each after remove would
                        // throw ConcurrentModificationException.
                        break;
                    }
                }
            }
        }.start();
    }

    /**
     * Alert dialog displayed if complete message with title.
     *
     * @param title title of a particular timer.
     */
    private void ShowAlertDialogue(String title) {
        // mcontext must be an Activity or this cast throws. A finishing Activity cannot show a
        // dialog, so a notification is posted instead.
        if (!((Activity) mcontext).isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mcontext, R.style.DialogTheme);
            builder.setTitle(title);
            builder.setMessage(R.string.notification_completed);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss(); // dismiss the dialog
                }
            }).create();
            AlertDialog deviceOfflineAlertDialog = builder.create();
            deviceOfflineAlertDialog.show();
        }else{
            showNotification(title);
        }
    }

    private void showNotification(String title) {
        String text = mcontext.getString(R.string.timer_completed);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
        PendingIntent pendingIntent = PendingIntent.getActivity(mcontext, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            myNotification = new Notification.Builder(mcontext)
                    .setContentTitle(text)
                            .setContentText(title)
                            .setTicker("Notification!")
                            .setWhen(System.currentTimeMillis())
                            .setContentIntent(pendingIntent)
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.wp_app_icon)
                            .build();

        }

        notificationManager = (NotificationManager)mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id, so each completed-timer notification replaces the previous one instead of
        // adding another.
        notificationManager.notify(MY_NOTIFICATION_ID, myNotification);
    }

    @Override
    public int getItemCount() {
        return burnerList.size();
    }

    /**
     * list item view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTimerItemName, mResetTimer, mHourValue, mMinuteValue, mDeleteTimer;
        private CountDownTimer mCountDownTimer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTimerItemName = itemView.findViewById(R.id.timerLabel);
            mResetTimer = itemView.findViewById(R.id.reset);
            mHourValue = itemView.findViewById(R.id.hourValue);
            mMinuteValue = itemView.findViewById(R.id.minuteValue);
            mDeleteTimer = itemView.findViewById(R.id.deleteTimer);
        }
    }
}
