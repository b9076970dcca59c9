package com.telveza.invaluable.fragment.search.manualsearchinput.list.keyword

// Data chosen to display / store
class AlgoliaKeywordSimple(
    val query: String
)
