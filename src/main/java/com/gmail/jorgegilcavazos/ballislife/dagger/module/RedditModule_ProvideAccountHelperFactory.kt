package com.gmail.jorgegilcavazos.ballislife.dagger.module

import android.app.Application
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import javax.inject.Provider
import net.zenvora.jraw.oauth.AccountHelper

class RedditModule_ProvideAccountHelperFactory(
    val module: RedditModule, val appProvider: Provider<Application>
) : Provider<AccountHelper> {
    override fun get(): AccountHelper {
        // The provided app must be the SwishApplication, which holds the helper statically.
        appProvider.get() as SwishApplication
        // Throws NullPointerException if the static helper is still unset when this provider is
        // asked for it.
        return SwishApplication.accountHelper!!
    }
}
