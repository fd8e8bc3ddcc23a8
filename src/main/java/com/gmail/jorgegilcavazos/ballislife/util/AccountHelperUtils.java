/*
 * Static helpers. isInstantApp answers whether the app runs as an instant app and caches the
 * answer together with the application context it was worked out for, under a class lock so check
 * and update happen together. isUserless and requireAuthenticatedUser read the Reddit client of an
 * AccountHelper. mixHash multiplies by an odd constant, rotates, and multiplies by another odd
 * constant. Each step is a bijection on 32-bit ints, so two different inputs never give the same
 * output.
 */
package com.gmail.jorgegilcavazos.ballislife.util;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;
import net.zenvora.jraw.oauth.AccountHelper;

public class AccountHelperUtils {
    public static Context cachedAppContext;
    public static Boolean cachedInstantApp;

    // The result is cached for the last application context seen.
    public static synchronized boolean isInstantApp(final Context context) {
        // The application context is the key because it lasts as long as the process, whereas an
        // activity passed in would differ from screen to screen.
        final Context applicationContext = context.getApplicationContext();
        final Context cachedAppContext = AccountHelperUtils.cachedAppContext;
        if (cachedAppContext != null) {
            final Boolean cachedInstantApp = AccountHelperUtils.cachedInstantApp;
            // Compared by reference, so a different application context instance always forces a
            // recheck.
            if (cachedInstantApp != null && cachedAppContext == applicationContext) {
                return cachedInstantApp;
            }
        }
        // Cleared first, so an exception below leaves no cached value to pair with the old
        // context.
        AccountHelperUtils.cachedInstantApp = null;
        // From Android O on, the PackageManager answers directly.
        if (PlatformVersion.isAtLeastO()) {
            AccountHelperUtils.cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // The class is looked up through the caller's class loader, so the answer depends on
            // what that loader can see.
            try {
                // Before Android O, the result is whether this runtime class can be loaded.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                AccountHelperUtils.cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException ex) {
                AccountHelperUtils.cachedInstantApp = Boolean.FALSE;
            }
        }
        AccountHelperUtils.cachedAppContext = applicationContext;
        // Unboxed on return; it is never null here, as every branch above either sets it or
        // throws.
        return AccountHelperUtils.cachedInstantApp;
    }

    public static final boolean isUserless(final AccountHelper accountHelper) {
        return accountHelper.getReddit().authMethod.isUserless();
    }

    public static final String requireAuthenticatedUser(final AccountHelper accountHelper) {
        return accountHelper.getReddit().requireAuthenticatedUser();
    }

    // Murmur3-style mixing step.
    public static int mixHash(int n) {
        // The long product keeps only its low 32 bits, as an unsigned 32-bit multiply would. Zero
        // always maps to zero.
        return Integer.rotateLeft((int)(n * 3432918353L), 15) * 461845907;
    }
}
