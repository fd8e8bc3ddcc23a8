package com.google.android.gms.stats;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.ads.internal.zzh;
import com.google.android.gms.internal.ads.zzfcq;
import com.google.android.gms.internal.ads.zzfxa;
import com.google.android.gms.internal.ads.zzfxl;
import com.google.android.gms.internal.ads.zzfxm;
import com.google.android.gms.internal.ads.zzqz;
import com.google.android.gms.measurement.internal.zzgi;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzjb;
import com.google.android.gms.measurement.internal.zzka;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.zzd;
import com.google.android.play.core.assetpacks.zzbh;
import com.google.android.play.core.assetpacks.zzbm;
import com.google.android.play.core.assetpacks.zzf;
import com.google.android.play.core.assetpacks.zzl;
import com.google.android.play.core.assetpacks.zzy;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.tasks.zzm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One Runnable serves several tasks. $r8$classId, fixed by the constructor, picks the branch, and
 * zza holds that constructor's argument.
 */
final public class zza implements Runnable {
  // Selects which wrapped task run() performs; set by the constructor used.
  public final int $r8$classId;
  public Object zza;

  public zza(WakeLock wakeLock) {
    this.$r8$classId = 0;
    this.zza = wakeLock;

  }

  @Override
  public final void run() {

    switch (this.$r8$classId) {
      // Reached for id 9. Cleanup failures are logged, not thrown out of run().
      default:
        try {
          ((SplitCompat) this.zza).zzc.zzk();
        } catch (Exception e) {
          Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e);
        }
        return;

      case 0:
        WakeLock wakeLock = (WakeLock) zza;
        // The check and the release hold zzf, so the lock state cannot change between them.
        synchronized (wakeLock.zzf) {
          boolean wasHeld = wakeLock.isHeld();
          if (wasHeld) {
            Log.e("WakeLock", String.valueOf(wakeLock.zzp).concat(" ** IS " + "FORCE-RELEASED ON TIMEOUT **"));
            wakeLock.zzc();
            // If it is still held after zzc(), zzh is set to 1 and zzd(0) releases it again.
            if (wakeLock.isHeld()) {
              wakeLock.zzh =
                  1;
              wakeLock.zzd(0);
            }
          }
        }
        return;
      case 1:
        ((zzfcq) zza).zzn();
        return;
      case 2:
        final zzfxm timeoutFuture = (zzfxm) zza;
        if (timeoutFuture != null) {
          final ScheduledFuture<?> timer;
          final zzfxa delegate = timeoutFuture.zza;
          if (delegate != null) {
            // Clearing the field makes a second run() a no-op.
            zza = null;
            // A delegate that already finished passes on its own result instead of timing out.
            if (delegate.isDone()) {
              timeoutFuture.zzu(delegate);
            } else {
              try {
                timer = timeoutFuture.zzb;
                timeoutFuture.zzb = null;
                String str = "Timed out";
                try {
                  if (timer != null) {
                    // getDelay turns negative once the scheduled time has passed, so abs gives the
                    // lateness. For example, -25 gives "(timeout delayed by 25 ms after scheduled
                    // time)". Lateness of 10 ms or less is not reported.
                    long delay = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                    if (delay > 10) {
                      StringBuilder sb = new StringBuilder(75);
                      sb.append("Timed out");
                      sb.append(" (timeout delayed by ");
                      sb.append(delay);
                      sb.append(" ms after scheduled time)");
                      str = sb.toString();
                    }
                  }
                  String value1 = delegate.toString();
                  StringBuilder sb1 = new StringBuilder(
                      str.length() + 2 + value1.length());
                  sb1.append(str);
                  sb1.append(": ");
                  sb1.append(value1);
                  str = sb1.toString();
                } finally {
                  timeoutFuture.zzt(new zzfxl(str));
                }
              } finally {
                delegate.cancel(true);
              }
            }
          }
        }
        return;

      case 3:
        final zzqz handler = (zzqz) zza;

        Map<String, String> sharedMap = zzqz.zzb;

        handler.zzS();
        return;

      case 4:
        zzr measurementHelper = ((zzin) this.zza).zzb;
        measurementHelper.zza.zzaA().zzg();
        if (!measurementHelper.zzd()) {
          return;
        }

        // Both branches clear the referrer, and the timestamp below is reset on every path past
        // zzd().
        if (measurementHelper.zze()) {
          measurementHelper.zza.zzm().zzp.zzb(null);
          Bundle bundle = new Bundle();
          bundle.putString("source", "(not set)");
          bundle.putString("medium", "(not set)");
          bundle.putString("_cis", "intent");
          bundle.putLong("_cc", 1L);
          measurementHelper.zza.zzq().zzH("auto", "_cmpx", bundle);
        } else {
          String value = measurementHelper.zza.zzm().zzp.zza();
          if (TextUtils.isEmpty(value)) {
            measurementHelper.zza.zzaz().zze.zza("Cache still valid but referrer not found");
          } else {
            // Truncates to whole hours, then subtracts one hour. For example, 9,000,000 ms gives 2
            // hours, minus one, which is 3,600,000.
            long j =
                ((measurementHelper.zza
                            .zzm().zzq
                            .zza() /
                        3600000L)
                    - 1L)
                    * 3600000L;
            Uri parse = Uri.parse(value);
            Bundle bundle = new Bundle();
            String name =
                parse.getPath();

            final Pair<String, Bundle> referrerParams = new Pair<>(name, bundle);
            // For a repeated parameter name, getQueryParameter returns its first value.
            for (String str : parse.getQueryParameterNames()) {
              bundle.putString(str, parse.getQueryParameter(str));
            }
            ((Bundle) referrerParams.second).putLong("_cc", j);

            Object obj = referrerParams.first;

            // A URI with no path is logged under "app".
            measurementHelper.zza
                .zzq()
                .zzH(obj == null ? "app" : (String) obj, "_cmp", (Bundle)
                    referrerParams.second);
          }
          measurementHelper.zza.zzm().zzp.zzb(null);
        }
        measurementHelper.zza.zzm().zzq.zzb(0L);
        return;

      case 5:
        final zzjb owner = (zzjb) this.zza;
        owner.zzh = null;
        return;

      case 6:
        final zzka connection = (zzka) this.zza;

        final zzkb client = connection.zza;
        zzkb.zzo(client,
            new ComponentName(((zzgi) client.zzs).zze,
                "com.google.android.gms.measurement.AppMeasurementService"));

        return;

      case 7:
        final zzd cancelNotifier = (zzd) this.zza;
        // The listener is read and invoked under zzb, so it cannot be swapped mid-call.
        synchronized (cancelNotifier.zzb) {
          OnCanceledListener listener = (OnCanceledListener) cancelNotifier.zzc;
          if (listener != null) {
            listener.onCanceled();
          }
        }
        return;

      case 8:
        final zzl loader = (zzl) zza;
        final zzy packService = (zzy) loader.zzc.zza();
        final zzbh packStorage = loader.zzb;
        Objects.requireNonNull(packStorage);

        HashMap hashMap = new HashMap();
        HashMap<String, zzbm> hashMap2 = new HashMap<>();
        try {
          // An IOException from getCanonicalPath ends the scan, but packs already found are still
          // reported.
          for (File file : (ArrayList<File>) packStorage.zzO()) {
            zzbm location = null;

            String packPath = packStorage.zzr(file.getName());
            if (packPath != null) {
              final File file2 = new File(packPath, "assets");
              if (file2.isDirectory()) {
                String canonicalPath = file2.getCanonicalPath();

                location = new zzbm(0, packPath, canonicalPath);
              } else {
                // A pack without an assets directory is logged and left out.
                zzbh.zza.zzb("Failed to find assets directory: %s",
                    file2);
              }
            }

            if (location != null) {
              hashMap2.put(file.getName(), location);
            }
          }
        } catch (IOException e2) {
          zzbh.zza.zzb("Could not process directory while scanning installed packs: %s", e2);
        }
        for (String str2 : hashMap2.keySet()) {
          // Only packs with an assets directory reach the service.
          hashMap.put(str2, packStorage.zzc(str2));
        }

        final zzm task = packService.zzd(hashMap);
        Executor executor = (Executor) loader.zzi.zza();
        final zzbh packStorage2 = loader.zzb;
        Objects.requireNonNull(packStorage2);
        // Both listeners use the executor from loader.zzi, and zzg() follows each registration.
        task.zzb.zza(new com.google.android.play.core.tasks.zzb(executor, new zzh(packStorage2)));
        task.zzg();
        task.zzb.zza(new com.google.android.play.core.tasks.zzb((Executor) loader.zzi.zza(), zzf.zza));
        task.zzg();
    }
  }

  public zza(zzfcq target) {
    this.$r8$classId = 1;
    this.zza = target;
  }

  public zza(zzfxm timeoutFuture) {
    this.$r8$classId = 2;
    this.zza = timeoutFuture;
  }

  public zza(zzqz handler) {
    this.$r8$classId = 3;
    this.zza = handler;
  }

  public zza(zzin measurementTask) {
    this.$r8$classId = 4;
    this.zza = measurementTask;
  }

  public zza(zzjb owner) {
    this.$r8$classId = 5;
    this.zza = owner;
  }

  public zza(zzka connection) {
    this.$r8$classId = 6;
    this.zza = connection;
  }

  public zza(zzd cancelNotifier) {
    this.$r8$classId = 7;
    this.zza = cancelNotifier;
  }

  public zza(zzl loader) {
    this.$r8$classId = 8;
    this.zza = loader;
  }

  public zza(SplitCompat compat) {
    this.$r8$classId = 9;
    this.zza = compat;
  }

}
