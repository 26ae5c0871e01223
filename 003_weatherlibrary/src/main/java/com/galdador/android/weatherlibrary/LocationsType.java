/*
 * A Parcelable location record holding scalar fields plus nested country, time zone and geographic
 * position objects. The nested parts are flattened through the Utils helpers. It is sent whole
 * inside IWeatherServiceCallBack transactions.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationsType implements Parcelable {
    
	public String                 Key;
	public String 				  Type;
	public int   				  Rank;
	public String 				  LocalizedName;
	public String 			      EnglishName;
	/**
	 * The nested objects are created at declaration so that readFromParcel can fill them in place.
	 * Field initializers run before either constructor body, so they are already non-null when the
	 * Parcel constructor reads.
	 */
	public Utils.UniqueID 		  Country = new Utils.UniqueID();
	public Utils.TimeZoneType 	  TimeZone = new Utils.TimeZoneType();
	public Utils.GeoPositionType  GeoPosition = new Utils.GeoPositionType();	
	
	public LocationsType() {
		this.Key = "";
		this.Type = "";
		this.Rank = 0;
		this.LocalizedName = "";
		this.EnglishName = "";	
    }
	
    public LocationsType(Parcel source){
    	// Rebuilds the object from a Parcel written by writeToParcel and is used by CREATOR.
    	readFromParcel(source);
    }
	
	@Override
	public int describeContents() {
		return 0;
	}
	//write
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		// The order here is the wire format and must stay identical to readFromParcel: five
		// scalars, then Country, TimeZone and GeoPosition.
		dest.writeString(Key);
		dest.writeString(Type);
		dest.writeInt(Rank);
		dest.writeString(LocalizedName);
		dest.writeString(EnglishName);
		Utils.writeToParcelForUniqueID(dest, Country);
		Utils.writeToParcelForTimeZoneType(dest, TimeZone);
		Utils.writeToParcelForGeoPositionType(dest, GeoPosition);
		
	}
	//read
	public void readFromParcel(Parcel in)
	{
		Key = in.readString();
		Type = in.readString();
		Rank = in.readInt();
		LocalizedName = in.readString();
		EnglishName = in.readString();
		Utils.readFromParcelForUniqueID(in, Country);
		Utils.readFromParcelForTimeZoneType(in, TimeZone);
		Utils.readFromParcelForGeoPositionType(in, GeoPosition);
	}

	/**
	 * Android requires this static field to rebuild the object. IWeatherServiceCallBack.Stub calls
	 * createFromParcel on it after reading a non-zero presence flag.
	 */
	public static final Creator<LocationsType> CREATOR
    	= new Creator<LocationsType>() {
    		public LocationsType createFromParcel(Parcel in) {
    			return new LocationsType(in);
    		}

    		public LocationsType[] newArray(int size) {
    			return new LocationsType[size];
    		}
	};
}
