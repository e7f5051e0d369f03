// Stand-in for the stream media3's ParsingLoadable.Parser reads (renamed): java.io.InputStream.
package unnamed

typealias ManifestInput = java.io.InputStream
