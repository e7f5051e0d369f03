// Stand-in for media3's DataSource.Factory (renamed; the first commit calls it SourceFactory, a name the Compose layout interface holds).
package unnamed;

public interface DataSourceFactory {
    ByteSource createSource();
}
