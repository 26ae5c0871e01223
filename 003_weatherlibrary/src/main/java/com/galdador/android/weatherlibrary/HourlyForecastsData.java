/*
 * Holds one hour's forecast and moves it through a Parcel. It has the time as a string and as an
 * epoch value, an icon number and phrase, a daylight flag, a Utils.SoleUnit temperature, a
 * precipitation probability, links and a DeviceUpdateTime. The boxed Integer and Boolean fields
 * are unboxed on write and boxed again on read, while the temperature goes through the Utils
 * SoleUnit helpers, all in one fixed order.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class HourlyForecastsData implements Parcelable
{
    public String LocationKey = "";
    public String DateTime = "";
    public long EpochDateTime = 0L;
    public Integer WeatherIcon = 0;
    public String IconPhrase = "";
    public Boolean IsDaylight = false;
    public Utils.SoleUnit Temperature = new Utils.SoleUnit();
    public Integer PrecipitationProbability = 0;
    public String MobileLink = "";
    public String Link = "";
    public long DeviceUpdateTime = 0L;

    public HourlyForecastsData()
    {
    }

    public HourlyForecastsData(Parcel in)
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
        dest.writeString(DateTime);
        dest.writeLong(EpochDateTime);
        // writeInt unboxes WeatherIcon here and PrecipitationProbability below, so both must be
        // non-null when the object is written.
        dest.writeInt(WeatherIcon);
        dest.writeString(IconPhrase);
        // The ternary unboxes IsDaylight, so it must be non-null. The flag is stored as byte 1 or
        // 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (IsDaylight ? 1 : 0));
        Utils.writeToParcelForSoleUnit(dest, Temperature);
        dest.writeInt(PrecipitationProbability);
        dest.writeString(MobileLink);
        dest.writeString(Link);
        dest.writeLong(DeviceUpdateTime);
    }

    public void readFromParcel(Parcel in)
    {
        LocationKey = in.readString();
        DateTime = in.readString();
        EpochDateTime = in.readLong();
        WeatherIcon = in.readInt();
        IconPhrase = in.readString();
        IsDaylight = in.readByte() != 0;
        // Passes the existing Temperature object to the helper at the position where it was
        // written, between the daylight byte and the precipitation int.
        Utils.readFromParcelForSoleUnit(in, Temperature);
        PrecipitationProbability = in.readInt();
        MobileLink = in.readString();
        Link = in.readString();
        DeviceUpdateTime = in.readLong();
    }

    public static final Parcelable.Creator<HourlyForecastsData> CREATOR = new Parcelable.Creator<HourlyForecastsData>()
    {
        @Override
        public HourlyForecastsData createFromParcel(Parcel source)
        {
            return new HourlyForecastsData(source);
        }

        @Override
        public HourlyForecastsData[] newArray(int size)
        {
            return new HourlyForecastsData[size];
        }
    };
}
