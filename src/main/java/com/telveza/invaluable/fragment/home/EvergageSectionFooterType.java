/*
 * Names the two footer kinds a section can carry: keywords or artists.
 */
package com.telveza.invaluable.fragment.home;

public enum EvergageSectionFooterType {
    VIEW_KEYWORDS,
    VIEW_ARTISTS
}
