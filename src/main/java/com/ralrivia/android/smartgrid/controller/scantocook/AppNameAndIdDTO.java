package com.ralrivia.android.smartgrid.controller.scantocook;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An appliance that can cook a scanned recipe: its name and id. Parcelable so the list can travel
 * in the customization intent; equal when both fields are equal, so the oven and microwave lists
 * can be merged through a set.
 */
public class AppNameAndIdDTO implements Parcelable {
    public String name;
    public int Id;

    public AppNameAndIdDTO() {
    }

    protected AppNameAndIdDTO(Parcel in) {
        name = in.readString();
        Id = in.readInt();
    }

    public static final Creator<AppNameAndIdDTO> CREATOR = new Creator<AppNameAndIdDTO>() {
        @Override
        public AppNameAndIdDTO createFromParcel(Parcel in) {
            return new AppNameAndIdDTO(in);
        }

        @Override
        public AppNameAndIdDTO[] newArray(int size) {
            return new AppNameAndIdDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(Id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppNameAndIdDTO)) return false;
        AppNameAndIdDTO other = (AppNameAndIdDTO) o;
        return Id == other.Id && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return 31 * Id + (name != null ? name.hashCode() : 0);
    }
}
