// Stand-in for Compose foundation's selection lambdas (renamed, (byte) kind); kind 4: clears the flag for a non-empty middle text.
package unnamed;

public final class FlagEvent implements Callback {
    public final MutableFlag flag;
    public final byte kind;

    public FlagEvent(MutableFlag flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object info) {
        if (((TrackReader) info).layout.input.text.value.length() > 0) flag.value = false;
        return kotlin.Unit.INSTANCE;
    }
}
