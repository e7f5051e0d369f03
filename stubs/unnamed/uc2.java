// Stand-in for the obfuscated series type (short name) a SeriesSource gives; nothing reads into it.
package unnamed;

public class uc2 {
}
