// Stand-in for com.algolia.instantsearch.highlighting.Highlightable (Algolia InstantSearch 3, not
// served): a hit that carries its highlight result.
package com.algolia.instantsearch.highlighting

import kotlinx.serialization.json.JsonObject

interface Highlightable {
    val _highlightResult: JsonObject?
}
