package unnamed;

/**
 * What adding a .torrent file gives: a TorrentInfoResult, an AddRejection, or a TorrentAddError.
 */
public interface AddResultCode {
}
