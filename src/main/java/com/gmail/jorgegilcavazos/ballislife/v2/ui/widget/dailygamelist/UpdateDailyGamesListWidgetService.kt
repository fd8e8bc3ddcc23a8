/*
 * Binds the daily games widget's list to its row factory. onCreate takes the repository,
 * preferences and scheduler provider from the app component. onGetViewFactory then builds a
 * DailyGamesListRemoteViewsFactory with the row layout that the widget provider put into the
 * adapter intent.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.widget.dailygamelist

import android.content.Intent
import android.widget.RemoteViewsService

import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.dagger.module.AppModule_ProvideContextFactory
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.GameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs

class UpdateDailyGamesListWidgetService : RemoteViewsService() {

    lateinit var gameRepository: GameRepository
    lateinit var generalPrefs: GeneralPrefs
    lateinit var schedulerProvider: BaseSchedulerProvider

    /**
     * The dependencies are filled in before onGetViewFactory can run, because that method passes
     * them to the factory.
     */
    override fun onCreate() {
        val component = SwishApplication.appComponent as DaggerAppComponent
        gameRepository = component.provideGameRepositoryProvider.get()
        generalPrefs = component.generalPrefsImplProvider.get()
        schedulerProvider = component.schedulerProvider.get()
        // Remaining dependencies are created but not kept.
        AppModule_ProvideContextFactory.provideCompositeDisposables(component.dataModule)
        component.premiumServiceProvider.get()

        super.onCreate()
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // -1 marks a missing KEY_ITEM_LAYOUT extra, and in that case no factory is created and an
        // IllegalStateException is thrown.
        val layout = intent.getIntExtra("KEY_ITEM_LAYOUT", -1)
        if (layout == -1) {
            throw IllegalStateException()
        } else {
            return DailyGamesListRemoteViewsFactory(
                applicationContext,
                gameRepository,
                generalPrefs,
                layout
            )
        }
    }
}
