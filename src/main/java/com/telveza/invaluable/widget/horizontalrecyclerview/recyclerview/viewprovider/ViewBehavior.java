/*
 * Callbacks an implementer receives when scrolling starts or ends and when a handle is grabbed or
 * released.
 */
package com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview.viewprovider;

public interface ViewBehavior {

    void onScrollStarted();

    void onScrollFinished();

    void onHandleGrabbed();

    void onHandleReleased();

}
