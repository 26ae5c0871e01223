/*
 * Wraps a list of DailyForecastsData so a whole set of daily forecasts can cross a Parcel as one
 * object. writeList stores each element through its own Parcelable code, and readArrayList
 * rebuilds the elements.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DailyForecasts implements Parcelable
{
    public List<DailyForecastsData> DailyForecastLists = new ArrayList<>();

    public DailyForecasts()
    {
    }

    public DailyForecasts(Parcel in)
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
        dest.writeList(DailyForecastLists);
    }

    public void readFromParcel(Parcel in)
    {
        // The element class loader is needed to find DailyForecastsData's CREATOR. The result
        // replaces the list instance, and a list written as null comes back as null.
        DailyForecastLists = in.readArrayList(DailyForecastsData.class.getClassLoader());
    }

    public static final Parcelable.Creator<DailyForecasts> CREATOR = new Parcelable.Creator<DailyForecasts>()
    {
        @Override
        public DailyForecasts createFromParcel(Parcel source)
        {
            return new DailyForecasts(source);
        }

        @Override
        public DailyForecasts[] newArray(int size)
        {
            return new DailyForecasts[size];
        }
    };
}
