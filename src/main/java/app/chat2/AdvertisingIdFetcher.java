/*
 * Reads the device advertising identifier and its limit-ad-tracking flag from the Google Play
 * services identifier service, using raw Binder transactions and no client library.
 * fetchAdvertisingInfo checks that it is off the main thread and that the store package is
 * installed. It then binds, blocks until AdIdServiceConnection passes over the binder through a
 * one-slot queue, and wraps that binder in AdIdServiceProxy for two transactions before unbinding.
 */
package app.chat2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdFetcher {

    /**
     * 必须在子线程调用，从 Google Play Service 获取广告 ID
     */
    public static AdvertisingInfo fetchAdvertisingInfo(Context context) throws Exception {
        // The binder arrives through onServiceConnected, which Android delivers on the main
        // thread, so blocking that thread in takeBinder would wait forever.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is absent; the
            // exception is rethrown, so the caller gets it and no bind is tried.
            pm.getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        AdIdServiceConnection connection = new AdIdServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // When bindService returns false, no connection exists, so nothing is unbound and the
        // method falls through to the IOException below.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                // takeBinder blocks with no timeout until onServiceConnected has queued the
                // binder.
                AdIdServiceProxy proxy = new AdIdServiceProxy(connection.takeBinder());
                // The true argument travels as int 1 in transaction 2; the identifier is read
                // first, then the flag.
                return new AdvertisingInfo(proxy.getAdvertisingId(), proxy.isAdTrackingLimited(true));
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            } finally {
                // Runs whether the transactions succeeded or threw, so the binding is released
                // once the binder is no longer needed.
                context.unbindService(connection);
            }
        }
        throw new IOException("Google Play connection failed");
    }

    /**
     * Immutable result pairing the identifier string with the flag decoded from the service reply.
     */
    public static final class AdvertisingInfo {
        private final String advertisingId;
        private final boolean limitAdTracking;

        AdvertisingInfo(String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }

        public String getAdvertisingId() {
            return this.advertisingId;
        }
    }

    private static final class AdIdServiceConnection implements ServiceConnection {
        boolean bound = false;
        /**
         * Capacity one, because a single binder is handed from the connection callback to the
         * waiting caller.
         */
        private final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                this.binderQueue.put(service);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        /**
         * Single use: a second call throws IllegalStateException; the first blocks until a binder
         * is queued.
         */
        public IBinder takeBinder() throws InterruptedException {
            if (this.bound) {
                throw new IllegalStateException();
            }
            this.bound = true;
            return (IBinder) this.binderQueue.take();
        }
    }

    /**
     * Minimal client for the remote interface: each call writes the interface token, sends a fixed
     * transaction code, and checks for a remote exception before reading the result.
     */
    private static final class AdIdServiceProxy implements IInterface {
        private IBinder binder;

        public AdIdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        public String getAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The service checks this token against its descriptor before it handles the call.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.binder.transact(1, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply, before the result
                // is read.
                reply.readException();
                return reply.readString();
            } finally {
                // Returns both parcels to the pool even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        }

        public boolean isAdTrackingLimited(boolean notifyAdtracking) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(notifyAdtracking ? 1 : 0);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                // Any nonzero int means tracking is limited.
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
