/*
 * Turns a function that yields a ViewModelStoreOwner into one that yields that owner's store,
 * calling the owner function again on every call.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
