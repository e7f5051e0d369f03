package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The add job of the torrent add dialog (ResumableTask label 0): the link typed into the first
 * field, added under the name typed into the second (blank: the magnet's own dn).
 */
public final class AddTask implements Function2<Object, Object, Object> {
    public final TorrentRepository repository;
    public final String link;
    public final String name;

    public AddTask(TorrentRepository repository, String link, String name, Object completion) {
        this.repository = repository;
        this.link = link;
        this.name = name;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        String shownName = this.name == null || StringOps.isBlank(this.name) ? null : this.name.trim();
        TorrentRepository.addMagnet(this.repository, this.link == null ? "" : this.link, shownName, null, 4);
        return UnitValue.INSTANCE;
    }
}
