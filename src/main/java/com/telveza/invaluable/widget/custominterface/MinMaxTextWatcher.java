package com.telveza.invaluable.widget.custominterface;

/**
 * The watcher of the min and max amount fields. Callers override onTextChanged and reformat the
 * amount there.
 */
public abstract class MinMaxTextWatcher extends InvTextWatcher {
}
