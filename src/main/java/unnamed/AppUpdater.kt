package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import space.garsatro.android.GarsaTroApp
import java.io.File
import java.util.concurrent.atomic.AtomicLong

/**
 * Checks the release feed for a newer version and hands a downloaded APK
 * to the Android installer.
 */
class AppUpdater internal constructor(
    private val app: GarsaTroApp,
    private val client: VariantHolder,
    private val notifier: AppHandler,
    private val callbacks: AppAction<*>
) {
    /** Turns the update file into a URI for the installer. */
    private val fileUriResolver: (File) -> Uri = AppAction(app, 0)

    /** Starts the installer and tells whether it could be started. */
    private val intentLauncher: (Intent) -> Boolean = AppAction(app, 1)

    private val clock: () -> Long = { android.os.SystemClock.elapsedRealtime() } // ResourceFactory k12's body

    val feedUrl = "https://updates.example/app"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Whether the app was installed from the Play Store. */
    val installedFromPlayStore = runCatching {
        if (Build.VERSION.SDK_INT >= 30) {
            app.packageManager.getInstallSourceInfo(app.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION") app.packageManager.getInstallerPackageName(app.packageName)
        }
    }.getOrNull() == "com.android.vending"

    @Volatile
    private var lastCheckTime = 0L

    @Volatile
    @JvmField var activeCall: HttpCall? = null

    /** The file last handed to the installer. */
    @Volatile
    private var downloadedFile: File? = null

    /** Clock time of the last installer hand-off. */
    @Volatile
    private var lastInstallAttempt = 0L

    /** The newest release, once one is on offer. */
    private val updateState = MutableStateFlow<AvailabilityInfo?>(null)
    val updateStateFlow = updateState.asStateFlow()

    /** A status message kept while no update is on offer. */
    private val errorState = MutableStateFlow<String?>(null)
    val errorStateFlow = errorState.asStateFlow()

    /** State of the install flow. */
    private val installState = MutableState<InstallState>(InstallState.Idle)
    val installStateFlow = installState.asStateFlow()

    /** The install state under the name UpdateDownloadJob reads. */
    @JvmField val progress: MutableState<InstallState> = installState

    private val requestId = AtomicLong(0)
    private val completedId = AtomicLong(0)

    /** The id of the newest download; UpdateDownloadJob stops when it is no longer current. */
    @JvmField val currentDownload: AtomicLong = requestId

    @JvmField val context: Context = app

    /** The folder of the feed last loaded; release files are fetched from it. */
    @Volatile
    @JvmField var baseUrl: String = feedUrl.substringBeforeLast('/')

    @JvmField val httpClient = HttpClient(HttpClientBuilder().apply {
        connectTimeout(20L)
        socketTimeout(60L)
        wakeClient = true
    })

    fun canInstallUnknownApps(): Boolean = runCatching {
        app.packageManager.canRequestPackageInstalls()
    }.getOrDefault(false)

    suspend fun checkForUpdate(
        force: Boolean,
    ): Availability {
        val settings = (client.secondary as kotlinx.coroutines.flow.Flow<*>).first() as SettingsSnapshot

        val update = when (val check = withContext(Dispatchers.IO, LoaderCoroutine(this, null, 0))) {
            is FeedError -> {
                lastCheckTime = System.currentTimeMillis()
                return CheckFailed(check.message)
            }
            is FeedLoaded -> check.update ?: run {
                lastCheckTime = System.currentTimeMillis()
                return CheckFailed("feed is invalid")
            }
        }

        runCatching { client.saveLongSuspending(System.currentTimeMillis()) }
            .exceptionOrNull()?.let {
                LogHelper.log("could not stamp the update check: ", it.message, "AppUpdater")
            }
        lastCheckTime = 0L

        if (force || update.versionName != settings.skippedVersion) {
            val versionCode = update.versionCode
            if (versionCode <= 0) {
                // Without a build number, only a higher version name counts as newer.
                val available = parseVersion(update.versionName)
                val baseline = parseVersion(baselineVersionName)
                var newer = false
                for (i in 0 until maxOf(available.size, baseline.size)) {
                    val availablePart = available.getOrElse(i) { 0 }
                    val baselinePart = baseline.getOrElse(i) { 0 }
                    if (availablePart != baselinePart) {
                        newer = availablePart > baselinePart
                        break
                    }
                }
                if (!newer) return NoUpdate
            } else if (versionCode <= 32) {
                return NoUpdate
            }

            updateState.value = update
            return Available(update)
        }
        return NoUpdate
    }

    /**
     * Checks the feed now on the updater's scope ([force]: a skipped version is offered too). An offered release
     * shows in the update card; otherwise the status tells how the check went.
     */
    fun check(force: Boolean) {
        errorState.value = ProviderNames.activeConfig().checking()
        scope.launch {
            when (val result = checkForUpdate(force)) {
                is Available -> errorState.value = null
                is CheckFailed -> showStatus(String.format(ProviderNames.activeConfig().updateCheckFailed(), result.message))
                else -> showStatus(ProviderNames.activeConfig().upToDate())
            }
        }
    }

    /** The check at start: with "Auto-check for updates" on, outside Google Play installs, at most once a day. */
    fun autoCheck() {
        scope.launch {
            val settings = (client.secondary as kotlinx.coroutines.flow.Flow<*>).first() as SettingsSnapshot
            if (settings.updatesAutoCheck && !installedFromPlayStore && System.currentTimeMillis() - settings.updateLastCheck >= AUTO_CHECK_INTERVAL) {
                check(false)
            }
        }
    }

    /** Clears the offered update and the install state. */
    fun reset() {
        updateState.value = null
        installState.value = InstallState.Idle
    }

    /**
     * Hands a downloaded update file to the package installer.
     *
     * The same file is only handed over again when [ignoreFresh] is set and
     * [INSTALL_REPEAT_SUPPRESS] has passed since the last attempt.
     */
    fun installDownloadedUpdate(
        file: File,
        expectedSize: Long?,
        ignoreFresh: Boolean,
    ) {
        if (!canInstallUnknownApps()) {
            failRetryable(ProviderNames.activeConfig().installsNotAllowed())
            return
        }
        val suppressRepeat =
            file == downloadedFile &&
                    !(ignoreFresh && clock() - lastInstallAttempt >= INSTALL_REPEAT_SUPPRESS)
        if (suppressRepeat) return

        val size = expectedSize
            ?: (updateState.value)?.apkSize

        if (size != null && file.length() != size) {
            Log.w(
                "AppUpdater", "the update file is no longer whole: " +
                        "${file.length()} of $size bytes"
            )
            file.delete()
            val message = ProviderNames.activeConfig().updateFileIncomplete()

            installState.value = InstallState.UpdateFailed(
                message, false
            )

            showStatus(message)
            return
        }

        val fileUri = runCatching { fileUriResolver(file) }.fold(
            onSuccess = {
                it
            }, onFailure = { error ->
                Log.w(
                    "AppUpdater", "the update file could not be handed to the " +
                            "installer: ${error.message}"
                )

                failRetryable(ProviderNames.activeConfig().couldNotOpenInstaller())
                return
            })

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        if (intentLauncher(intent)) {
            downloadedFile = file
            lastInstallAttempt = clock()
            return
        }

        Log.w("AppUpdater", "the installer could not be started")
        failRetryable(ProviderNames.activeConfig().couldNotOpenInstaller())
    }

    /** Ends the install state as a failure the user can retry, and shows [message]. */
    private fun failRetryable(message: String) {
        installState.value = InstallState.UpdateFailed(message, true)
        showStatus(message)
    }

    fun isNewRequest(requestId: Long): Boolean {
        return this.requestId.get() == requestId && completedId.get() != requestId
    }

    /** Whether download [id] is still the one wanted (UpdateDownloadJob's name for isNewRequest). */
    fun isCurrent(id: Long): Boolean = isNewRequest(id)

    /**
     * Downloads [info]'s APK in the background (UpdateDownloadJob) and hands it to the installer.
     * A newer call or [cancel] makes the running download stop.
     */
    fun downloadUpdate(info: AvailabilityInfo) {
        val id = requestId.incrementAndGet()
        activeCall?.cancel()
        installState.value = DownloadProgress(0L, info.size)
        scope.launch {
            try {
                // UpdateDownloadJob is the download's suspend block: it runs here, on the IO scope.
                @Suppress("UNCHECKED_CAST")
                val job = UpdateDownloadJob(this@AppUpdater, info, id, null) as suspend CoroutineScope.() -> Any?
                val file = job(this) as File
                if (!isNewRequest(id)) return@launch
                completedId.set(id)
                installState.value = Installing
                installDownloadedUpdate(file, info.size, true)
            } catch (e: Throwable) {
                if (!isNewRequest(id)) return@launch
                completedId.set(id)
                Log.w("AppUpdater", "the update could not be downloaded: ${e.message}")
                failRetryable(e.message ?: e.javaClass.simpleName)
            }
        }
    }

    /** Stops a running download and clears the install state. */
    fun cancel() {
        requestId.incrementAndGet()
        activeCall?.cancel()
        installState.value = InstallState.Idle
    }

    fun showStatus(status: String) {
        if ((updateState.value) == null) {
            errorState.value = status
        } else {
            notifier(status)
        }
    }

    companion object {
        /** Dotted numeric version. */
        val versionPattern = Regex("^\\d+\\.\\d+\\.\\d+$")

        /** File name of a release APK. */
        val apkNamePattern = Regex("^SampleApp-[0-9.]+-Android\\.apk$")

        val sha256Pattern = Regex("^[0-9a-fA-F]{64}$")

        /** Compared against the feed's version name when it carries no build number. */
        private const val baselineVersionName = "1.4.16"

        /** Minimum clock time between two installer hand-offs of the same file. */
        private const val INSTALL_REPEAT_SUPPRESS = 800L

        /** The least time between two automatic checks. */
        private const val AUTO_CHECK_INTERVAL = 24 * 60 * 60 * 1000L

        /** Splits a dotted version into its numbers, taking 0 for parts that are not numbers. */
        fun parseVersion(version: String): ArrayList<Int> =
            version.split('.').mapTo(ArrayList()) { it.toIntOrNull() ?: 0 }
    }

}
