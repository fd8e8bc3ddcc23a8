/*
 * Supplies a FavoriteHighlightsRepository through the javax.inject Provider contract, backed by a
 * HighlightDao that is resolved only when get() runs.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.highlights;

import com.gmail.jorgegilcavazos.ballislife.v2.room.HighlightDao;

import javax.inject.Provider;

public final class FavoriteHighlightsRepository_Factory implements Provider {
    public final Provider<HighlightDao> highlightDaoProvider;

    public FavoriteHighlightsRepository_Factory(Provider<HighlightDao> highlightDaoProvider) {
        this.highlightDaoProvider = highlightDaoProvider;
    }

    @Override
    public Object get() {
        // Each call returns a new repository around whatever DAO the provider yields.
        return new FavoriteHighlightsRepository(highlightDaoProvider.get());
    }
}
