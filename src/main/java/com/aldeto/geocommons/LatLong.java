package com.aldeto.geocommons;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

/**
 * A point on the globe in degrees, with an optional altitude in metres. Equal when all three
 * values are equal.
 */
public class LatLong implements LatLngAlt, Parcelable, Serializable {

    private final double latitude;
    private final double longitude;
    private final Double altitude;

    public LatLong(double latitude, double longitude) {
        this(latitude, longitude, null);
    }

    public LatLong(double latitude, double longitude, Double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Double getAltitude() {
        return altitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeValue(altitude);
    }

    public static final Creator<LatLong> CREATOR = new Creator<LatLong>() {
        @Override
        public LatLong createFromParcel(Parcel source) {
            return new LatLong(source.readDouble(), source.readDouble(), (Double) source.readValue(Double.class.getClassLoader()));
        }

        @Override
        public LatLong[] newArray(int size) {
            return new LatLong[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLong)) {
            return false;
        }
        LatLong other = (LatLong) o;
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0
                && Objects.equals(altitude, other.altitude);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude, altitude);
    }

    @Override
    public String toString() {
        return "LatLong(latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + ")";
    }
}
