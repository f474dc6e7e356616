/*
 * A parcelable photo record made of a URI string and a time, ordered newest first.
 */
package com.calvalix.pdfdesign.image.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoItem implements Parcelable, Comparable<PhotoItem> {
    public String uri;
    public long time;

    public PhotoItem(Parcel in) {
        uri = in.readString();
        time = in.readLong();
    }

    public long getTime() {
        return time;
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The uri is written before the time, and the Parcel constructor reads them in that same
        // order, so both must change together.
        dest.writeString(uri);
        dest.writeLong(time);
    }

    @Override
    public int compareTo(PhotoItem another) {
        if (another == null)
            return 1;
        // The difference is counted in thousands of time units and truncated, so times 5000 and
        // 4500 give 0 and compare equal, while a null argument makes this compare greater.
        long delt = (another.getTime() - this.time) / 1000;
        return (int) delt;
    }
}
