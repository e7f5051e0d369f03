// Stand-in for Compose material3's TextFieldLabelPosition.Attached (renamed): the label sits in the field and moves up when it has focus or text.
package unnamed;

public class TextAlignment {
    public final boolean alwaysMinimize;

    public TextAlignment() {
        this(false);
    }

    public TextAlignment(boolean alwaysMinimize) {
        this.alwaysMinimize = alwaysMinimize;
    }
}
