/*
 * Holds one day's forecast and serializes it to a Parcel. It has a date string and epoch value,
 * minimum and maximum temperatures as Utils.SoleUnit, day and night Utils.Status values, links and
 * a DeviceUpdateTime. Plain fields are written directly, while the four composite values go
 * through paired Utils write and read helpers, all in one fixed order.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyForecastsData implements Parcelable
{
    public String LocationKey = "";
    public String Date = "";
    public long EpochDate = 0L;
    public Utils.SoleUnit TemperatureMinimum = new Utils.SoleUnit();
    public Utils.SoleUnit TemperatureMaximum = new Utils.SoleUnit();
    public Utils.Status Day = new Utils.Status();
    public Utils.Status Night = new Utils.Status();
    public String MobileLink = "";
    public String Link = "";
    public long DeviceUpdateTime = 0L;

    public DailyForecastsData()
    {
    }

    public DailyForecastsData(Parcel in)
    {
        readFromParcel(in);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(LocationKey);
        dest.writeString(Date);
        dest.writeLong(EpochDate);
        // Minimum is written before maximum, and Day before Night. Both members of each pair use
        // the same helper, so swapping a pair here but not in readFromParcel would silently
        // exchange the values rather than fail.
        Utils.writeToParcelForSoleUnit(dest, TemperatureMinimum);
        Utils.writeToParcelForSoleUnit(dest, TemperatureMaximum);
        Utils.writeToParcelForStatus(dest, Day);
        Utils.writeToParcelForStatus(dest, Night);
        dest.writeString(MobileLink);
        dest.writeString(Link);
        dest.writeLong(DeviceUpdateTime);
    }

    public void readFromParcel(Parcel in)
    {
        LocationKey = in.readString();
        Date = in.readString();
        EpochDate = in.readLong();
        // Each helper gets the existing SoleUnit or Status object and the fields are not
        // reassigned, so the instances created at construction are kept.
        Utils.readFromParcelForSoleUnit(in, TemperatureMinimum);
        Utils.readFromParcelForSoleUnit(in, TemperatureMaximum);
        Utils.readFromParcelForStatus(in, Day);
        Utils.readFromParcelForStatus(in, Night);
        MobileLink = in.readString();
        Link = in.readString();
        DeviceUpdateTime = in.readLong();
    }

    public static final Parcelable.Creator<DailyForecastsData> CREATOR = new Parcelable.Creator<DailyForecastsData>()
    {
        @Override
        public DailyForecastsData createFromParcel(Parcel source)
        {
            return new DailyForecastsData(source);
        }

        @Override
        public DailyForecastsData[] newArray(int size)
        {
            return new DailyForecastsData[size];
        }
    };
}
