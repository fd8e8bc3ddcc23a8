/*
 * Builds a new ViewModelFactory on each get() from the class-to-provider map that
 * viewModelsProvider yields at that moment.
 */
package com.gmail.jorgegilcavazos.ballislife.base.viewmodel

import androidx.lifecycle.ViewModel

import javax.inject.Provider

class ViewModelFactory_Factory(
    private val viewModelsProvider: Provider<out Map<Class<out ViewModel>, Provider<ViewModel>>>
) : Provider<ViewModelFactory> {

    override fun get(): ViewModelFactory = ViewModelFactory(viewModelsProvider.get())
}
