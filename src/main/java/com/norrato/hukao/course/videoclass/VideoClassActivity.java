/*
 * Screen that shows the video list of one class. launch packs the class id and name, an optional
 * chapter id, an open status and a product type into the intent. onCreate reads them back, sets
 * the layout and creates VideoListFragment from them unless a fragment tagged "content" already
 * exists. A PageViewTimer reports the time spent on the page as a statistics event with the class
 * id and title.
 */
package com.norrato.hukao.course.videoclass;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrato.ui.activity.base.BaseActivity;
import com.tellenix.contract.AppComponent;
import com.tellenix.statistic.PageViewTimer;
import com.tellenix.statistic.StatisticManager;
import com.sytatia.escode.R;

import java.util.Map;

@w.d_2(path = "/course/video_class")
public class VideoClassActivity extends BaseActivity {
    private static final String PERMISSIONS[] = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private static final String EXTRA_CLASS_ID = "class_id";
    private static final String EXTRA_CHAPTER_ID = "chapter_id";
    private static final String EXTRA_IS_OPEN = "isOpen";
    private static final String EXTRA_CLASS_NAME = "class_name";
    private static final String EXTRA_PRODUCT_TYPE = "product_type";

    /**
     * 类ID
     */
    @Nullable
    private String classId;

    private String chapterId;

    private String className;
    private String productType;

    /**
     * Read from the "isOpen" extra; 0 when the extra is absent.
     */
    private int openStatus;

    /**
     * The duration is treated as milliseconds and sent as whole seconds: 65400 is reported as 65.
     */
    private void reportPlayDuration(long duration) {
        Map<String, Object> properties =
                StatisticManager.buildBaseProperties(
                        AppComponent.obtain(this)
                                .getAppInfoBridge()
                                .getProductInfo()
                                .getProductType()
                );
        // classId and className may be null when the launching intent lacked them.
        properties.put("xh_id", classId);
        properties.put("xh_title", className);
        properties.put("xh_duration", duration / 1000L);
        StatisticManager.getInstance().onEvent(this, "xh_lesson_view", properties);
    }

    /**
     * chapter_id may be null; it is passed on as is to VideoListFragment.
     */
    public static void launch(Context context, String classId, String className, @Nullable String chapter_id, int isOpen, String productType) {
        Intent intent = new Intent(context, VideoClassActivity.class);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_CLASS_NAME, className);
        intent.putExtra(EXTRA_CHAPTER_ID, chapter_id);
        intent.putExtra(EXTRA_IS_OPEN, isOpen);
        intent.putExtra(EXTRA_PRODUCT_TYPE, productType);

        context.startActivity(intent);
    }

    private void init() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.o0("content");

        // When the activity is recreated, the restored fragment with this tag is reused, so a
        // second list is not stacked on top.
        if (null == fragment) {
            Fragment videoListFragment = VideoListFragment.newInstance(
                    classId, chapterId, openStatus, productType);
            manager.q().c(R.id.fl_container, videoListFragment, "content")
                    .m();
        }
    }

    /**
     * method called on activity launch
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Missing string extras leave these fields null; a missing isOpen leaves openStatus at 0.
        classId = getIntent().getStringExtra(EXTRA_CLASS_ID);
        chapterId = getIntent().getStringExtra(EXTRA_CHAPTER_ID);
        className = getIntent().getStringExtra(EXTRA_CLASS_NAME);
        productType = getIntent().getStringExtra(EXTRA_PRODUCT_TYPE);
        openStatus = getIntent().getIntExtra(EXTRA_IS_OPEN, 0);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_class_activity);
        init();

        // The timer is tied to this activity and hands its measured duration to
        // reportPlayDuration.
        PageViewTimer timer = new PageViewTimer(duration -> reportPlayDuration(duration));
        timer.attach(this);
    }

}
