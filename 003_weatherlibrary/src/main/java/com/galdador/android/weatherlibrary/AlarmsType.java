/*
 * Groups a list of AlarmsData entries with a date, its epoch value, two link strings and a HasData
 * flag, and flattens all of it into a Parcel. The nested list travels through writeList, which
 * depends on each AlarmsData being Parcelable.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AlarmsType implements Parcelable
{
    public boolean HasData = false;
    public String Date = "";
    public long EpochDate = 0L;
    public List<AlarmsData> AlarmsDataLists = new ArrayList<>();
    public String MobileLink = "";
    public String Link = "";

    public AlarmsType()
    {
    }

    public AlarmsType(Parcel in)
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
        // The flag is stored as byte 1 or 0, and it is read back as true for any non-zero byte.
        dest.writeByte((byte) (HasData ? 1 : 0));
        dest.writeString(Date);
        dest.writeLong(EpochDate);
        dest.writeList(AlarmsDataLists);
        dest.writeString(MobileLink);
        dest.writeString(Link);
    }

    public void readFromParcel(Parcel in)
    {
        HasData = in.readByte() != 0;
        Date = in.readString();
        EpochDate = in.readLong();
        // The AlarmsData class loader lets the list reader locate that class's CREATOR. The call
        // replaces the list created at field initialization, and a list written as null reads back
        // as null.
        AlarmsDataLists = in.readArrayList(AlarmsData.class.getClassLoader());
        MobileLink = in.readString();
        Link = in.readString();
    }

    public static final Parcelable.Creator<AlarmsType> CREATOR = new Parcelable.Creator<AlarmsType>()
    {
        @Override
        public AlarmsType createFromParcel(Parcel source)
        {
            return new AlarmsType(source);
        }

        @Override
        public AlarmsType[] newArray(int size)
        {
            return new AlarmsType[size];
        }
    };
}
