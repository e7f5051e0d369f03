// Stand-in for an obfuscated library record type (short name) that a RecordHandler accepts; nothing reads into it.
package unnamed;

public class ve3 {
}
