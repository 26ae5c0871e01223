/*
 * Serializes an alarm record, a type string plus three Utils.Unit values, to and from an Android
 * Parcel. Each Unit goes through the Utils parcel helpers, so the write side and the read side
 * stay symmetric.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmsData implements Parcelable
{
    public String AlarmType = "";
    public Utils.Unit Value = new Utils.Unit();
    public Utils.Unit Day = new Utils.Unit();
    public Utils.Unit Night = new Utils.Unit();

    public AlarmsData()
    {
    }

    public AlarmsData(Parcel in)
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
        dest.writeString(AlarmType);
        Utils.writeToParcelForUnit(dest, Value);
        Utils.writeToParcelForUnit(dest, Day);
        Utils.writeToParcelForUnit(dest, Night);
    }

    public void readFromParcel(Parcel in)
    {
        AlarmType = in.readString();
        // The helper receives the Unit already created at field initialization and returns nothing
        // that is assigned back. Value, Day and Night therefore keep their instances, and they
        // must be read in the same order they were written.
        Utils.readFromParcelForUnit(in, Value);
        Utils.readFromParcelForUnit(in, Day);
        Utils.readFromParcelForUnit(in, Night);
    }

    public static final Parcelable.Creator<AlarmsData> CREATOR = new Parcelable.Creator<AlarmsData>()
    {
        @Override
        public AlarmsData createFromParcel(Parcel source)
        {
            return new AlarmsData(source);
        }

        @Override
        public AlarmsData[] newArray(int size)
        {
            return new AlarmsData[size];
        }
    };
}
