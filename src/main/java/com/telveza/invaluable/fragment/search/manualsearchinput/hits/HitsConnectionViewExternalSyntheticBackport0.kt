/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.hits

class HitsConnectionViewExternalSyntheticBackport0 {
}
