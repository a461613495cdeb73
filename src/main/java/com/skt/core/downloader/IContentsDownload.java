/*
 * Binder interface for controlling downloads, written in the form the AIDL tool produces. The
 * service side extends ContentsDownloadStub, which unpacks incoming transactions 1 to 4 and calls
 * start, stop, stopAll or isDownloading. Clients call asInterface: in the same process they get
 * the stub itself, and across processes they get a proxy that packs the arguments into Parcels.
 * Both sides must agree on the descriptor string, the transaction codes and the order in which
 * arguments are written.
 */
package com.skt.core.downloader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.skt.core.downloader.data.DownloadRequestInfo;

@SuppressWarnings("unused")
public interface IContentsDownload extends IInterface {
	public void start(DownloadRequestInfo strParam) throws RemoteException;
	public void stop(String strPID_, String strPath_) throws RemoteException;
	public void stopAll() throws RemoteException;
	public boolean isDownloading() throws RemoteException;
	
	public static abstract class ContentsDownloadStub extends Binder implements IContentsDownload 
	{
		public ContentsDownloadStub() {
			// Registers the descriptor so that queryLocalInterface returns this object to callers
			// in the same process, which skips parceling.
			this.attachInterface(this, "com.skt.core.downloader.IContentsDownload");
		}
		public static IContentsDownload asInterface(IBinder obj) 
		{
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface("com.skt.core.downloader.IContentsDownload");
			if ((iin != null) && (iin instanceof IContentsDownload))
				return (IContentsDownload) iin;
			// A remote binder is wrapped so that calls go through transact.
			return new ContentsDownloadProxy(obj);
		}
		@Override
		public IBinder asBinder() {
			return this;
		}
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException 
		{
			boolean rslt = true;
			switch (code) 
			{
				// Answers a request for the interface descriptor with the same string used for the
				// tokens.
				case IBinder.INTERFACE_TRANSACTION:
				{
					reply.writeString("com.skt.core.downloader.IContentsDownload");
					break;
				}
				case 1:
				{
					// Checks the token that the proxy wrote with writeInterfaceToken; a mismatch
					// throws instead of dispatching.
					data.enforceInterface("com.skt.core.downloader.IContentsDownload");
					DownloadRequestInfo _arg0;
					// A leading int of 1 means a DownloadRequestInfo follows and 0 means null,
					// matching the proxy's writes.
					if ((0 != data.readInt())) {
						_arg0 = DownloadRequestInfo.CREATOR.createFromParcel(data);
					} else {
						_arg0 = null;
					}
					start(_arg0);
					reply.writeNoException();
					break;
				}
				case 2:
				{
					data.enforceInterface("com.skt.core.downloader.IContentsDownload");
					// Strings are read in the order the proxy wrote them: pid, then path.
					String _arg0 = data.readString();
					String _arg1 = data.readString();
					stop(_arg0, _arg1);
					reply.writeNoException();
					break;
				}
				case 3:
				{
					data.enforceInterface("com.skt.core.downloader.IContentsDownload");
					stopAll();
					reply.writeNoException();
					break;
				}
				case 4:
				{
					data.enforceInterface("com.skt.core.downloader.IContentsDownload");
					boolean _result = isDownloading();
					reply.writeNoException();
					// The boolean travels as 1 or 0, and the proxy reads any nonzero value as
					// true.
					reply.writeInt(_result ? 1 : 0);
					break;
				}
				default:
					// Codes this switch does not handle fall back to Binder's default handling.
					rslt = super.onTransact(code, data, reply, flags);
					break;
			}
			return rslt;
		}
		private static class ContentsDownloadProxy implements IContentsDownload 
		{
			private IBinder remote;

			ContentsDownloadProxy(IBinder remote) {
				this.remote = remote;
			}
			@Override
			public IBinder asBinder() {
				return remote;
			}
			@Override
			public void start(DownloadRequestInfo _arg0) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.skt.core.downloader.IContentsDownload");
					if (_arg0 != null) {
						_data.writeInt(1);
						_arg0.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// Flag 0 makes the call synchronous, so the caller waits until the service
					// replies.
					remote.transact(1, _data, _reply, 0);
					// Rethrows an exception that the service side wrote in place of
					// writeNoException.
					_reply.readException();
				} finally {
					// Runs even if transact throws, so both Parcels are always recycled.
					_reply.recycle();
					_data.recycle();
				}
			}
			@Override
			public void stop(String _arg0, String _arg1) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.skt.core.downloader.IContentsDownload");
					_data.writeString(_arg0);
					_data.writeString(_arg1);
					remote.transact(2, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			@Override
			public void stopAll() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.skt.core.downloader.IContentsDownload");
					remote.transact(3, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			@Override
			public boolean isDownloading() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean _result;
				try {
					_data.writeInterfaceToken("com.skt.core.downloader.IContentsDownload");
					remote.transact(4, _data, _reply, 0);
					_reply.readException();
					// The result is read only after readException, matching the order the stub
					// writes it.
					_result = (0 != _reply.readInt());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}
	}
}
