/*
 * Supplies the carousel pages by building a new CarouselFragment for each position, passing that
 * index plus the whole model list under the key CarouselData. Each page then picks its own entry
 * by index. getCount returns the list size, or 0 when reading it throws, such as for a null list.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MyCarouselPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<CarouselModel> modelList;
    private static final String TAG = MyCarouselPagerAdapter.class.getSimpleName();


    public MyCarouselPagerAdapter(FragmentManager fm, ArrayList<CarouselModel> list) {
        super(fm);
        this.modelList = list;
    }

    @Override
    public Fragment getItem(int position) {
        CarouselFragment f = null;
        try {
            f = new CarouselFragment(position);
            Bundle b = new Bundle();
            b.putParcelableArrayList("CarouselData", modelList);
            f.setArguments(b);
        } catch (Exception e) {
            e.getMessage();
        }
        return f;
    }

    @Override
    public int getCount() {
        try {
            return this.modelList.size();
        } catch (Exception e) {
            e.getMessage();
        }
        return 0;
    }
}
