/*
 * Empty internal abstract class; OptionItemDao_Impl extends it and adds a constructor taking a
 * database.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component

internal abstract class OptionItemDao
