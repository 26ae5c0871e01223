/*
 * Holds one city record behind getters and setters and passes it between Android components as a
 * Parcelable. The record has a numeric id and key, a type, a rank, a localized name, country and
 * administrative-area ids and names, and a Utils.TimeZoneType. The NAME_ constants hold the string
 * keys for these fields, with Country and AdministrativeArea naming nested objects whose members
 * use the ID and LocalizedName keys. The private readFromParcel runs only from the Parcel
 * constructor and must mirror writeToParcel field for field.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市對應實體
 */
public class CityInfo implements Parcelable
{
    /**
     * The String fields have no initializer and stay null until they are set or read; the int
     * fields start at 0.
     */
    private int mId;
    /**
     * This is the only field created eagerly. The Parcel reader is handed this existing instance
     * instead of assigning a new one.
     */
    private Utils.TimeZoneType mTimeZone = new Utils.TimeZoneType();
    private String mCountry_ID;
    private String mCountry_LocalizedName;
    private String mAdministrativeArea_ID;
    private String mAdministrativeArea_LocalizedName;
    private String mType;
    private int mRank;
    private String mLocalizedName;
    private int mKey;

    public int getId()
    {
        return mId;
    }

    /**
     * Returns the live TimeZoneType, not a copy, so changes the caller makes show up in this
     * CityInfo and in anything later parceled from it.
     */
    public Utils.TimeZoneType getTimeZone()
    {
        return mTimeZone;
    }

    public int getKey()
    {
        return mKey;
    }

    public String getType()
    {
        return mType;
    }

    public int getRank()
    {
        return mRank;
    }

    public String getLocalizedName()
    {
        return mLocalizedName;
    }

    public String getCountry_ID()
    {
        return mCountry_ID;
    }

    public String getCountry_LocalizedName()
    {
        return mCountry_LocalizedName;
    }

    public String getAdministrativeArea_ID()
    {
        return mAdministrativeArea_ID;
    }

    public String getAdministrativeArea_LocalizedName()
    {
        return mAdministrativeArea_LocalizedName;
    }

    public void setId(int id)
    {
        this.mId = id;
    }

    /**
     * Replaces the instance outright, so a TimeZoneType obtained earlier from getTimeZone no
     * longer belongs to this city.
     */
    public void setTimeZone(Utils.TimeZoneType timeZoneType)
    {
        this.mTimeZone = timeZoneType;
    }

    public void setKey(int key)
    {
        this.mKey = key;
    }

    public void setType(String type)
    {
        this.mType = type;
    }

    public void setRank(int rank)
    {
        this.mRank = rank;
    }

    public void setLocalizedName(String localizedName)
    {
        this.mLocalizedName = localizedName;
    }

    public void setCountry_ID(String Country_ID)
    {
        this.mCountry_ID = Country_ID;
    }

    public void setCountry_LocalizedName(String Country_LocalizedName)
    {
        this.mCountry_LocalizedName = Country_LocalizedName;
    }

    public void setAdministrativeArea_ID(String AdministrativeArea_ID)
    {
        this.mAdministrativeArea_ID = AdministrativeArea_ID;
    }

    public void setAdministrativeArea_LocalizedName(String AdministrativeArea_LocalizedName)
    {
        this.mAdministrativeArea_LocalizedName = AdministrativeArea_LocalizedName;
    }

    public CityInfo()
    {
    }

    public CityInfo(Parcel source)
    {
        readFromParcel(source);
    }

    /**
     * Reads through the setters in writeToParcel's order: id, time zone, key, type, rank,
     * localized name, then the country pair and the administrative-area pair. This order differs
     * from the field declaration order, and it is the write order that must be matched.
     */
    private void readFromParcel(Parcel source)
    {
        setId(source.readInt());
        Utils.readFromParcelForTimeZoneType(source, this.mTimeZone);
        setKey(source.readInt());
        setType(source.readString());
        setRank(source.readInt());
        setLocalizedName(source.readString());
        setCountry_ID(source.readString());
        setCountry_LocalizedName(source.readString());
        setAdministrativeArea_ID(source.readString());
        setAdministrativeArea_LocalizedName(source.readString());
    }

    public static final String TAG = "CityInfo";

    public static final String EXTRA_KEY = "CityInfo";

    public static final String NAME_KEY = "Key";

    public static final String NAME_TIMEZONE = "TimeZone";

    public static final String NAME_TYPE = "Type";

    public static final String NAME_RANK = "Rank";

    public static final String NAME_LOCALIZED_NAME = "LocalizedName";

    public static final String NAME_COUNTRY_OBJECT = "Country";

    /**
     * NAME_LOCALIZED_NAME and both nested LocalizedName constants hold the same string, and so do
     * the two ID constants. Only the enclosing Country or AdministrativeArea key tells them apart.
     */
    public static final String NAME_COUNTRY_OBJECT_0_ID = "ID";

    public static final String NAME_COUNTRY_OBJECT_1_LOCALIZED_NAME = "LocalizedName";

    public static final String NAME_ADMINISTRATIVE_AREA_OBJECT = "AdministrativeArea";

    public static final String NAME_ADMINISTRATIVE_AREA_OBJECT_0_ID = "ID";

    public static final String NAME_ADMINISTRATIVE_AREA_OBJECT_1_LOCALIZED_NAME = "LocalizedName";

    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>()
    {
        @Override
        public CityInfo createFromParcel(Parcel source)
        {
            return new CityInfo(source);
        }

        @Override
        public CityInfo[] newArray(int size)
        {
            return new CityInfo[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.mId);
        // The time zone is written second, between id and key, so readFromParcel must call the
        // time-zone reader at the same point.
        Utils.writeToParcelForTimeZoneType(dest, this.mTimeZone);
        dest.writeInt(this.mKey);
        dest.writeString(this.mType);
        dest.writeInt(this.mRank);
        dest.writeString(this.mLocalizedName);
        dest.writeString(this.mCountry_ID);
        dest.writeString(this.mCountry_LocalizedName);
        dest.writeString(this.mAdministrativeArea_ID);
        dest.writeString(this.mAdministrativeArea_LocalizedName);
    }
}
