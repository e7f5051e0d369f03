// Stand-in for Compose ui.text.input's PasswordVisualTransformation (renamed): shows each character as a mask character.
package unnamed;

public final class MaskingTransformation implements ValueFactory {
    public final char mask;

    public MaskingTransformation(char mask) {
        this.mask = mask;
    }

    @Override
    public Producer create(Input input) {
        StyledText text = (StyledText) input;
        return new FieldValue(new StyledText(String.valueOf(mask).repeat(text.length())));
    }
}
