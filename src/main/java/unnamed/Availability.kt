package unnamed

/** Result of AppUpdater.checkForUpdate: Available (Available.java), NoUpdate or CheckFailed. */
abstract class Availability

/** The feed offers nothing newer than this build (or only the skipped version). */
object NoUpdate : Availability()

/** The feed could not be fetched or read; [message] tells why. */
data class CheckFailed(val message: String) : Availability()
