package sdk.config.core.bootstrap

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils

import cloud.CloudEvent
import cloud.CloudRuntime

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.CRC32

import sdk.base.core.AppSdk
import app.sdk.core.thread.ExecutorHolder
import app.sdk.core.config.ConfigRegistry
import guard.core.base.util.DeviceInfo
import sdk.base.core.util.FileUtils
import guard.core.base.util.NibbleCodec
import sdk.cloud.config.CloudConfigs
import sdk.core.tag.UserTagManager
import sdk.core.provider.SdkFacade
import sdk.storage.settings.RemoteSettings
import sdk.storage.file.FileResolverRegistry
import compat.core.content.ResourceUtil

import feature.host.main.app.setup.StringDecoder

import bridge.ConfigReader
import bridge.ConfigReceiver
import bridge.ConfigStore
import bridge.MetricBundle
import bridge.ServiceBridge
import bridge.ServiceProvider
import bridge.ServiceRegistrar
import bridge.SessionTracker
import bridge.StartupCallback

import org.cc.component.CCService
import org.cloud.library.AbstractCloudConfig
import org.cloud.library.SwitchType

@SuppressLint("StaticFieldLeak")
object CloudBootstrap {

    var config: AbstractCloudConfig? = null
        private set

    var callback: CloudConfigs.ReadyCallback? = null

    private val ready = AtomicBoolean(false)
    private val switchTypes = HashMap<SwitchType, Triple<Int, String, String>>()

    private val listeners = HashMap<String, HashSet<CloudConfigs.MapCallback>>()
    private val stateListeners = HashMap<String, HashSet<CloudConfigs.ValueCallback2>>()

    private val initialized = AtomicBoolean(false)

    /**
     * Register a callback for raw map updates on specific configuration keys.
     *
     * @param callback - The callback to be invoked when the specified keys are updated.
     * @param keys     - The configuration keys to register the callback for.
     */
    fun registerMapCallback(callback: CloudConfigs.MapCallback, vararg keys: String) {
        keys.forEach { key ->
            if (!key.isNullOrEmpty()) {
                synchronized(listeners) {
                    (listeners.getOrPut(key) { HashSet() }).add(callback)
                }
            }
        }
    }

    fun getExemptNames(): HashSet<String> = exemptNames

    private val resultCache = HashMap<String, Boolean>()

    private var service: ServiceBridge? = null

    private val knownNames = HashSet<String>()

    init {
        knownNames.addAll(listOf(*arrayOf<String>()))
        knownNames.addAll(listOf(*arrayOf<String>()))
    }

    private val trackedNames = HashSet<String>()

    private val networkChangeAction = NibbleCodec.toSwappedString(byteArrayOf())!!

    private val sdkAction = NibbleCodec.toSwappedString(byteArrayOf())
    private val appId = NibbleCodec.toSwappedString(byteArrayOf())
    private val exemptNames = HashSet<String>()

    init {
        exemptNames.addAll(listOf(*arrayOf<String>()))
    }


    /**
     * Check if a given name is allowed. Known names are always allowed, others go through
     * [isInSample]; the result is cached per name.
     *
     * @param name - The name to check.
     * @return true if the name is allowed, false otherwise.
     */
    fun isAllowed(name: String): Boolean {
        if (resultCache.containsKey(name)) {
            return resultCache[name]!!
        }
        synchronized(knownNames) {
            val allowed = if (knownNames.contains(name)) true else isInSample(name)
            resultCache[name] = allowed
            return allowed
        }
    }

    /**
     * Check whether a user tag falls into the same CRC32 bucket as the SDK origin.
     * Always true when sampling is switched off.
     *
     * @param userTag - The user tag to check against the sample bucket.
     * @return true if the feature should be enabled, false otherwise.
     */
    fun isInSample(userTag: String): Boolean {
        if (!isFeatureEnabled()) {
            return true
        }
        val crc32 = CRC32()
        val appKey = AppSdk.getOrigin()
        crc32.update(appKey.toByteArray(Charsets.UTF_8))
        val bucket = ((crc32.value % 100).toInt() / 10)
        crc32.reset()
        crc32.update(userTag.toByteArray(Charsets.UTF_8))
        return bucket == ((crc32.value % 100).toInt() / 10)
    }

    /**
     * Dispatch an event, directly in the primary process or by broadcast otherwise.
     *
     * @param event - The event to dispatch.
     */
    fun dispatchEvent(event: CloudEvent) {
        if (!ready.get()) {
            return
        }
        if (AppSdk.isFeatureEnabled()) {
            ServiceBridge.forward(service!!, event)
        } else {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
            val context = AppSdk.getContext()
            intent.`package` = context.packageName
            try {
                context.sendBroadcast(intent)
            } catch (ignored: Throwable) {

            }
        }
    }

    /**
     * Post an event to the service bridge.
     *
     * @param event - The event to dispatch.
     */
    fun dispatchSync(event: CloudEvent) {
        if (!ready.get()) {
            return
        }
        service?.post(event, false)
    }

    /**
     * Register a callback for receiving ValueCallback2 updates on specific configuration keys.
     *
     * @param callback - The callback to be invoked when the specified keys are updated.
     * @param keys     - The configuration keys to register the callback for.
     */
    fun registerValueCallback(
        callback: CloudConfigs.ValueCallback2,
        vararg keys: String
    ) {
        synchronized(stateListeners) {
            keys.forEach { key ->
                if (!key.isNullOrEmpty()) {
                    (stateListeners.getOrPut(key) { HashSet() }).add(callback)
                }
            }
        }
    }

    /**
     * Notify all registered state listeners of a configuration change by key.
     * The listeners are copied under the lock and called outside of it.
     *
     * @param key - The configuration key whose value has changed.
     */
    fun notifyStateListeners(key: String) {
        val keyListeners = synchronized(stateListeners) {
            HashSet(stateListeners[key] ?: HashSet())
        }
        keyListeners.forEach {
            it.onValue(key)
        }
        val extraListeners = synchronized(stateListeners) {
            HashSet(stateListeners[StringDecoder.decode(byteArrayOf(), byteArrayOf())] ?: HashSet())
        }
        extraListeners.forEach {
            it.onValue(key)
        }
    }

    /**
     * Notify all registered listeners of a configuration change.
     *
     * @param key    - The configuration key whose value has changed.
     * @param values - The new values associated with the configuration key.
     */
    fun notifyMap(key: String, values: Map<String, String>) {
        synchronized(listeners) {
            listeners[key]?.forEach {
                it.onMap(key, values)
            }
            listeners[StringDecoder.decode(byteArrayOf(), byteArrayOf())]?.forEach {
                it.onMap(key, values)
            }
        }
    }

    /**
     * Register the network change listener.
     * This listener will monitor network changes and dispatch corresponding events.
     */
    fun registerNetworkListener() {
        val context = AppSdk.getContext()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
            && PackageManager.PERMISSION_GRANTED == ResourceUtil.checkPermission(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        ) {
            val connectivityManager = context.getSystemService(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) as ConnectivityManager
            try {
                connectivityManager.registerDefaultNetworkCallback(ConnectivityCallback())
            } catch (ignored: SecurityException) {
            }
        } else {
            val filter = IntentFilter(networkChangeAction)
            context.registerReceiver(NetworkChangeReceiver(), filter)
        }
    }

    /**
     * Get the network change action string used in broadcasting and intent filtering.
     *
     * @return The network change action string.
     */
    fun getNetworkAction(): String {
        return networkChangeAction
    }

    /**
     * Get the SDK action string used in broadcasting and intent filtering.
     *
     * @return The SDK action string.
     */
    fun getSdkAction(): String {
        return sdkAction
    }

    /**
     * Get the application ID.
     *
     * @return The application ID.
     */
    fun getAppId(): String {
        return appId
    }

    fun getSwitchTypes(): HashMap<SwitchType, Triple<Int, String, String>> {
        return switchTypes
    }

    /**
     * Get a string configuration value with a fallback.
     *
     * @param section  - The section from which to retrieve the configuration value.
     * @param key      - The key associated with the configuration value.
     * @param fallback - The fallback value to return if the configuration value is not found.
     * @return The configuration value as a string, or the fallback value if not found.
     */
    fun getStringWithDefault(section: String, key: String, fallback: String): String {
        return ConfigReader.getStringWithDefault(section, key, fallback)
    }

    /**
     * Get a string configuration value.
     *
     * @param key      - The key associated with the configuration value.
     * @param fallback - The fallback value to return if the configuration value is not found.
     * @return The configuration value as a string, or the fallback value if not found.
     */
    fun resolveString(key: String, fallback: String): String {
        return ConfigReader.getString(key, fallback)
    }

    /**
     * Get an integer configuration value.
     *
     * @param key      - The key associated with the configuration value.
     * @param fallback - The fallback value to return if the configuration value is not found.
     * @return The configuration value as an integer, or the fallback value if not found.
     */
    fun resolveInt(key: String, fallback: Int): Int {
        return ConfigReader.getInt(key, fallback)
    }

    fun resolveLong(key: String, fallback: Long): Long {
        return ConfigReader.getLong(key, fallback)
    }

    fun getReady(): AtomicBoolean {
        return ready
    }

    /**
     * Call the ReadyCallback depending on whether this is the primary process.
     */
    fun flushCallback() {
        if (AppSdk.isFeatureEnabled()) {
            callback?.onReady()
        } else {
            callback?.onFailure()
        }
    }

    private var active = true

    private var autoStart = true

    /**
     * Whether the SDK is active.
     *
     * @return true if the SDK is active, false otherwise.
     */
    fun isActive(): Boolean {
        return active
    }

    fun isAutoStart(): Boolean {
        return autoStart
    }

    /**
     * Get the value of a specific feature flag.
     *
     * @return true if the specified feature is enabled, false otherwise.
     */
    fun isFeatureEnabled(): Boolean {
        return resolveInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1) == 1
    }

    /**
     * Send the events reporting SDK initialization.
     */
    fun sendInitEvents() {
        val bundle = Bundle()
        bundle.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        bundle.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        bundle.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            if (AppSdk.isFeatureEnabled()) StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        AppSdk.sendEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            84066677,
            bundle
        )
        val bundle1 = Bundle()
        bundle1.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        bundle1.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        bundle1.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "${UserTagManager.getStatus()}")
        AppSdk.sendEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            84066677,
            bundle1
        )
    }

    /**
     * Add names for tracking. Outside the primary process the names are forwarded to [CCService].
     *
     * @param names - The names to add for tracking.
     */
    fun addTrackedNames(vararg names: String) {
        if (AppSdk.isFeatureEnabled()) {
            synchronized(trackedNames) {
                for (trackedName in names) {
                    trackedNames.add(trackedName.lowercase(Locale.US))
                }
            }
        } else {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), names)
            CCService.dispatch(intent)
        }
    }

    /**
     * Set the ServiceBridge instance.
     *
     * @param config - An instance of `ServiceBridge`.
     */
    fun setBridgeConfig(config: ServiceBridge) {
        service = config
    }

    /**
     * Find the module of the given class held by the service bridge. Without a bridge,
     * a new instance is created when [create] is true.
     */
    fun findModule(clazz: Class<out BaseSwitchConfig>, create: Boolean): BaseSwitchConfig? {
        val bridge = service
        if (bridge != null) {
            return bridge.listeners.firstOrNull { it.javaClass == clazz }
        }
        return if (create) clazz.getConstructor(Context::class.java).newInstance(AppSdk.getContext()) else null
    }

    /**
     * Get the ServiceBridge instance.
     *
     * @return The instance of `ServiceBridge`, or null if not set.
     */
    fun getService(): ServiceBridge? {
        return service
    }

    fun getTrackedNames(): HashSet<String> {
        synchronized(trackedNames) {
            return HashSet(trackedNames)
        }
    }

    /**
     * Broadcast a map of integer values.
     *
     * @param dataMap - The values to send.
     */
    fun sendIntegerMap(dataMap: HashMap<String, Int>) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val context = AppSdk.getContext()
        intent.`package` = context.packageName
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataMap)
        try {
            context.sendBroadcast(intent)
        } catch (ignored: Throwable) {

        }
    }

    fun sendNameBroadcast(name: String) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val context = AppSdk.getContext()
        intent.`package` = context.packageName
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), name)
        try {
            context.sendBroadcast(intent)
        } catch (ignored: Throwable) {

        }
    }

    /**
     * Broadcast a map of integer totals.
     *
     * @param totals - The totals to send.
     */
    fun sendMetricTotals(totals: HashMap<String, Int>) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val context = AppSdk.getContext()
        intent.`package` = context.packageName
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), totals)
        try {
            context.sendBroadcast(intent)
        } catch (ignored: Throwable) {

        }
    }

    /**
     * Broadcast a set of names, the collected metric entries and a timestamp.
     *
     * @param context   Context used to send the broadcast
     * @param set       The names to send.
     * @param timestamp The timestamp to include.
     * @param tree      The collected metric entries to send.
     */
    fun sendSummary(
        context: Context,
        set: Set<String>,
        timestamp: Long,
        tree: HashMap<String, ArrayList<MetricBundle.Entry>>
    ) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.`package` = context.packageName
        intent.putExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            set.toTypedArray()
        )
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tree)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        try {
            context.sendBroadcast(intent)
        } catch (ignored: Throwable) {

        }
    }

    /**
     * Broadcast a timestamp within the app's own package.
     *
     * @param context   Context used to send the broadcast
     * @param timestamp The timestamp to send
     */
    fun broadcastTimestamp(context: Context, timestamp: Long) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.`package` = context.packageName
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        try {
            context.sendBroadcast(intent)
        } catch (ignored: Throwable) {

        }
    }

    /**
     * Whether at most 15 seconds have passed since the SDK start time.
     */
    fun isWithinStartupWindow(): Boolean {
        val elapsed = System.currentTimeMillis() - AppSdk.getSessionStart()
        return 1L <= elapsed && 15000L >= elapsed
    }

    /**
     * Initialize the Cloud Config with the provided cloud configuration.
     *
     * @param config - The cloud configuration to initialize with.
     */
    fun init(config: AbstractCloudConfig) {
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        this.config = config
        val sdkChildEnabled = AppSdk.isFeatureEnabled()
        if (!sdkChildEnabled) {
            CCService.dispatch(Intent())
        }

        FileUtils.registerCallback(DefaultListener)
        FileResolverRegistry.setFileResolver(CacheFileResolver)
        ConfigRegistry.setBridge(object : ConfigRegistry.Bridge {
            override fun getSetting(key: String, def: String?): String? {
                return ConfigReader.getString(key, def)
            }

            override fun register(listener: AppSdk.MessageListener, vararg keys: String) {
                registerValueCallback(sdk.config.core.bootstrap.ForwardingStateListener(listener), *keys)
            }

            override fun getSettingWithDefault(section: String?, key: String?, defaultValue: String?): String? {
                return ConfigReader.getStringWithDefault(section, key, defaultValue)
            }

            override fun dispatch(listener: AppSdk.ResultListener, vararg keys: String) {
                registerMapCallback(sdk.config.core.bootstrap.ForwardingAstListener(listener), *keys)
            }
        })
        ServiceRegistrar.register(AppSdk.getOrigin())

        SessionTracker.start()

        val initThread = Thread {
            val context = AppSdk.getContext()
            RemoteSettings.warmUp(context)
            if (this.config?.authMode == AbstractCloudConfig.AuthMode.NONE_MODE) {
                DeviceInfo.getAndroidId(AppSdk.getContext())
            }
            if (sdkChildEnabled) {
                val thread = HandlerThread(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                thread.start()
                val looper = thread.looper
                setBridgeConfig(ServiceBridge(looper, context))
                val contentStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val configBundle = Bundle()
                configBundle.putString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (!TextUtils.isEmpty(contentStr)) {
                    configBundle.putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        contentStr
                    )
                }
                ConfigStore.putBundle(configBundle, true)
                addTrackedNames(
                    getSdkAction(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    getAppId(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val observer = StartupCallback()
                AppSdk.registerCallback(observer)
                if (AppSdk.isDebugEnabled()) {
                    sendInitEvents()
                }
                registerNetworkListener()
                val filter = IntentFilter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                filter.addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                filter.addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                filter.addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                filter.addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                filter.addAction(UserTagManager.KEY_TAG)
                filter.addAction(SdkFacade.label)
                try {
                    context.registerReceiver(ServiceProvider(getService()!!), filter)
                } catch (ignored: Exception) {

                }
            }
            val filter = IntentFilter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            filter.addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            filter.addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            try {
                context.registerReceiver(
                    ConfigReceiver(),
                    filter,
                    null,
                    Handler(ExecutorHolder.getHandlerThread().looper)
                )
            } catch (ignored: Exception) {

            }
            ConfigReader.load()
            ready.set(true)
        }
        initThread.start()
        CloudRuntime.start()
        ConfigRegistry.registerUsageListeners()
    }
}
