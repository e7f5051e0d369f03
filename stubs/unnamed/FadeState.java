// Stand-in for Compose material3's FadeInFadeOutState (renamed): the snackbar key last composed, its items and the host's restart scope.
package unnamed;

import java.util.ArrayList;

public final class FadeState {
    public Object current;
    public ArrayList items;
    public RestartScope scope;
}
