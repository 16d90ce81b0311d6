package oblelio.android.cvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.norrato.hukao.host.HostTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import appcontext.AppContextHolder;
import okhttp3.OkHttpClient;
import player.PlayRecord;
import player.PlayableVideo;

/**
 * The course player engine as the course screens drive it: the purchase gate and the play records.
 */
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class CVPlayerTest {

    private Activity activity;
    private CVSmallWindowPlayerView playerView;
    private CVPlayer player;
    private final List<PlayRecord> saved = new CopyOnWriteArrayList<>();
    private File localFile;

    static final class Video implements PlayableVideo {
        final String id;
        final int role;

        Video(String id, int role) {
            this.id = id;
            this.role = role;
        }

        @NonNull @Override public String getTitle() { return "第" + id + "讲"; }
        @NonNull @Override public String getVideoId() { return id; }
        @NonNull @Override public String getRecordId() { return "r" + id; }
        @Override public long getLimitWatchPosition() { return Long.MAX_VALUE; }
        @Override public String getSubTitleUrl() { return null; }
        @Override public int getRoleType() { return role; }
        @Override public boolean isLegacyAccount() { return false; }
    }

    static final class Record implements PlayRecord {
        final String videoId;
        final long position;

        Record(String videoId, long position) {
            this.videoId = videoId;
            this.position = position;
        }

        @Override public long getCurrentPosition() { return position; }
        @Override public long getDuration() { return 60_000; }
        @Override public boolean isCompleted() { return false; }
        @NonNull @Override public String getRecordId() { return "r" + videoId; }
        @NonNull @Override public String getVideoId() { return videoId; }
    }

    @Before
    public void setUp() throws Exception {
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        localFile = File.createTempFile("video", ".mp4");
        Files.write(localFile.toPath(), new byte[4096]);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.norrato.hukao.R.style.AppTheme);
        playerView = new CVSmallWindowPlayerView(activity);
        activity.setContentView(playerView);
        PlayRecordStore store = new PlayRecordStore() {
            @Override
            public PlayRecord loadRecord(@NonNull PlayableVideo video) {
                return "v2".equals(video.getVideoId()) ? new Record("v2", 3_000) : null;
            }

            @Override
            public void saveRecord(PlayRecord record) {
                saved.add(new Record(record.getVideoId(), record.getCurrentPosition()));
            }
        };
        player = new CVPlayer.Builder(activity)
            .setOkHttpClient(new OkHttpClient())
            .setDataSourceFactory(new androidx.media3.datasource.DefaultDataSource.Factory(activity,
                new androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(new OkHttpClient())))
            .setRecordStore(store)
            .setUriResolver(videoId -> Uri.fromFile(localFile))
            .setPlayerStateListener(new IPlayerView.PlayerStateListener() {
                @Override public void onBackClick(View v) { }
                @Override public void onVideoInfo(String title, long duration) { }
                @Override public boolean onPlayError() { return false; }
                @Override public void onFullScreenClick() { }
            })
            .build();
        player.setPlayerView(playerView);
        player.setVideos(Arrays.asList(new Video("v1", -1), new Video("v2", 0)));
    }

    @After
    public void tearDown() {
        player.release();
        localFile.delete();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void videoWithoutRoleSaysItMustBeBoughtAndPlaysNothing() throws Exception {
        List<String> changed = new CopyOnWriteArrayList<>();
        player.setOnVideoChangedListener((index, videoId) -> changed.add(videoId));
        player.play(0);
        await(() -> texts(playerView).contains("无权限播放，需购买"));

        assertTrue(texts(playerView).toString(), texts(playerView).contains("无权限播放，需购买"));
        assertEquals(Arrays.asList("v1"), changed);
        assertFalse(playerView.getPlayButton().isPlaying());
        // Nothing played, so there is no progress to keep.
        player.release();
        Thread.sleep(200);
        assertTrue(saved.isEmpty());
    }

    @Test
    public void playbackResumesFromItsRecordAndTheRecordIsSavedOnRelease() throws Exception {
        player.playVideo("v2");
        await(() -> "00:03".contentEquals(playerView.getCurrentPositionTextView().getText()));
        assertEquals("00:03", playerView.getCurrentPositionTextView().getText().toString());
        assertFalse(texts(playerView).contains("无权限播放，需购买"));

        player.release();
        await(() -> !saved.isEmpty());
        assertEquals(1, saved.size());
        assertEquals("v2", saved.get(0).getVideoId());
        assertEquals(3_000, saved.get(0).getCurrentPosition());
    }
}
