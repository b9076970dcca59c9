/*
 * Base fragment that hands view creation to subclasses.
 */
package com.ixrerex.defaultui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A default-UI fragment builds its view in createLayout.
 */
abstract class BaseFragment : Fragment() {

    abstract fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * The saved state bundle is ignored; createLayout gets only the inflater and container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createLayout(inflater, container)
}
