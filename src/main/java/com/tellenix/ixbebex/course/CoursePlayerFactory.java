/*
 * Builds CVPlayer instances for course videos. Both public factories start from one shared builder
 * setup, then choose a record store and a URI resolver. createPlayer attaches a store that loads
 * and keeps nothing. createRecordPlayer attaches a store that reads and writes progress through
 * VideoRecordJavaDao. A new builder, store and resolver are made on each call.
 */
package com.tellenix.ixbebex.course;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import com.tellenix.contract.AppComponent;
import com.tellenix.ixbebex.course.record.VideoRecordEntity;
import com.tellenix.ixbebex.course.record.VideoRecordJavaDao;

import okhttp3.OkHttpClient;

import oblelio.android.cvplayer.IPlayerView;
import oblelio.android.cvplayer.PlayRecordStore;
import oblelio.android.cvplayer.VideoUriResolver;
import oblelio.android.cvplayer.CVPlayer;

import player.PlayRecord;
import player.PlayableVideo;

public class CoursePlayerFactory {


    private static Uri parseUri(String videoId) {
        return null;
    }

    /**
     * Plain player: the empty record store offers no saved progress to resume from and keeps none,
     * and URIs are resolved by parseUri.
     */
    public static CVPlayer createPlayer(Context context, IPlayerView.PlayerStateListener playerStateListener) {
        return createPlayerBuilder(context)
                .setRecordStore(new EmptyPlayRecordCallback())
                .setUriResolver(CoursePlayerFactory::parseUri)
                .setPlayerStateListener(playerStateListener)
                .build();
    }

    /**
     * The app's OkHttpClient goes to the builder itself, while media bytes load through the
     * separate client from MediaHttpClientProvider; DefaultDataSource.Factory sends http and https
     * URIs to that OkHttp factory and reads schemes such as file or asset on its own.
     */
    private static CVPlayer.Builder createPlayerBuilder(Context context) {
        OkHttpClient okHttpClient = AppComponent.obtain(context)
                .getOkHttpClient();
        OkHttpClient mediaOkHttpClient = MediaHttpClientProvider.get();
        OkHttpDataSource.Factory dataSourceFactory = new OkHttpDataSource.Factory(mediaOkHttpClient);
        return new CVPlayer.Builder(context)
                .setOkHttpClient(okHttpClient)
                .setDataSourceFactory(new DefaultDataSource.Factory(context, dataSourceFactory));
    }

    /**
     * Progress-saving player: videoId goes to the record store and is stamped on each saved
     * record, and URIs go through DefaultUriResolver instead of parseUri.
     */
    public static CVPlayer createRecordPlayer(Context context, @NonNull String videoId, IPlayerView.PlayerStateListener playerStateListener) {
        return createPlayerBuilder(context)
                .setRecordStore(new CoursePlayRecordCallback(videoId))
                .setUriResolver(new DefaultUriResolver())
                .setPlayerStateListener(playerStateListener)
                .build();
    }



    /**
     * Loads by the record id of the video being played but saves under the videoId fixed at
     * construction, so one instance serves a single video id.
     */
    private static class CoursePlayRecordCallback implements PlayRecordStore {

        /**
         * 播放记录存储
         */
        private final VideoRecordJavaDao recordStore = new VideoRecordJavaDao();

        @NonNull
        private final String videoId;

        private CoursePlayRecordCallback(@NonNull String videoId) {
            this.videoId = videoId;
        }

        @Nullable
        @Override
        public PlayRecord loadRecord(@NonNull PlayableVideo video) throws InterruptedException {
            String recordId = video.getRecordId();
            VideoRecordEntity videoRecord = recordStore.queryRecord(recordId);
            if (videoRecord != null){
                return new PlayRecordAdapter(videoRecord);
            }
            return null;
        }

        @Override
        public void saveRecord(PlayRecord videoRecord) throws InterruptedException {
            // TextUtils.isEmpty is true for null as well as an empty string, so without a video id
            // nothing is written and the call returns quietly.
            if (!TextUtils.isEmpty(videoId)){
                recordStore.insertOrReplace(new VideoRecordEntity(videoRecord, videoId));
            }
        }
    }

    /**
     * Exposes a stored record as the player's play record.
     */
    private static class PlayRecordAdapter implements PlayRecord {
        private final VideoRecordEntity playRecord;

        private PlayRecordAdapter(@NonNull VideoRecordEntity playRecord) {
            this.playRecord = playRecord;
        }


        @Override
        public boolean isCompleted() {
            // Completion is whatever the entity's isFinished reports, not a comparison of position
            // with duration.
            return playRecord.isFinished();
        }

        @Override
        public long getCurrentPosition() {
            return playRecord.position;
        }

        @Override
        public long getDuration() {
            return playRecord.duration;
        }


        @NonNull
        @Override
        public String getRecordId() {
            return playRecord.recordId;
        }

        @NonNull
        @Override
        public String getVideoId() {
            return playRecord.videoId;
        }
    }


    /**
     * Store used by createPlayer: nothing is loaded or kept, so each playback starts without a
     * restored record.
     */
    private static class EmptyPlayRecordCallback implements PlayRecordStore {
        @Nullable
        @Override
        public PlayRecord loadRecord(@NonNull PlayableVideo video) {
            return null;
        }

        @Override
        public void saveRecord(PlayRecord videoRecord) {

        }
    }

    private static class DefaultUriResolver implements VideoUriResolver {
        @Nullable
        @Override
        public Uri resolveUri(String encryptUrl) {
            return null;
        }
    }
}
