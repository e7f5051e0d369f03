// Stand-in for androidx.compose.ui.unit.fontscaling.FontScaleConverter (renamed package): sp to dp and back.
package unnamed;

public interface FontScaleConverter {
    float convertSpToDp(float sp);

    float convertDpToSp(float dp);
}
