package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Error codes after which the compatibility player gets a try: media3's decoder errors. */
public final class PlaybackErrorCodes {
    public static final Set<Integer> recoverableCodes = new HashSet<>(Arrays.asList(4001, 4002, 4003, 4004, 4005));

    private PlaybackErrorCodes() {
    }
}
