/*
 * A small Parcelable record holding a level plus localized and English names. Its writeToParcel
 * and readFromParcel handle the three fields in the same order, and CREATOR rebuilds instances
 * from a Parcel through the Parcel constructor.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class SupplementalAdminAreas implements Parcelable {
	
	public int Level;
	public String LocalizedName;
	public String EnglishName;
	
	
	public SupplementalAdminAreas() {
		Level = 0;
		LocalizedName = "";
		EnglishName = "";	
    }
	
    public SupplementalAdminAreas(Parcel source){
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
		// The field order here must match readFromParcel exactly: Level, LocalizedName,
		// EnglishName.
		dest.writeInt(Level);		
		dest.writeString(LocalizedName);
		dest.writeString(EnglishName);
	}
	//read
	public void readFromParcel(Parcel in)
	{	
		Level = in.readInt();
		LocalizedName = in.readString();
		EnglishName = in.readString();
	}

	/**
	 * Android requires this field to rebuild instances and typed arrays from a Parcel.
	 */
	public static final Creator<SupplementalAdminAreas> CREATOR
    	= new Creator<SupplementalAdminAreas>() {
    		public SupplementalAdminAreas createFromParcel(Parcel in) {
    			return new SupplementalAdminAreas(in);
    		}

    		public SupplementalAdminAreas[] newArray(int size) {
    			return new SupplementalAdminAreas[size];
    		}
	};
}
