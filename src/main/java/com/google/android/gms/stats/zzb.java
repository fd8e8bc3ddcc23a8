package com.google.android.gms.stats;

import com.google.android.play.core.assetpacks.zzn;
import com.google.android.play.core.internal.zzcs;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final public class zzb implements zzcs {

  @Override
  public Object zza() {
    ExecutorService newSingleThreadExecutor;
    // Each call builds a new single-thread executor that uses zzn.zza as its thread factory.
    newSingleThreadExecutor =
        Executors.newSingleThreadExecutor(zzn.zza);

    // newSingleThreadExecutor never returns null, so this check cannot fail.
    return Objects.requireNonNull(newSingleThreadExecutor,
        "Cannot return null from a " + "non-@Nullable @Provides method");
  }

  public zzb(int id) {
  }
}
