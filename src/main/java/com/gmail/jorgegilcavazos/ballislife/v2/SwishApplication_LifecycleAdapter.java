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
      // approveCall marks the method as called for this event, so with a shared logger
      // onEnterForeground runs at most once for it.
      if (hasLogger && !logger.approveCall("onEnterForeground", 1)) {
        return;
      }
      mReceiver.onEnterForeground();
    }
  }
}
