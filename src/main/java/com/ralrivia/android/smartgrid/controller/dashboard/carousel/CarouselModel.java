/*
 * Holds the texts for one carousel page and carries them through a Parcel, which lets the list
 * travel inside a fragment's argument Bundle.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import android.os.Parcel;
import android.os.Parcelable;

public class CarouselModel implements Parcelable {

    public String subName;
    public String whatsNew;
    public String description;
    public String name;
    public String backgroundImageString;
    public String supportedApplianceImageString;
    public String supportedDescTv;

    public CarouselModel(String whatnewString, String subNameString,
                         String descriptionString, String supportedDescTvString) {
        whatsNew = whatnewString;
        subName = subNameString;
        description = descriptionString;
        supportedDescTv = supportedDescTvString;
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds each entry through the Parcel
     * constructor when the list is read back.
     */
    public final static Creator<CarouselModel> CREATOR = new Creator<CarouselModel>() {

        @Override
        public final CarouselModel createFromParcel(Parcel in) {
            return new CarouselModel(in);
        }

        @Override
        public final CarouselModel[] newArray(int size) {
            return (new CarouselModel[size]);
        }
    };

    protected CarouselModel(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads in the same order writeToParcel writes: name, whatsNew, subName, description,
     * supportedDescTv. Changing one order without the other shifts every value.
     */
    public void readFromParcel(Parcel in) {
        this.name = in.readString();
        this.whatsNew = in.readString();
        this.subName = in.readString();
        this.description = in.readString();
        this.supportedDescTv = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i1) {
        dest.writeString(this.name);
        dest.writeString(this.whatsNew);
        dest.writeString(this.subName);
        dest.writeString(this.description);
        dest.writeString(this.supportedDescTv);
    }

}
