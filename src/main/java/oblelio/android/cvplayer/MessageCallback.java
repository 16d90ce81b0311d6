/*
 * A Handler.Callback subtype that PlayerEventHandler binds to each message code it handles.
 */
package oblelio.android.cvplayer;

import android.os.Handler;

interface MessageCallback extends Handler.Callback {
}
