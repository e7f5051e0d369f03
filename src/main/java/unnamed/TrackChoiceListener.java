package unnamed;

import android.content.DialogInterface;

import org.videolan.libvlc.MediaPlayer;

/** A pick in the compatibility player's track dialog: type 1 sets the audio track, any other the subtitle track. */
public final class TrackChoiceListener implements DialogInterface.OnClickListener {
    public final MediaPlayer.TrackDescription[] tracks;
    public final int type;
    public final MediaPlayer player;

    public TrackChoiceListener(MediaPlayer.TrackDescription[] tracks, int type, MediaPlayer player) {
        this.tracks = tracks;
        this.type = type;
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which >= 0 && which < tracks.length) {
            int id = tracks[which].id;
            if (type == 1) player.setAudioTrack(id);
            else player.setSpuTrack(id);
        }
        dialog.dismiss();
    }
}
