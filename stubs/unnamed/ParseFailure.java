// Stand-in for a media3 MP4 parser's failure-reason type (renamed); AtomSizeTooSmall is one, describing itself by toString.
package unnamed;

public interface ParseFailure {
}
