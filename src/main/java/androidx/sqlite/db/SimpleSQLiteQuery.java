package androidx.sqlite.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zzbv;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzahn;
import com.google.android.gms.internal.ads.zzaop;
import com.google.android.gms.internal.ads.zzaqd;
import com.google.android.gms.internal.ads.zzara;
import com.google.android.gms.internal.ads.zzarb;
import com.google.android.gms.internal.ads.zzavv;
import com.google.android.gms.internal.ads.zzavw;
import com.google.android.gms.internal.ads.zzbn;
import com.google.android.gms.internal.ads.zzbxn;
import com.google.android.gms.internal.ads.zzbzc;
import com.google.android.gms.internal.ads.zzchg;
import com.google.android.gms.internal.ads.zzcmc;
import com.google.android.gms.internal.ads.zzcmn;
import com.google.android.gms.internal.ads.zzcqg;
import com.google.android.gms.internal.ads.zzdav;
import com.google.android.gms.internal.ads.zzdbj;
import com.google.android.gms.internal.ads.zzdka;
import com.google.android.gms.internal.ads.zzehh;
import com.google.android.gms.internal.ads.zzel;
import com.google.android.gms.internal.ads.zzfhh;
import com.google.android.gms.internal.ads.zzfwm;
import com.google.android.gms.internal.ads.zzha;
import com.google.android.gms.internal.ads.zzlc;
import com.google.android.gms.internal.ads.zzld;
import com.google.android.gms.internal.firebase_auth_api.zzps;
import com.google.android.gms.internal.firebase_auth_api.zztf;
import com.google.android.gms.internal.firebase_auth_api.zzvx;
import com.google.android.gms.internal.firebase_auth_api.zzwe;
import com.google.android.play.core.assetpacks.zzcr;
import com.google.android.play.core.assetpacks.zzcz;
import com.google.android.play.core.assetpacks.zzda;
import com.google.android.play.core.assetpacks.zzdb;
import com.google.android.play.core.assetpacks.zzdc;
import com.google.android.play.core.assetpacks.zzdd;
import com.google.android.play.core.assetpacks.zzde;
import com.google.android.play.core.assetpacks.zzy;
import com.squareup.moshi.JsonScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.internal.ProgressionUtilKt;

/**
 * Each constructor sets $r8$classId and decides what mQuery and mBindArgs hold. A method only
 * works on an instance built for it; otherwise its casts throw ClassCastException.
 */
public class SimpleSQLiteQuery implements SupportSQLiteQuery, zzahn, MediationAdLoadCallback, zzchg, zzavv, zzfwm, zzdka, zzfhh, zzel, zzdd {
    // Selects which of the merged behaviours this instance carries out.
    public int $r8$classId;
    public Object mQuery;
    public Object mBindArgs;

    public SimpleSQLiteQuery(Context context) {
        this.$r8$classId = 2;
        this.mBindArgs = context;
        this.mQuery = null;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
                // Null bind args bind nothing, and the statement keeps whatever was bound before.
                final Object[] bindArgs = (Object[])this.mBindArgs;
        if (bindArgs != null) {
            for (int i = 0, count = bindArgs.length; i < count; i++) {
                final Object arg = bindArgs[i];
                // SQLite parameters are 1-based, so args[0] binds to ?1.
                final int index = i + 1;
                if (arg == null) {
                    statement.bindNull(index);
                } else if (arg instanceof byte[]) {
                    statement.bindBlob(index, (byte[]) arg);
                } else if (arg instanceof Float) {
                    // Float is widened to double. Integer, Short and Byte are widened to long
                    // below.
                    statement.bindDouble(index, (float) arg);
                } else if (arg instanceof Double) {
                    statement.bindDouble(index, (double) arg);
                } else if (arg instanceof Long) {
                    statement.bindLong(index, (long) arg);
                } else if (arg instanceof Integer) {
                    statement.bindLong(index, (int) arg);
                } else if (arg instanceof Short) {
                    statement.bindLong(index, (short) arg);
                } else if (arg instanceof Byte) {
                    statement.bindLong(index, (byte) arg);
                } else if (arg instanceof String) {
                    statement.bindString(index, (String) arg);
                } else if (arg instanceof Boolean) {
                    // SQLite has no boolean type, so true is stored as 1 and false as 0.
                    statement.bindLong(index, (boolean) arg ? 1 : 0);
                } else {
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                            + " Supported types: null, byte[], float, double, long, int, short, byte,"
                            + " string");
                }
            }
        }
    }

    @Override
    public String getSql() {
                // Only meaningful on instances whose mQuery holds the SQL string.
                return (String)mQuery;
    }

    @Override
    public void onFailure(AdError error) {
                // A RemoteException is logged and swallowed, so the failure does not reach the
                // caller.
                try {
            ((zzbzc)mQuery).zzf(error.zza());
        } catch (RemoteException e) {
            zze.zzh("", e);
        }
    }

    @Override
    public void zza_3(Object listener) {
            // Only id 8 calls the listener, passing both stored strings. The other ids just cast
            // the listener.
            switch ($r8$classId) {
                case 8:
            ((zzaop)listener).zzbC((String)mQuery, (String)mBindArgs);
                    return;
                case 11:
                    {
                        // The listener is only type-checked here.
                        zzld checkedListener = (zzld) listener;
                        return;
                    }
                default:
                    {
                        zzld checkedListener = (zzld) listener;
                        return;
                    }
            }
    }

    @Override
    public void zzb(Object result) {
                zzdav value = (zzdav) result;
                // zzdbj.zzc runs before the result is forwarded; zza(Throwable) keeps the same
                // order for failures.
                zzdbj.zzc((zzdbj)mBindArgs);
        ((zzfwm)mQuery).zzb(value);
    }

    // Applies a session update from the bundle; returns whether the bundle carried a session id.
    @Override
    public Object zza_5() {
        // Returns FALSE when the bundle has no session id, since Bundle.getInt gives 0 for a
        // missing key. Otherwise it returns TRUE whether the session already existed or is built
        // here.
        zzde sessionManager = (zzde) this.mQuery;
        Bundle bundle = (Bundle) this.mBindArgs;
        Objects.requireNonNull(sessionManager);
        int sessionId = bundle.getInt("session_id");
        Boolean handled;
        if (sessionId == 0) {
            handled = Boolean.FALSE;
        } else {
            Map sessions = sessionManager.zzf;
            Integer boxedSessionId = sessionId;
            if (sessions.containsKey(boxedSessionId)) {
                zzdb session = sessionManager.zzq(sessionId);
                int newStatus = bundle.getInt(ProgressionUtilKt.zza("status", session.zzc.zza));
                zzda packState = session.zzc;
                int oldStatus = packState.zzd;
                // When zzc rejects the new status, the stored state stays as it is. Statuses 4, 5
                // and 6 are re-sent through zzy; any other status is only logged.
                if (JsonScope.zzc(oldStatus, newStatus)) {
                    zzde.zza.zza("Found stale update for session %s with status %d.", boxedSessionId, oldStatus);
                    zzda currentState = session.zzc;
                    String packName = currentState.zza;
                    int currentStatus = currentState.zzd;
                    if (currentStatus == 4) {
                        ((zzy) sessionManager.zzc.zza()).zzh(sessionId, packName);
                    } else if (currentStatus == 5) {
                        ((zzy) sessionManager.zzc.zza()).zzi(sessionId);
                    } else if (currentStatus == 6) {
                        ((zzy) sessionManager.zzc.zza()).zze(Arrays.asList(new String[]{packName}));
                    }
                } else {
                    // The status is stored before zzd is checked, so the zzr and zzd.zzc calls see
                    // the new value.
                    packState.zzd = newStatus;
                    if (JsonScope.zzd(newStatus)) {
                        sessionManager.zzr(new zzcr(sessionManager, sessionId, 0));
                        sessionManager.zzd.zzc(session.zzc.zza);
                    } else {
                        for (zzdc slice : (List<zzdc>) packState.zzf) {
                            List<Intent> intents = bundle.getParcelableArrayList(ProgressionUtilKt.zzb("chunk_intents",
                                    session.zzc.zza, slice.zza));
                            if (intents != null) {
                                // Chunk intents line up with slice.zzd by index, and an intent
                                // with data marks its chunk. Marks are only set here, never
                                // cleared.
                                for (int chunk = 0; chunk < intents.size(); chunk++) {
                                    if (intents.get(chunk) != null && intents.get(chunk).getData() != null) {
                                        ((zzcz) slice.zzd.get(chunk)).zza = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // For a new session, every key is scoped by pack name, and slice keys also by
                // slice id. Missing slice or chunk lists count as empty. A chunk is marked
                // whenever its intent is non-null, even without data.
                String packName = zzde.zzs(bundle);
                long packVersion = bundle.getLong(ProgressionUtilKt.zza("pack_version", packName));
                String packVersionTag = bundle.getString(ProgressionUtilKt.zza("pack_version_tag", packName), "");
                int status = bundle.getInt(ProgressionUtilKt.zza("status", packName));
                long totalBytesToDownload = bundle.getLong(ProgressionUtilKt.zza("total_bytes_to_download", packName));
                List<String> sliceIds = bundle.getStringArrayList(ProgressionUtilKt.zza("slice_ids", packName));
                if (sliceIds == null) {
                    sliceIds = Collections.emptyList();
                }
                ArrayList slices = new ArrayList<>();
                for (String sliceId : sliceIds) {
                    List<Intent> intents = bundle.getParcelableArrayList(ProgressionUtilKt.zzb("chunk_intents",
                            packName, sliceId));
                    ArrayList chunks = new ArrayList<>();
                    if (intents == null) {
                        intents = Collections.emptyList();
                    }
                    for (Intent intent : intents) {
                        chunks.add(new zzcz(intent != null));
                    }
                    String uncompressedHash = bundle.getString(ProgressionUtilKt.zzb("uncompressed_hash_sha256", packName, sliceId));
                    long uncompressedSize = bundle.getLong(ProgressionUtilKt.zzb("uncompressed_size", packName, sliceId));
                    int patchFormat = bundle.getInt(ProgressionUtilKt.zzb("patch_format", packName, sliceId), 0);
                    zzdc slice;
                    // A non-zero patch format wins. Compression format is read only when there is
                    // no patch, so one of the two is always passed as 0.
                    if (patchFormat != 0) {
                        slice = new zzdc(sliceId, uncompressedHash, uncompressedSize, chunks, 0, patchFormat);
                    } else {
                        int compressionFormat = bundle.getInt(ProgressionUtilKt.zzb("compression_format", packName, sliceId), 0);
                        slice = new zzdc(sliceId, uncompressedHash, uncompressedSize, chunks, compressionFormat, 0);
                    }
                    slices.add(slice);
                }
                zzda packState = new zzda(packName, packVersion, status, totalBytesToDownload, slices, packVersionTag);
                zzdb session = new zzdb(sessionId, bundle.getInt("app_version_code"), packState);
                // Registers the session so later bundles with this id take the update branch.
                sessionManager.zzf.put(sessionId, session);
            }
            handled = Boolean.TRUE;
        }
        return handled;
    }

    /**
     * Delivery runs on the handler's thread, not on the caller's.
     */
    public void zze(zzara response) {
        ((Handler)this.mQuery).post(new com.google.android.gms.tasks.zze(this, response));
    }

    public SimpleSQLiteQuery(Context context, String str) {
        this.$r8$classId = 5;
        this.mBindArgs = context;
        this.mQuery = str;
    }

    public SimpleSQLiteQuery(zzlc source, Exception exc) {
        this.$r8$classId = 12;
        this.mQuery = source;
        this.mBindArgs = exc;
    }

    public SimpleSQLiteQuery(zzde sessionManager, Bundle bundle) {
        int i = 15;
        this.$r8$classId = i;
        this.mQuery = sessionManager;
        this.mBindArgs = bundle;
    }

    public void zzf(zzps failure) {
        try {
            ((zztf) this.mQuery).zzf(failure);
        } catch (RemoteException e) {
            Logger logger = (Logger) this.mBindArgs;
            Object[] args = new Object[0];
            // Failures reported over the binder are logged here and not rethrown; zzh and zzi
            // below do the same.
            Log.e(logger.zza, logger.format("RemoteException when sending failure result for mfa", args), e);
        }
    }

    public void zzh(Status status) {
        try {
            ((zztf) this.mQuery).zzh(status);
        } catch (RemoteException e) {
            Logger logger = (Logger) this.mBindArgs;
            Object[] args = new Object[0];
            Log.e(logger.zza, logger.format("RemoteException when sending failure result.", args), e);
        }
    }

    public void zzi(zzwe tokenResponse, zzvx accountInfo) {
        try {
            ((zztf) this.mQuery).zzi(tokenResponse, accountInfo);
        } catch (RemoteException e) {
            Logger logger = (Logger) this.mBindArgs;
            Object[] args = new Object[0];
            Log.e(logger.zza, logger.format("RemoteException when sending get token and account info user response", args), e);
        }
    }

    public SimpleSQLiteQuery(zzbzc callback, zzbxn adapter) {
        this.$r8$classId = 4;
        this.mQuery = callback;
        this.mBindArgs = adapter;
    }

    public SimpleSQLiteQuery(zzcmn view, zzavv delegate) {
        this.$r8$classId = 6;
        this.mQuery = view;
        this.mBindArgs = delegate;
    }

    @Override
    public zzavw zza_6() {
        zzcmn view = (zzcmn) this.mQuery;
        zzavv delegate = (zzavv) this.mBindArgs;
        // The delegate's zza_6 is called on every call; its result is not cached.
        return new zzcmc(view.zzd, delegate.zza_6(), view.zzr, view.zzs, view, new zzha(view));
    }

    @Override
    public void zza(Throwable t) {
        zzdbj.zzc((zzdbj) this.mBindArgs);
        ((zzfwm) this.mQuery).zza(t);
    }

    public SimpleSQLiteQuery(zzdbj tracker, zzfwm callback) {
        int i = 7;
        this.$r8$classId = i;
        this.mBindArgs = tracker;
        this.mQuery = callback;
    }

    public SimpleSQLiteQuery(zzehh pingStore, zzarb ping) {
        this.$r8$classId = 9;
        this.mQuery = pingStore;
        this.mBindArgs = ping;
    }

    public SimpleSQLiteQuery(zzlc source, zzbn payload) {
        this.$r8$classId = 11;
        this.mQuery = source;
        this.mBindArgs = payload;
    }

    @Override
    public void zza(zzcqg service) throws RemoteException {
        Context context = (Context)this.mBindArgs;
        String str = (String)this.mQuery;
        service.zzs(new ObjectWrapper(context), str, context.getPackageName());
    }

    @Override
    public File zza() {
        File file = (File)this.mQuery;
// The "volley" cache file is built on first use and reused after that. This only creates the File
// object, not the directory.
if (file == null) {
      this.mQuery = new File(((Context) this.mBindArgs).getCacheDir(), "volley");
        }
        return (File)this.mQuery;
    }

    @Override
    public Object zza(Object writableDatabaseObj) {
zzehh pingStore = (zzehh)this.mQuery;
zzarb ping = (zzarb)this.mBindArgs;
SQLiteDatabase writableDatabase = (SQLiteDatabase)writableDatabaseObj;
        // Throws before anything is written if no ping store was given.
        Objects.requireNonNull(pingStore);
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(ping.zzc));
        contentValues.put("gws_query_id", (String) ping.zza);
        contentValues.put("url", (String) ping.zzb);
        // The stored event state is one below the field, so a value of 1 is saved as 0.
        contentValues.put("event_state", Integer.valueOf(ping.zza$com$google$android$gms$internal$ads$zzaqw - 1));
        // The row is written before the sender is scheduled, so it stays buffered even if
        // scheduling fails.
        writableDatabase.insert("offline_buffered_pings", null, contentValues);
        zzt utilities = com.google.android.gms.ads.internal.zzt.zza.zzd;
        zzbv offlinePingSender = zzt.zzE(pingStore.zza);
        // Without a sender the ping just stays in the table.
        if (offlinePingSender != null) {
            try {
                Context context = pingStore.zza;
                offlinePingSender.zze(new ObjectWrapper(context));
            } catch (RemoteException e) {
                zze.zzb("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }

    public SimpleSQLiteQuery(String str, String str2) {
        this.$r8$classId = 8;
        this.mQuery = str;
        this.mBindArgs = str2;
    }

    public SimpleSQLiteQuery(long[] first, long[] second) {
        int i = 13;
        this.$r8$classId = i;
        this.mQuery = first;
        this.mBindArgs = second;
    }

    public SimpleSQLiteQuery(Handler handler, zzaqd delivery) {
        this.$r8$classId = 3;
        // The handler is required because zze posts to it; delivery is not checked.
        Objects.requireNonNull(handler);
        this.mQuery = handler;
        this.mBindArgs = delivery;
    }

    public SimpleSQLiteQuery(zztf callback, Logger logger) {
        int i = 14;
        this.$r8$classId = i;
        this.mQuery = callback;
        // The logger is required because every failure path logs through it.
        Objects.requireNonNull(logger, "null reference");
        this.mBindArgs = logger;
    }

    /**
     * Id 10 leaves both fields null. Every other id gets a fresh AtomicReference and ArrayMap.
     */
    public SimpleSQLiteQuery(int i) {
        this.$r8$classId = i;
        if (i != 10) {
            this.mQuery = new AtomicReference();
            this.mBindArgs = new ArrayMap();
            return;
        }
        
    }

    public SimpleSQLiteQuery(String str, Object[] bindArgs) {
        this.$r8$classId = 0;
        this.mQuery = str;
        this.mBindArgs = null;
    }

    public SimpleSQLiteQuery(String str) {
        // Same as passing null bind args.
        this(str, (Object[]) null);
    }
}
