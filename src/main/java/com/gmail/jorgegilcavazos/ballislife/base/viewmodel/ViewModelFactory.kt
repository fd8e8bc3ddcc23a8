/*
 * Builds view models by looking up the requested class in an injected map of providers, so each
 * call returns whatever that class's provider gives.
 */
package com.gmail.jorgegilcavazos.ballislife.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup matches the exact class object used as the key, with no subclass or
        // superclass fallback.
        return viewModels[modelClass]?.get() as T
    }
}
