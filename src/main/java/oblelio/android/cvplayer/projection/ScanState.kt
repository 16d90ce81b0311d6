package oblelio.android.cvplayer.projection

/**
 * State of the search for TV (DLNA renderer) devices.
 */
enum class ScanState {
    Processing, Success, Fail
}
