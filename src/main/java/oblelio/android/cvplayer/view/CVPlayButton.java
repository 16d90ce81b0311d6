package oblelio.android.cvplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The play/pause button; selected while playing.
 */
public class CVPlayButton extends AppCompatImageButton {
    public CVPlayButton(Context context) {
        super(context);
    }

    public CVPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlaying(boolean playing) {
        setSelected(playing);
        setContentDescription(playing ? "暂停" : "播放");
    }

    public boolean isPlaying() {
        return isSelected();
    }
}
