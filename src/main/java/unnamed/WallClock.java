package unnamed;

/** The clock EpgRepository reads: the current wall-clock time in milliseconds. */
public final class WallClock implements Thunk {
    public static final WallClock INSTANCE = new WallClock();

    private WallClock() {
    }

    @Override
    public Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
