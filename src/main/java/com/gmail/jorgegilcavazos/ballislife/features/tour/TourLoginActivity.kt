/*
 * Inflates the tour's login layout, constructs TourLoginActivity_ViewBinding on the window's decor
 * view, and gives tvPositive and tvNegative click listeners built with this activity.
 */
package com.gmail.jorgegilcavazos.ballislife.features.tour

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.SharedClickListener2
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.item.SharedClickListener3

/**
 * The tour's sign-in page: log in with Reddit, or skip.
 */
class TourLoginActivity : AppCompatActivity() {
    lateinit var tvPositive: TextView
    lateinit var tvNegative: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tour_login)
        TourLoginActivity_ViewBinding(this, window.decorView)
        // Both lateinit fields are read here and throw UninitializedPropertyAccessException if
        // still unset.
        tvPositive.setOnClickListener(SharedClickListener2(this))
        tvNegative.setOnClickListener(SharedClickListener3(this))
    }
}
