/*
 * A place with name, address, coordinates and a world flag, made Parcelable so screens can pass it
 * in intent extras. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. CREATOR lets Android rebuild the object on the receiving side.
 */
package com.lz.byyjj.map.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place handed between screens; world is true for a place found by the global search.
 */
public class PoiBean implements Parcelable {

    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private boolean world;

    /**
     * Used together with the setters, as MapSelectPoiFragment does.
     */
    public PoiBean() {
    }

    protected PoiBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // The flag is stored as one byte, and any nonzero byte reads back as true.
        world = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static field, and getParcelableExtra uses it to rebuild the object.
     */
    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (world ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isWorld() {
        return world;
    }

    public void setWorld(boolean world) {
        this.world = world;
    }
}
