/*
 * Binder interface that fetches an ID string. Stub.asInterface turns an IBinder into an IOpenID,
 * and Proxy packs the call into a transaction on the remote binder.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {

  public static abstract  class Stub extends Binder implements IOpenID {


    /**
     * A binder in the same process that already implements IOpenID under the descriptor is
     * returned directly; anything else is wrapped in a Proxy. Null input gives null.
     */
    public static IOpenID asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
      return (IOpenID) (localInterface != null && localInterface instanceof IOpenID ? localInterface : new Proxy(binder));
    }

    public static class Proxy implements IOpenID {
      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      public IBinder asBinder() {
        return this.remote;
      }

      public String getOpenId(String packageName, String signature, String type) throws RemoteException {

        String result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          // The token and the three strings must be written in this order, which is the order the
          // receiving side reads them; transaction code 1 selects this call. readException
          // rethrows an error reported by the remote side before the result is read.
          data.writeInterfaceToken("com.heytap.openid.IOpenID");
          data.writeString(packageName);
          data.writeString(signature);
          data.writeString(type);
          remote.transact(1, data, reply, 0);
          reply.readException();
          result = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }

        return result;
      }
    }
  }

}
