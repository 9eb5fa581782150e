/*
 * Defines a Binder IPC interface with one call, wakeUp, which takes two strings and an int. Stub
 * receives transactions in the serving process and dispatches them to its own wakeUp. Proxy
 * marshals calls from a client across the binder, and asInterface picks between the two. Default
 * gives an implementation that does nothing.
 */
package com.seldevex.datasource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GuardAidl extends IInterface {
  String DESCRIPTOR = "com.seldevex.datasource.GuardAidl";

  void wakeUp(String pkg, String cls, int delayMin) throws RemoteException;

  abstract class Stub extends Binder implements GuardAidl {
    /**
     * Stub.onTransact and Proxy.wakeUp must use the same code, and both use 1.
     */
    static final int TRANSACTION_wakeUp = 1;

    public Stub() {
      this.attachInterface(this, "com.seldevex.datasource.GuardAidl");
    }

    /**
     * Returns the local object when the binder lives in this process, so calls skip marshalling;
     * otherwise it wraps the binder in a Proxy. A null binder gives null.
     */
    public static GuardAidl asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        IInterface iin = obj.queryLocalInterface("com.seldevex.datasource.GuardAidl");
        return iin != null && iin instanceof GuardAidl ? (GuardAidl) iin : new Proxy(obj);
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Only codes in the first-call user range carry the interface token, so other codes are not
      // checked. A token mismatch makes enforceInterface throw SecurityException.
      if (code >= 1 && code <= 16777215) {
        data.enforceInterface("com.seldevex.datasource.GuardAidl");
      }

      String _arg0;
      if (code == 1598968902) {
        // Interface transaction: answer with the descriptor.
        reply.writeString("com.seldevex.datasource.GuardAidl");
        return true;
      } else if (code == 1) {
        // Arguments are read in the exact order Proxy.wakeUp writes them: pkg, then cls, then
        // delayMin.
        _arg0 = data.readString();
        String _arg1 = data.readString();
        int _arg2 = data.readInt();
        this.wakeUp(_arg0, _arg1, _arg2);
        reply.writeNoException();
        return true;
      } else {
        return super.onTransact(code, data, reply, flags);
      }
    }

    public static class Proxy implements GuardAidl {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      public String getInterfaceDescriptor() {
        return "com.seldevex.datasource.GuardAidl";
      }

      @Override
      public void wakeUp(String pkg, String cls, int delayMin) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken("com.seldevex.datasource.GuardAidl");
          _data.writeString(pkg);
          _data.writeString(cls);
          _data.writeInt(delayMin);
          // Flag 0 makes this a blocking two-way call. readException then rethrows any exception
          // the remote side reported.
          this.mRemote.transact(1, _data, _reply, 0);
          _reply.readException();
        } finally {
          // Both parcels go back to the pool even when transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }

  class Default implements GuardAidl {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void wakeUp(String pkg, String cls, int delayMin) {
    }
  }
}
