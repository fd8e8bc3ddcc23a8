package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.internal.ads.zzgy;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public class zab extends Binder implements IInterface {
  public zab(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above 16777215 (IBinder.LAST_CALL_TRANSACTION) are system transactions offered to
    // Binder first. Lower codes must carry this interface descriptor, or enforceInterface throws.
    if (code > 16777215) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(this.getInterfaceDescriptor());
    }

    // Every instance must be a zad subclass, or this cast throws before any code is handled.
    com.google.android.gms.signin.internal.zad impl = (com.google.android.gms.signin.internal.zad) this;

    // Only code 8 is acted upon; the other codes just consume their arguments.
    switch (code) {
      case 3:
        // Parcel fields are read in the order the caller wrote them, so even unused values have to
        // be read.
        ConnectionResult connectionResult = zac.zaa(data, ConnectionResult.CREATOR);
        com.google.android.gms.signin.internal.zaa resolveAccountResponse =
            zac.zaa(data, com.google.android.gms.signin.internal.zaa.CREATOR);

        break;

      case 4:
        Status status2 = zac.zaa(data, Status.CREATOR);

        break;

      case 6:
        Status status3 = zac.zaa(data, Status.CREATOR);

        break;
      case 7:
        Status status = zac.zaa(data, Status.CREATOR);
        GoogleSignInAccount account = zac.zaa(data, GoogleSignInAccount.CREATOR);

        break;
      case 8:
        zak saveDefaultAccountResponse = zac.zaa(data, zak.CREATOR);
        zact callbacks = (zact) impl;
        // The response is posted rather than handled on the binder thread.
        callbacks.zac.post(new zzgy(callbacks, saveDefaultAccountResponse));

        break;
      case 9:
        zag signInResponse = zac.zaa(data, zag.CREATOR);

        break;

      default:
        return false;
    }

    // Every recognised code gets an empty success reply. Unknown codes return false without
    // writing one.
    reply.writeNoException();

    return true;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }
}
