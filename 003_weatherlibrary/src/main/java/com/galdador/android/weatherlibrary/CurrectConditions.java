/*
 * Stores one current-conditions snapshot and moves it through a Parcel. It holds the observation
 * time as a string and as an epoch value, the weather text and icon number, two Utils.Unit
 * temperatures, humidity, the UV index with its text, links and a DeviceUpdateTime stamp. All
 * thirteen fields are written and read in one fixed order, and the two Unit values are handled by
 * Utils helpers at positions six and nine.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrectConditions implements Parcelable
{
    public String LocationKey = "";
    public String LocalObservationDateTime = "";
    public long EpochTime = 0L;
    public String WeatherText = "";
    public int WeatherIcon = 0;
    public Utils.Unit Temperature = new Utils.Unit();
    public String MobileLink = "";
    public String Link = "";
    public Utils.Unit RealFeelTemperature = new Utils.Unit();
    public int RelativeHumidity = 0;
    public int UVIndex = 0;
    public String UVIndexText = "";
    public long DeviceUpdateTime = 0L;

    public CurrectConditions()
    {
    }

    public CurrectConditions(Parcel in)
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
        dest.writeString(LocalObservationDateTime);
        dest.writeLong(EpochTime);
        dest.writeString(WeatherText);
        dest.writeInt(WeatherIcon);
        // Temperature sits between WeatherIcon and MobileLink, and RealFeelTemperature sits
        // between Link and RelativeHumidity. readFromParcel calls the Unit reader at these same
        // two points; otherwise every following value is read from the wrong bytes.
        Utils.writeToParcelForUnit(dest, Temperature);
        dest.writeString(MobileLink);
        dest.writeString(Link);
        Utils.writeToParcelForUnit(dest, RealFeelTemperature);
        dest.writeInt(RelativeHumidity);
        dest.writeInt(UVIndex);
        dest.writeString(UVIndexText);
        dest.writeLong(DeviceUpdateTime);
    }

    public void readFromParcel(Parcel in)
    {
        LocationKey = in.readString();
        LocalObservationDateTime = in.readString();
        EpochTime = in.readLong();
        WeatherText = in.readString();
        WeatherIcon = in.readInt();
        // Passes the existing Temperature object to the helper without reassigning the field, so
        // the field keeps its identity across a read.
        Utils.readFromParcelForUnit(in, Temperature);
        MobileLink = in.readString();
        Link = in.readString();
        Utils.readFromParcelForUnit(in, RealFeelTemperature);
        RelativeHumidity = in.readInt();
        UVIndex = in.readInt();
        UVIndexText = in.readString();
        DeviceUpdateTime = in.readLong();
    }

    public static final Parcelable.Creator<CurrectConditions> CREATOR = new Parcelable.Creator<CurrectConditions>()
    {
        @Override
        public CurrectConditions createFromParcel(Parcel source)
        {
            return new CurrectConditions(source);
        }

        @Override
        public CurrectConditions[] newArray(int size)
        {
            return new CurrectConditions[size];
        }
    };
}
