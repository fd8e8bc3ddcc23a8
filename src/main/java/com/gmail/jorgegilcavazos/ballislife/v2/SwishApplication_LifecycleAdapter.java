package com.gmail.jorgegilcavazos.ballislife.v2;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to {@link SwishApplication}.
 */
public class SwishApplication_LifecycleAdapter implements GeneratedAdapter {
  public final SwishApplication mReceiver;

  public SwishApplication_LifecycleAdapter(final SwishApplication receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                          MethodCallsLogger logger) {
    // Without a logger nothing is deduplicated, and every ON_START calls onEnterForeground.
    boolean hasLogger = logger != null;
    // The onAny pass returns early, since only ON_START is handled here.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Bit 1 marks that the method was already called for this event.
        Integer calledMask = logger.mCalledMethods.get("onEnterForeground");
        int mask = calledMask != null ? calledMask : 0;
        boolean alreadyCalled = (mask & 1) != 0;
        // The bit is set before the call, so with a shared logger onEnterForeground runs at most
        // once for this event.
        logger.mCalledMethods.put("onEnterForeground", mask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      mReceiver.onEnterForeground();
    }
  }
}
