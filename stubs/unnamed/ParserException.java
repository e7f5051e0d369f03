// Stand-in for media3's ParserException (once under its short name ch2): a MalformedDataException.
package unnamed;

public class ParserException extends MalformedDataException {
    public ParserException(String message) {
        super(message, null, true, 1);
    }
}
