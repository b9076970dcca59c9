package com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview;

/**
 * An adapter that names the section of each position, for the FastScroller handle.
 */
public interface SectionTitleProvider {

    String getSectionTitle(int position);
}
