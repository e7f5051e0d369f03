// Stand-in for a Compose placement lambda (renamed, merged by kind): a layout with nothing to place.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UriResolver implements Function1 {
    public final byte kind;

    public UriResolver(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind == 0) {
            // CommanderRepository's hidden-entry test: a symbolic link (listed never, deleted as a link).
            return java.nio.file.Files.isSymbolicLink(((java.io.File) arg).toPath());
        }
        if (this.kind == 3) {
            // ContentRenderer's item key: a file-manager entry's location.
            return ((FileEntry) arg).path;
        }
        if (this.kind == 12) {
            // EpgRepository.cacheFile: one digest byte as two lowercase hex digits.
            return String.format("%02x", (Byte) arg);
        }
        if (this.kind == 29) {
            // GuideRefreshTask kind 6: a channel's guide key, its tvg-id, else its tvg-name, else its name.
            Channel channel = (Channel) arg;
            return !channel.tvgId.trim().isEmpty() ? channel.tvgId : !channel.tvgName.trim().isEmpty() ? channel.tvgName : channel.title;
        }
        // The kind LayoutMeasurePolicy uses places no children.
        return kotlin.Unit.INSTANCE;
    }
}
