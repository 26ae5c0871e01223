/*
 * Carries five public fields, a name and integer value, a category and its integer value, and a
 * type string, through Android Parcels. writeToParcel and readFromParcel handle the fields in one
 * fixed order, and a parcel can only be read back because both methods follow that order.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class AirPollenType implements Parcelable
{
    public String Name = "";
    public int Value = 0;
    public String Category = "";
    public int CategoryValue = 0;
    public String Type = "";

    public AirPollenType()
    {
    }

    public AirPollenType(Parcel in)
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
        dest.writeString(Name);
        dest.writeInt(Value);
        dest.writeString(Category);
        dest.writeInt(CategoryValue);
        dest.writeString(Type);
    }

    /**
     * Reads in exactly the order writeToParcel writes: string, int, string, int, string. Adding or
     * reordering a field in one method but not the other shifts every later read onto the wrong
     * bytes.
     */
    public void readFromParcel(Parcel in)
    {
        Name = in.readString();
        Value = in.readInt();
        Category = in.readString();
        CategoryValue = in.readInt();
        Type = in.readString();
    }

    public static final Parcelable.Creator<AirPollenType> CREATOR = new Parcelable.Creator<AirPollenType>()
    {
        @Override
        public AirPollenType createFromParcel(Parcel source)
        {
            return new AirPollenType(source);
        }

        @Override
        public AirPollenType[] newArray(int size)
        {
            return new AirPollenType[size];
        }
    };
}
