/*
 * Tests the IWeatherServiceCallBack binder interface end to end within one process. A Client
 * extends the generated Stub and records the last callback it received, and a separate Binder
 * forwards each transaction to that Client, so Stub.asInterface has to return a Proxy that writes
 * the arguments into a Parcel. Each test calls the Proxy, then compares the request id, the error
 * code and every field of the payload that the Client reads back; null payloads and a parcel with
 * a foreign interface token are covered too. The last test writes several parcelable types to a
 * Parcel and reads them back through their CREATORs.
 */
package com.galdador.android.weatherlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weather service's side calls a Proxy; the client's Stub gets the calls through a binder. */
@RunWith(RobolectricTestRunner.class)
public class IWeatherServiceCallBackTest {

    /** The client's callback: keeps the last call it received. */
    private static class Client extends IWeatherServiceCallBack.Stub {
        /**
         * Name of the callback method last called, set by each override so a test can tell which
         * transaction code reached which method; it stays null until a call arrives.
         */
        String method;
        String reqID;
        int errorcode;
        /**
         * The payload as read back by the Stub, a new object rather than the one the test sent.
         */
        Object payload;

        /**
         * Each call overwrites all four fields, so only the most recent callback can be checked.
         */
        private void received(String method, String reqID, int errorcode, Object payload) {
            this.method = method;
            this.reqID = reqID;
            this.errorcode = errorcode;
            this.payload = payload;
        }

        /**
         * Records its own method name, as the other five overrides do, with a payload of its own
         * type.
         */
        public void getCurrectConditions(String reqID, int errorcode, CurrectConditions cc) {
            received("getCurrectConditions", reqID, errorcode, cc);
        }

        public void getHourlyForecasts(String reqID, int errorcode, HourlyForecasts hf) {
            received("getHourlyForecasts", reqID, errorcode, hf);
        }

        public void getDailyForecasts(String reqID, int errorcode, DailyForecasts df) {
            received("getDailyForecasts", reqID, errorcode, df);
        }

        public void getGeoPositionLocation(String reqID, int errorcode, LocationsType lt) {
            received("getGeoPositionLocation", reqID, errorcode, lt);
        }

        public void getLocationInformation(String reqID, int errorcode, LocationsType lt) {
            received("getLocationInformation", reqID, errorcode, lt);
        }

        public void getAlarmsInformation(String reqID, int errorcode, AlarmsType at) {
            received("getAlarmsInformation", reqID, errorcode, at);
        }
    }

    private Client client;
    /**
     * The Proxy returned by asInterface, the side the tests call as the weather service would.
     */
    private IWeatherServiceCallBack service;

    @Before
    public void connect() {
        // A new Client per test, so the recorded fields start as null or 0 and no test sees
        // another test's call.
        client = new Client();
        // A binder that is not the Stub itself, as a binder from another process would be.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                // Hands the raw parcels to the Stub, which checks the interface token and
                // dispatches on the transaction code.
                return client.transact(code, data, reply, flags);
            }
        };
        // The anonymous Binder has no local interface attached, so asInterface wraps it in a Proxy
        // instead of returning the Client.
        service = IWeatherServiceCallBack.Stub.asInterface(remote);
        assertFalse(service instanceof IWeatherServiceCallBack.Stub);
    }

    /**
     * Checks the three values every callback carries; payload checks are left to each test.
     */
    private void assertReceived(String method, String reqID, int errorcode) {
        assertEquals(method, client.method);
        assertEquals(reqID, client.reqID);
        assertEquals(errorcode, client.errorcode);
    }

    /**
     * Builds a Unit whose unit names and types are fixed, so only the two values vary between
     * uses.
     */
    private static Utils.Unit unit(double metric, double imperial) {
        Utils.Unit unit = new Utils.Unit();
        unit.MetricValue = metric;
        unit.MetricUnit = "C";
        unit.MetricUnitType = 17;
        unit.ImperialValue = imperial;
        unit.ImperialUnit = "F";
        unit.ImperialUnitType = 18;
        return unit;
    }

    /**
     * Compares all six fields of a Unit, with the values required to match exactly.
     */
    private static void assertUnit(Utils.Unit expected, Utils.Unit actual) {
        // A delta of 0 demands exact values, which holds because a Parcel stores doubles
        // unchanged.
        assertEquals(expected.MetricValue, actual.MetricValue, 0);
        assertEquals(expected.MetricUnit, actual.MetricUnit);
        assertEquals(expected.MetricUnitType, actual.MetricUnitType);
        assertEquals(expected.ImperialValue, actual.ImperialValue, 0);
        assertEquals(expected.ImperialUnit, actual.ImperialUnit);
        assertEquals(expected.ImperialUnitType, actual.ImperialUnitType);
    }

    /**
     * Builds a SoleUnit with a fixed unit name and type, matching what assertSoleUnit expects.
     */
    private static Utils.SoleUnit soleUnit(double value) {
        Utils.SoleUnit unit = new Utils.SoleUnit();
        unit.Value = value;
        unit.Unit = "C";
        unit.UnitType = 17;
        return unit;
    }

    /**
     * Checks a SoleUnit's value against the given number, and its unit name and type against the
     * literals set by soleUnit.
     */
    private static void assertSoleUnit(double value, Utils.SoleUnit actual) {
        assertEquals(value, actual.Value, 0);
        assertEquals("C", actual.Unit);
        assertEquals(17, actual.UnitType);
    }

    @Test
    public void currentConditionsReachTheClient() throws RemoteException {
        // Every field gets a distinct value, so a field written or read in the wrong order would
        // be caught.
        CurrectConditions cc = new CurrectConditions();
        cc.LocationKey = "315078";
        cc.LocalObservationDateTime = "2026-12-16T19:00:00+08:00";
        cc.EpochTime = 1797418800L;
        cc.WeatherText = "Cloudy";
        cc.WeatherIcon = 7;
        cc.Temperature = unit(21.5, 70.7);
        cc.MobileLink = "m.link";
        cc.Link = "link";
        cc.RealFeelTemperature = unit(19.0, 66.2);
        cc.RelativeHumidity = 80;
        cc.UVIndex = 3;
        cc.UVIndexText = "Moderate";
        cc.DeviceUpdateTime = 1797418900L;

        // Sent through the Proxy, which writes the token, request id, error code and payload into
        // a Parcel for the Stub to read.
        service.getCurrectConditions("req-1", ErrorCode.RETURN_OK_CACHED, cc);

        assertReceived("getCurrectConditions", "req-1", ErrorCode.RETURN_OK_CACHED);
        CurrectConditions got = (CurrectConditions) client.payload;
        assertEquals("315078", got.LocationKey);
        assertEquals("2026-12-16T19:00:00+08:00", got.LocalObservationDateTime);
        assertEquals(1797418800L, got.EpochTime);
        assertEquals("Cloudy", got.WeatherText);
        assertEquals(7, got.WeatherIcon);
        assertUnit(cc.Temperature, got.Temperature);
        assertEquals("m.link", got.MobileLink);
        assertEquals("link", got.Link);
        assertUnit(cc.RealFeelTemperature, got.RealFeelTemperature);
        assertEquals(80, got.RelativeHumidity);
        assertEquals(3, got.UVIndex);
        assertEquals("Moderate", got.UVIndexText);
        assertEquals(1797418900L, got.DeviceUpdateTime);
    }

    /**
     * Derives the text fields and the update time from epoch, and the icon and phrase from
     * daylight, so two hours built with different arguments differ in their varying fields.
     */
    private static HourlyForecastsData hour(long epoch, boolean daylight, double temperature) {
        HourlyForecastsData data = new HourlyForecastsData();
        data.LocationKey = "315078";
        data.DateTime = "hour " + epoch;
        data.EpochDateTime = epoch;
        data.WeatherIcon = daylight ? 1 : 33;
        data.IconPhrase = daylight ? "Sunny" : "Clear";
        data.IsDaylight = daylight;
        data.Temperature = soleUnit(temperature);
        data.PrecipitationProbability = 40;
        data.MobileLink = "m" + epoch;
        data.Link = "l" + epoch;
        // One more than the epoch, so DeviceUpdateTime differs from EpochDateTime and a swap
        // between the two longs is caught.
        data.DeviceUpdateTime = epoch + 1;
        return data;
    }

    private static void assertHour(HourlyForecastsData expected, HourlyForecastsData actual) {
        assertEquals(expected.LocationKey, actual.LocationKey);
        assertEquals(expected.DateTime, actual.DateTime);
        assertEquals(expected.EpochDateTime, actual.EpochDateTime);
        assertEquals(expected.WeatherIcon, actual.WeatherIcon);
        assertEquals(expected.IconPhrase, actual.IconPhrase);
        assertEquals(expected.IsDaylight, actual.IsDaylight);
        // Only the value is taken from the expected side; the unit name and type are checked
        // against the literals used by soleUnit.
        assertSoleUnit(expected.Temperature.Value, actual.Temperature);
        assertEquals(expected.PrecipitationProbability, actual.PrecipitationProbability);
        assertEquals(expected.MobileLink, actual.MobileLink);
        assertEquals(expected.Link, actual.Link);
        assertEquals(expected.DeviceUpdateTime, actual.DeviceUpdateTime);
    }

    @Test
    public void hourlyForecastsReachTheClient() throws RemoteException {
        HourlyForecasts hf = new HourlyForecasts();
        // Two entries with opposite daylight flags check that the list size, the order and each
        // element survive.
        hf.HourlyForecastLists.add(hour(1000L, true, 24.5));
        hf.HourlyForecastLists.add(hour(4600L, false, 18.0));

        service.getHourlyForecasts("req-2", ErrorCode.RETURN_OK_NO_CACHED, hf);

        assertReceived("getHourlyForecasts", "req-2", ErrorCode.RETURN_OK_NO_CACHED);
        HourlyForecasts got = (HourlyForecasts) client.payload;
        assertEquals(2, got.HourlyForecastLists.size());
        assertHour(hf.HourlyForecastLists.get(0), got.HourlyForecastLists.get(0));
        assertHour(hf.HourlyForecastLists.get(1), got.HourlyForecastLists.get(1));
    }

    /**
     * Minimum and maximum temperatures are fixed at 12 and 25 for every day, which is what
     * assertDay checks them against.
     */
    private static DailyForecastsData day(long epoch, int dayIcon, int nightIcon) {
        DailyForecastsData data = new DailyForecastsData();
        data.LocationKey = "315078";
        data.Date = "day " + epoch;
        data.EpochDate = epoch;
        data.TemperatureMinimum = soleUnit(12.0);
        data.TemperatureMaximum = soleUnit(25.0);
        // Day and Night are assigned into directly, relying on a new DailyForecastsData to create
        // both.
        data.Day.Icon = dayIcon;
        data.Day.IconPhrase = "day " + dayIcon;
        data.Night.Icon = nightIcon;
        data.Night.IconPhrase = "night " + nightIcon;
        data.MobileLink = "m" + epoch;
        data.Link = "l" + epoch;
        data.DeviceUpdateTime = epoch + 1;
        return data;
    }

    /**
     * Dates, icons, phrases and links are compared with the sent day, and the temperatures with
     * the fixed 12 and 25.
     */
    private static void assertDay(DailyForecastsData expected, DailyForecastsData actual) {
        assertEquals(expected.LocationKey, actual.LocationKey);
        assertEquals(expected.Date, actual.Date);
        assertEquals(expected.EpochDate, actual.EpochDate);
        assertSoleUnit(12.0, actual.TemperatureMinimum);
        assertSoleUnit(25.0, actual.TemperatureMaximum);
        assertEquals(expected.Day.Icon, actual.Day.Icon);
        assertEquals(expected.Day.IconPhrase, actual.Day.IconPhrase);
        assertEquals(expected.Night.Icon, actual.Night.Icon);
        assertEquals(expected.Night.IconPhrase, actual.Night.IconPhrase);
        assertEquals(expected.MobileLink, actual.MobileLink);
        assertEquals(expected.Link, actual.Link);
        assertEquals(expected.DeviceUpdateTime, actual.DeviceUpdateTime);
    }

    @Test
    public void dailyForecastsReachTheClient() throws RemoteException {
        DailyForecasts df = new DailyForecasts();
        // Two days with different dates and icons, so swapped or dropped entries are caught.
        df.DailyForecastLists.add(day(86400L, 2, 34));
        df.DailyForecastLists.add(day(172800L, 12, 38));

        service.getDailyForecasts("req-3", ErrorCode.RETURN_NO_NETWORK_CACHED, df);

        assertReceived("getDailyForecasts", "req-3", ErrorCode.RETURN_NO_NETWORK_CACHED);
        DailyForecasts got = (DailyForecasts) client.payload;
        assertEquals(2, got.DailyForecastLists.size());
        assertDay(df.DailyForecastLists.get(0), got.DailyForecastLists.get(0));
        assertDay(df.DailyForecastLists.get(1), got.DailyForecastLists.get(1));
    }

    private static LocationsType location() {
        LocationsType lt = new LocationsType();
        lt.Key = "315078";
        lt.Type = "City";
        lt.Rank = 10;
        // Non-ASCII names check that localized strings are carried intact.
        lt.LocalizedName = "台北市";
        lt.EnglishName = "Taipei";
        lt.Country.ID = "TW";
        lt.Country.LocalizedName = "台灣";
        lt.Country.EnglishName = "Taiwan";
        lt.TimeZone.Code = "CST";
        lt.TimeZone.Name = "Asia/Taipei";
        lt.TimeZone.GmtOffset = 8.0;
        // Set to true so that the assertTrue in assertLocation checks that the flag was carried.
        lt.TimeZone.IsDaylightSaving = true;
        lt.GeoPosition.Latitude = 25.04;
        lt.GeoPosition.Longitude = 121.53;
        lt.GeoPosition.Elevation = unit(9.0, 29.5);
        return lt;
    }

    private static void assertLocation(LocationsType got) {
        // Expected values come from a second call to location(), since the object sent in the test
        // is not kept.
        LocationsType lt = location();
        assertEquals(lt.Key, got.Key);
        assertEquals(lt.Type, got.Type);
        assertEquals(lt.Rank, got.Rank);
        assertEquals(lt.LocalizedName, got.LocalizedName);
        assertEquals(lt.EnglishName, got.EnglishName);
        assertEquals(lt.Country.ID, got.Country.ID);
        assertEquals(lt.Country.LocalizedName, got.Country.LocalizedName);
        assertEquals(lt.Country.EnglishName, got.Country.EnglishName);
        assertEquals(lt.TimeZone.Code, got.TimeZone.Code);
        assertEquals(lt.TimeZone.Name, got.TimeZone.Name);
        assertEquals(lt.TimeZone.GmtOffset, got.TimeZone.GmtOffset, 0);
        assertTrue(got.TimeZone.IsDaylightSaving);
        assertEquals(lt.GeoPosition.Latitude, got.GeoPosition.Latitude, 0);
        assertEquals(lt.GeoPosition.Longitude, got.GeoPosition.Longitude, 0);
        assertUnit(lt.GeoPosition.Elevation, got.GeoPosition.Elevation);
    }

    @Test
    public void bothLocationCallsReachTheClientUnderTheirOwnNames() throws RemoteException {
        // Both location callbacks carry a LocationsType, so the recorded method name is what tells
        // the two transactions apart.
        service.getGeoPositionLocation("req-4", ErrorCode.RETURN_OK, location());
        assertReceived("getGeoPositionLocation", "req-4", ErrorCode.RETURN_OK);
        assertLocation((LocationsType) client.payload);

        service.getLocationInformation("req-5", ErrorCode.RETURN_SERVER_ERROR, location());
        assertReceived("getLocationInformation", "req-5", ErrorCode.RETURN_SERVER_ERROR);
        assertLocation((LocationsType) client.payload);
    }

    private static AlarmsData alarm(String type, double value) {
        AlarmsData data = new AlarmsData();
        data.AlarmType = type;
        // Value, Day and Night are derived differently from the one number, so a mix-up between
        // them changes the result.
        data.Value = unit(value, value * 2);
        data.Day = unit(value + 1, value * 3);
        data.Night = unit(value + 2, value * 4);
        return data;
    }

    @Test
    public void alarmsReachTheClient() throws RemoteException {
        AlarmsType at = new AlarmsType();
        at.HasData = true;
        at.Date = "2026-12-16";
        at.EpochDate = 1797350400L;
        at.AlarmsDataLists.add(alarm("Rain", 30.0));
        at.AlarmsDataLists.add(alarm("Wind", 60.0));
        at.MobileLink = "m.alarms";
        at.Link = "alarms";

        // The error code is passed through as data, and the payload is still delivered with
        // ErrorCode.FAIL.
        service.getAlarmsInformation("req-6", ErrorCode.FAIL, at);

        assertReceived("getAlarmsInformation", "req-6", ErrorCode.FAIL);
        AlarmsType got = (AlarmsType) client.payload;
        assertTrue(got.HasData);
        assertEquals("2026-12-16", got.Date);
        assertEquals(1797350400L, got.EpochDate);
        // The list must keep both alarms in the order they were added.
        assertEquals(2, got.AlarmsDataLists.size());
        for (int i = 0; i < 2; i++) {
            AlarmsData sent = at.AlarmsDataLists.get(i);
            AlarmsData received = got.AlarmsDataLists.get(i);
            assertEquals(sent.AlarmType, received.AlarmType);
            assertUnit(sent.Value, received.Value);
            assertUnit(sent.Day, received.Day);
            assertUnit(sent.Night, received.Night);
        }
        assertEquals("m.alarms", got.MobileLink);
        assertEquals("alarms", got.Link);
    }

    @Test
    public void aNullPayloadArrivesAsNull() throws RemoteException {
        // Each of the six callbacks, sent a null payload, must receive null rather than an empty
        // object.
        service.getCurrectConditions("a", 1, null);
        assertReceived("getCurrectConditions", "a", 1);
        assertNull(client.payload);
        service.getHourlyForecasts("b", 2, null);
        assertReceived("getHourlyForecasts", "b", 2);
        assertNull(client.payload);
        service.getDailyForecasts("c", 3, null);
        assertReceived("getDailyForecasts", "c", 3);
        assertNull(client.payload);
        service.getGeoPositionLocation("d", 4, null);
        assertReceived("getGeoPositionLocation", "d", 4);
        assertNull(client.payload);
        service.getLocationInformation("e", 5, null);
        assertReceived("getLocationInformation", "e", 5);
        assertNull(client.payload);
        service.getAlarmsInformation("f", 6, null);
        assertReceived("getAlarmsInformation", "f", 6);
        assertNull(client.payload);
    }

    @Test
    public void aParcelWithAnotherInterfaceTokenIsRefused() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // A token other than the interface descriptor, followed by the same arguments the Proxy
        // would write, with 0 in place of the payload.
        data.writeInterfaceToken("com.example.IOtherCallBack");
        data.writeString("req-7");
        data.writeInt(ErrorCode.OK);
        data.writeInt(0);
        try {
            // The binder hands the receiver's exception back in the reply.
            client.transact(IWeatherServiceCallBack.Stub.TRANSACTION_getCurrectConditions, data,
                    reply, 0);
            // Whether the SecurityException comes straight out of transact or is rethrown here
            // from the reply, the catch below takes it; fail runs only if neither throws.
            reply.readException();
            fail("a foreign interface token was accepted");
        } catch (SecurityException expected) {
            // The call never reached a callback, so the fresh Client has no method recorded.
            assertNull(client.method);
        } finally {
            // Parcels taken from Parcel.obtain are recycled whatever the outcome.
            data.recycle();
            reply.recycle();
        }
    }

    @Test
    public void cityAirPollenAndAdminAreasSurviveAParcel() {
        CityInfo city = new CityInfo();
        // Every field except IsDaylightSaving is set, so the round trip also checks how an unset
        // flag comes back.
        city.setId(3);
        city.getTimeZone().Code = "CST";
        city.getTimeZone().Name = "Asia/Taipei";
        city.getTimeZone().GmtOffset = 8.0;
        city.setKey(315078);
        city.setType("City");
        city.setRank(10);
        city.setLocalizedName("台北市");
        city.setCountry_ID("TW");
        city.setCountry_LocalizedName("台灣");
        city.setAdministrativeArea_ID("TPE");
        city.setAdministrativeArea_LocalizedName("臺北");
        CityInfo cityBack = roundTrip(city, CityInfo.CREATOR);
        assertEquals(3, cityBack.getId());
        assertEquals("CST", cityBack.getTimeZone().Code);
        assertEquals("Asia/Taipei", cityBack.getTimeZone().Name);
        assertEquals(8.0, cityBack.getTimeZone().GmtOffset, 0);
        // Never set above, so the flag is expected to come back false.
        assertFalse(cityBack.getTimeZone().IsDaylightSaving);
        assertEquals(315078, cityBack.getKey());
        assertEquals("City", cityBack.getType());
        assertEquals(10, cityBack.getRank());
        assertEquals("台北市", cityBack.getLocalizedName());
        assertEquals("TW", cityBack.getCountry_ID());
        assertEquals("台灣", cityBack.getCountry_LocalizedName());
        assertEquals("TPE", cityBack.getAdministrativeArea_ID());
        assertEquals("臺北", cityBack.getAdministrativeArea_LocalizedName());

        // AirPollenType and SupplementalAdminAreas are checked the same way, each through its own
        // CREATOR.
        AirPollenType pollen = new AirPollenType();
        pollen.Name = "Grass";
        pollen.Value = 12;
        pollen.Category = "Low";
        pollen.CategoryValue = 1;
        pollen.Type = "Pollen";
        AirPollenType pollenBack = roundTrip(pollen, AirPollenType.CREATOR);
        assertEquals("Grass", pollenBack.Name);
        assertEquals(12, pollenBack.Value);
        assertEquals("Low", pollenBack.Category);
        assertEquals(1, pollenBack.CategoryValue);
        assertEquals("Pollen", pollenBack.Type);

        SupplementalAdminAreas area = new SupplementalAdminAreas();
        area.Level = 2;
        area.LocalizedName = "大安區";
        area.EnglishName = "Da'an District";
        SupplementalAdminAreas areaBack = roundTrip(area, SupplementalAdminAreas.CREATOR);
        assertEquals(2, areaBack.Level);
        assertEquals("大安區", areaBack.LocalizedName);
        assertEquals("Da'an District", areaBack.EnglishName);
    }

    /**
     * Writes a Parcelable and reads it back with the given creator, returning the new object.
     */
    private static <T extends android.os.Parcelable> T roundTrip(T value,
            android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            // Writes with flags 0 and then rewinds, because reading starts at the current data
            // position, which writing has moved to the end.
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycled in finally, after createFromParcel has read from it, so the parcel is
            // returned even if reading fails.
            parcel.recycle();
        }
    }
}
