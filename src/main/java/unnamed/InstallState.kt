package unnamed

/** State of the self-update install flow, published by AppUpdater (its `progress` / installState). */
sealed class InstallState {
    /** Nothing is being downloaded or installed. */
    object Idle : InstallState()

    /** The update could not be downloaded or installed; [retryable] tells whether trying again may help. */
    data class UpdateFailed(val message: String, val retryable: Boolean) : InstallState()
}

/** UpdateDownloadJob has written [written] of [total] bytes. */
data class DownloadProgress(val written: Long, val total: Long) : InstallState()

/** UpdateDownloadJob has received the whole file (its size and checksum are checked next). */
object DownloadFinished : InstallState()

/** The update file was handed to the installer; the app closes while Android installs it. */
object Installing : InstallState()
