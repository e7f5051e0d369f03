// Stand-in for androidx.core's INotificationSideChannel (renamed): the bound side-channel service.
package unnamed;

public interface ServiceCallback {
}
