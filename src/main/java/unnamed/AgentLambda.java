package unnamed;

import java.io.File;
import java.nio.file.Files;

/**
 * AgentSession's one-argument lambdas, one body per kind: the default sinks (16, 25), the URL gate
 * (17), the walk gate (18) and the row formatters of the agent tools (15, 19, 20, 22, 23, 24).
 */
public final class AgentLambda implements Callback {
    public final byte kind;

    public AgentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 15: {
                // list_downloads, torrent row.
                TorrentInfo t = (TorrentInfo) value;
                return "- [torrent] " + t.name + " \u2014 " + t.state + " \u00b7 " + (int) (t.progress * 100.0F) + "% \u00b7 \u2193"
                        + t.downRate / 1024L + " KB/s \u00b7 " + t.seeds + " seeds \u00b7 hash " + StringUtils2.take(12, t.hash);
            }
            case 16:
            case 25:
                // Default sinks: nothing listens.
                return UnitValue.INSTANCE;
            case 17:
                // URL gate: null when the URL may be used, else the reason it is refused.
                return UrlHostValidator.validateUrl((String) value, UrlHostValidator.dnsResolver);
            case 18:
                // Walk gate: symbolic links are neither entered nor opened, so a walk stays in its folder.
                return Files.isSymbolicLink(((File) value).toPath());
            case 19: {
                // list_downloads, HTTP file row.
                DownloadItem d = (DownloadItem) value;
                String row = "- [file] " + d.fileName + " \u2014 " + d.state + " \u00b7 " + (int) (d.progress() * 100.0F) + "%";
                if (d.state == DownloadState.RUNNING) {
                    row += " \u00b7 \u2193" + d.speed / 1024L + " KB/s";
                }
                return d.error != null && !StringUtils2.isBlank(d.error) ? row + " \u00b7 error: " + StringUtils2.take(100, d.error) : row;
            }
            case 20: {
                // web_search row.
                WebResult r = (WebResult) value;
                return "- " + r.title + "\n  " + r.url + (StringUtils2.isBlank(r.snippet) ? "" : "\n  " + r.snippet);
            }
            case 22: {
                // list_rss_feeds row.
                Feed f = (Feed) value;
                String row = "- " + f.title + " (" + f.url + ") \u00b7 auto-download " + (f.autoDownload ? "on" : "off");
                if (!f.keywords.isEmpty()) {
                    row += " \u00b7 keywords: " + String.join(", ", f.keywords);
                }
                return StringUtils2.isBlank(f.error) ? row : row + " \u00b7 last error: " + f.error;
            }
            case 23: {
                // get_rss_feed_items row.
                FeedEntry e = (FeedEntry) value;
                return "- " + e.title + (e.magnet != null ? " [magnet]" : "");
            }
            case 24: {
                // list_files row: folders end in '/', files show their size.
                File file = (File) value;
                if (file.isDirectory()) {
                    return file.getName() + "/";
                }
                long size = file.length();
                return file.getName() + " (" + (size >= 1048576L ? size / 1048576L + " MB" : size / 1024L + " KB") + ")";
            }
            default:
                throw new IllegalStateException("AgentLambda kind " + this.kind);
        }
    }
}
