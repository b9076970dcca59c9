package com.salesforce.android.smi.core.internal.util

import com.salesforce.android.smi.core.Configuration

/**
 * Two configurations are equal when they reach the same service, organization and deployment.
 */
internal fun Configuration.isEqual(other: Configuration): Boolean =
    serviceAPI.toString() == other.serviceAPI.toString() &&
        organizationId == other.organizationId &&
        developerName == other.developerName &&
        isUserVerificationRequired == other.isUserVerificationRequired
