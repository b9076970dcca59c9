package com.telveza.invaluable.widget.expandablelayout;

/**
 * Told when an ExpandableLayout has measured itself the first time and when an expand or a
 * collapse has finished.
 */
public interface OnExpandListener {

    void onFirstMeasureComplete(ExpandableLayout view);

    void onExpanded(ExpandableLayout view);

    void onCollapsed(ExpandableLayout view);
}
