// Stand-in for media3's AudioSink.WriteException (renamed): a failed AudioTrack write and whether it left the sink in error.
package unnamed;

public final class AudioWriteException extends Exception {
    public final int errorCode;
    public final boolean fatal;

    public AudioWriteException(int errorCode, boolean fatal) {
        super("AudioTrack write failed: " + errorCode);
        this.errorCode = errorCode;
        this.fatal = fatal;
    }
}
