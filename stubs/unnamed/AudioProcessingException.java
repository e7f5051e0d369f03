// Stand-in for media3's AudioProcessor.UnhandledAudioFormatException (renamed): a processor can't take the input format.
package unnamed;

public class AudioProcessingException extends Exception {
    public final AudioFormat inputAudioFormat;

    public AudioProcessingException(AudioFormat inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat);
        this.inputAudioFormat = inputAudioFormat;
    }
}
