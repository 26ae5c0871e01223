/*
 * Defines a Binder callback through which weather results are delivered between processes, one
 * method per kind of result. Each method carries a request ID, an error code and an optional
 * Parcelable payload. On the sending side, asInterface wraps a remote binder in Proxy, which
 * flattens each call into a Parcel and sends it one-way. On the receiving side, Stub.onTransact
 * reads the same fields back in the same order and calls the matching method of a Stub subclass.
 * Both sides depend on DESCRIPTOR and the TRANSACTION_ codes matching exactly.
 */
package com.galdador.android.weatherlibrary;

import android.os.IBinder;

public interface IWeatherServiceCallBack extends android.os.IInterface
{
	/**
	 * Receiving end. A subclass supplies the six callback methods, and onTransact turns each
	 * incoming transaction into one of those calls.
	 */
	public static abstract class Stub extends android.os.Binder implements com.galdador.android.weatherlibrary.IWeatherServiceCallBack
	{
		/**
		 * Proxy writes this token at the start of every call and onTransact checks it with
		 * enforceInterface, so both processes must hold the identical string. It is also the key
		 * queryLocalInterface looks up in asInterface.
		 */
		private static final String DESCRIPTOR = "com.galdador.android.weatherlibrary.IWeatherServiceCallBack";		

		public Stub()
		{
			// Registering this object under DESCRIPTOR is what lets queryLocalInterface return it
			// when the caller lives in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder. If the binder belongs to this process, it returns the
		 * local Stub itself, so calls run directly without any parceling. Any other binder is
		 * wrapped in a new Proxy.
		 */
		public static com.galdador.android.weatherlibrary.IWeatherServiceCallBack asInterface(android.os.IBinder obj)
		{
			if ((obj==null))
			{
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// queryLocalInterface yields null for a binder from another process, so that case
			// falls through to the Proxy.
			if (((iin!=null)&&(iin instanceof com.galdador.android.weatherlibrary.IWeatherServiceCallBack)))
			{
				return ((com.galdador.android.weatherlibrary.IWeatherServiceCallBack)iin);
			}
			return new com.galdador.android.weatherlibrary.IWeatherServiceCallBack.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
		{
			switch (code)
			{
				// Answers the framework's interface query by writing the descriptor into reply.
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(DESCRIPTOR);
					return true;
				}
				// All six cases read the layout that Proxy writes: interface token, reqID string,
				// errorcode int, a presence int, then the payload only when that int is non-zero.
				// Reading in any other order misaligns every later field.
				case TRANSACTION_getCurrectConditions:
				{
					data.enforceInterface(DESCRIPTOR);
					String reqID;
					reqID = data.readString();
					int errorcode;
					errorcode = data.readInt();
					CurrectConditions cc;					
					// A presence flag of 0 means the sender passed null, so no payload bytes
					// follow and cc stays null.
					if ((0!=data.readInt()))
					{
						cc = CurrectConditions.CREATOR.createFromParcel(data);
					}
					else
					{
						cc = null;
					}					
					// Nothing is written to reply, because Proxy sends these calls one-way and
					// passes no reply Parcel.
					this.getCurrectConditions(reqID, errorcode, cc);
					return true;
				}
				case TRANSACTION_getHourlyForecasts:
				{
					data.enforceInterface(DESCRIPTOR);
					String reqID;
					reqID = data.readString();
					int errorcode;
					errorcode = data.readInt();
					HourlyForecasts hf;					
					if ((0!=data.readInt()))
					{
						hf = HourlyForecasts.CREATOR.createFromParcel(data);
					}
					else
					{
						hf = null;
					}					
					this.getHourlyForecasts(reqID, errorcode, hf);
					return true;
				}
				case TRANSACTION_getDailyForecasts:
				{
					data.enforceInterface(DESCRIPTOR);
					String reqID;
					reqID = data.readString();
					int errorcode;
					errorcode = data.readInt();
					DailyForecasts df;					
					if ((0!=data.readInt()))
					{
						df = DailyForecasts.CREATOR.createFromParcel(data);
					}
					else
					{
						df = null;
					}					
					this.getDailyForecasts(reqID, errorcode, df);
					return true;
				}
				// Both this case and getLocationInformation carry a LocationsType. They are told
				// apart only by their transaction code.
				case TRANSACTION_getGeoPositionLocation:
				{
					data.enforceInterface(DESCRIPTOR);
					String reqID;
					reqID = data.readString();
					int errorcode;
					errorcode = data.readInt();
					LocationsType lt;					
					if ((0!=data.readInt()))
					{
						lt = LocationsType.CREATOR.createFromParcel(data);
					}
					else
					{
						lt = null;
					}					
					this.getGeoPositionLocation(reqID, errorcode, lt);
					return true;
				}
				case TRANSACTION_getLocationInformation:
				{
					data.enforceInterface(DESCRIPTOR);
					String reqID;
					reqID = data.readString();
					int errorcode;
					errorcode = data.readInt();
					LocationsType lt;					
					if ((0!=data.readInt()))
					{
						lt = LocationsType.CREATOR.createFromParcel(data);
					}
					else
					{
						lt = null;
					}					
					this.getLocationInformation(reqID, errorcode, lt);
					return true;
				}
				case TRANSACTION_getAlarmsInformation:
				{
					data.enforceInterface(DESCRIPTOR);
					String reqID;
					reqID = data.readString();
					int errorcode;
					errorcode = data.readInt();
					AlarmsType at;					
					if ((0!=data.readInt()))
					{
						at = AlarmsType.CREATOR.createFromParcel(data);
					}
					else
					{
						at = null;
					}					
					this.getAlarmsInformation(reqID, errorcode, at);
					return true;
				}
			}
			// Codes not listed above, such as the framework's own, go to Binder's default
			// handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Both ends must number the six methods the same way, counting from FIRST_CALL_TRANSACTION
		 * in declaration order. Inserting or reordering one shifts every code after it.
		 */
		static final int TRANSACTION_getCurrectConditions = (IBinder.FIRST_CALL_TRANSACTION+0);
		static final int TRANSACTION_getHourlyForecasts = (IBinder.FIRST_CALL_TRANSACTION+1);
		static final int TRANSACTION_getDailyForecasts = (IBinder.FIRST_CALL_TRANSACTION+2);
		static final int TRANSACTION_getGeoPositionLocation = (IBinder.FIRST_CALL_TRANSACTION+3);
		static final int TRANSACTION_getLocationInformation = (IBinder.FIRST_CALL_TRANSACTION+4);
		static final int TRANSACTION_getAlarmsInformation = (IBinder.FIRST_CALL_TRANSACTION+5);

		/**
		 * Sending end. It holds the remote binder and turns each interface call into a transact on
		 * that binder.
		 */
		private static class Proxy implements com.galdador.android.weatherlibrary.IWeatherServiceCallBack
		{
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote)
			{
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder()
			{
				return mRemote;
			}

			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public void getCurrectConditions(String reqID, int errorcode, CurrectConditions cc) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();				
				try
				{
					// Write order must mirror the read order in onTransact. For example,
					// getCurrectConditions("r1", 0, null) writes the token, "r1", 0 and then 0,
					// and the receiver rebuilds it as getCurrectConditions("r1", 0, null).
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(reqID);
					_data.writeInt(errorcode);					
					// A 1 before the object or a lone 0 lets the receiver tell a present payload
					// from null.
					if ((null!=cc))
					{
						_data.writeInt(1);
						cc.writeToParcel(_data, 0);
					}
					else
					{
						_data.writeInt(0);
					}					
					// FLAG_ONEWAY with a null reply means transact returns without waiting for the
					// receiver. Exceptions thrown by the remote implementation are therefore not
					// reported back here.
					mRemote.transact(Stub.TRANSACTION_getCurrectConditions, _data, null, android.os.IBinder.FLAG_ONEWAY);
				}
				finally
				{
					// Returns the Parcel to the pool even when transact throws.
					_data.recycle();
				}
			}

			@Override
			public void getHourlyForecasts(String reqID, int errorcode, HourlyForecasts hf) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();				
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(reqID);
					_data.writeInt(errorcode);					
					if ((null!=hf))
					{
						_data.writeInt(1);
						hf.writeToParcel(_data, 0);
					}
					else
					{
						_data.writeInt(0);
					}					
					mRemote.transact(Stub.TRANSACTION_getHourlyForecasts, _data, null, android.os.IBinder.FLAG_ONEWAY);
				}
				finally
				{
					_data.recycle();
				}
			}

			@Override
			public void getDailyForecasts(String reqID, int errorcode, DailyForecasts df) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();				
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(reqID);
					_data.writeInt(errorcode);					
					if ((null!=df))
					{
						_data.writeInt(1);
						df.writeToParcel(_data, 0);
					}
					else
					{
						_data.writeInt(0);
					}					
					mRemote.transact(Stub.TRANSACTION_getDailyForecasts, _data, null, android.os.IBinder.FLAG_ONEWAY);
				}
				finally
				{
					_data.recycle();
				}
			}

			@Override
			public void getGeoPositionLocation(String reqID, int errorcode, LocationsType lt) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();				
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(reqID);
					_data.writeInt(errorcode);					
					if ((null!=lt))
					{
						_data.writeInt(1);
						lt.writeToParcel(_data, 0);
					}
					else
					{
						_data.writeInt(0);
					}					
					mRemote.transact(Stub.TRANSACTION_getGeoPositionLocation, _data, null, android.os.IBinder.FLAG_ONEWAY);
				}
				finally
				{
					_data.recycle();
				}
			}

			@Override
			public void getLocationInformation(String reqID, int errorcode, LocationsType lt) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();				
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(reqID);
					_data.writeInt(errorcode);					
					if ((null!=lt))
					{
						_data.writeInt(1);
						lt.writeToParcel(_data, 0);
					}
					else
					{
						_data.writeInt(0);
					}					
					mRemote.transact(Stub.TRANSACTION_getLocationInformation, _data, null, android.os.IBinder.FLAG_ONEWAY);
				}
				finally
				{
					_data.recycle();
				}
			}
			
			@Override
			public void getAlarmsInformation(String reqID, int errorcode, AlarmsType at) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();				
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(reqID);
					_data.writeInt(errorcode);					
					if ((null!=at))
					{
						_data.writeInt(1);
						at.writeToParcel(_data, 0);
					}
					else
					{
						_data.writeInt(0);
					}					
					mRemote.transact(Stub.TRANSACTION_getAlarmsInformation, _data, null, android.os.IBinder.FLAG_ONEWAY);
				}
				finally
				{
					_data.recycle();
				}
			}
		}
	}

	/**
	 * Callback methods. Each passes through the request's ID and error code, with a result object
	 * that may be null.
	 */
	public void getCurrectConditions(String reqID, int errorcode, CurrectConditions cc) throws android.os.RemoteException;
	public void getHourlyForecasts(String reqID, int errorcode, HourlyForecasts hf) throws android.os.RemoteException;
	public void getDailyForecasts(String reqID, int errorcode, DailyForecasts df) throws android.os.RemoteException;
	public void getGeoPositionLocation(String reqID, int errorcode, LocationsType lt) throws android.os.RemoteException;
	public void getLocationInformation(String reqID, int errorcode, LocationsType lt) throws android.os.RemoteException;
	public void getAlarmsInformation(String reqID, int errorcode, AlarmsType at) throws android.os.RemoteException;

}
