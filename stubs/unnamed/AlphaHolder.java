// Stand-in for media3 ui's PlayerControlViewLayoutManager parts its animators update (renamed): up to four views faded together, and a progress value.
package unnamed;

import android.view.View;

public class AlphaHolder {
    public View first;
    public View second;
    public View third;
    public View fourth;
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
