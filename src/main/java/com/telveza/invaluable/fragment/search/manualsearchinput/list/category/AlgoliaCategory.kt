/*
 * Holds one category record decoded by kotlinx.serialization from an Algolia index, with its
 * objectID.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.category

import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaCategory(
    val name: String,
    override val objectID: ObjectID
) : Indexable
