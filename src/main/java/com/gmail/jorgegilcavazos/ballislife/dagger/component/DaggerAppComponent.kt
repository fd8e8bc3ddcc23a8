/*
 * Builds and holds every application-wide dependency for the app's dependency-injection graph and
 * hands them to screens. The constructor's init block creates one Provider per dependency in a
 * fixed order, so each factory gets its inputs as already-assigned providers. Most providers are
 * wrapped in Dagger's DoubleCheck, which keeps the first object built and returns it from then on.
 * The others go back to their factory on each get(). Seventeen ViewModel providers are gathered
 * into a class-keyed map that feeds the single ViewModelFactory. Fragments then receive their
 * dependencies either through the inject overloads, which write their fields, or through the
 * accessor methods at the end of the class.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.component

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger_Factory
import com.gmail.jorgegilcavazos.ballislife.base.viewmodel.ViewModelFactory
import com.gmail.jorgegilcavazos.ballislife.base.viewmodel.ViewModelFactory_Factory
import com.gmail.jorgegilcavazos.ballislife.common.RxPlayBilling
import com.gmail.jorgegilcavazos.ballislife.common.RxPlayBilling_Factory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.AppModule
import com.gmail.jorgegilcavazos.ballislife.dagger.module.AppModule_ProvideContextFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.AppModule_ProvideRealtimeDbFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModule
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModuleV2
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModuleV2_BindHighlightsRepositoryFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModuleV2_BindStandingsRepositoryFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModuleV2_BindTeamRecordRepositoryFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModuleV2_ProvideGameRepositoryFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModule_ProvideDefaultSharedPreferencesFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModule_ProvideGsonFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModule_ProvideLocalSharedPreferencesFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModule_ProvideRedditSharedPreferencesFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModule_ProvideRetrofitForSwishFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModule_ProvideStreamableServiceFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DatabaseModule
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DatabaseModule_ProvideHighlightDaoFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DatabaseModule_ProvideRoomDatabaseFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.RedditModule
import com.gmail.jorgegilcavazos.ballislife.dagger.module.RedditModule_ProvideAccountHelperFactory
import com.gmail.jorgegilcavazos.ballislife.data.firebase.remoteconfig.RemoteConfigImpl_Factory
import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository
import com.gmail.jorgegilcavazos.ballislife.data.local.AppLocalRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService_Factory
import com.gmail.jorgegilcavazos.ballislife.data.reddit.RedditAuthenticationImpl
import com.gmail.jorgegilcavazos.ballislife.data.reddit.RedditAuthenticationImpl_Factory
import com.gmail.jorgegilcavazos.ballislife.data.service.RedditServiceImpl
import com.gmail.jorgegilcavazos.ballislife.data.service.RedditServiceImpl_Factory
import com.gmail.jorgegilcavazos.ballislife.data.service.StreamableService
import com.gmail.jorgegilcavazos.ballislife.features.gamethread.FollowGamePipViewModel
import com.gmail.jorgegilcavazos.ballislife.features.gamethread.FollowGamePipViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.features.gamethread.review.ReviewConditions
import com.gmail.jorgegilcavazos.ballislife.features.gamethread.review.ReviewConditions_Factory
import com.gmail.jorgegilcavazos.ballislife.util.CrashReporterImpl_Factory
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.SchedulerProvider_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.account.AccountBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.CreateSubmissionFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo.PremiumPromoFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.SettingsFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionFragment
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.BoxScoreRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.FirestoreBoxScoreRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.FirestoreBoxScoreRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.RealtimeDBBoxScoreRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.RealtimeDBBoxScoreRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.debugging.FirestoreDebuggingRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.debugging.FirestoreDebuggingRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.debugging.RealtimeDBDebuggingRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.debugging.RealtimeDBDebuggingRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.FirestoreGameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.FirestoreGameRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.GameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.RealtimeDBGameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.RealtimeDBGameRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.FirestoreGameThreadRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.FirestoreGameThreadRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.GameThreadRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.RealtimeDBGameThreadRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.RealtimeDBGameThreadRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.FavoriteHighlightsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.FavoriteHighlightsRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.FirestoreHighlightsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.FirestoreHighlightsRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.HighlightsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefsImpl_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.InAppReviewPrefsImpl
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.InAppReviewPrefsImpl_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.NotificationPrefsImpl
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.NotificationPrefsImpl_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.UserPrefsImpl
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.UserPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.UserPrefsImpl_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.standings.FirestoreStandingsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.standings.FirestoreStandingsRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.standings.StandingsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.teams.record.FirestoreTeamSeasonStatsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.teams.record.FirestoreTeamSeasonStatsRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.teams.record.TeamSeasonStatsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.room.AppDatabase
import com.gmail.jorgegilcavazos.ballislife.v2.room.HighlightDao
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.notifications.TopicManager
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report.ReportThingBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report.ReportThingBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.PostOptionsBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.PostOptionsBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.SubredditSelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.SubredditSelectionBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.CreateSubmissionViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.CreateSubmissionViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.GameDayViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.GameDayViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.util.HideScoresChangeBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.util.HideScoresChangeBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.GameDetailViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.GameDetailViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.bus.LiveReplyBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.bus.LiveReplyBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.TabSelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.TabSelectionBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.LiveViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.LiveViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentSubmittedBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentSubmittedBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentingEnabledBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentingEnabledBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.PostViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.PostViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.StatsViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.StatsViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo.PremiumPromoViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo.PremiumPromoViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.HighlightsViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.HighlightsViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.SortingSelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.SortingSelectionBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.HomeViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.HomeViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.ProfileViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.ProfileViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.UserHistorySortingSelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.UserHistorySortingSelectionBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.SettingsViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.SettingsViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.bus.FavoriteTeamBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.bus.FavoriteTeamBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.standings.StandingsViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.standings.StandingsViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.CommentOptionsBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.CommentOptionsBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.CommentSortingSelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.CommentSortingSelectionBus_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionViewModel_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer.VideoPlayerViewModel
import com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer.VideoPlayerViewModel_Factory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson

import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Provider

import net.zenvora.jraw.oauth.AccountHelper

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Implements AppComponent over five module objects. dataModule and redditModule are kept as
 * properties, while appModule, databaseModule and dataModuleV2 are read only while init runs.
 * Every dependency the class hands out comes from the providers assigned in init, except the
 * objects built by the topicManager and userPrefsImpl getters and the account helper read from
 * SwishApplication.
 */
class DaggerAppComponent(
        appModule: AppModule,
        databaseModule: DatabaseModule,
        val dataModule: DataModule,
        dataModuleV2: DataModuleV2,
        val redditModule: RedditModule) : AppComponent {

    /**
     * All providers are set once in init, so the getters below work only after construction has
     * finished.
     */
    lateinit var provideContextProvider: Provider<Context>
    /**
     * Holds the Application. The shared-preferences factories, the account-helper factory and the
     * accountHelper getter all read it, so it must be assigned before any of them.
     */
    lateinit var provideApplicationProvider: Provider<Application>
    /**
     * This local preferences provider and the default one below are passed to several factories,
     * and their order differs between them. AppLocalRepository takes (local, default), while
     * GeneralPrefsImpl and NotificationPrefsImpl take (default, local). Swapping the arguments
     * would silently point a class at the other preferences file.
     */
    lateinit var provideLocalSharedPreferencesProvider: Provider<SharedPreferences>
    lateinit var provideDefaultSharedPreferencesProvider: Provider<SharedPreferences>
    lateinit var appLocalRepositoryProvider: Provider<LocalRepository>
    /**
     * Not wrapped in DoubleCheck, so each get() calls RedditModule_ProvideAccountHelperFactory
     * again. Whether that returns one shared helper depends on that factory, not on this class.
     */
    lateinit var provideAccountHelperProvider: Provider<AccountHelper>
    lateinit var schedulerProvider: Provider<BaseSchedulerProvider>
    /**
     * Not cached here. Each inject call and each factory that takes this provider makes its own
     * get() call, so whether two screens share one CompositeDisposable depends on the factory
     * behind it.
     */
    lateinit var provideCompositeDisposablesProvider: Provider<CompositeDisposable>
    lateinit var redditAuthHandlerProvider: Provider<RedditAuthHandler>
    lateinit var provideFirestoreProvider: Provider<FirebaseFirestore>
    /**
     * Typed as the GeneralPrefs interface. It is handed to both game repositories, to
     * ReplyToCommentFragment, SettingsFragment and SubmissionFragment, and to the generalPrefs()
     * accessor.
     */
    lateinit var generalPrefsImplProvider: Provider<GeneralPrefs>
    lateinit var firestoreGameRepositoryProvider: Provider<FirestoreGameRepository>
    lateinit var provideRealtimeDbProvider: Provider<FirebaseDatabase>
    lateinit var realtimeDBGameRepositoryProvider: Provider<RealtimeDBGameRepository>
    /**
     * Typed as the GameRepository interface, which GameDayViewModel, GameDetailViewModel and
     * FollowGamePipViewModel depend on. Which concrete repository stands behind it is decided
     * inside DataModuleV2's factory.
     */
    lateinit var provideGameRepositoryProvider: Provider<GameRepository>
    lateinit var notificationPrefsImplProvider: Provider<NotificationPrefsImpl>
    lateinit var provideMessagingProvider: Provider<FirebaseMessaging>
    lateinit var provideFirebaseAnalyticsProvider: Provider<FirebaseAnalytics>
    lateinit var eventLoggerProvider: Provider<EventLogger>
    lateinit var rxPlayBillingProvider: Provider<RxPlayBilling>
    /**
     * Stored as the UserPrefs interface but not cached. PremiumService, PremiumPromoViewModel,
     * SettingsViewModel and SettingsFragment each get whatever UserPrefsImpl_Factory yields at
     * their own get().
     */
    lateinit var userPrefsImplProvider: Provider<UserPrefs>
    lateinit var premiumServiceProvider: Provider<PremiumService>
    lateinit var provideGsonProvider: Provider<Gson>
    lateinit var provideOkHttpClientProvider: Provider<OkHttpClient>
    lateinit var provideRetrofitForSwishProvider: Provider<Retrofit>
    lateinit var redditServiceImplProvider: Provider<RedditServiceImpl>
    lateinit var provideRedditSharedPreferencesProvider: Provider<SharedPreferences>
    lateinit var redditAuthenticationImplProvider: Provider<RedditAuthenticationImpl>
    lateinit var inAppReviewPrefsImplProvider: Provider<InAppReviewPrefsImpl>
    lateinit var reviewConditionsProvider: Provider<ReviewConditions>
    lateinit var homeViewModelProvider: Provider<HomeViewModel>
    lateinit var gameDayViewModelProvider: Provider<GameDayViewModel>
    lateinit var delaySelectionBusProvider: Provider<DelaySelectionBus>
    lateinit var commentingEnabledBusProvider: Provider<CommentingEnabledBus>
    lateinit var tabSelectionBusProvider: Provider<TabSelectionBus>
    lateinit var liveReplyBusProvider: Provider<LiveReplyBus>
    lateinit var commentSubmittedBusProvider: Provider<CommentSubmittedBus>
    lateinit var gameDetailViewModelProvider: Provider<GameDetailViewModel>
    lateinit var firestoreBoxScoreRepositoryProvider: Provider<FirestoreBoxScoreRepository>
    lateinit var realtimeDBBoxScoreRepositoryProvider: Provider<RealtimeDBBoxScoreRepository>
    lateinit var provideBoxScoreRepositoryProvider: Provider<BoxScoreRepository>
    lateinit var firestoreTeamSeasonStatsRepositoryProvider: Provider<FirestoreTeamSeasonStatsRepository>
    lateinit var bindTeamRecordRepositoryProvider: Provider<TeamSeasonStatsRepository>
    lateinit var statsViewModelProvider: Provider<StatsViewModel>
    lateinit var firestoreGameThreadRepositoryProvider: Provider<FirestoreGameThreadRepository>
    lateinit var realtimeDBGameThreadRepositoryProvider: Provider<RealtimeDBGameThreadRepository>
    lateinit var provideGameThreadRepositoryProvider: Provider<GameThreadRepository>
    lateinit var liveViewModelProvider: Provider<LiveViewModel>
    lateinit var replyToCommentBusProvider: Provider<ReplyToCommentBus>
    lateinit var postViewModelProvider: Provider<PostViewModel>
    lateinit var replyToCommentViewModelProvider: Provider<ReplyToCommentViewModel>
    lateinit var followGamePipViewModelProvider: Provider<FollowGamePipViewModel>
    lateinit var firestoreStandingsRepositoryProvider: Provider<FirestoreStandingsRepository>
    lateinit var bindStandingsRepositoryProvider: Provider<StandingsRepository>
    lateinit var standingsViewModelProvider: Provider<StandingsViewModel>
    lateinit var provideRoomDatabaseProvider: Provider<AppDatabase>
    lateinit var provideHighlightDaoProvider: Provider<HighlightDao>
    lateinit var favoriteHighlightsRepositoryProvider: Provider<FavoriteHighlightsRepository>
    lateinit var firestoreHighlightsRepositoryProvider: Provider<FirestoreHighlightsRepository>
    lateinit var bindHighlightsRepositoryProvider: Provider<HighlightsRepository>
    lateinit var sortingSelectionBusProvider: Provider<SortingSelectionBus>
    lateinit var highlightsViewModelProvider: Provider<HighlightsViewModel>
    /**
     * A second SortingSelectionBus type from the discuss package, written with its full name to
     * tell it apart from the highlights bus above. The two are separate cached instances, so a
     * sort choice posted on one never reaches subscribers of the other.
     */
    lateinit var sortingSelectionBusProvider2: Provider<com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.SortingSelectionBus>
    lateinit var subredditSelectionBusProvider: Provider<SubredditSelectionBus>
    lateinit var postOptionsBusProvider: Provider<PostOptionsBus>
    lateinit var reportThingBusProvider: Provider<ReportThingBus>
    lateinit var discussViewModelProvider: Provider<DiscussViewModel>
    lateinit var commentSortingSelectionBusProvider: Provider<CommentSortingSelectionBus>
    lateinit var commentOptionsBusProvider: Provider<CommentOptionsBus>
    lateinit var submissionViewModelProvider: Provider<SubmissionViewModel>
    lateinit var premiumPromoViewModelProvider: Provider<PremiumPromoViewModel>
    lateinit var createSubmissionViewModelProvider: Provider<CreateSubmissionViewModel>
    lateinit var userHistorySortingSelectionBusProvider: Provider<UserHistorySortingSelectionBus>
    lateinit var profileViewModelProvider: Provider<ProfileViewModel>
    lateinit var provideRetrofitForStreamableProvider: Provider<Retrofit>
    lateinit var provideStreamableServiceProvider: Provider<StreamableService>
    lateinit var videoPlayerViewModelProvider: Provider<VideoPlayerViewModel>
    lateinit var firestoreDebuggingRepositoryProvider: Provider<FirestoreDebuggingRepository>
    lateinit var realtimeDBDebuggingRepositoryProvider: Provider<RealtimeDBDebuggingRepository>
    lateinit var settingsViewModelProvider: Provider<SettingsViewModel>
    /**
     * Map from a ViewModel class to the provider that builds it. It is the only input to
     * ViewModelFactory, so a ViewModel missing from this map cannot come out of the shared
     * factory.
     */
    lateinit var mapOfClassOfAndProviderOfViewModelProvider: Provider<out Map<Class<out ViewModel>, Provider<ViewModel>>>
    /**
     * Cached, so every fragment and every viewModelFactory() call receives the same
     * ViewModelFactory, backed by the same map.
     */
    lateinit var viewModelFactoryProvider: Provider<ViewModelFactory>
    lateinit var hideScoresChangeBusProvider: Provider<HideScoresChangeBus>
    lateinit var provideFirebaseStorageProvider: Provider<FirebaseStorage>
    lateinit var favoriteTeamBusProvider: Provider<FavoriteTeamBus>

    /**
     * Unlike the accountHelper() function below, which asks provideAccountHelperProvider, this
     * property bypasses the provider graph. It reads the static helper held on SwishApplication.
     */
    val accountHelper: AccountHelper
        get() {
            // Fetches the cached Application. That is only possible after init has assigned
            // provideApplicationProvider.
            val application = provideApplicationProvider!!.get()
            // The result of this cast is discarded. Its only effect is to throw ClassCastException
            // when the Application is not a SwishApplication.
            application as SwishApplication
            // The !! turns a null static helper into a NullPointerException at the point of
            // reading, rather than a null returned to the caller.
            return SwishApplication.accountHelper!!
        }

    /**
     * Builds a new TopicManager on every read from the cached notification prefs and the cached
     * messaging instance. For example, two SettingsFragment injections get two TopicManager
     * objects that share the same prefs and messaging objects.
     */
    val topicManager: TopicManager
        get() = TopicManager(notificationPrefsImplProvider!!.get(),
                provideMessagingProvider!!.get())

    /**
     * Builds a new UserPrefsImpl on every read, using the cached local preferences and the cached
     * local repository. It does not go through userPrefsImplProvider.
     */
    val userPrefsImpl: UserPrefsImpl
        get() = UserPrefsImpl(provideLocalSharedPreferencesProvider!!.get(), appLocalRepositoryProvider!!.get())

    /**
     * Statements must stay in dependency order. Reading a lateinit provider before it is assigned
     * throws UninitializedPropertyAccessException, so moving for example redditAuthHandlerProvider
     * above provideAccountHelperProvider would make construction fail.
     */
    init {
        // Shared factory classes select what they provide by their trailing index argument.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory(appModule, 0)) as Provider<Context>

        // Cast to Provider<Application>. The factory class is shared, and the trailing argument
        // alone decides the object returned, so changing that argument changes what every consumer
        // of the Application receives.
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideRealtimeDbFactory(appModule, 1)) as Provider<Application>

        this.provideLocalSharedPreferencesProvider = DoubleCheck.provider(DataModule_ProvideLocalSharedPreferencesFactory(dataModule, provideApplicationProvider))

        this.provideDefaultSharedPreferencesProvider = DoubleCheck.provider(DataModule_ProvideDefaultSharedPreferencesFactory(dataModule, provideApplicationProvider))

        // The cached local repository built from both preference files. RedditAuthHandler,
        // PremiumService, RedditAuthenticationImpl, InAppReviewPrefsImpl, UserPrefsImpl and two
        // fragments all read this same instance.
        this.appLocalRepositoryProvider = DoubleCheck.provider(AppLocalRepository_Factory(provideLocalSharedPreferencesProvider, provideDefaultSharedPreferencesProvider)) as Provider<LocalRepository>

        // Only depends on the Application provider, so it can be created as soon as that is
        // assigned.
        this.provideAccountHelperProvider = RedditModule_ProvideAccountHelperFactory(redditModule, provideApplicationProvider)

        // The static INSTANCE factory is wrapped so that every consumer shares one
        // BaseSchedulerProvider object.
        this.schedulerProvider = DoubleCheck.provider(SchedulerProvider_Factory.INSTANCE) as Provider<BaseSchedulerProvider>

        // Built from dataModule and cast to Provider<CompositeDisposable> with no DoubleCheck
        // around it, so nothing in this class caches what it returns.
        this.provideCompositeDisposablesProvider = AppModule_ProvideContextFactory(dataModule) as Provider<CompositeDisposable>

        // Cached so that every consumer shares one RedditAuthHandler. These are the account helper
        // provider, the local repository, the schedulers and the disposables provider, all of
        // which must already be assigned above.
        this.redditAuthHandlerProvider = DoubleCheck.provider(RedditAuthHandler_Factory(provideAccountHelperProvider, appLocalRepositoryProvider, schedulerProvider, provideCompositeDisposablesProvider))

        this.provideFirestoreProvider = DoubleCheck.provider(AppModule_ProvideContextFactory(appModule, 1)) as Provider<FirebaseFirestore>

        this.generalPrefsImplProvider = DoubleCheck.provider(GeneralPrefsImpl_Factory(provideDefaultSharedPreferencesProvider, provideLocalSharedPreferencesProvider)) as Provider<GeneralPrefs>

        // The Firestore-backed game repository depends on the Firestore instance and the general
        // prefs, so both are assigned first.
        this.firestoreGameRepositoryProvider = DoubleCheck.provider(FirestoreGameRepository_Factory(provideFirestoreProvider, generalPrefsImplProvider)) as Provider<FirestoreGameRepository>

        this.provideRealtimeDbProvider = DoubleCheck.provider(AppModule_ProvideRealtimeDbFactory(appModule, 0)) as Provider<FirebaseDatabase>

        // The realtime-database counterpart of the line above, using the same general prefs
        // instance.
        this.realtimeDBGameRepositoryProvider = DoubleCheck.provider(RealtimeDBGameRepository_Factory(provideRealtimeDbProvider, generalPrefsImplProvider)) as Provider<RealtimeDBGameRepository>

        // Receives the remote-config factory plus both game repository providers. Because the
        // result is wrapped in DoubleCheck, whichever repository the factory returns on its first
        // get() is the one every later caller sees for the life of this component.
        this.provideGameRepositoryProvider = DoubleCheck.provider(DataModuleV2_ProvideGameRepositoryFactory(dataModuleV2, RemoteConfigImpl_Factory.INSTANCE, firestoreGameRepositoryProvider, realtimeDBGameRepositoryProvider, 0)) as Provider<GameRepository>

        this.notificationPrefsImplProvider = DoubleCheck.provider(NotificationPrefsImpl_Factory(provideDefaultSharedPreferencesProvider, provideLocalSharedPreferencesProvider)) as Provider<NotificationPrefsImpl>

        // Uses the shared Gson factory class with appModule and a trailing index, cast to
        // Provider<FirebaseMessaging>. The cached result is what topicManager passes to each new
        // TopicManager.
        this.provideMessagingProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory(appModule, 2)) as Provider<FirebaseMessaging>

        // Same factory class and module as the messaging line, with a different trailing argument.
        // EventLogger below is built from this cached analytics instance.
        this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory(appModule, 1)) as Provider<FirebaseAnalytics>

        this.eventLoggerProvider = DoubleCheck.provider(EventLogger_Factory(provideFirebaseAnalyticsProvider))

        this.rxPlayBillingProvider = DoubleCheck.provider(RxPlayBilling_Factory(provideContextProvider))

        // Left uncached and assigned before PremiumService, because the PremiumService factory
        // takes this provider as one of its inputs.
        this.userPrefsImplProvider = UserPrefsImpl_Factory(provideLocalSharedPreferencesProvider, appLocalRepositoryProvider) as Provider<UserPrefs>

        // Gathers eight inputs, among them billing, the local repository, user prefs, crash
        // reporting, event logging and schedulers. All of these except the static crash reporter
        // factory must be assigned earlier in init. The service is cached, so DiscussFragment,
        // SettingsFragment, SubmissionFragment, LiveViewModel and premiumService() all share one
        // instance.
        this.premiumServiceProvider = DoubleCheck.provider(PremiumService_Factory(provideContextProvider, rxPlayBillingProvider, appLocalRepositoryProvider, userPrefsImplProvider, CrashReporterImpl_Factory.INSTANCE, eventLoggerProvider, schedulerProvider, provideCompositeDisposablesProvider))

        this.provideGsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory(dataModule)) as Provider<Gson>

        // One cached OkHttpClient that both Retrofit instances below are built on.
        this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideRealtimeDbFactory(dataModule)) as Provider<OkHttpClient>

        // Retrofit built from the shared Gson and OkHttp providers. The trailing argument is the
        // only thing that tells this call apart from the streamable Retrofit created later with
        // the same inputs.
        this.provideRetrofitForSwishProvider = DoubleCheck.provider(DataModule_ProvideRetrofitForSwishFactory(dataModule, provideGsonProvider, provideOkHttpClientProvider, 0))

        // Built from a static factory with no inputs and cached, so the authentication
        // implementation below always works with this one service object.
        this.redditServiceImplProvider = DoubleCheck.provider(RedditServiceImpl_Factory.INSTANCE)

        this.provideRedditSharedPreferencesProvider = DoubleCheck.provider(DataModule_ProvideRedditSharedPreferencesFactory(dataModule, provideApplicationProvider))

        // Combines the local repository, the Reddit service and the Reddit-specific preferences,
        // so all three must be assigned before this line.
        this.redditAuthenticationImplProvider = DoubleCheck.provider(RedditAuthenticationImpl_Factory(appLocalRepositoryProvider, redditServiceImplProvider, provideRedditSharedPreferencesProvider))

        // Not cached. ReviewConditions and HomeViewModel each take this provider and may get
        // separate objects from InAppReviewPrefsImpl_Factory.
        this.inAppReviewPrefsImplProvider = InAppReviewPrefsImpl_Factory(appLocalRepositoryProvider) as Provider<InAppReviewPrefsImpl>

        // Also uncached. It is only passed into HomeViewModel_Factory.
        this.reviewConditionsProvider = ReviewConditions_Factory(inAppReviewPrefsImplProvider)

        this.homeViewModelProvider = HomeViewModel_Factory(reviewConditionsProvider, inAppReviewPrefsImplProvider, RemoteConfigImpl_Factory.INSTANCE)

        // ViewModel factories stay unwrapped, so each get() asks the factory again. The shared
        // instances they depend on, such as the repositories and buses, are cached above them.
        this.gameDayViewModelProvider = GameDayViewModel_Factory(provideGameRepositoryProvider, provideCompositeDisposablesProvider, schedulerProvider)

        // The bus providers are cached, so one bus object links the screens that take it. For
        // example, GameDetailViewModel and LiveViewModel both receive this delay bus, and
        // LiveViewModel also shares the commenting, reply and comment-submitted buses with
        // GameDetailViewModel.
        this.delaySelectionBusProvider = DoubleCheck.provider(DelaySelectionBus_Factory.INSTANCE)

        this.commentingEnabledBusProvider = DoubleCheck.provider(CommentingEnabledBus_Factory.INSTANCE)

        this.tabSelectionBusProvider = DoubleCheck.provider(TabSelectionBus_Factory.INSTANCE)

        this.liveReplyBusProvider = DoubleCheck.provider(LiveReplyBus_Factory.INSTANCE)

        this.commentSubmittedBusProvider = DoubleCheck.provider(CommentSubmittedBus_Factory.INSTANCE)

        // Takes ten providers, and all of them must be assigned above. Its position after the five
        // buses is required.
        this.gameDetailViewModelProvider = GameDetailViewModel_Factory(redditAuthHandlerProvider, delaySelectionBusProvider, commentingEnabledBusProvider, tabSelectionBusProvider, eventLoggerProvider, liveReplyBusProvider, commentSubmittedBusProvider, provideGameRepositoryProvider, schedulerProvider, provideCompositeDisposablesProvider)

        this.firestoreBoxScoreRepositoryProvider = DoubleCheck.provider(FirestoreBoxScoreRepository_Factory(provideFirestoreProvider)) as Provider<FirestoreBoxScoreRepository>

        this.realtimeDBBoxScoreRepositoryProvider = DoubleCheck.provider(RealtimeDBBoxScoreRepository_Factory(provideRealtimeDbProvider)) as Provider<RealtimeDBBoxScoreRepository>

        // Reuses the game-repository factory class with the two box-score providers and its own
        // trailing argument. It is cached, so the first choice holds for the component's lifetime,
        // as with games.
        this.provideBoxScoreRepositoryProvider = DoubleCheck.provider(DataModuleV2_ProvideGameRepositoryFactory(dataModuleV2, RemoteConfigImpl_Factory.INSTANCE, firestoreBoxScoreRepositoryProvider, realtimeDBBoxScoreRepositoryProvider, 1)) as Provider<BoxScoreRepository>

        this.firestoreTeamSeasonStatsRepositoryProvider = DoubleCheck.provider(FirestoreTeamSeasonStatsRepository_Factory(provideFirestoreProvider))

        // Not wrapped itself, but it binds to the cached Firestore team-stats repository passed
        // in.
        this.bindTeamRecordRepositoryProvider = DataModuleV2_BindTeamRecordRepositoryFactory(dataModuleV2, firestoreTeamSeasonStatsRepositoryProvider) as Provider<TeamSeasonStatsRepository>

        // StatsViewModel needs both the box-score and team-record repositories, so it comes after
        // both.
        this.statsViewModelProvider = StatsViewModel_Factory(provideBoxScoreRepositoryProvider, bindTeamRecordRepositoryProvider, schedulerProvider, provideCompositeDisposablesProvider) as Provider<StatsViewModel>

        this.firestoreGameThreadRepositoryProvider = DoubleCheck.provider(FirestoreGameThreadRepository_Factory(provideFirestoreProvider)) as Provider<FirestoreGameThreadRepository>

        this.realtimeDBGameThreadRepositoryProvider = DoubleCheck.provider(RealtimeDBGameThreadRepository_Factory(provideRealtimeDbProvider)) as Provider<RealtimeDBGameThreadRepository>

        // Third use of the same selector factory, this time for game threads. LiveViewModel and
        // PostViewModel both depend on the cached result.
        this.provideGameThreadRepositoryProvider = DoubleCheck.provider(DataModuleV2_ProvideGameRepositoryFactory(dataModuleV2, RemoteConfigImpl_Factory.INSTANCE, firestoreGameThreadRepositoryProvider, realtimeDBGameThreadRepositoryProvider, 2)) as Provider<GameThreadRepository>

        // The only ViewModel here that receives premiumServiceProvider, which is why
        // PremiumService is assigned before it.
        this.liveViewModelProvider = LiveViewModel_Factory(commentSubmittedBusProvider, delaySelectionBusProvider, redditAuthHandlerProvider, provideGameThreadRepositoryProvider, schedulerProvider, provideCompositeDisposablesProvider, premiumServiceProvider, commentingEnabledBusProvider, liveReplyBusProvider)

        // A single cached reply bus is passed to PostViewModel, ReplyToCommentViewModel and
        // SubmissionViewModel, so a reply event from one reaches the others.
        this.replyToCommentBusProvider = DoubleCheck.provider(ReplyToCommentBus_Factory.INSTANCE)

        // Also shares the tab-selection bus with GameDetailViewModel.
        this.postViewModelProvider = PostViewModel_Factory(provideGameThreadRepositoryProvider, provideCompositeDisposablesProvider, schedulerProvider, redditAuthHandlerProvider, replyToCommentBusProvider, tabSelectionBusProvider)

        // Built from the account helper, schedulers, auth handler, disposables and the reply bus.
        // The reply bus must therefore be assigned first.
        this.replyToCommentViewModelProvider = ReplyToCommentViewModel_Factory(provideAccountHelperProvider, schedulerProvider, redditAuthHandlerProvider, provideCompositeDisposablesProvider, replyToCommentBusProvider)

        // Reads the same cached game repository that the game-day and game-detail ViewModels use.
        this.followGamePipViewModelProvider = FollowGamePipViewModel_Factory(provideGameRepositoryProvider, schedulerProvider, provideCompositeDisposablesProvider)

        this.firestoreStandingsRepositoryProvider = DoubleCheck.provider(FirestoreStandingsRepository_Factory(provideFirestoreProvider))

        // Binds the StandingsRepository interface to the cached Firestore standings repository.
        this.bindStandingsRepositoryProvider = DataModuleV2_BindStandingsRepositoryFactory(dataModuleV2, firestoreStandingsRepositoryProvider) as Provider<StandingsRepository>

        this.standingsViewModelProvider = StandingsViewModel_Factory(bindStandingsRepositoryProvider, schedulerProvider, provideCompositeDisposablesProvider)

        // Room database built from the Context and cached, so the app opens a single AppDatabase
        // through this component.
        this.provideRoomDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideRoomDatabaseFactory(databaseModule, provideContextProvider))

        // The DAO is taken from that cached database and is itself cached.
        this.provideHighlightDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideHighlightDaoFactory(databaseModule, provideRoomDatabaseProvider))

        // Wraps the DAO. It is needed by both the Firestore highlights repository and
        // HighlightsViewModel.
        this.favoriteHighlightsRepositoryProvider = DoubleCheck.provider(FavoriteHighlightsRepository_Factory(provideHighlightDaoProvider)) as Provider<FavoriteHighlightsRepository>

        // Takes the favorites repository as an input. The favorites line must stay above this one.
        this.firestoreHighlightsRepositoryProvider = DoubleCheck.provider(FirestoreHighlightsRepository_Factory(provideFirestoreProvider, favoriteHighlightsRepositoryProvider, schedulerProvider)) as Provider<FirestoreHighlightsRepository>

        // Binds the HighlightsRepository interface to the cached Firestore highlights repository
        // for HighlightsViewModel.
        this.bindHighlightsRepositoryProvider = DataModuleV2_BindHighlightsRepositoryFactory(dataModuleV2, firestoreHighlightsRepositoryProvider) as Provider<HighlightsRepository>

        // The highlights-package sorting bus, used only by HighlightsViewModel in this graph.
        this.sortingSelectionBusProvider = DoubleCheck.provider(SortingSelectionBus_Factory.INSTANCE)

        this.highlightsViewModelProvider = HighlightsViewModel_Factory(bindHighlightsRepositoryProvider, favoriteHighlightsRepositoryProvider, schedulerProvider, provideCompositeDisposablesProvider, RemoteConfigImpl_Factory.INSTANCE, sortingSelectionBusProvider)

        // The discuss-package sorting bus, a separate singleton consumed by DiscussViewModel.
        this.sortingSelectionBusProvider2 = DoubleCheck.provider(com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.SortingSelectionBus_Factory.INSTANCE)

        this.subredditSelectionBusProvider = DoubleCheck.provider(SubredditSelectionBus_Factory.INSTANCE)

        this.postOptionsBusProvider = DoubleCheck.provider(PostOptionsBus_Factory.INSTANCE)

        // Shared by DiscussViewModel and SubmissionViewModel, so both receive the same report bus.
        this.reportThingBusProvider = DoubleCheck.provider(ReportThingBus_Factory.INSTANCE)

        // Combines the auth handler, the discuss buses, the report bus and the account helper
        // provider.
        this.discussViewModelProvider = DiscussViewModel_Factory(redditAuthHandlerProvider, sortingSelectionBusProvider2, subredditSelectionBusProvider, postOptionsBusProvider, reportThingBusProvider, provideAccountHelperProvider, schedulerProvider, provideCompositeDisposablesProvider)

        this.commentSortingSelectionBusProvider = DoubleCheck.provider(CommentSortingSelectionBus_Factory.INSTANCE) as Provider<CommentSortingSelectionBus>

        this.commentOptionsBusProvider = DoubleCheck.provider(CommentOptionsBus_Factory.INSTANCE) as Provider<CommentOptionsBus>

        // Gets the comment sorting and options buses plus the shared reply and report buses.
        this.submissionViewModelProvider = SubmissionViewModel_Factory(redditAuthHandlerProvider, replyToCommentBusProvider, commentSortingSelectionBusProvider, commentOptionsBusProvider, reportThingBusProvider, provideAccountHelperProvider, provideCompositeDisposablesProvider, schedulerProvider) as Provider<SubmissionViewModel>

        // Receives the same cached billing and event logger that PremiumPromoFragment is injected
        // with, and the uncached user prefs provider.
        this.premiumPromoViewModelProvider = PremiumPromoViewModel_Factory(rxPlayBillingProvider, userPrefsImplProvider, eventLoggerProvider, schedulerProvider, provideCompositeDisposablesProvider) as Provider<PremiumPromoViewModel>

        this.createSubmissionViewModelProvider = CreateSubmissionViewModel_Factory(schedulerProvider, redditAuthHandlerProvider, provideCompositeDisposablesProvider)

        // Cached, so the profile screen's sort choice lives on one bus object.
        this.userHistorySortingSelectionBusProvider = DoubleCheck.provider(UserHistorySortingSelectionBus_Factory.INSTANCE)

        this.profileViewModelProvider = ProfileViewModel_Factory(redditAuthHandlerProvider, schedulerProvider, provideCompositeDisposablesProvider, userHistorySortingSelectionBusProvider)

        // Same factory class and inputs as the Swish Retrofit, differing only by the trailing
        // argument. Both share one Gson and one OkHttpClient.
        this.provideRetrofitForStreamableProvider = DoubleCheck.provider(DataModule_ProvideRetrofitForSwishFactory(dataModule, provideGsonProvider, provideOkHttpClientProvider, 1))

        // The streamable service is built from the second Retrofit. VideoPlayerViewModel is its
        // only consumer here.
        this.provideStreamableServiceProvider = DoubleCheck.provider(DataModule_ProvideStreamableServiceFactory(dataModule, provideRetrofitForStreamableProvider))

        this.videoPlayerViewModelProvider = VideoPlayerViewModel_Factory(provideStreamableServiceProvider, schedulerProvider, provideCompositeDisposablesProvider) as Provider<VideoPlayerViewModel>

        // Both debugging repositories feed only SettingsViewModel.
        this.firestoreDebuggingRepositoryProvider = DoubleCheck.provider(FirestoreDebuggingRepository_Factory(provideFirestoreProvider)) as Provider<FirestoreDebuggingRepository>

        this.realtimeDBDebuggingRepositoryProvider = DoubleCheck.provider(RealtimeDBDebuggingRepository_Factory(provideRealtimeDbProvider)) as Provider<RealtimeDBDebuggingRepository>

        this.settingsViewModelProvider = SettingsViewModel_Factory(firestoreDebuggingRepositoryProvider, realtimeDBDebuggingRepositoryProvider, schedulerProvider, userPrefsImplProvider, provideCompositeDisposablesProvider)

        // Collects all 17 ViewModel providers, which matches the expected size passed to the
        // builder. A ViewModel class must be added here, under its own class key, for the shared
        // factory to supply it.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(17).put(HomeViewModel::class.java, homeViewModelProvider as Provider<ViewModel>).put(GameDayViewModel::class.java, gameDayViewModelProvider as Provider<ViewModel>).put(GameDetailViewModel::class.java, gameDetailViewModelProvider as Provider<ViewModel>).put(StatsViewModel::class.java, statsViewModelProvider as Provider<ViewModel>).put(LiveViewModel::class.java, liveViewModelProvider as Provider<ViewModel>).put(PostViewModel::class.java, postViewModelProvider as Provider<ViewModel>).put(ReplyToCommentViewModel::class.java, replyToCommentViewModelProvider as Provider<ViewModel>).put(FollowGamePipViewModel::class.java, followGamePipViewModelProvider as Provider<ViewModel>).put(StandingsViewModel::class.java, standingsViewModelProvider as Provider<ViewModel>).put(HighlightsViewModel::class.java, highlightsViewModelProvider as Provider<ViewModel>).put(DiscussViewModel::class.java, discussViewModelProvider as Provider<ViewModel>).put(SubmissionViewModel::class.java, submissionViewModelProvider as Provider<ViewModel>).put(PremiumPromoViewModel::class.java, premiumPromoViewModelProvider as Provider<ViewModel>).put(CreateSubmissionViewModel::class.java, createSubmissionViewModelProvider as Provider<ViewModel>).put(ProfileViewModel::class.java, profileViewModelProvider as Provider<ViewModel>).put(VideoPlayerViewModel::class.java, videoPlayerViewModelProvider as Provider<ViewModel>).put(SettingsViewModel::class.java, settingsViewModelProvider as Provider<ViewModel>).build()

        // Wrapped in DoubleCheck, so the map is handed to a single ViewModelFactory instance that
        // every screen reuses.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory(mapOfClassOfAndProviderOfViewModelProvider))

        // Assigned after the map because none of the ViewModel factories take this bus or the two
        // providers that follow.
        this.hideScoresChangeBusProvider = DoubleCheck.provider(HideScoresChangeBus_Factory.INSTANCE)

        // Same shared factory class as the Application and realtime-database providers, with its
        // own trailing argument, cast to Provider<FirebaseStorage>.
        this.provideFirebaseStorageProvider = DoubleCheck.provider(AppModule_ProvideRealtimeDbFactory(appModule, 2)) as Provider<FirebaseStorage>

        this.favoriteTeamBusProvider = DoubleCheck.provider(FavoriteTeamBus_Factory.INSTANCE)
    }

    /**
     * Field injection for the premium promo screen. Every value except the disposables comes from
     * a cached provider, so the billing and logger match what PremiumPromoViewModel receives.
     */
    override fun inject(fragment: PremiumPromoFragment) {
        fragment.vmFactory = viewModelFactoryProvider.get()
        fragment.rxPlayBilling = rxPlayBillingProvider.get()
        fragment.eventLogger = eventLoggerProvider.get()
        fragment.schedulerProvider = schedulerProvider.get()
        fragment.disposables = provideCompositeDisposablesProvider.get()
    }

    /**
     * Gives the discuss screen the shared ViewModel factory and premium service, the logger, the
     * schedulers, a disposables object from the uncached provider, and an account helper from the
     * uncached account provider.
     */
    override fun inject(fragment: DiscussFragment) {
        fragment.vmFactory = viewModelFactoryProvider.get()
        fragment.premiumService = premiumServiceProvider.get()
        fragment.eventLogger = eventLoggerProvider.get()
        fragment.schedulerProvider = schedulerProvider.get()
        fragment.disposables = provideCompositeDisposablesProvider.get()
        fragment.accountHelper = provideAccountHelperProvider.get()
    }

    /**
     * Only four fields are set. The screen's ViewModel itself comes through vmFactory, not from
     * this method.
     */
    override fun inject(fragment: CreateSubmissionFragment) {
        fragment.disposables = provideCompositeDisposablesProvider.get()
        fragment.vmFactory = viewModelFactoryProvider.get()
        fragment.schedulerProvider = schedulerProvider.get()
        fragment.eventLogger = eventLoggerProvider.get()
    }

    /**
     * The auth handler and local repository here are the same cached objects that
     * RedditAuthHandler and other screens use.
     */
    override fun inject(fragment: AccountBottomSheetDialogFragment) {
        fragment.redditAuthHandler = redditAuthHandlerProvider.get()
        fragment.localRepository = appLocalRepositoryProvider.get()
    }

    /**
     * The field is named disposable here, unlike the disposables fields set by the other inject
     * overloads.
     */
    override fun inject(fragment: ReplyToCommentFragment) {
        fragment.vmFactory = viewModelFactoryProvider.get()
        fragment.disposable = provideCompositeDisposablesProvider.get()
        fragment.generalPrefs = generalPrefsImplProvider.get()
        fragment.eventLogger = eventLoggerProvider.get()
    }

    /**
     * Sets the most fields of any inject overload. topicManager is the one value built fresh on
     * each call rather than taken from a provider.
     */
    override fun inject(fragment: SettingsFragment) {
        fragment.vmFactory = viewModelFactoryProvider.get()
        fragment.notificationPrefs = notificationPrefsImplProvider.get()
        fragment.generalPrefs = generalPrefsImplProvider.get()
        fragment.userPrefs = userPrefsImplProvider.get()
        fragment.topicManager = topicManager
        fragment.premiumService = premiumServiceProvider.get()
        fragment.accountHelper = provideAccountHelperProvider.get()
        fragment.redditAuthHandler = redditAuthHandlerProvider.get()
        fragment.eventLogger = eventLoggerProvider.get()
        fragment.favoriteTeamBus = favoriteTeamBusProvider.get()
        fragment.schedulerProvider = schedulerProvider.get()
        fragment.disposables = provideCompositeDisposablesProvider.get()
        fragment.localRepository = appLocalRepositoryProvider.get()
    }

    /**
     * Mirrors the discuss screen's set plus general prefs. The ViewModel again comes from the
     * shared factory.
     */
    override fun inject(fragment: SubmissionFragment) {
        fragment.disposables = provideCompositeDisposablesProvider.get()
        fragment.vmFactory = viewModelFactoryProvider.get()
        fragment.accountHelper = provideAccountHelperProvider.get()
        fragment.eventLogger = eventLoggerProvider.get()
        fragment.premiumService = premiumServiceProvider.get()
        fragment.generalPrefs = generalPrefsImplProvider.get()
        fragment.schedulerProvider = schedulerProvider.get()
    }

    /**
     * Returns the cached ViewModelFactory as the platform's ViewModelProvider.Factory type.
     */
    override fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactoryProvider.get()

    override fun premiumService(): PremiumService = premiumServiceProvider.get()

    /**
     * Goes through the uncached provider, in contrast to the accountHelper property, which reads
     * SwishApplication's static helper.
     */
    override fun accountHelper(): AccountHelper = provideAccountHelperProvider.get()

    override fun schedulerProvider(): BaseSchedulerProvider = schedulerProvider.get()

    /**
     * Each call asks the unwrapped disposables provider again. Callers should not assume they
     * share one CompositeDisposable with another caller.
     */
    override fun compositeDisposables(): CompositeDisposable = provideCompositeDisposablesProvider.get()

    /**
     * Returns the cached GeneralPrefs instance that the game repositories and the injected
     * fragments also hold.
     */
    override fun generalPrefs(): GeneralPrefs = generalPrefsImplProvider.get()
}

