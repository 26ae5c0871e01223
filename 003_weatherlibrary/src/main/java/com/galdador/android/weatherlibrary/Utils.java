/*
 * Holds plain data types with public fields and default constructors, plus a static writer and
 * reader for each type that moves its fields through a Parcel. The Parcelable classes call these
 * helpers to flatten their nested members. Each reader fills an instance the caller has already
 * created instead of returning a new one, so the target must be non-null. Every writer and reader
 * pair handles fields in one fixed order, and that order is the wire format.
 */
package com.galdador.android.weatherlibrary;

import android.os.Parcel;

public class Utils {
	
    public static final String ACER_KEY = "YOUR_API_KEY";
	
	/**
	 * Holds an ID with localized and English names. LocationsType uses it for Country.
	 */
	public static class UniqueID {
		public String ID;
		public String LocalizedName;
		public String EnglishName;		

		public UniqueID() {
			this.ID = "";
			this.LocalizedName = "";
			this.EnglishName = "";		
		}
	}
	/**
	 * Holds the same three fields as UniqueID, followed by a level, localized and English type
	 * names and a country ID, which its helpers write in that order.
	 */
	public static class UniqueIDAdvance {
		public String ID;
		public String LocalizedName;
		public String EnglishName;
	    public int    Level;
	    public String LocalizedType;
	    public String EnglishType;
	    public String CountryID;
		

		public UniqueIDAdvance() {
			this.ID = "";
			this.LocalizedName = "";
			this.EnglishName = "";
			this.Level        = 0;
			this.LocalizedType = "";
			this.EnglishType = "";
			this.CountryID = "";
		}
	}
	
	/**
	 * A single value with its unit name and unit type code.
	 */
	public static class SoleUnit {
		
	    public double 	Value;
	    public String   Unit;
	    public int		UnitType;

		public SoleUnit() {
			this.Value = 0.0;
			this.Unit = "";
			this.UnitType = 0;
		}
	}
	
	/**
	 * Pairs a metric and an imperial reading, each with a value, a unit name and a type code.
	 * GeoPositionType uses it for Elevation.
	 */
	public static class Unit {
		
	    public double 	MetricValue;
	    public String   MetricUnit;
	    public int		MetricUnitType;
	    public double 	ImperialValue;
	    public String   ImperialUnit;
	    public int		ImperialUnitType;

		public Unit() {
			this.MetricValue = 0.0;
			this.MetricUnit = "";
			this.MetricUnitType = 0;
			this.ImperialValue = 0.0;
			this.ImperialUnit = "";
			this.ImperialUnitType = 0;
		}
	}	
	
	/**
	 * Holds a rise and a set, each as a string plus an epoch long, together with a phase string
	 * and an integer age.
	 */
	public static class Rise{ 
		
	    public String Rise;
	    public long   EpochRise;
	    public String Set;
	    public long   EpochSet;	    
	    public String Phase;
	    public int    Age;

		public Rise() {
			this.Rise = "";
			this.EpochRise = 0;
			this.Set = "";
			this.EpochSet = 0;
			this.Phase = "";
			this.Age = 0;
		}
	}	
	
	public static class Status {
		
	    public int 	Icon;
	    public String   IconPhrase;

		public Status() {
			this.Icon = 0;
			this.IconPhrase = "";
		}
	}
	
	/**
	 * The offset from GMT is kept as a double. The daylight-saving flag travels as a single byte.
	 */
	public static class TimeZoneType {
		
	    public String 	Code;
	    public String   Name;
	    public double	GmtOffset;
	    public boolean 	IsDaylightSaving;

		public TimeZoneType() {
			this.Code = "";
			this.Name = "";
			this.GmtOffset = 0.0;
			this.IsDaylightSaving = false;
		}
	}
	
	public static class GeoPositionType {
		
	    public double 	Latitude;
	    public double   Longitude;
	    /**
	     * Created at declaration so that readFromParcelForGeoPositionType can fill it in place
	     * through readFromParcelForUnit.
	     */
	    public Unit Elevation = new Unit();

	    
		public GeoPositionType() {
			this.Latitude = 0.0;
			this.Longitude = 0.0;
			
		}
	}


	
	
	/**
	 * Holds twenty fields of station and region codes, offsets and identifiers. Its two helpers
	 * must walk them in the same order.
	 */
	public static class LocationsTypeDetails {
		
		public String Key;
		public String   StationCode;
		public double   StationGmtOffset;
		public String BandMap;
		public String Climo;
		public int    MediaRegion;
		public String Metar;
		public String   NXMetro;
	    public String   NXState;
	    public int    Population;
	    public String   PrimaryWarningCountyCode;
	    public String   PrimaryWarningZoneCode;
	    public String   Satellite;
	    public String   Synoptic;
	    public String   MarineStation;
	    public double   MarineStationGMTOffset;
	    public String   VideoCode;
	    public int      PartnerID;
	    public String   CanonicalPostalCode;
	    public String   CanonicalLocationKey;

		public LocationsTypeDetails() {
			this.Key = "";
			this.StationCode = "";
			this.StationGmtOffset = 0.0;
			this.BandMap = "";
			this.Climo = "";
			this.MediaRegion = 0;
			this.Metar = "";
			this.NXMetro = "";
			this.NXState =  "";
			this.Population = 0;
			this.PrimaryWarningCountyCode = "";
			this.PrimaryWarningZoneCode = "";
			this.Satellite = "";
			this.Synoptic = "";
			this.MarineStation = "";
			this.MarineStationGMTOffset = 0.0;
			this.VideoCode = "";
			this.PartnerID = 0;
			this.CanonicalPostalCode = "";
			this.CanonicalLocationKey =  "";
			
		}
	}
	

	//write
	public static void writeToParcelForUnit(Parcel dest, Unit un) 
	{
		// Writes the metric triple first and then the imperial triple, each as double, string,
		// int. readFromParcelForUnit reads the same six fields back.
		dest.writeDouble(un.MetricValue);
		dest.writeString(un.MetricUnit);
		dest.writeInt(un.MetricUnitType);
		dest.writeDouble(un.ImperialValue);
		dest.writeString(un.ImperialUnit);		
		dest.writeInt(un.ImperialUnitType);
	}
	//read
	public static void readFromParcelForUnit(Parcel in, Unit un)
	{
		// Assigns into the caller's Unit object. Passing null throws NullPointerException on the
		// first assignment.
		un.MetricValue = in.readDouble();
		un.MetricUnit = in.readString();
		un.MetricUnitType = in.readInt();
		un.ImperialValue = in.readDouble();
		un.ImperialUnit = in.readString();
		un.ImperialUnitType = in.readInt();
	}
	
	//write
	public static void writeToParcelForSoleUnit(Parcel dest, SoleUnit su) 
	{
		dest.writeDouble(su.Value);
		dest.writeString(su.Unit);
		dest.writeInt(su.UnitType);
	}
	//read
	public static void readFromParcelForSoleUnit(Parcel in, SoleUnit su)
	{
		su.Value = in.readDouble();
		su.Unit = in.readString();
		su.UnitType = in.readInt();
	}	
	
	//write
	public static void writeToParcelForStatus(Parcel dest, Status st) 
	{
		dest.writeInt(st.Icon);
		dest.writeString(st.IconPhrase);
	}
	//read
	public static void readFromParcelForStatus(Parcel in, Status st)
	{
		st.Icon = in.readInt();
		st.IconPhrase = in.readString();
	}
	
	//write
	public static void writeToParcelForRise(Parcel dest, Rise rs) 
	{
		// Each string is written before its epoch long, so a reader has to interleave readString
		// and readLong exactly as shown.
		dest.writeString(rs.Rise);
		dest.writeLong(rs.EpochRise);
		dest.writeString(rs.Set);
		dest.writeLong(rs.EpochSet);
		dest.writeString(rs.Phase);
		dest.writeInt(rs.Age);		
	}
	//read
	public static void readFromParcelForRise(Parcel in, Rise rs)
	{
		rs.Rise = in.readString();
		rs.EpochRise = in.readLong();
		rs.Set = in.readString();
		rs.EpochSet = in.readLong();
		rs.Phase = in.readString();
		rs.Age = in.readInt();
	}
	
	

	//write
	public static void writeToParcelForUniqueID(Parcel dest, UniqueID uID) 
	{
		dest.writeString(uID.ID);
		dest.writeString(uID.LocalizedName);
		dest.writeString(uID.EnglishName);
	}
	//write
	public static void writeToParcelForUniqueIDAdvance(Parcel dest, UniqueIDAdvance uID) 
	{
		// Writes the three UniqueID fields first, so the first part of this layout matches
		// writeToParcelForUniqueID. Level and the remaining strings follow.
		dest.writeString(uID.ID);
		dest.writeString(uID.LocalizedName);
		dest.writeString(uID.EnglishName);
		dest.writeInt(uID.Level);
		dest.writeString(uID.LocalizedType);
		dest.writeString(uID.EnglishType);
		dest.writeString(uID.CountryID);
	}
	//write
	public static void writeToParcelForTimeZoneType(Parcel dest, TimeZoneType tz) 
	{
		dest.writeString(tz.Code);
		dest.writeString(tz.Name);
		dest.writeDouble(tz.GmtOffset);
		// Parcel has no boolean write here, so the flag goes out as byte 1 or 0.
		dest.writeByte((byte) (tz.IsDaylightSaving ? 1 : 0));		
	}

	
	//write
	public static void writeToParcelForGeoPositionType(Parcel dest, GeoPositionType gp) 
	{
		dest.writeDouble(gp.Latitude);
		dest.writeDouble(gp.Longitude);
		// Two doubles for latitude and longitude, then the six Unit fields. That makes eight
		// values in all, and readFromParcelForGeoPositionType must consume them in the same order.
		writeToParcelForUnit(dest, gp.Elevation);
		                                      
	}
	
	//read
	public static void readFromParcelForUniqueID(Parcel in, UniqueID un)
	{
		un.ID = in.readString();
		un.LocalizedName = in.readString();
		un.EnglishName = in.readString();
	}
	//read
	public static void readFromParcelForUniqueIDAdvance(Parcel in, UniqueIDAdvance un)
	{
		un.ID = in.readString();
		un.LocalizedName = in.readString();
		un.EnglishName = in.readString();
		un.Level = in.readInt();
		un.LocalizedType = in.readString();
		un.EnglishType = in.readString();
		un.CountryID = in.readString();
	}
	
	//read
	public static void readFromParcelForTimeZoneType(Parcel in, TimeZoneType tz)
	{
		tz.Code = in.readString();				
		tz.Name = in.readString();
		tz.GmtOffset = in.readDouble();
		// Any non-zero byte reads back as true, not just 1.
		tz.IsDaylightSaving = in.readByte() != 0;			
	}
	
	//read
	public static void readFromParcelForGeoPositionType(Parcel in, GeoPositionType gp)
	{
		gp.Latitude = in.readDouble();
		gp.Longitude = in.readDouble();
		// Reads into the existing Elevation object and relies on GeoPositionType having created
		// it.
		readFromParcelForUnit(in, gp.Elevation);
	}
	
	//write
	public static void writeToParcelForLocationsTypeDetails(Parcel dest, LocationsTypeDetails gpdetails) 
	{
		// Twenty values whose types go string, string, double and so on. Writing or reading them
		// in a different order, or with a mismatched type, shifts every later field.
		dest.writeString(gpdetails.Key);
		dest.writeString(gpdetails.StationCode);
		dest.writeDouble(gpdetails.StationGmtOffset);
		dest.writeString(gpdetails.BandMap);
		dest.writeString(gpdetails.Climo);
		dest.writeInt(gpdetails.MediaRegion);
		dest.writeString(gpdetails.Metar);
		dest.writeString(gpdetails.NXMetro);
		dest.writeString(gpdetails.NXState);

		dest.writeInt(gpdetails.Population);
		dest.writeString(gpdetails.PrimaryWarningCountyCode);
		dest.writeString(gpdetails.PrimaryWarningZoneCode);
		dest.writeString(gpdetails.Satellite);
		dest.writeString(gpdetails.Synoptic);
		dest.writeString(gpdetails.MarineStation);
		dest.writeDouble(gpdetails.MarineStationGMTOffset);
		dest.writeString(gpdetails.VideoCode);
		dest.writeInt(gpdetails.PartnerID);
		dest.writeString(gpdetails.CanonicalPostalCode);
		dest.writeString(gpdetails.CanonicalLocationKey);
	}
	//read	
	public static void readFromParcelForLocationsTypeDetails(Parcel in, LocationsTypeDetails gpdetails)
	{
		// Mirrors writeToParcelForLocationsTypeDetails field for field. Population is read right
		// after NXState on both sides.
		gpdetails.Key = in.readString();
		gpdetails.StationCode = in.readString();
		gpdetails.StationGmtOffset = in.readDouble();
		gpdetails.BandMap = in.readString();
		gpdetails.Climo = in.readString();
		gpdetails.MediaRegion = in.readInt();
		gpdetails.Metar = in.readString();
		gpdetails.NXMetro = in.readString();
		gpdetails.NXState = in.readString();

		gpdetails.Population = in.readInt();
		gpdetails.PrimaryWarningCountyCode = in.readString();
		gpdetails.PrimaryWarningZoneCode = in.readString();
		gpdetails.Satellite = in.readString();
		gpdetails.Synoptic = in.readString();
		gpdetails.MarineStation = in.readString();
		gpdetails.MarineStationGMTOffset = in.readDouble();
		gpdetails.VideoCode = in.readString();
		gpdetails.PartnerID = in.readInt();
		gpdetails.CanonicalPostalCode = in.readString();
		gpdetails.CanonicalLocationKey = in.readString();
	}

	
	
}
