// Stand-in for media3's DrmSession (renamed): a sample queue's DRM session, released with the dispatcher of its DRM events.
package unnamed;

public interface DrmSessionRef {
    void releaseSession(LoadDispatcher eventDispatcher);
}
