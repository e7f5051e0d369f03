// Stand-in for libVLC 3's Media (native code that can't be had): a source URI and its ":option=value" options.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    public final LibVLC libVLC;
    public final Uri uri;
    public final List<String> options = new ArrayList<>();
    public boolean hwDecoderEnabled;

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        this.hwDecoderEnabled = enabled;
    }

    public void addOption(String option) {
        options.add(option);
    }

    /** The value of the last ":name=value" option, or null. */
    public String option(String name) {
        String value = null;
        for (String o : options) {
            if (o.startsWith(":" + name + "=")) value = o.substring(name.length() + 2);
        }
        return value;
    }

    public void release() {
    }
}
