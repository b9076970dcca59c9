package com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview;

/**
 * An adapter that gives the drawable the FastScroller handle shows at each position.
 */
public interface SectionHandleBarDrawableProvider {

    int getHandleBarRes(int position);
}
