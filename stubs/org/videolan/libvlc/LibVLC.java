// Stand-in for libVLC 3's LibVLC (native code that can't be had): the library instance players are made from.
package org.videolan.libvlc;

import android.content.Context;

public class LibVLC {
    public final Context context;
    boolean released;

    public LibVLC(Context context) {
        this.context = context;
    }

    public void release() {
        released = true;
    }
}
