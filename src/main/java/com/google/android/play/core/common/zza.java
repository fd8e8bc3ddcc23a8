package com.google.android.play.core.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class zza {

    public final Map zza;
    public final AtomicBoolean zzb;

    public zza() {
        this.zza = new HashMap();
        this.zzb = new AtomicBoolean(false);
    }

    public final boolean zza() {
        // The lock on this guards the HashMap, which is not thread-safe.
        synchronized (this) {
            // While zzb is false, the flag is forced to false before it is read.
            if (!this.zzb.get()) {
                synchronized (this) {
                    Map map = this.zza;
                    Boolean valueOf = Boolean.valueOf(false);
                    map.put("assetOnlyUpdates", valueOf);
                }
            }
            Object obj = this.zza.get("assetOnlyUpdates");
            // Returns true only when a Boolean true is stored. A missing or non-Boolean value
            // reads as false.
            return obj instanceof Boolean && ((Boolean) obj).booleanValue();
        }
    }
}
