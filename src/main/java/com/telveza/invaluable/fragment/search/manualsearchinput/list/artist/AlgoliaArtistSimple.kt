package com.telveza.invaluable.fragment.search.manualsearchinput.list.artist

// Data chosen to display / store
class AlgoliaArtistSimple(
    val artistRef: String,
    val displayName: String
)
