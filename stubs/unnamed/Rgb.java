// Stand-in for Compose graphics' ColorSpace.Rgb (renamed; ModeDoubleFunction calls it CurveSpec, the name of an animation spec elsewhere): the component range and the transfer functions.
package unnamed;

public class Rgb {
    public final float min;
    public final float max;
    /** Opto-electronic transfer function: linear to encoded. */
    public final DoubleFunction oetf;
    /** Electro-optical transfer function: encoded to linear. */
    public final DoubleFunction eotf;

    public Rgb(float min, float max, DoubleFunction oetf, DoubleFunction eotf) {
        this.min = min;
        this.max = max;
        this.oetf = oetf;
        this.eotf = eotf;
    }
}
