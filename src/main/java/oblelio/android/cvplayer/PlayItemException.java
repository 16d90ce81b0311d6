/*
 * Unchecked wrapper whose message is the item's toString, or fixed text for null.
 */
package oblelio.android.cvplayer;

import androidx.annotation.Nullable;

public class PlayItemException extends RuntimeException {
    public PlayItemException(@Nullable PlayItem playItem, Throwable cause) {
        super(playItem == null ? "没有播放信息" : playItem.toString(), cause);
    }
}
