// Stand-in for media3's ParserException: a MalformedDataException.
package unnamed;

public class ParserException extends MalformedDataException {
    public ParserException(String message) {
        super(message, null, true, 1);
    }
}
