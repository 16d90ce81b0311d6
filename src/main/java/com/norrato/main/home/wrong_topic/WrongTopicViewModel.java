/*
 * Loads and deletes the user's wrong questions and exposes the results through two LiveData
 * fields: one holds the view state (loading, empty, content, error) and one holds the topic list.
 * loadWrongTopics reads question ids and then the matching topics from the local database. It
 * links each topic to its same-id siblings and posts the state and the list on the main thread.
 * deleteWrongTopics asks the community service to delete on the server, removes local rows only
 * when the response reports success, and then reloads the list for the same mainTestType. Both
 * chains are registered through addDisposable.
 */
package com.norrato.main.home.wrong_topic;

import android.app.Application;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.norrato.bean.Code;
import com.norrato.topic.TopicEntity;
import com.norrato.data.TopicDataHelper;
import com.norrato.data.TopicDatabase;
import com.norrato.main.api.CommunityService;
import com.norrato.main.api.CommunityServiceEmployer;
import com.norrato.util.ListUtils;
import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 功能描述：错题库ViewModel
 */
public final class WrongTopicViewModel extends BaseViewModel {

   private static final String TAG = "WrongTopicViewModel";

   private final Application application;

   private final MutableLiveData<StateFrameLayout.ViewState> viewStateLiveData;

   private final MutableLiveData<List<TopicEntity>> wrongTopicLiveData;

   /**
    * Resolved from AppComponent on first use, which here is the first deleteWrongTopics call.
    */
   private final Lazy<IAppInfoBridge> appInfoBridge$delegate;

   public static final Companion Companion = new Companion();

   // 服务端删除成功后再删除本地错题
   private static final Boolean deleteIfSuccess(WrongTopicViewModel this$0, List<String> questionIdList, Code code) {
      boolean deleted;
      // Runs in the map step, before observeOn moves to the main thread. A failed response code
      // leaves local data untouched and yields false.
      if (code.isSuccess()) {
         deleted = TopicDataHelper.deleteWrongTopics(this$0.application, questionIdList);
      } else {
         deleted = false;
      }

      return deleted;
   }

   private static final void onDeleteResult(WrongTopicViewModel this$0, int mainTestType, Boolean it) {
      String message;
      // Only a true result reloads the list, which first passes through LOADING again. A false
      // result only logs.
      if (it) {
         this$0.loadWrongTopics(mainTestType);
         message = "成功------》";
      } else {
         message = "失败------》";
      }

      Log.i("删除错题---->", message);
   }

   /**
    * Network and database errors are only logged. The view state stays as it was.
    */
   private static final void onDeleteError(Throwable it) {
      Log.i("删除错题---->", "失败------》");
   }

   private final IAppInfoBridge getAppInfoBridge() {
      return this.appInfoBridge$delegate.getValue();
   }

   private static final void queryQuestionIds(WrongTopicViewModel this$0, int mainTestType, ObservableEmitter<String> it) {
      // The second query argument is passed as -1. A null result becomes an empty string because
      // RxJava 2 rejects null in onNext, and that empty string still flows into queryTopics.
      String questionIds = TopicDatabase.getInstance(this$0.application).wrongTopicDao().queryQuestionIds(mainTestType, -1);
      it.onNext(questionIds == null ? "" : questionIds);
      it.onComplete();
   }

   private static final ObservableSource<List<TopicEntity>> queryTopics(WrongTopicViewModel this$0, int mainTestType, String it) {
      // Wraps a synchronous DAO call in just(), so the topic query runs when flatMap receives the
      // id string, on the same thread as the create step.
      return Observable.just(TopicDatabase.getInstance(this$0.application).topicDao().queryTopics(it, mainTestType));
   }

   // 按题目 id 分组，让同组的每道题都持有整组题目
   private static final List<TopicEntity> groupTopics(List<TopicEntity> it) {
      // Example: the input A(id 5), B(id 5), C(id 7) leaves A and B each holding [A, B] and C
      // holding [C]. Members of a group keep their input order.
      SparseArray<List<TopicEntity>> groups = new SparseArray<>();
      for (TopicEntity topicEntity : it) {
         List<TopicEntity> topics = groups.get(topicEntity.getQuestionId());
         if (topics == null) {
            topics = new ArrayList<>();
            groups.put(topicEntity.getQuestionId(), topics);
         }

         topics.add(topicEntity);
      }

      int size = groups.size();
      for (int i = 0; i < size; i++) {
         List<TopicEntity> topicsInGroup = groups.valueAt(i);
         for (TopicEntity entity : topicsInGroup) {
            // Clearing first means each entity ends up holding exactly its current group, with no
            // entries left from an earlier assignment.
            entity.groupTopicEntities.clear();
            entity.groupTopicEntities.addAll(topicsInGroup);
         }
      }

      // The input list is returned mutated in place. Grouping does not change its order.
      return it;
   }

   private static final void onTopicsLoaded(WrongTopicViewModel this$0, List<TopicEntity> topics) {
      Log.i(TAG, "错题的数量---->" + topics.size());
      // An empty result sets EMPTY but leaves wrongTopicLiveData at its previous value, so
      // observers should go by the view state.
      if (ListUtils.isEmpty(topics)) {
         this$0.getViewStateLiveData().setValue(StateFrameLayout.ViewState.EMPTY);
      } else {
         // The state is set before the list, so an observer of the list can rely on CONTENT
         // already being set.
         this$0.getViewStateLiveData().setValue(StateFrameLayout.ViewState.CONTENT);
         this$0.getWrongTopicLiveData().setValue(topics);
      }
   }

   private static final void onLoadError(WrongTopicViewModel this$0, Throwable it) {
      Log.i(TAG, "获取错题出错了---->" + it.getLocalizedMessage());
      this$0.getViewStateLiveData().setValue(StateFrameLayout.ViewState.OTHER_ERROR);
   }

   public final void deleteWrongTopics(String productType, final int mainTestType, List<String> questionIdList) {
      CommunityService service = CommunityServiceEmployer.INSTANCE.getCommunityService();
      String username = this.getAppInfoBridge().getUserInfo().getUsername();
      // The id list and a comma go through a helper whose result is sent as the questionIds
      // argument. questionIdList itself is kept for the local delete.
      String questionIds = m.a.a.b.b_2.i(questionIdList, ",");
      this.addDisposable(service.deleteWrongTopic(username, productType, questionIds, "")
            .subscribeOn(io.reactivex.y0.b_2.c())
            .map(code -> deleteIfSuccess(this, questionIdList, code))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success -> onDeleteResult(this, mainTestType, success), throwable -> onDeleteError(throwable)));
   }

   public final MutableLiveData<StateFrameLayout.ViewState> getViewStateLiveData() {
      return this.viewStateLiveData;
   }

   public final void loadWrongTopics(int mainTestType) {
      // setValue has to run on the main thread, so this method is meant to be called from there.
      // The queries themselves run under subscribeOn.
      this.viewStateLiveData.setValue(StateFrameLayout.ViewState.LOADING);
      this.addDisposable(Observable.<String>create(emitter -> queryQuestionIds(this, mainTestType, emitter))
            .flatMap(questionIds -> queryTopics(this, mainTestType, questionIds))
            .map(topics -> groupTopics(topics))
            .subscribeOn(io.reactivex.y0.b_2.c())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(topics -> onTopicsLoaded(this, topics), throwable -> onLoadError(this, throwable)));
   }

   public final MutableLiveData<List<TopicEntity>> getWrongTopicLiveData() {
      return this.wrongTopicLiveData;
   }

   public WrongTopicViewModel(Application app) {
      super(app);
      this.application = app;
      this.viewStateLiveData = new MutableLiveData<>();
      this.wrongTopicLiveData = new MutableLiveData<>();
      // Deferred so that AppComponent is not queried while the view model is being constructed.
      this.appInfoBridge$delegate = LazyKt.lazy(() -> AppComponent.obtain(this.application).getAppInfoBridge());
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
