package tid.sktelecom.ssolib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BindServiceInterface extends IInterface {

    public String getAppInfo(int uid, String clientId) throws RemoteException;

    public boolean isSignatureValid(String packageName, String sign) throws RemoteException;

    public String requestToken(final String packageName, final String clientId) throws RemoteException;

    public String[] getPackageNames(String packageName) throws RemoteException;

    public String[] filterPackageNames(String[] packageNames, String clientId) throws RemoteException;

    public boolean verifyCredential(String packageName, String credential) throws RemoteException;

    public boolean isAuthorized(String packageName) throws RemoteException;

    public String getServiceVersion() throws RemoteException;

    /**
     * Binder endpoint. The descriptor string and the transaction codes 1 to 8 have to be identical
     * in Stub and Proxy, otherwise calls fail or go to the wrong method.
     */
    public static abstract class Stub extends Binder implements BindServiceInterface {
        public Stub() {
            attachInterface(this, "tid.sktelecom.ssolib.BindService");
        }

        public static BindServiceInterface asInterface(IBinder iBinder) {
            // A null binder gives null rather than a Proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder
                    .queryLocalInterface("tid.sktelecom.ssolib.BindService");
            // In the same process the local object is returned directly, so no parceling happens.
            // Otherwise calls are marshalled through a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof BindServiceInterface)) ? new Proxy(
                    iBinder) : (BindServiceInterface) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2)
                throws RemoteException {
            // Shared by every boolean-returning case. Booleans cross the wire as int 1 or 0.
            boolean signatureValid;
            switch (i) {
                case 1:
                    // Each case rejects parcels whose interface token does not match. Arguments
                    // are read in exactly the order the Proxy writes them.
                    parcel.enforceInterface("tid.sktelecom.ssolib.BindService");
                    String appInfo = getAppInfo(parcel.readInt(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(appInfo);
                    return true;
                case 2:
                    parcel.enforceInterface("tid.sktelecom.ssolib.BindService");
                    // The second string is whatever the Proxy wrote second: credential on the
                    // calling side, clientId here.
                    String requestToken = requestToken(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(requestToken);
                    return true;
                case 3:
                    parcel.enforceInterface("tid.sktelecom.ssolib.BindService");
                    String[] packageNames = getPackageNames(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeStringArray(packageNames);
                    return true;
                case 4:
                    parcel.enforceInterface("tid.sktelecom.ssolib.BindService");
                    signatureValid = isSignatureValid(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeInt(signatureValid ? 1 : 0);
                    return true;
                case 5:
                    parcel.enforceInterface("tid.sktelecom.ssolib.BindService");
                    // createStringArray pairs with writeStringArray on the Proxy side. Changing
                    // one without the other corrupts the rest of the parcel.
                    String[] filterPackageNames = filterPackageNames(
                            parcel.createStringArray(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeStringArray(filterPackageNames);
                    return true;
                case 6:
                    parcel.enforceInterface("tid.sktelecom.ssolib.BindService");
                    signatureValid = verifyCredential(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeInt(signatureValid ? 1 : 0);
                    return true;
                case 7:
                    parcel.enforceInterface("tid.sktelecom.ssolib.BindService");
                    signatureValid = isAuthorized(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeInt(signatureValid ? 1 : 0);
                    return true;
                case 8:
                    parcel.enforceInterface("tid.sktelecom.ssolib.BindService");
                    String serviceVersion = getServiceVersion();
                    parcel2.writeNoException();
                    parcel2.writeString(serviceVersion);
                    return true;
                // Binder's standard interface-descriptor query. It answers with the descriptor and
                // needs no interface token.
                case 1598968902:
                    parcel2.writeString("tid.sktelecom.ssolib.BindService");
                    return true;
                default:
                    // All other codes go to Binder's default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        private static class Proxy implements BindServiceInterface {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getServiceVersion() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("tid.sktelecom.ssolib.BindService");
                    // Flag 0 makes the call synchronous, so the reply is filled in when transact
                    // returns.
                    this.remote.transact(8, obtain, obtain2, 0);
                    // A remote exception is rethrown here before any result is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getAppInfo(int uid, String clientId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("tid.sktelecom.ssolib.BindService");
                    obtain.writeInt(uid);
                    obtain.writeString(clientId);
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String requestToken(String packageName, String credential)
                    throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("tid.sktelecom.ssolib.BindService");
                    obtain.writeString(packageName);
                    obtain.writeString(credential);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String[] getPackageNames(String clientId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("tid.sktelecom.ssolib.BindService");
                    obtain.writeString(clientId);
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.createStringArray();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String[] filterPackageNames(String[] packageNames, String clientId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("tid.sktelecom.ssolib.BindService");
                    obtain.writeStringArray(packageNames);
                    obtain.writeString(clientId);
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.createStringArray();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isSignatureValid(String packageName, String secret) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("tid.sktelecom.ssolib.BindService");
                    obtain.writeString(packageName);
                    obtain.writeString(secret);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    // Any nonzero int counts as true, which matches the 1/0 written by Stub.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean verifyCredential(String packageName, String credential) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("tid.sktelecom.ssolib.BindService");
                    obtain.writeString(packageName);
                    obtain.writeString(credential);
                    this.remote.transact(6, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isAuthorized(String packageName) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("tid.sktelecom.ssolib.BindService");
                    obtain.writeString(packageName);
                    this.remote.transact(7, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
