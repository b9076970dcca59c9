/*
 * Holds a deployment's developer name and organization id as two strings.
 */
package com.salesforce.android.smi.core.internal.data.local.dto

internal data class DatabaseDeployment(
    val developerName: String,
    val organizationId: String
)
