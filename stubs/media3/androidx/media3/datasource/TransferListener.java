// Stand-in for media3's TransferListener (androidx.media3.datasource.TransferListener), which no
// registry here serves: told when a data source starts, moves and ends a transfer.
package androidx.media3.datasource;

public interface TransferListener {
    default void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    default void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
    }

    default void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }
}
