package unnamed;

/** What a channel row shows where its logo goes: Idle (not looked up yet), Url (a logo to load) or Empty (none found). */
public abstract class ChannelStatus {
}

final class IdleStatus extends ChannelStatus {
    public static final IdleStatus a = new IdleStatus();
}

final class UrlStatus extends ChannelStatus {
    /** The logo's URL. */
    public final String a;

    public UrlStatus(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UrlStatus && a.equals(((UrlStatus) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}

final class EmptyStatus extends ChannelStatus {
    public static final EmptyStatus a = new EmptyStatus();
}
