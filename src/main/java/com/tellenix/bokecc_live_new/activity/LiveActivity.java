/*
 * Hosts a live classroom screen. It reads its routed extras, logs into the room through
 * LiveViewModel, and once initSuccess turns true, initLiveRoom builds the two orientation view
 * managers, the chat panel and the SDK player. SDK events arrive at LiveDataListener, whose small
 * Runnable tasks run on the UI thread and reach back into this activity's package-private fields
 * and methods. The video and document views share one container: switchMainView picks which one
 * becomes the small top-right overlay, and layoutViews sizes both. Lifecycle hooks stop and
 * restart the stream, report watch time, and release the player, SDK, views and timer.
 */
package com.tellenix.bokecc_live_new.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.tellenix.bokecc_live_new.R;
import com.tellenix.bokecc_live_new.R2;
import com.tellenix.bokecc_live_new.controller.live.ChatLayoutController;
import com.tellenix.bokecc_live_new.handler.PracticeHandler;
import com.tellenix.bokecc_live_new.manager.LiveLandscapeViewManager;
import com.tellenix.bokecc_live_new.manager.LivePortaitViewManager;
import com.tellenix.bokecc_live_new.util.ChatSpanUtil;
import com.tellenix.bokecc_live_new.util.SoftKeyboardWatcher;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.bokecc_live_new.view.SignInDialog;
import com.tellenix.statistic.StatisticManager;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import oblelio.android.danmu.DanMuModel;
import oblelio.android.danmu.DanMuSurfaceView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import tellenix.bokercc.AutoHeightVideoViewContainer;
import tellenix.bokercc.OblelioTextureView;

/** 直播间页面 */
@Route(name = "直播入口页面", path = "/bokecc_live_new/live_room")
public class LiveActivity extends AppCompatActivity {

  private static final String TAG = "LiveActivity";

  /** cc账号id */
  @Autowired(desc = "cc账号id", name = "cc_id", required = true)
  String ccId;

  /** 直播间id */
  @Autowired(desc = "直播间id", name = "room_id", required = true)
  String roomId;

  /** 用户密码 */
  @Autowired(desc = "用户密码", name = "password", required = true)
  String password;

  /** 直播id，用来记录直播的情况 */
  @Autowired(desc = "示例应用直播id，用来记录直播的情况", name = "everstar_live_id", required = true)
  String everstarLiveId;

  /** 用户Id */
  @Autowired(desc = "用户id", name = "user_id", required = true)
  long userId;

  /** 用户名 */
  @Autowired(desc = "用户名", name = "username", required = true)
  String username;

  /** 昵称 */
  @Autowired(desc = "昵称", name = "nick_name", required = true)
  String nickName;

  /** 直播的结束时间 */
  @Nullable
  @Autowired(desc = "直播的结束时间", name = "live_end_time", required = true)
  long liveEndTime;

  /** 直播老师的头像 */
  @Nullable
  @Autowired(desc = "直播老师的头像", name = "live_teacher_icon", required = true)
  String teacherIconUrl;

  /** 直播老师的名字 */
  @Nullable
  @Autowired(desc = "直播老师的名字", name = "live_teacher_name", required = true)
  String teacherName;

  @Nullable
  @Autowired(desc = "推荐的产品id", name = "recommend_product_Id", required = true)
  String recommendProductId;

  /** 当前专业的名字 */
  @Autowired(desc = "当前专业的名字", name = "productType", required = true)
  String productType;

  /** 是不是一堂好课需要上传记录 */
  @Autowired(desc = "是不是一堂好课需要上传记录", name = "isNeedSaveLiveRecord", required = true)
  boolean needSaveLiveRecord;

  // 观看计时的开始时间
  private long startTime = 0L;

  // 直播SDK实例
  DWLive dwLive = DWLive.getInstance();

  // UI线程任务的Handler
  private Handler handler = new Handler();

  // 直播视频播放器
  DWLivePlayer player;

  // 直播监听事件
  private DWLiveListener liveListener = new LiveDataListener(this);

  // 主视图的内容是否是视频
  private boolean mainIsVideo = true;

  // 视频区是否可见
  private boolean videoVisible = true;
  // 课件区域是否可见
  private boolean pptVisible = true;
  // 是否在播放中
  boolean playing;
  // 前当直播间的请求信息
  LiveRequestFactory.LiveRequest liveRequest;
  // 获取直播间数据用的viewModel
  LiveViewModel viewModel;
  // Loading的弹窗
  private Dialog loadingDialog;

  // 播放区域的容器
  @BindView(R2.id.topContainer)
  AutoHeightVideoViewContainer topContainer;
  // 播放区域的View
  @BindView(R2.id.textureView)
  OblelioTextureView textureView;
  // 播放器渲染用的Surface
  private Surface surface;
  // 顶部布局
  @BindView(R2.id.rl_top_layout)
  RelativeLayout mRlTopLayout;
  // ppt显示的view
  @BindView(R2.id.doc_view)
  DocView docView;
  // 直播加载状态提示Loading
  @BindView(R2.id.rl_loading)
  RelativeLayout rlLoading;
  // 直播状态的提示文字
  @BindView(R2.id.tv_live_status)
  TextView tvLiveStatus;
  // 播放区域的点击层
  @BindView(R2.id.click_view)
  View clickView;
  // 弹幕
  @BindView(R2.id.danmuView)
  DanMuSurfaceView mDanMuView;

  // 竖屏下的评价按钮
  @BindView(R2.id.iv_portait_evaluate)
  ImageView ivPortaitEvaluate;

  // 竖屏下的布局
  @BindView(R2.id.rl_portait_layout)
  RelativeLayout rlPortaritLayout;
  /**
   * Created in initLiveRoom after login succeeds, so it is null before then. The player callbacks
   * and LiveDataListener's tasks reach it through this package-private field.
   */
  LivePortaitViewManager portaitViewManager;

  // 横屏下的布局
  @BindView(R2.id.rl_landscape_layout)
  RelativeLayout rlLandscapeLayout;
  /**
   * Built in initLiveRoom with the shared InputMethodManager. It also receives soft-keyboard
   * changes from orientationListener and gets the first chance to consume back presses.
   */
  LiveLandscapeViewManager landscapeViewManager;

  // 聊天布局
  @BindView(R2.id.rl_chat_layout)
  RelativeLayout rlChatLayout;
  /**
   * Null until initLiveRoom runs. The chat tasks skip adding entries while it is null, and
   * onBackPressed lets it consume back before the exit dialog.
   */
  ChatLayoutController chatController;

  /**
   * Shows the evaluate buttons when it fires. It is kept as a field so onDestroy can cancel it.
   */
  TimerTask evaluateTask;
  // 页面的内容根View
  private View rootView;
  // 操作软键盘用的
  private InputMethodManager inputMethodManager;
  /**
   * Watches rootView for soft-keyboard changes and forwards them to landscapeViewManager.
   * onDestroy releases it.
   */
  private SoftKeyboardWatcher orientationListener;
  // 用来接收练习题队列的数据
  PracticeHandler practiceHandler;

  /**
   * initLiveRoom resets it to false. LiveDataListener sets it on the first non-empty history
   * batch, so later history batches are ignored.
   */
  boolean historyLoaded;
  /**
   * A single timer that only carries the evaluate prompt. onDestroy cancels it.
   */
  private Timer timer = new Timer();

  /**
   * switchMainView sets both views. mainView is drawn as the small top-right overlay and
   * secondaryView fills the container. Both stay null until then, which layoutViews checks before
   * doing anything.
   */
  private View mainView, secondaryView;

  // 直播用的视频播放器和视频源做了绑定之后的视频播放器准备好之后的回调
  IMediaPlayer.OnPreparedListener preparedListener =
      new IMediaPlayer.OnPreparedListener() {
        // Runs once the bound stream is ready. It attaches the surface if the texture view has
        // already produced one, clears the loading and status views, reveals the layout for the
        // current orientation and marks both managers ready.
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
          if (surface != null) {
            player.setSurface(surface);
          }
          rlLoading.setVisibility(View.GONE);
          tvLiveStatus.setVisibility(View.GONE);
          if (isPortrait()) {
            setPortraitVisibility(View.VISIBLE);
          } else {
            rlLandscapeLayout.setVisibility(View.VISIBLE);
          }
          portaitViewManager.setLiveReady(true);
          landscapeViewManager.setLiveReady(true);
        }
      };
  IMediaPlayer.OnVideoSizeChangedListener videoSizeListener =
      new IMediaPlayer.OnVideoSizeChangedListener() {

        @Override
        public void onVideoSizeChanged(
            IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
          // Size reports with a zero side are ignored, so the texture view keeps its last known
          // size.
          if (width == 0 || height == 0) {
            return;
          }
          textureView.setVideoSize(width, height);
        }
      };

  /**
   * Builds one scrolling comment from a chat message as "name:message". Students get white text at
   * speed 50. Any other role, including a null role, gets yellow text at speed 100. Text size is
   * 19dp either way.
   */
  final DanMuModel buildDanmu(ChatMessage chatMessage) {
    DanMuModel danmuEntity = new DanMuModel();
    danmuEntity.padding = dp2px(this, 20);
    danmuEntity.setType(1);
    if ("student".equalsIgnoreCase(chatMessage.getUserRole())) {
      // 字体
      danmuEntity.textSize = dp2px(this, 19f);
      danmuEntity.textColor = Color.WHITE;
      danmuEntity.setSpeed(50);
    } else {
      danmuEntity.textSize = dp2px(this, 19f);
      danmuEntity.textColor = Color.YELLOW;
      danmuEntity.setSpeed(100);
    }
    String content = chatMessage.getUserName() + ":" + chatMessage.getMessage();
    // If ChatSpanUtil returns null or empty text, the raw "name:message" string is used instead.
    SpannableString spannableString = ChatSpanUtil.format(this, new SpannableString(content));
    if (spannableString != null && !spannableString.toString().isEmpty()) {
      danmuEntity.text = spannableString;
    } else {
      danmuEntity.text = content;
    }
    return danmuEntity;
  }

  /**
   * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For example,
   * 19dp at density 1.5 is 28.5, which becomes 29 rather than 28.
   */
  private int dp2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

  /**
   * Uses the top layout's window token. It is called at the end of every orientation change
   * handled in onConfigurationChanged.
   */
  private void hideSoftInput() {
    InputMethodManager imm =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(mRlTopLayout.getWindowToken(), 0);
  }

  /**
   * The video/document swap is offered only while both video and PPT are visible. Hiding either
   * one disables the swap in both orientations.
   */
  private void updateLayoutState() {
    if (videoVisible && pptVisible) {
      portaitViewManager.setSwitchEnabled(true);
      landscapeViewManager.setSwitchEnabled(true);
    } else {
      portaitViewManager.setSwitchEnabled(false);
      landscapeViewManager.setSwitchEnabled(false);
    }
  }

  /**
   * Runs from onCreate, so practiceHandler exists before onResume uses it and before
   * LiveDataListener forwards practice and vote events to it.
   */
  private void initHandler() {
    practiceHandler = new PracticeHandler();
    practiceHandler.attach(this);
  }

  /**
   * Registers observers tied to this activity's lifecycle. The initSuccess observer is the only
   * path shown that starts initLiveRoom.
   */
  private void observeViewModel() {
    viewModel.loading.observe(
        this,
        new Observer<Boolean>() {
          @Override
          public void onChanged(@Nullable Boolean show) {
            // Any value other than TRUE, including null, dismisses the loading dialog if one is
            // showing.
            if (!Boolean.TRUE.equals(show) && loadingDialog != null && loadingDialog.isShowing()) {
              loadingDialog.dismiss();
            }
          }
        });
    viewModel.initSuccess.observe(
        this,
        new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean initSuccess) {
            if (Boolean.TRUE.equals(initSuccess)) {
              initLiveRoom();
            }
          }
        });
    viewModel.loginError.observe(
        this,
        new Observer<DWLiveException>() {
          @Override
          public void onChanged(@Nullable DWLiveException exception) {
            // The dialog cannot be cancelled, so the user must either retry the login through
            // enterRoom or finish the activity.
            new AlertDialog.Builder(LiveActivity.this)
                .setTitle("进入直播间失败")
                .setMessage(exception.getLocalizedMessage())
                .setCancelable(false)
                .setPositiveButton(
                    "重试",
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        viewModel.enterRoom();
                      }
                    })
                .setNegativeButton(
                    android.R.string.cancel,
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        finish();
                      }
                    })
                .show();
          }
        });
    viewModel.evaluateResult.observe(
        this,
        new Observer<LiveViewModel.EvaluateResult>() {
          @Override
          public void onChanged(@Nullable LiveViewModel.EvaluateResult result) {
            switch (result) {
              case Failure:
                ToastUtil.show(getApplicationContext(), "评价失败");
                break;
              // On success, both evaluate buttons are hidden and the result is stored per username
              // and live id. initLiveRoom reads that record through hasEvaluated and does not
              // schedule the prompt again.
              case Success:
                ToastUtil.show(getApplicationContext(), "评价成功");
                landscapeViewManager.setEvaluateVisibility(View.GONE);
                setEvaluateVisibility(View.GONE);
                EvaluateRecord.saveEvaluated(LiveActivity.this, username, everstarLiveId);
                break;
            }
          }
        });
    viewModel.signInState.observe(
        this,
        new Observer<SignInState>() {
          @Override
          public void onChanged(SignInState signInState) {
            if (signInState == null) {
              return;
            }
            int signInTime = signInState.time;
            // A sign-in time of 0 or less is ignored.
            if (signInTime > 0) {
              viewModel.handleSignIn(signInTime);
            }
          }
        });
    viewModel.signInTime.observe(
        this,
        new Observer<Integer>() {
          @Override
          public void onChanged(@Nullable final Integer i) {
            // The dialog shows the time as text, and confirming it calls confirmSignIn.
            if (i > 0) {
              new SignInDialog(LiveActivity.this, new SignInDialog.OnSignInListener() {
                @Override
                public void onSignIn() {
                  viewModel.confirmSignIn();
                }
              }).show(String.valueOf(i));
            }
          }
        });
  }

  /**
   * Creates the player, then wires the surface, prepared and size listeners before binding this
   * activity's listener, doc view and player to the SDK.
   */
  private void initPlayer() {
    player = new DWLivePlayer(this);
    textureView.setOnSurfaceStateChangeListener(
        new OblelioTextureView.OnSurfaceStateChangeListener() {
          @Override
          public void onSurfaceAvailable(@Nullable Surface newSurface) {
            // Called whenever the texture view offers a surface. A null surface is ignored. If the
            // player is already playing, it only needs the new surface; otherwise the SDK stream
            // is started on that surface.
            if (newSurface != null) {
              surface = newSurface;
              if (player.isPlaying()) {
                player.setSurface(surface);
              } else {
                dwLive.start(surface);
              }
            }
          }
        });
    player.setOnPreparedListener(preparedListener);
    player.setOnVideoSizeChangedListener(videoSizeListener);
    // 给课件和直播流视频源绑定播放器和监听事件
    dwLive.setDWLivePlayParams(liveListener, LiveActivity.this, docView, player);
    // The document is set to NORMAL_MODE right after the play parameters are bound.
    dwLive.changeDocModeType(DWLive.DocModeType.NORMAL_MODE);
  }

  private void initLiveRoom() {
    docView.getWebView().getSettings().setTextZoom(100);
    // A missing network also counts as not Wi-Fi, so this toast appears when offline too.
    if (!isWifi(this)) {
      ToastUtil.show(this, "非wifi环境请注意流量耗费");
    }
    // 重置历史消息的加载状态
    historyLoaded = false;
    // 保持屏幕常亮
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.BLACK);
    }
    // Must run before the managers and the chat controller are built, because it fills
    // inputMethodManager, which they receive.
    initOrientationListener();
    portaitViewManager = new LivePortaitViewManager(this, mRlTopLayout);
    portaitViewManager.init();
    landscapeViewManager = new LiveLandscapeViewManager(this, rlLandscapeLayout, inputMethodManager);
    landscapeViewManager.init();
    chatController =
        new ChatLayoutController(
            this, findViewById(R.id.chat_view_container), rootView, inputMethodManager);
    chatController.init();
    // The player is created after the managers because its prepared callback calls into both of
    // them.
    initPlayer();
    TemplateInfo templateInfo = dwLive.getTemplateInfo();
    if (templateInfo != null) {
      this.templateType = templateInfo.getType();
      // Template types "4" and "5" put the video in the corner overlay with the document filling
      // the area. Any other type puts the document in the corner, records mainIsVideo as false and
      // then hides the document through updateDocVisibility. A null TemplateInfo leaves mainView
      // and secondaryView unset.
      if (templateInfo.getType().equals("4") || templateInfo.getType().equals("5")) {
        switchMainView(true);
      } else {
        switchMainView(false);
        mainIsVideo = false;
        updateDocVisibility();
      }
    }
    // 默认弹幕不开启
    setDanmuVisibility(false);
    topContainer.setFullscreen(false);
    //设置老师的信息
    portaitViewManager.setTeacherInfo(teacherName, teacherIconUrl);
    landscapeViewManager.setTeacherInfo(teacherName, teacherIconUrl);
    // 设置评价按钮的状态
    boolean hasSubmittedEvaluate =
        EvaluateRecord.hasEvaluated(getApplicationContext(), username, everstarLiveId);
    Log.e(TAG, hasSubmittedEvaluate ? "已经评价过了" : "还没有评价过");
    // 在直播结束前30分钟显示评价按钮
    long delayTime =
        (liveEndTime - TimeUnit.MINUTES.toMillis(30)) - System.currentTimeMillis();
    Log.e(
        TAG,
        "弹出评价的时间戳------>" + delayTime + "----------当前的时间戳----->" + System.currentTimeMillis());
    evaluateTask =
        new TimerTask() {
          @Override
          public void run() {
            // TimerTask runs on the timer's own thread, so the visibility changes are moved onto
            // the UI thread.
            runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    setEvaluateVisibility(View.VISIBLE);
                    landscapeViewManager.setEvaluateVisibility(View.VISIBLE);
                  }
                });
          }
        };
    if (delayTime > 0 && !hasSubmittedEvaluate) {
      timer.schedule(evaluateTask, delayTime);
    }
    // Live info and config are requested only after the views exist. The watch record is saved
    // only when the caller asked for it.
    viewModel.requestLiveInfo(everstarLiveId);
    viewModel.requestLiveConfig(everstarLiveId);
    if (needSaveLiveRecord) {
      viewModel.saveLiveRecord(this, everstarLiveId);
    }
  }

  final boolean isPortrait() {
    return getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_PORTRAIT;
  }

  private static boolean isWifi(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    // getActiveNetworkInfo returns null when there is no active network, and that case counts as
    // not Wi-Fi.
    return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
  }

  private void initOrientationListener() {
    // Also fills inputMethodManager, which the landscape manager and chat controller receive in
    // initLiveRoom.
    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    orientationListener = new SoftKeyboardWatcher(rootView, false);
    orientationListener.setListener(
        new SoftKeyboardWatcher.OnSoftKeyboardChangeListener() {
          @Override
          public void onSoftKeyboardChanged(boolean isSecondaryTokenDown) {
            landscapeViewManager.onSoftKeyboardChanged(isSecondaryTokenDown);
          }
        });
  }

  @Override
  public void onBackPressed() {
    // In landscape, back only forces portrait. In portrait, the landscape manager and then the
    // chat controller may consume it, and only then does the exit confirmation appear.
    if (!isPortrait()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      return;
    }
    if (landscapeViewManager != null && landscapeViewManager.handleBackPressed()) {
      return;
    }
    if (chatController != null && chatController.handleBackPressed()) {
      return;
    }
    new AlertDialog.Builder(this)
        .setMessage("确定要退出直播间吗？")
        .setPositiveButton(
            "确定",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                finish();
              }
            })
        .setNegativeButton(
            "取消",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
        .show();
  }

  /** 上报观看数据 */
  private void reportViewDuration(long duration) {
    // 上报观看时长
    Map<String, Object> map = StatisticManager.buildBaseParams(productType);
    // The report adds the live id, the room title when room info is available, and the watch
    // duration in seconds to the base parameters built for productType.
    map.put("xh_id", everstarLiveId);
    if (dwLive.getRoomInfo() != null) {
      map.put("xh_title", dwLive.getRoomInfo().getName());
    }
    map.put("xh_duration", duration);
    StatisticManager.getInstance().report(this, "xh_live_view", map);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Order matters here. Injection fills the routed fields before setLoginParams reads them.
    // ButterKnife can bind only after setContentView. rootView must exist before initLiveRoom
    // hands it to the chat controller and the keyboard watcher.
    ARouter.getInstance().inject(this);
    liveRequest = LiveRequestFactory.create(this);
    viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
    viewModel.setLoginParams(ccId, roomId, username, password, nickName, productType, everstarLiveId);
    viewModel.setup(liveRequest, LiveEnvironment.create(this));
    setContentView(R.layout.activity_live);
    ButterKnife.bind(this);
    rootView = getWindow().getDecorView().findViewById(android.R.id.content);
    // enterRoom starts the login, and its outcome reaches the screen through the observers
    // registered just below.
    viewModel.enterRoom();
    viewModel.loadData();
    observeViewModel();
    initHandler();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Starts the watch-time span that onPause closes and reports.
    startTime = SystemClock.elapsedRealtime();
    practiceHandler.onResume(rootView);
    // player and surface stay null until initLiveRoom and the texture view have produced them.
    // When both exist, the surface is reattached, or the stream is restarted because onPause
    // stopped the SDK.
    if (player != null) {
      if (surface != null) {
        if (player.isPlaying()) {
          player.setSurface(surface);
        } else {
          dwLive.start(surface);
        }
      }
    }
    mDanMuView.resume();
  }

  @Override
  protected void onPause() {
    long endTime = SystemClock.elapsedRealtime();
    // Watch time is reported in whole seconds through integer division. For example, 125,900 ms
    // elapsed reports 125.
    long watchTime = (endTime - startTime) / 1000;
    reportViewDuration(watchTime);
    practiceHandler.onPause();
    if (player != null && player.isPlaying()) {
      player.pause();
    }
    if (landscapeViewManager != null) {
      landscapeViewManager.pause();
    }
    if (dwLive != null) {
      // Stopping the SDK here is why onResume calls dwLive.start again.
      dwLive.stop();
    }
    mDanMuView.pause();
    super.onPause();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Log.e(TAG, "onConfigurationChanged: ----------->");
    // The view managers exist only after initLiveRoom.
    if (portaitViewManager == null || landscapeViewManager == null) {
      return;
    }
    // Portrait shows the top bar and the portrait and chat layouts, and hides the danmaku.
    // Landscape goes fullscreen and shows the danmaku only if the landscape manager has it
    // enabled. Both branches rerun layoutViews and resize the container for their mode.
    switch (newConfig.orientation) {
      case Configuration.ORIENTATION_PORTRAIT:
        // 切换成竖屏时，显示状态栏
        mRlTopLayout.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setPortraitVisibility(View.VISIBLE);
        rlLandscapeLayout.setVisibility(View.GONE);
        portaitViewManager.setActive(true);
        // 隐藏弹幕
        setDanmuVisibility(false);
        layoutViews(mainView, false);
        topContainer.setFullscreen(false);
        break;
      case Configuration.ORIENTATION_LANDSCAPE:
        // 切换成横屏时，隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setPortraitVisibility(View.GONE);
        rlLandscapeLayout.setVisibility(View.VISIBLE);
        landscapeViewManager.setActive(true);
        if (landscapeViewManager.isDanmuEnabled()) {
          setDanmuVisibility(true);
        }
        layoutViews(mainView, true);
        topContainer.setFullscreen(true);
        break;
    }
    hideSoftInput();
  }

  /** 评价按钮的显示与隐藏 */
  private void setEvaluateVisibility(int visibility) {
    ivPortaitEvaluate.setVisibility(visibility);
  }

  private void setPortraitVisibility(int visibility) {
    // The chat layout is shown and hidden together with the portrait layout. The portrait manager
    // is active exactly when they are visible.
    rlPortaritLayout.setVisibility(visibility);
    rlChatLayout.setVisibility(visibility);
    portaitViewManager.setActive(visibility == View.VISIBLE);
  }

  // 是否切换视频区域和课件区域
  final void switchMainView(boolean mainIsVideo) {
    // true puts the video in mainView, which layoutViews draws as the small top-right overlay, and
    // lets the document fill the container; false swaps them. The mainIsVideo field is not changed
    // here; toggleMainView and initLiveRoom update it.
    if (mainIsVideo) {
      this.mainView = textureView;
      this.secondaryView = docView;
    } else {
      this.mainView = docView;
      this.secondaryView = textureView;
    }
    layoutViews(mainView, !isPortrait());
    portaitViewManager.setMainIsVideo(mainIsVideo);
    landscapeViewManager.setMainIsVideo(mainIsVideo);
  }

  public void switchPlaySource(int index) {
    // index is zero-based, so index 1 shows the toast "切换到线路2".
    dwLive.changePlaySource(index);
    landscapeViewManager.setPlaySource(index);
    portaitViewManager.setPlaySource(index);
    Toast.makeText(this, "切换到线路" + (index + 1), Toast.LENGTH_SHORT).show();
  }

  public void toggleVideo() {
    videoVisible = !videoVisible;
    // Hiding the video also switches the SDK to sound-only playback, and showing it switches back
    // to video mode.
    if (videoVisible) {
      dwLive.setDefaultPlayMode(DWLive.PlayMode.VIDEO);
    } else {
      dwLive.setDefaultPlayMode(DWLive.PlayMode.SOUND);
    }
    textureView.setVisibility(videoVisible ? View.VISIBLE : View.GONE);
    ToastUtil.show(LiveActivity.this, "视频画面" + "已" + (videoVisible ? "开启" : "关闭"));
    portaitViewManager.setVideoVisible(videoVisible);
    landscapeViewManager.setVideoVisible(videoVisible);
    updateLayoutState();
  }

  public void toggleMainView() {
    // Passes the opposite of the current value and then flips the field, so the field tracks what
    // this method last passed to switchMainView.
    switchMainView(!mainIsVideo);
    mainIsVideo = !mainIsVideo;
  }

  public void setDanmuVisibility(boolean visibility) {
    mDanMuView.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  // 切换课件的显示与隐藏
  public void togglePpt() {
    // Hiding the PPT also disables the video/document swap through updateLayoutState.
    this.pptVisible = !this.pptVisible;
    docView.setVisibility(pptVisible ? View.VISIBLE : View.GONE);
    portaitViewManager.setPptVisible(pptVisible);
    landscapeViewManager.setPptVisible(pptVisible);
    ToastUtil.show(this, "PPT已" + (pptVisible ? "开启" : "关闭"));
    updateLayoutState();
  }

  public void resetViews() {
    portaitViewManager.reset();
    landscapeViewManager.reset();
  }

  /** 课件显示的模式 */
  private String templateType;

  public void updateDocVisibility() {
    // templateType is null until initLiveRoom reads TemplateInfo. An empty, null or other type
    // hides the document and removes the swap control in both orientations. Types "4" and "5" keep
    // the document visible.
    if (!TextUtils.isEmpty(templateType) && (templateType.equals("4") || templateType.equals("5"))) {
      docView.setVisibility(View.VISIBLE);
    } else {
      docView.setVisibility(View.GONE);
      portaitViewManager.setSwitchEnabled(false);
      portaitViewManager.onDocHidden();
      landscapeViewManager.setSwitchEnabled(false);
      landscapeViewManager.onDocHidden();
    }
  }

  public void signIn(int time) {
    // Delegates to the view model and adds this room's live id.
    viewModel.signIn(this, time, everstarLiveId);
  }

  /** 唯一的处理视频/课件在不同模式下相互切换时,两个在视图层次上的顺序 */
  public void layoutViews(View mainView, boolean isFullScreen) {
    // Nothing to lay out until switchMainView has set both views.
    if (mainView == null || secondaryView == null) {
      return;
    }
    // Both branches anchor mainView to the top-right corner. Fullscreen uses 133.5×100dp placed
    // 45dp from the top and 15dp from the right. Otherwise it uses 80×60dp placed 38dp from the
    // top and 10dp from the right.
    RelativeLayout.LayoutParams paramsMain;
    if (isFullScreen) { // 全屏 右上角为要切换的view
      paramsMain = (RelativeLayout.LayoutParams) mainView.getLayoutParams();
      paramsMain.leftMargin = 0;
      paramsMain.bottomMargin = 0;
      paramsMain.height = (int)
          TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 100, mainView.getResources().getDisplayMetrics());
      paramsMain.width = (int)
          TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 133.5f, mainView.getResources().getDisplayMetrics());
      paramsMain.topMargin = (int)
          TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 45, mainView.getResources().getDisplayMetrics());
      paramsMain.rightMargin = (int)
          TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 15, mainView.getResources().getDisplayMetrics());
    } else { // 非全屏 右上角为要切换的view
      paramsMain = (RelativeLayout.LayoutParams) mainView.getLayoutParams();
      paramsMain.rightMargin = (int)
          TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 10, mainView.getResources().getDisplayMetrics());
      paramsMain.topMargin = (int)
          TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 38, mainView.getResources().getDisplayMetrics());
      paramsMain.bottomMargin = 0;
      paramsMain.leftMargin = 0;
      paramsMain.height = (int)
          TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 60, mainView.getResources().getDisplayMetrics());
      paramsMain.width = (int)
          TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 80, mainView.getResources().getDisplayMetrics());
    }
    // Passing 0 as the second argument clears the left and bottom rules, so an earlier layout
    // cannot stretch the overlay.
    paramsMain.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
    paramsMain.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    paramsMain.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    paramsMain.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
    mainView.setLayoutParams(paramsMain);
    RelativeLayout.LayoutParams paramsSecondary =
        new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    paramsSecondary.addRule(RelativeLayout.CENTER_IN_PARENT);
    secondaryView.setLayoutParams(paramsSecondary);
    // The overlay is raised above the full-size view, and then clickView is raised above both, so
    // taps still reach onPlayClick.
    this.mainView.bringToFront();
    clickView.bringToFront();
  }

  @OnClick(R2.id.iv_portait_evaluate)
  public void onIvPortaitEvaluateClick() {
    portaitViewManager.showEvaluateDialog();
  }

  @OnClick(R2.id.click_view)
  public void onPlayClick(View view) {
    // 视频播放过程中才可以点击
    if (!playing) {
      return;
    }
    // Taps toggle the controls of whichever orientation is current.
    if (isPortrait()) {
      portaitViewManager.toggleControls();
    } else {
      landscapeViewManager.toggleControls();
    }
  }

  @Override
  protected void onDestroy() {
    // Drops pending posts to this handler before the managers are destroyed.
    handler.removeCallbacksAndMessages(null);
    if (portaitViewManager != null) {
      portaitViewManager.destroy();
    }
    if (landscapeViewManager != null) {
      landscapeViewManager.destroy();
    }
    // The player exists only after initLiveRoom. It is paused, stopped and released in that order.
    if (player != null) {
      player.pause();
      player.stop();
      player.release();
    }
    if (orientationListener != null) {
      orientationListener.release();
    }
    //在退出直播间时，调用onDestroy方法
    if (dwLive != null) {
      dwLive.onDestroy();
    }
    super.onDestroy();
    if (docView != null) {
      docView.clearDrawInfo();
      if (docView.getWebView() != null) {
        docView.getWebView().clearPageInfo();
      }
    }
    this.mDanMuView.release();
    // Cancelling the timer discards any evaluate prompt that is still pending.
    timer.cancel();
    if (evaluateTask != null) {
      evaluateTask.cancel();
    }
  }
}
