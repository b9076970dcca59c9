/*
 * Holds one auction house record decoded from an Algolia index: its name, its houseRef and its
 * objectID.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.house

import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaHouse(
    val houseName: String,
    val houseRef: String,
    override val objectID: ObjectID
) : Indexable
