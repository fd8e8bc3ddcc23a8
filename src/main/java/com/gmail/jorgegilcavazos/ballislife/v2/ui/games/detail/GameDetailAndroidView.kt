/*
 * Builds the game detail screen from an inflated view binding and exposes it through
 * GameDetailView. Construction wires the tab layout to a view pager and keeps a TabSelectionBus
 * updated with the selected tab, both at start and on every later selection. updateGameData
 * renders a Game into the header, choosing which score, series, pre-game and in-game widgets are
 * visible from its status. The live action bar holds the comment field: reply state lives in
 * replyTo, and focusReplyTo swaps the field's hint and keyboard focus. Callers supply click
 * callbacks through the setOn… methods, and loadAd puts a fresh banner into adaptiveBanner.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2GameDetailViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.DateFormatUtil
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.getAdSize
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.GameStatusUtil
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.TabSelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game

/**
 * The constructor arguments are used only while the init block runs. Only the inflated bindings
 * are kept as state.
 */
class GameDetailAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    fragmentManager: FragmentManager,
    gameId: String,
    gameTimeSecondsSinceEpoch: Long,
    home: Team,
    visitor: Team,
    currentPage: Int,
    tabSelectionBus: TabSelectionBus,
) : GameDetailView {

    /**
     * Inflated with attachToParent false, so the caller must add getRootView() to its container
     * itself.
     */
    val bindings = V2GameDetailViewBinding
        .inflate(inflater, container, false)

    init {
        val pagerAdapter = GameDetailPagerAdapter(
            context,
            fragmentManager,
            gameId,
            gameTimeSecondsSinceEpoch,
            home,
            visitor,
        )

        // The tab layout is linked to the pager before the adapter is set. Its tabs come from the
        // pager's adapter once the adapter is assigned further down.
        bindings.tabLayout.setupWithViewPager(bindings.viewPager)
        bindings.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The bus field is written before the event is published, so subscribers that read
                // currentTab see the new position.
                tabSelectionBus.currentTab = tab.position

                tabSelectionBus.onTabSelected.accept(tabSelectionBus.currentTab)

                // The live action bar is only shown on the first tab; the header's scroll
                // flags are cleared on every tab change.
                val isChatSelected = tab.position == 0
                (bindings.liveActionBar.biggestLead as ConstraintLayout).isVisible = isChatSelected

                // The params are assigned back because changing the flags on the object alone does
                // not apply them. SCROLL_FLAG_NO_SCROLL keeps the header from scrolling.
                val params = bindings.gameDetailView.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                bindings.gameDetailView.layoutParams = params
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        bindings.viewPager.adapter = pagerAdapter
        // The bus is also set directly here because no selection callback may fire for the
        // starting page, for example when it is already the selected tab. Without this,
        // subscribers would get no first value.
        bindings.viewPager.currentItem = currentPage
        tabSelectionBus.currentTab = currentPage
        tabSelectionBus.onTabSelected.accept(tabSelectionBus.currentTab)
        (bindings.liveActionBar.ptsInPaint as TextInputEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Null or whitespace-only text counts as empty. An empty field shows rootView and
                // hides premiumBox, and typing any text swaps them.
                override fun afterTextChanged(text: Editable?) {
                    val isEmpty = text?.toString().isNullOrBlank()
                    bindings.liveActionBar.rootView.isVisible = isEmpty
                    bindings.liveActionBar.premiumBox.isVisible = !isEmpty
                }
            },
        )
    }

    override fun getRootView(): View = bindings.root

    override fun setOnBackClickListener(onBackClickListener: () -> Unit) {
        bindings.backBtn.setOnClickListener { onBackClickListener() }
    }

    /**
     * Refreshes every header widget from the game. scoresHidden masks both scores with "-" and
     * also hides the series summary.
     */
    override fun updateGameData(game: Game, scoresHidden: Boolean) {
        with(bindings) {
            visitorLogo.setImageResource(TeamUtils.getTeamLogo(game.visitor.abbr))
            homeLogo.setImageResource(TeamUtils.getTeamLogo(game.home.abbr))
            visitorName.text = game.visitor.nickName
            homeName.text = game.home.nickName

            // Check if scores should be hidden
            if (scoresHidden) {
                visitorScore.text = "-"
                homeScore.text = "-"
            } else {
                visitorScore.text = game.visitor.score.toString()
                homeScore.text = game.home.score.toString()
            }

            // The score text is set for every status, but the group is visible only during or
            // after the game.
            scoresGroup.isVisible = GameStatusUtil.isInOrPostGame(game.status)
            seriesSummaryText.isVisible = game.seriesSummary != null && !scoresHidden
            game.seriesSummary?.let {
                // Branch order matters: the 4-win checks come before the lead checks, so a
                // finished series reads as a win. Examples: 2–2 gives the tied string with 2; home
                // 4, visitor 1 gives the wins string with the home abbr, 4, 1; home 3, visitor 1
                // gives the lead string with the home abbr, 3, 1.
                seriesSummaryText.text = when {
                    it.homeWins == it.visitorWins -> context.getString(R.string.playoff_summary_tied, it.homeWins)
                    it.homeWins == 4 -> context.getString(R.string.playoff_summary_wins, game.home.abbr, it.homeWins, it.visitorWins)
                    it.visitorWins == 4 -> context.getString(R.string.playoff_summary_wins, game.visitor.abbr, it.visitorWins, it.homeWins)
                    it.homeWins > it.visitorWins -> context.getString(R.string.playoff_summary_lead, game.home.abbr, it.homeWins, it.visitorWins)
                    it.visitorWins > it.homeWins -> context.getString(R.string.playoff_summary_lead, game.visitor.abbr, it.visitorWins, it.homeWins)
                    else -> throw IllegalStateException()
                }
            }

            inGameGroup.isVisible = GameStatusUtil.isInGame(game.status)
            postGameGroup.isVisible = GameStatusUtil.isPostGame(game.status)

            // Both broadcaster views get the same list joined with " / ", for example "TNT /
            // ESPN".
            preGameBroadcasterText.text = game.broadcasters.joinToString(" / ")
            inGameBroadcaster.text = game.broadcasters.joinToString(" / ")

            // This block handles only the pre-game widgets. Any other status hides all four, so a
            // game that moves past pre-game drops them.
            when (val status = game.status) {
                is Game.Status.PreGame -> {
                    gameTimeText.text = DateFormatUtil.localizeGameTime(status.startTimeEastern)

                    // A postponed game shows only ppdText and hides the game time that was just
                    // formatted.
                    if (status.isPostponed) {
                        ppdText.isVisible = true
                        tbdText.isGone = true
                        gameTimeText.isGone = true
                        preGameBroadcasterText.isGone = true
                    } else {
                        ppdText.isGone = true
                        // For a TBD game, tbdText replaces the time. The broadcaster line needs
                        // both a known time and a non-empty broadcaster list.
                        tbdText.isVisible = status.isTBD
                        gameTimeText.isVisible = !status.isTBD
                        preGameBroadcasterText.isVisible = !status.isTBD && game.broadcasters.isNotEmpty()
                    }
                }
                else -> {
                    tbdText.isGone = true
                    preGameBroadcasterText.isGone = true
                    gameTimeText.isGone = true
                    ppdText.isGone = true
                }
            }

            // Statuses other than InGame leave these widgets as they are and rely on inGameGroup
            // being hidden above.
            when (val status = game.status) {
                is Game.Status.InGame -> {
                    // At halftime or a period end, the clock and period are hidden and
                    // inGameStatus is shown instead. During live play it is the reverse.
                    clockText.isVisible = !status.isPeriodEnd && !status.isHalftime
                    periodText.isVisible = !status.isPeriodEnd && !status.isHalftime
                    inGameStatus.isGone = !status.isPeriodEnd && !status.isHalftime
                    if (status.isHalftime) {
                        inGameStatus.text = context.getString(R.string.game_in_game_halftime)
                    } else if (status.isPeriodEnd) {
                        // Periods 1 to 4 pass the period number. Higher periods count overtimes,
                        // so period 5 gives OT 1 and period 6 gives OT 2.
                        inGameStatus.text = if (status.currentPeriod <= 4) {
                            context.getString(
                                R.string.game_in_game_period_end,
                                status.currentPeriod,
                            )
                        } else {
                            context.getString(
                                R.string.game_in_game_period_ot_end,
                                status.currentPeriod - 4,
                            )
                        }
                    } else {
                        clockText.text = status.clock
                        // Same period-to-overtime mapping as the period-end string, used here for
                        // the live label next to the clock.
                        periodText.text = if (status.currentPeriod <= 4) {
                            context.getString(
                                R.string.game_in_game_period_live,
                                status.currentPeriod,
                            )
                        } else {
                            context.getString(
                                R.string.game_in_game_period_ot_live,
                                status.currentPeriod - 4,
                            )
                        }
                    }
                }
                else -> {
                    // No-op.
                }
            }
        }
    }

    override fun setGoPremiumBannerVisibility(isVisible: Boolean) {
        bindings.goPremiumCtaContainer.root.isVisible = isVisible
    }

    override fun setGoPremiumBannerClickListener(listener: () -> Unit) {
        bindings.goPremiumCtaContainer.root.setOnClickListener {
            listener()
        }
    }

    override fun setPipButtonVisibility(isVisible: Boolean) {
        bindings.pipBtn.isVisible = isVisible
    }

    override fun setAdContainerVisibility(isVisible: Boolean) {
        bindings.adContainer.isVisible = isVisible
    }

    override fun setAdVisibility(isVisible: Boolean) {
        bindings.adaptiveBanner.isVisible = isVisible
    }

    /**
     * Comment entry, the secondChancePts send button and rootView (the delay toggle, see
     * setOnDelayClickListener) are all switched together.
     */
    override fun setCommentingEnabled(enabled: Boolean) {
        with(bindings.liveActionBar) {
            (ptsInPaint as TextInputEditText).isEnabled = enabled
            (secondChancePts as ImageButton).isEnabled = enabled
            (secondChancePts as ImageButton).isClickable = enabled
            rootView.isEnabled = enabled
            rootView.isClickable = enabled
        }
    }

    /**
     * One color is used for both the ptsOffTov icon tint and the title text: the accent color
     * while delayed, the normal icon color otherwise.
     */
    override fun setDelayActive(isDelayed: Boolean) {
        val color = if (isDelayed) {
            ContextCompat.getColor(context, R.color.v2ColorAccent)
        } else {
            ContextCompat.getColor(context, R.color.v2Icon)
        }
        ImageViewCompat.setImageTintList(
            bindings.liveActionBar.ptsOffTov as ImageButton,
            ColorStateList.valueOf(color),
        )
        bindings.liveActionBar.title.setTextColor(color)
    }

    /**
     * A non-null target focuses the field, puts the target into the hint and asks the keyboard to
     * show. Null restores the default hint and empties the field.
     */
    override fun focusReplyTo(replyToId: String?) {
        if (replyToId != null) {
            (bindings.liveActionBar.ptsInPaint as TextInputEditText).requestFocus()
            (bindings.liveActionBar.ptsInPaint as TextInputEditText).hint = context.getString(
                R.string.v2_game_live_comment_replying_to_hint,
                replyToId,
            )
            // If no InputMethodManager is returned, the field still has focus but no keyboard is
            // requested.
            ContextCompat.getSystemService<InputMethodManager>(
                context,
                InputMethodManager::class.java,
            )?.showSoftInput(
                bindings.liveActionBar.ptsInPaint as TextInputEditText,
                InputMethodManager.SHOW_IMPLICIT,
            )
        } else {
            (bindings.liveActionBar.ptsInPaint as TextInputEditText).hint =
                context.getString(R.string.v2_game_live_comment_hint)
            (bindings.liveActionBar.ptsInPaint as TextInputEditText).setText(null)
        }
    }

    /**
     * The last reply target. updateReplyTo reads and writes it, and setReplyToComment overwrites
     * it, including with null.
     */
    private var replyTo: String? = null

    override fun updateReplyTo(replyToId: String, replyToAuthor: String?, context: Context): Boolean {
        // Asking to reply to the same id twice returns false and leaves focus and hint untouched.
        // A new id returns true.
        if (replyToId == replyTo) return false
        replyTo = replyToId
        // The hint shows the author when one is known and falls back to the id.
        focusReplyTo(replyToAuthor ?: replyToId)
        return true
    }

    override fun focusOnComments() {
        getCommentEditView().requestFocus()
    }

    /**
     * The quote is appended after any existing text as "> quote" followed by a blank line, so the
     * reply starts below it.
     */
    override fun insertReplyToComment(quote: String, context: Context) {
        (getCommentEditView() as TextInputEditText).append("> $quote\n\n")
    }

    override fun getCommentEditView(): View = bindings.liveActionBar.ptsInPaint as TextInputEditText

    /**
     * Passing null resets replyTo and, through focusReplyTo, clears both the hint and the typed
     * text.
     */
    override fun setReplyToComment(replyToId: String?, replyToAuthor: String) {
        replyTo = replyToId
        focusReplyTo(replyToId)
    }

    override fun clearFocusOnComments() {
        getCommentEditView().clearFocus()
    }

    /**
     * Each tap sends the field's current text, even if empty, and then clears it. Clearing also
     * triggers the text watcher, which shows rootView again.
     */
    override fun setOnCommentAddedListener(callback: (String) -> Unit) {
        (bindings.liveActionBar.secondChancePts as ImageButton).setOnClickListener {
            (bindings.liveActionBar.ptsInPaint as TextInputEditText).text?.toString()?.let {
                callback(it)
                (bindings.liveActionBar.ptsInPaint as TextInputEditText).setText(null)
            }
        }
    }

    /**
     * rootView serves as the delay toggle, the same view whose enabled state setCommentingEnabled
     * controls.
     */
    override fun setOnDelayClickListener(callback: () -> Unit) {
        bindings.liveActionBar.rootView.setOnClickListener { callback() }
    }

    override fun setOnPipClickListener(callback: () -> Unit) {
        bindings.pipBtn.setOnClickListener { callback() }
    }

    override fun setOnAccountClickListener(callback: () -> Unit) {
        bindings.liveActionBar.blurFrame.setOnClickListener { callback() }
    }

    /**
     * The account frame shows only when an author is known. visitorLogo shows the author's first
     * character as the avatar letter.
     */
    override fun updateAuthor(author: String?) {
        bindings.liveActionBar.blurFrame.isVisible = author != null
        (bindings.liveActionBar.visitorLogo as TextView).text = author?.first().toString()
    }

    /**
     * Creates a new AdView on every call, sized from the display, with the unit id read from
     * resources.
     */
    override fun loadAd(adRequest: AdRequest, adListener: AdListener, display: Display) {
        val adView = AdView(context)
        adView.adUnitId = adView.context.getString(R.string.v2_game_detail_ad_banner_id)
        adView.adSize = display.getAdSize(
            adView.context,
        )
        adView.adListener = adListener
        // Old banners are removed first, so the container holds only the newest ad.
        bindings.adaptiveBanner.removeAllViews()
        bindings.adaptiveBanner.addView(adView)
        // The listener is attached before loading starts, so it receives the callbacks for this
        // request.
        adView.loadAd(adRequest)
    }
}
