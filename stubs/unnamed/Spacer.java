// Stand-in for a renamed library base class that AbstractSlot extends; it declares nothing the code uses (the Spacer composable is Layouts.Spacer).
package unnamed;

public abstract class Spacer {
}
