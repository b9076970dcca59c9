/*
 * Empty class that declares no fields or methods.
 */
package com.telveza.invaluable;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
