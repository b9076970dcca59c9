/*
 * Implements the core client. It builds one messaging service for its configuration, builds a Room
 * database named after the developer name on first use, and caches one conversation client per
 * conversation id. The companion keeps the most recently created client in current and stores the
 * device token in shared preferences. A token given before any client exists is registered by the
 * next client created, and one given later goes to the current client. destroy drops the cached
 * conversation clients, clears current if it points here, and closes the database only if it was
 * built.
 */
package com.salesforce.android.smi.core.internal

import android.content.Context
import androidx.room.Room
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.PreChatConfiguration
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.internal.api.MessagingService
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkEmbeddedServiceConfigJsonAdapter
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkPreChatField
import com.squareup.moshi.Moshi
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class InternalCoreClient private constructor(
    private val context: Context,
    override val configuration: Configuration
) : CoreClient {

    companion object {
        private const val PREFERENCES = "smi_core"
        private const val KEY_DEVICE_TOKEN = "deviceToken"
        private const val KEY_CONVERSATION_ID = "conversationId"

        /**
         * Volatile so a client set on one thread is seen by provideDeviceToken on another.
         */
        @Volatile
        private var current: InternalCoreClient? = null

        fun create(context: Context, configuration: Configuration): CoreClient {
            // The application context is kept so the client does not hold on to an activity.
            val client = InternalCoreClient(context.applicationContext, configuration)
            current = client
            return client
        }

        /**
         * Keeps the token for clients created later and registers it with the current client's
         * service, if there is one.
         */
        suspend fun provideDeviceToken(context: Context, token: String) {
            // The token is stored first so clients created later can read it in their init block.
            context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit().putString(KEY_DEVICE_TOKEN, token).apply()
            // With no current client, nothing is sent now; the next client's init sends the stored
            // token.
            current?.registerDeviceToken(token)
        }
    }

    internal val service = MessagingService(configuration)

    /**
     * Kept as a Lazy so destroy can ask whether the database was ever built.
     */
    private val databaseLazy: Lazy<CoreDatabase> = lazy {
        // One file per developer name; developer name Support gives smi_core_Support.db.
        Room.databaseBuilder(context, CoreDatabase::class.java, "smi_core_${configuration.developerName}.db").build()
    }

    internal val database: CoreDatabase by databaseLazy

    private val conversationClients = ConcurrentHashMap<UUID, InternalConversationClient>()

    private val moshi: Moshi = Moshi.Builder().build()

    /**
     * Repeated calls with one id return the same client, so its known-entry set and event flow are
     * shared. If two threads race, both get the instance stored first.
     */
    override fun conversationClient(conversationId: UUID): ConversationClient =
        conversationClients.getOrPut(conversationId) { InternalConversationClient(this, conversationId) }

    /**
     * The client of the last conversation used, or of a new one.
     */
    override fun conversationClient(): ConversationClient {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val stored = preferences.getString(KEY_CONVERSATION_ID, null)
        // A new id is persisted on first use, so later calls and app restarts resume it; a stored
        // value that is not a UUID makes fromString throw.
        val conversationId = stored?.let { UUID.fromString(it) } ?: UUID.randomUUID().also {
            preferences.edit().putString(KEY_CONVERSATION_ID, it.toString()).apply()
        }
        return conversationClient(conversationId)
    }

    override suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration> = withContext(Dispatchers.IO) {
        try {
            val body = service.get("/embeddedservice/v1/embedded-service-config",
                mapOf("esConfigName" to configuration.developerName))
            // A null parse result gives Result.Empty; parse and network failures become
            // Result.Error.
            val config = NetworkEmbeddedServiceConfigJsonAdapter(moshi).fromJson(body)
                ?: return@withContext Result.Empty
            // Visible and hidden fields are mapped separately so each PreChatField carries its
            // hidden flag.
            Result.Success(RemoteConfiguration(config.name, config.deploymentType, config.forms.map { form ->
                PreChatConfiguration(form.formType, form.formFields.map { it.toPreChatField(false) },
                    form.hiddenFormFields.map { it.toPreChatField(true) })
            }))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override fun destroy() {
        // Later conversationClient calls build fresh clients with empty known-entry sets.
        conversationClients.clear()
        // Only this client is unset, so destroying an older client leaves a newer current one in
        // place.
        if (current === this) current = null
        // Checking isInitialized avoids building a database just to close it.
        if (databaseLazy.isInitialized()) database.close()
    }

    /**
     * Failures yield null, so a failed post neither throws to provideDeviceToken nor breaks the
     * coroutine launched in init.
     */
    private suspend fun registerDeviceToken(token: String) = withContext(Dispatchers.IO) {
        try {
            service.post("/iamessage/v1/device", body = JSONObject()
                .put("deviceToken", token)
                .put("developerName", configuration.developerName)
                .toString())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * This block sits after service is initialized, so the background registration can use it. Its
     * scope is separate from the client, so destroy does not cancel it.
     */
    init {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_DEVICE_TOKEN, null)?.let { token ->
            CoroutineScope(Dispatchers.IO).launch { registerDeviceToken(token) }
        }
    }

    /**
     * Type is matched by enum name ignoring case: text or TEXT both give Text, and so does an
     * unmatched type. The label falls back to the field name.
     */
    private fun NetworkPreChatField.toPreChatField(hidden: Boolean) = PreChatField(
        name = name,
        order = order,
        labels = PreChatLabels(labels["display"] ?: name),
        type = PreChatFieldType.values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: PreChatFieldType.Text,
        required = required,
        maxLength = maxLength,
        isHidden = hidden
    )
}
