package com.google.android.play.core.common;

final public class zzb {
  /**
   * A single shared zzc, built with 0 when the class loads.
   */
  final public static zzc zza = new zzc(0);

}
