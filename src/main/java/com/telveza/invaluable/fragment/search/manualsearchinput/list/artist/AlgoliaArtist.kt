/*
 * A serializable artist search hit, holding a reference, a display name and the object ID that
 * Indexable requires.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.artist

import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.Serializable

@Serializable
// Data coming from Algolia
data class AlgoliaArtist(
    val artistRef: String,
    val displayName: String,
    override val objectID: ObjectID
) : Indexable
