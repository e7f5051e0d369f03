// Stand-in for libVLC 3's util.VLCVideoLayout (native code that can't be had): the view a player draws into; here a black frame, no pixels.
package org.videolan.libvlc.util;

import android.content.Context;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
        setBackgroundColor(0xFF000000);
    }
}
