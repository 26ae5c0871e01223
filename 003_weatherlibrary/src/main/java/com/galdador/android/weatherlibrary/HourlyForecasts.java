/*
 * Wraps a list of HourlyForecastsData so a set of hourly forecasts travels through a Parcel as a
 * single object. Each element is written and rebuilt by its own Parcelable code.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HourlyForecasts implements Parcelable
{
    public List<HourlyForecastsData> HourlyForecastLists = new ArrayList<>();

    public HourlyForecasts()
    {
    }

    public HourlyForecasts(Parcel in)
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
        dest.writeList(HourlyForecastLists);
    }

    public void readFromParcel(Parcel in)
    {
        // The HourlyForecastsData class loader lets the reader find that class's CREATOR. The
        // field is replaced by the new list, which is null if null was written.
        HourlyForecastLists = in.readArrayList(HourlyForecastsData.class.getClassLoader());
    }

    public static final Parcelable.Creator<HourlyForecasts> CREATOR = new Parcelable.Creator<HourlyForecasts>()
    {
        @Override
        public HourlyForecasts createFromParcel(Parcel source)
        {
            return new HourlyForecasts(source);
        }

        @Override
        public HourlyForecasts[] newArray(int size)
        {
            return new HourlyForecasts[size];
        }
    };
}
