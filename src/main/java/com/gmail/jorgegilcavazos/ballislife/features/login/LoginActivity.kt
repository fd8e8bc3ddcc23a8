/*
 * Each tap on the login button hides the error text and calls logIn with the trimmed user name on
 * the io scheduler, handling the outcome on the ui scheduler. An error shows the error text again,
 * and completion finishes the screen. Every attempt's subscription is kept in disposables, which
 * onDestroy clears.
 */
package com.gmail.jorgegilcavazos.ballislife.features.login

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Signs in with a Reddit user name. On success the result is RESULT_OK and the screen closes.
 */
open class LoginActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val component = SwishApplication._appComponent!! as DaggerAppComponent
        val redditAuthHandler = component.redditAuthHandlerProvider.get()
        val schedulerProvider = component.schedulerProvider.get()
        val userName = findViewById<EditText>(R.id.userNameEditText)!!
        val errorText = findViewById<TextView>(R.id.errorText)!!
        // Each click subscribes anew and does not dispose earlier attempts.
        findViewById<TextView>(R.id.loginButton)!!.setOnClickListener {
            errorText.isVisible = false
            // trim drops surrounding blanks, so "  name " is sent as "name".
            redditAuthHandler.logIn(userName.text.toString().trim())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                    onError = { errorText.isVisible = true },
                    onComplete = {
                        setResult(RESULT_OK)
                        finish()
                    })
                .addTo(disposables)
        }
    }

    override fun onDestroy() {
        // Clearing before super.onDestroy stops pending callbacks from touching the views of a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }
}
