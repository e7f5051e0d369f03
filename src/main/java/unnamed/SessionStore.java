package unnamed;

/** The type of SharedUtils.sessionStore, a process-wide field that nothing in the build reads or sets yet; no member is called. */
public final class SessionStore {
}
