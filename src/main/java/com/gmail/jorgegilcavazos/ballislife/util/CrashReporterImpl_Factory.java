/*
 * Provider that builds a new CrashReporterImpl on every get call; the one INSTANCE can be shared
 * because it holds no state.
 */
package com.gmail.jorgegilcavazos.ballislife.util;

import javax.inject.Provider;

public final class CrashReporterImpl_Factory implements Provider<CrashReporterImpl> {
  public static final CrashReporterImpl_Factory INSTANCE = new CrashReporterImpl_Factory();

  @Override
  public CrashReporterImpl get() {
    return new CrashReporterImpl();
  }
}
