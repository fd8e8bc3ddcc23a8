/*
 * Shows a game's statistical leaders, with team logos and one row per category giving the home and
 * visitor player's photo, name and amount. The layout binding is inflated once in the constructor,
 * and the whole view starts hidden until a caller invokes show(). Each set*Leaders call fills one
 * category row and makes it visible, and the matching hide*Leaders call removes that row again.
 * Player photos load asynchronously: a download URL is first resolved from Firebase Storage, then
 * Glide draws it circle-cropped, unless the hosting activity is already going away.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.leaders

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.LeadersViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Player
import com.google.firebase.storage.FirebaseStorage

import timber.log.Timber

/**
 * The inflater, parent and attachToParent arguments go straight to the binding's inflate call.
 * firebaseStorage is kept only to resolve player photo URLs.
 */
class LeadersAndroidView(
    inflater: LayoutInflater,
    parent: ViewGroup,
    attachToParent: Boolean,
    private val firebaseStorage: FirebaseStorage
) : LeadersView {

    /**
     * Every child view comes from this binding, and getRootView returns its root, so it must be
     * assigned before anything reads rootView.
     */
    private val bindings: LeadersViewBinding =
        LeadersViewBinding.inflate(inflater, parent, attachToParent)

    /**
     * This block runs after bindings is assigned because it is declared below it. Placing it above
     * the property would make hide() read an uninitialized binding.
     */
    init {
        hide()
    }

    override fun show() {
        rootView.visibility = View.VISIBLE
    }

    override fun hide() {
        rootView.visibility = View.GONE
    }

    /**
     * The root view's context is used both for Glide and for the destroyed-activity check in
     * loadPlayerPhoto.
     */
    override fun getContext(): Context = rootView.context

    override fun getRootView(): View = bindings.root

    override fun setHomeTeam(team: Team) {
        bindings.homeLogo.setImageResource(TeamUtils.getTeamLogo(team.key))
    }

    override fun setVisitorTeam(team: Team) {
        bindings.visitorLogo.setImageResource(TeamUtils.getTeamLogo(team.key))
    }

    fun loadPlayerPhoto(id: String, imageView: ImageView) {
        // The id is substituted into the path, so id "abc" resolves to "players/abc.png".
        val ref = firebaseStorage.reference.child("players/{id}.png".replace("{id}", id))
        // The URL arrives later on a listener, so the screen may already be closing by the time
        // the image is drawn.
        ref.downloadUrl
            .addOnSuccessListener { uri ->
                val isActivityDestroyed = if (context !is Activity) {
                    false
                } else {
                    val activity = context as Activity
                    // Glide rejects requests tied to a destroyed activity, so the load is skipped
                    // if the activity is destroyed or finishing.
                    activity.isDestroyed || activity.isFinishing
                }
                if (!isActivityDestroyed) {
                    Glide.with(context)
                        .asDrawable()
                        .load(uri)
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageView)
                }
            }
            .addOnFailureListener { exception ->
                Timber.e("Failed to download photo for playerId=$id: $exception")
            }
    }

    /**
     * The photo requests only start here and finish later, while the texts are set at once. The
     * row is made visible last, which undoes any earlier hidePointLeaders.
     */
    override fun setPointLeaders(home: Player, visitor: Player) {
        bindings.pointsCategory.apply {
            loadPlayerPhoto(visitor.id, visitorPhoto)
            visitorAmount.text = visitor.amount.toString()

            // The category label comes from string resources through the binding's context.
            category.text = context.getString(R.string.leaders_points)

            homeAmount.text = home.amount.toString()
            loadPlayerPhoto(home.id, homePhoto)

            visitorPlayer.text = visitor.name
            homePlayer.text = home.name
        }
        bindings.pointsCategory.root.visibility = View.VISIBLE
    }

    /**
     * Same sequence as setPointLeaders, applied to the assists row.
     */
    override fun setAssistsLeaders(home: Player, visitor: Player) {
        bindings.assistsCategory.apply {
            loadPlayerPhoto(visitor.id, visitorPhoto)
            visitorAmount.text = visitor.amount.toString()

            category.text = context.getString(R.string.leaders_assists)

            homeAmount.text = home.amount.toString()
            loadPlayerPhoto(home.id, homePhoto)

            visitorPlayer.text = visitor.name
            homePlayer.text = home.name
        }
        bindings.assistsCategory.root.visibility = View.VISIBLE
    }

    /**
     * Same sequence as setPointLeaders, applied to the rebounds row.
     */
    override fun setReboundsLeaders(home: Player, visitor: Player) {
        bindings.reboundsCategory.apply {
            loadPlayerPhoto(visitor.id, visitorPhoto)
            visitorAmount.text = visitor.amount.toString()

            category.text = context.getString(R.string.leaders_rebounds)

            homeAmount.text = home.amount.toString()
            loadPlayerPhoto(home.id, homePhoto)

            visitorPlayer.text = visitor.name
            homePlayer.text = home.name
        }
        bindings.reboundsCategory.root.visibility = View.VISIBLE
    }

    /**
     * Same sequence as setPointLeaders, applied to the steals row.
     */
    override fun setStealsLeaders(home: Player, visitor: Player) {
        bindings.stealsCategory.apply {
            loadPlayerPhoto(visitor.id, visitorPhoto)
            visitorAmount.text = visitor.amount.toString()

            category.text = context.getString(R.string.leaders_steals)

            homeAmount.text = home.amount.toString()
            loadPlayerPhoto(home.id, homePhoto)

            visitorPlayer.text = visitor.name
            homePlayer.text = home.name
        }
        bindings.stealsCategory.root.visibility = View.VISIBLE
    }

    /**
     * Same sequence as setPointLeaders, applied to the blocks row.
     */
    override fun setBlocksLeaders(home: Player, visitor: Player) {
        bindings.blocksCategory.apply {
            loadPlayerPhoto(visitor.id, visitorPhoto)
            visitorAmount.text = visitor.amount.toString()

            category.text = context.getString(R.string.leaders_blocks)

            homeAmount.text = home.amount.toString()
            loadPlayerPhoto(home.id, homePhoto)

            visitorPlayer.text = visitor.name
            homePlayer.text = home.name
        }
        bindings.blocksCategory.root.visibility = View.VISIBLE
    }

    /**
     * Each hide method affects only its own row. The whole view's visibility is controlled
     * separately through show and hide.
     */
    override fun hidePointLeaders() {
        bindings.pointsCategory.root.visibility = View.GONE
    }

    override fun hideAssistsLeaders() {
        bindings.assistsCategory.root.visibility = View.GONE
    }

    override fun hideReboundsLeaders() {
        bindings.reboundsCategory.root.visibility = View.GONE
    }

    override fun hideStealsLeaders() {
        bindings.stealsCategory.root.visibility = View.GONE
    }

    override fun hideBlocksLeaders() {
        bindings.blocksCategory.root.visibility = View.GONE
    }
}
