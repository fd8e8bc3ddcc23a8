/*
 * Provider that builds a fresh ReportThingBus on every get() call; the shared INSTANCE holds no
 * state.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report;

import javax.inject.Provider;

public final class ReportThingBus_Factory implements Provider<ReportThingBus> {
  public static final ReportThingBus_Factory INSTANCE = new ReportThingBus_Factory();

  @Override
  public ReportThingBus get() {
    return new ReportThingBus();
  }
}
