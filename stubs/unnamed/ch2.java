// Stand-in for media3's ParserException under its short name (ch2): a MalformedDataException.
package unnamed;

public class ch2 extends MalformedDataException {
    public ch2(String message) {
        super(message, null, true, 1);
    }
}
