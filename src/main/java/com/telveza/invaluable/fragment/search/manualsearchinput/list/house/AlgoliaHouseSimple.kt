/*
 * Carries a house's name and houseRef, without an objectID or serialization.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.house

class AlgoliaHouseSimple(
    val houseName: String,
    val houseRef: String
)
