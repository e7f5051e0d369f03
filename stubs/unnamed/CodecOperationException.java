// Stand-in for the renamed failure of a codec operation (media3's MediaCodecAdapter errors).
package unnamed;

public class CodecOperationException extends Exception {
    public CodecOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
