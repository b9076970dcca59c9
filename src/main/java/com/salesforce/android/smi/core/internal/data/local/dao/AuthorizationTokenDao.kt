/*
 * An abstract DAO with no members, implemented by AuthorizationTokenDao_Impl.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

internal abstract class AuthorizationTokenDao
