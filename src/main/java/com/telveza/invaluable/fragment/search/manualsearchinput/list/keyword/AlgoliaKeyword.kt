package com.telveza.invaluable.fragment.search.manualsearchinput.list.keyword

import com.algolia.instantsearch.highlighting.Highlightable
import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Data class that represents a [Indexable] and [Highlightable]
 * instance of keyword
 */
@Serializable
data class AlgoliaKeyword(
    val query: String,
    override val objectID: ObjectID,
    override val _highlightResult: JsonObject?
) : Indexable, Highlightable
