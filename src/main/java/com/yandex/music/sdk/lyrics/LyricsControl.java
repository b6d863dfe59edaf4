/*
 * Binder IPC interface for sending lyrics reports across processes. Proxy, on the calling side,
 * writes the interface token, a presence flag of 1 and the bundle, then sends transaction 1
 * one-way with no reply parcel. Stub, on the receiving side, checks the token, reads the optional
 * bundle and hands it to BackendLyricsControl. Code 1 calls reportLyrics directly, and code 2
 * posts a ReportMajorClicked task to the main dispatcher. Stub casts itself to
 * BackendLyricsControl, so any Stub that receives these codes must be that subclass or it fails
 * with ClassCastException.
 */
package com.yandex.music.sdk.lyrics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.backend.content.BackendLyricsControl;
import com.yandex.music.sdk.engine.backend.content.ReportMajorClicked;

public interface LyricsControl extends IInterface {
   void reportLyrics(LyricsReportBundle bundle) throws RemoteException;

   public abstract static class Stub extends Binder implements LyricsControl {
      /**
       * Token that Proxy writes and enforceInterface checks. Proxy repeats the same literal, so
       * the two must stay identical or every call is rejected.
       */
      private static final String DESCRIPTOR = "com.yandex.music.sdk.lyrics.ILyricsControl";
      static final int TRANSACTION_reportLyrics = 1;
      /**
       * Code 2 has no method on the interface and is only dispatched from onTransact.
       */
      static final int TRANSACTION_reportMajorClicked = 2;
      public static final int FALLBACK_CODE;

      static {
         FALLBACK_CODE = 0;
      }

      public Stub() {
         attachInterface(this, DESCRIPTOR);
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // INTERFACE_TRANSACTION falls through to the end and is answered with the descriptor;
         // unknown codes go to Binder's default handling.
         if (code != INTERFACE_TRANSACTION) {
            LyricsReportBundle bundle = null;
            if (code != TRANSACTION_reportLyrics) {
               if (code != TRANSACTION_reportMajorClicked) {
                  return super.onTransact(code, data, reply, flags);
               }
               data.enforceInterface(DESCRIPTOR);
               // A zero flag means the sender wrote no bundle, so null is passed on.
               if (data.readInt() != 0) {
                  bundle = LyricsReportBundle.CREATOR.createFromParcel(data);
               }
               BackendLyricsControl control = (BackendLyricsControl) this;
               // Unlike code 1, the report is wrapped in a ReportMajorClicked task and handed to
               // the main dispatcher instead of being called directly.
               control.getMainDispatcher().post(new ReportMajorClicked(control, bundle));
               return true;
            }
            data.enforceInterface(DESCRIPTOR);
            LyricsReportBundle reportBundle = data.readInt() != 0 ? LyricsReportBundle.CREATOR.createFromParcel(data)
                  : bundle;
            ((BackendLyricsControl) this).reportLyrics(reportBundle);
            return true;
         }
         reply.writeString(DESCRIPTOR);
         return true;
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      public static class Proxy implements LyricsControl {
         public IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public void reportLyrics(LyricsReportBundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.yandex.music.sdk.lyrics.ILyricsControl");
               // Presence flag that the Stub reads before the bundle; the bundle must be non-null
               // here because writeToParcel is called on it.
               data.writeInt(1);
               bundle.writeToParcel(data, 0);
               // Flag 1 is FLAG_ONEWAY, so transact does not wait for the remote side and no reply
               // parcel is needed.
               boolean isSuccess = this.mRemote.transact(1, data, null, 1);
               if (!isSuccess) {
                  int fallbackCode = Stub.FALLBACK_CODE;
               }
            } finally {
               // Recycled in finally so the pooled parcel is returned even if writing or transact
               // throws.
               data.recycle();
            }
         }
      }
   }
}
