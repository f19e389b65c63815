/*
 * Shows a list of TimerDetails as title/value rows from timer_row and routes taps on a row's value
 * text or arrow image to an OnValueClickListner supplied by the caller. Each holder is an inner
 * class, so its click handler reads the adapter's current list and context. Binding gives the
 * air-conditioner row an arrow instead of a value, and it dims and disables the value text of
 * items that are not compatible. The click handler picks a callback by comparing the tapped text
 * with the values of the first three list items.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

import java.util.List;

public class CreateEventAdapter extends RecyclerView.Adapter<CreateEventAdapter.MyViewHolder> {

    private List<TimerDetails> timerDetailsList;
    private String mode = "";
    private final Context mContext;
    private OnValueClickListner mListner;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView textTimerTitle;
        private TextView textValue;
        private ImageView arrowImage;

        private OnValueClickListner mOnValueClickListner;
        public MyViewHolder(View itemView,OnValueClickListner onValueClickListner) {
            super(itemView);
            mOnValueClickListner = onValueClickListner;
            textTimerTitle = itemView.findViewById(R.id.textTimerName);
            textValue = itemView.findViewById(R.id.textDateAndTime);
            arrowImage = itemView.findViewById(R.id.imageTimerRow);

            // The value text and the arrow both use this holder as their click listener,
            // registered through InstrumentationCallbacks.
            InstrumentationCallbacks.setOnClickListenerCalled(textValue, this);
            InstrumentationCallbacks.setOnClickListenerCalled(arrowImage, this);
        }

        @Override
        public void onClick(View view) {
            try {
                // Dispatch goes by text, not by row position. The tapped text is compared,
                // ignoring case, with the values of items 0, 1 and 2 in that order, and the first
                // match wins. So if items 0 and 2 hold the same value, a tap on row 2 is handled
                // as item 0. The matched item's title then chooses between two callbacks.
                if (view instanceof TextView) {
                    if (timerDetailsList.get(0).getValue().equalsIgnoreCase(((AppCompatTextView) view).getText().toString())) {
                        if (timerDetailsList.get(0).getTitle().equalsIgnoreCase(mContext.getResources().getString(R.string.set_temperature))) {
                            mOnValueClickListner.onSetTemperature((TextView) view);
                        } else {
                            mOnValueClickListner.onDateTimeChange((TextView) view);
                        }
                    } else if (timerDetailsList.get(1).getValue().equalsIgnoreCase(((AppCompatTextView) view).getText().toString())) {
                        if (timerDetailsList.get(1).getTitle().equalsIgnoreCase(mContext.getResources().getString(R.string.set_humadity))) {
                            mOnValueClickListner.onSetHumidity((TextView) view);
                        }else {
                            mOnValueClickListner.onDateTimeChange((TextView) view);
                        }
                    } else if (timerDetailsList.get(2).getValue().equalsIgnoreCase(((AppCompatTextView) view).getText().toString())) {
                        if (timerDetailsList.get(2).getTitle().equalsIgnoreCase(mContext.getResources().getString(R.string.mode))) {
                            mOnValueClickListner.onModeChange((TextView) view);
                        }else {
                            mOnValueClickListner.onRepeat((TextView) view);
                        }
                    }
                }else if (timerDetailsList.get(3).getArrowImage() == ((ImageView)view).getVisibility()){
                    setArrowVisible();
                    setTextViewValueGone();
                    mOnValueClickListner.onSettingsPressed();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        private void setTextViewValueGone() {
            textValue.setVisibility(View.GONE);
        }

        private void setArrowVisible() {
            arrowImage.setVisibility(View.VISIBLE);
        }
    }

    public CreateEventAdapter(List<TimerDetails> timerDetailsList,OnValueClickListner listner,Context context) {
        this.timerDetailsList = timerDetailsList;
        this.mListner = listner;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timer_row, parent, false);

        return new MyViewHolder(itemView,mListner);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.textTimerTitle.setText(timerDetailsList.get(position).getTitle());
        holder.textValue.setText(timerDetailsList.get(position).getValue());
        // Visibility is reset to the default before the title check, because a recycled holder may
        // still show the arrow from an air-conditioner row.
        holder.arrowImage.setVisibility(View.GONE);
        holder.textValue.setVisibility(View.VISIBLE);
        if (timerDetailsList.get(position).getTitle().equalsIgnoreCase(mContext.getResources().getString(R.string.set_air_conditioner_text))){
            holder.arrowImage.setVisibility(View.VISIBLE);
            holder.textValue.setVisibility(View.GONE);
        }

        // Items that are not compatible get half alpha and a non-clickable value text.
        if (timerDetailsList.get(position).isCompitable()){
            holder.textValue.setAlpha(1);
            holder.textValue.setClickable(true);
        } else {
            holder.textValue.setAlpha((float) 0.5);
            holder.textValue.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return timerDetailsList.size();
    }

    public interface OnValueClickListner{
        void onSetTemperature(View view);
        void onSetHumidity(TextView textView);
        void onDateTimeChange(View view);
        void onModeChange(View view);
        void onRepeat(View view);
        void onSettingsPressed();
    }
}
