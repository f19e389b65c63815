/*
 * Binds a list of CalendarDetails to rows inflated from calendar_row, filling the time text and
 * two images and then shaping a colored band inside each row with padding. The item's flags decide
 * where the band sits: a start item pads from the top, an end item pads from the bottom, a
 * start-and-end item fills the row, and any other item is transparent. The list and context are
 * kept by reference, so a caller that changes the list must notify the adapter for rows to redraw.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivia.android.smartwp.R;

import java.util.List;

class CalendarDetailsAdapter extends RecyclerView.Adapter<CalendarDetailsAdapter.MyViewHolder>{

    private List<CalendarDetails> mCalendarList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView textTime;
        private ImageView weatherImage;
        private RelativeLayout blackTimerAreaLayout;
        private LinearLayout subBlackTimerAreaLayout;
        private ImageView aCIconImage;

        public MyViewHolder(View view) {
            super(view);
            textTime = view.findViewById(R.id.textTimeHeader);
            weatherImage  = view.findViewById(R.id.weatherImage);
            blackTimerAreaLayout = view.findViewById(R.id.BlackTimerAreaLayout);
            subBlackTimerAreaLayout = view.findViewById(R.id.subBlackTimerAreaLayout);
            aCIconImage = view.findViewById(R.id.ACIconImage);
        }
    }

    public CalendarDetailsAdapter(List<CalendarDetails> moviesList, Context context) {
        this.mCalendarList = moviesList;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.textTime.setText(mCalendarList.get(position).getTime());
        holder.weatherImage.setImageDrawable(mCalendarList.get(position).getWeatherImage());
        holder.aCIconImage.setImageDrawable(mCalendarList.get(position).getaCIconImage());

        // Density turns dp into pixels, and adding 0.5 before the int cast rounds to the nearest
        // pixel instead of truncating.
        float scale = mContext.getResources().getDisplayMetrics().density;
        int dpAsPixels;

        // Every branch sets padding, band color and icon visibility, because a recycled holder
        // keeps whatever the previous item left there.
        if (mCalendarList.get(position).isStartEndTime()){
            holder.blackTimerAreaLayout.setPadding(0, 0, 0, 0);
            holder.subBlackTimerAreaLayout.setBackgroundColor(mCalendarList.get(position).getBlanckTimerLayoutColor());
            holder.aCIconImage.setVisibility(View.GONE);
        }
        else if (mCalendarList.get(position).isStartTime()){
            holder.aCIconImage.setVisibility(View.VISIBLE);
            // For example, height 15 at density 2.0 gives 15 * 2.0 + 0.5 = 30.5, truncated to 30
            // px of top padding, so the band starts 30 px down. This is the only branch that shows
            // the icon.
            dpAsPixels = (int)((mCalendarList.get(position).getBlanckTimerLayoutHeight() * scale + 0.5f));
            holder.blackTimerAreaLayout.setPadding(0, dpAsPixels, 0, 0);
            holder.subBlackTimerAreaLayout.setBackgroundColor(mCalendarList.get(position).getBlanckTimerLayoutColor());
        }else if(mCalendarList.get(position).isEndTime()){
            // The bottom padding is the height's complement against 60 dp. For example, height 20
            // at density 3.0 gives (60 - 20) * 3.0 + 0.5 = 120.5, or 120 px.
            dpAsPixels = (int)(((60 - mCalendarList.get(position).getBlanckTimerLayoutHeight()) * scale + 0.5f));
            holder.blackTimerAreaLayout.setPadding(0, 0, 0, dpAsPixels);
            holder.subBlackTimerAreaLayout.setBackgroundColor(mCalendarList.get(position).getBlanckTimerLayoutColor());
            holder.aCIconImage.setVisibility(View.GONE);
        }else {
            holder.blackTimerAreaLayout.setPadding(0, 0, 0, 0);
            holder.subBlackTimerAreaLayout.setBackgroundColor(Color.TRANSPARENT);
            holder.aCIconImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mCalendarList.size();
    }
}
