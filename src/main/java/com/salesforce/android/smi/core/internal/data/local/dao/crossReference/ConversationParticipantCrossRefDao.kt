/*
 * Empty internal abstract class; its _Impl subclass extends it and adds a constructor taking a
 * database.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.crossReference

internal abstract class ConversationParticipantCrossRefDao
