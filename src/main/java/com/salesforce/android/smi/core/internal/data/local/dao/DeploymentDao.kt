/*
 * Declares the suspending insert of a deployment row, which returns its row id as a Long.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseDeployment

internal abstract class DeploymentDao {
    abstract suspend fun insert(obj: DatabaseDeployment): Long
}
