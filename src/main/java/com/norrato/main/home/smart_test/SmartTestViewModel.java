/*
 * Loads the current user's topic units for a product type, flags the unit and tests holding the
 * most recent record, and publishes the outcome through two LiveData fields. loadTopics sets
 * LOADING, then an Observable fetches the units through the topic data bridge with the username
 * from the app info bridge, and markLastRecord flags them. On the main thread, onTopicsLoaded then
 * sets CONTENT or EMPTY, or onLoadError sets OTHER_ERROR. Both bridges are looked up from
 * AppComponent lazily, on their first use.
 */
package com.norrato.main.home.smart_test;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.topicentity.TopicUnit;
import com.tellenix.contract.topicentity.topicinfo.TopicRecord;
import com.tellenix.contract.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.y0.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class SmartTestViewModel extends BaseViewModel {
   @NotNull
   private static final String TAG = "SmartTestViewModel";
   @NotNull
   public static final SmartTestViewModel.Companion Companion = new SmartTestViewModel.Companion();
   @NotNull
   private final Application application;
   @NotNull
   private final Lazy<ITopicDataBridge> topicDataBridge$delegate;
   @NotNull
   private final Lazy<IAppInfoBridge> appInfoBridge$delegate;
   @NotNull
   private final MutableLiveData<StateFrameLayout.ViewState> viewStateLiveData;
   @NotNull
   private final MutableLiveData<Pair<Integer, List<TopicUnit>>> topicListLiveData;

   private final IAppInfoBridge getAppInfoBridge() {
      return this.appInfoBridge$delegate.getValue();
   }

   // Returns the record with the latest end time over all tests, or null if none was done.
   private final TopicRecord findLatestRecord(List<? extends TopicUnit> topicChapterList) {
      // Gathers the non-null records of every test in every unit.
      ArrayList<TopicRecord> records = new ArrayList<>();
      Iterator<? extends TopicUnit> unitIterator = topicChapterList.iterator();

      while(unitIterator.hasNext()) {
         for (TopicUnit.Test test : unitIterator.next().getTests()) {
            TopicRecord record = test.getDoTopicInfo();
            if (record != null) {
               records.add(record);
            }
         }
      }

      // The empty check is needed because Collections.max throws NoSuchElementException on an
      // empty collection.
      return !records.isEmpty() ? Collections.max(records, (left, right) -> compareByEndTime(left, right)) : null;
   }

   /**
    * A null record counts as end time 0, so a record ending at 5 compared with null gives
    * Long.compare(5, 0) = 1.
    */
   private static final int compareByEndTime(TopicRecord left, TopicRecord right) {
      long leftEndTime;
      if (left == null) {
         leftEndTime = 0L;
      } else {
         leftEndTime = left.getEndTime();
      }

      long rightEndTime;
      if (right == null) {
         rightEndTime = 0L;
      } else {
         rightEndTime = right.getEndTime();
      }

      return Long.compare(leftEndTime, rightEndTime);
   }

   private static final void emitTopicUnits(SmartTestViewModel viewModel, String productType, ObservableEmitter<List<TopicUnit>> emitter) {
      // Runs synchronously inside create, so an exception from the bridge calls reaches the
      // subscriber's error handler instead of escaping.
      emitter.onNext(viewModel.getTopicDataBridge().getTopicUnit(viewModel.getContext(), viewModel.getAppInfoBridge().getUserInfo().getUsername(), 1, productType));
      emitter.onComplete();
   }

   // Flags the test and unit holding the latest record and emits that unit's index with the list.
   private static final ObservableSource<Pair<Integer, List<TopicUnit>>> markLastRecord(SmartTestViewModel viewModel, List<TopicUnit> units) {
      // Found before any flags are cleared, since the later loop only compares end times against
      // it.
      TopicRecord latestRecord = viewModel.findLatestRecord(units);
      Iterator<TopicUnit> unitIterator = units.iterator();
      int lastIndex = 0;
      int index = 0;

      while(unitIterator.hasNext()) {
         int nextIndex = index + 1;
         TopicUnit unit = unitIterator.next();
         // Clears flags left by an earlier load so that only the current latest unit stays marked.
         units.get(index).setLast(false);

         for (TopicUnit.Test test : unit.getTests()) {
            test.setLastTopicRecord(false);
            TopicRecord record = test.getDoTopicInfo();
            // Matches by equal end time, so several tests can be flagged, and lastIndex keeps the
            // last matching unit. If units 0 and 2 both match, lastIndex is 2; with no records
            // nothing is flagged and lastIndex stays 0.
            if (record != null && latestRecord != null && latestRecord.getEndTime() == record.getEndTime()) {
               test.setLastTopicRecord(true);
               units.get(index).setLast(true);
               lastIndex = index;
            }
         }

         index = nextIndex;
      }

      // Emits the same list that was flagged in place, not a copy.
      return Observable.just(new Pair<>(lastIndex, units));
   }

   private static final void onTopicsLoaded(SmartTestViewModel viewModel, Pair<Integer, List<TopicUnit>> result) {
      List<TopicUnit> units = result.getSecond();
      // On an empty list only the state changes, so observers of topicListLiveData keep their
      // previous value.
      if (!units.isEmpty()) {
         viewModel.getViewStateLiveData().setValue(StateFrameLayout.ViewState.CONTENT);
         Log.i(TAG, "获取题目数据成功:--->" + result.getSecond().size());
         viewModel.getTopicListLiveData().setValue(result);
      } else {
         viewModel.getViewStateLiveData().setValue(StateFrameLayout.ViewState.EMPTY);
      }
   }

   private static final void onLoadError(SmartTestViewModel viewModel, Throwable error) {
      viewModel.getViewStateLiveData().setValue(StateFrameLayout.ViewState.OTHER_ERROR);
      Log.e(TAG, "获取基础练习题目失败--> " + error.getLocalizedMessage());
   }

   private final ITopicDataBridge getTopicDataBridge() {
      return this.topicDataBridge$delegate.getValue();
   }

   public final void loadTopics(@NotNull String productType) {
      // setValue must run on the main thread, so loadTopics has to be called from it.
      this.viewStateLiveData.setValue(StateFrameLayout.ViewState.LOADING);
      SmartTestViewModel viewModel = this;
      // The subscription is handed to addDisposable rather than kept in a field.
      this.addDisposable(Observable.<List<TopicUnit>>create(emitter -> emitTopicUnits(viewModel, productType, emitter))
              .subscribeOn(b_2.c())
              .flatMap(units -> markLastRecord(viewModel, units))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> onTopicsLoaded(viewModel, result), error -> onLoadError(viewModel, error)));
   }

   @NotNull
   public final MutableLiveData<Pair<Integer, List<TopicUnit>>> getTopicListLiveData() {
      return this.topicListLiveData;
   }

   @NotNull
   public final MutableLiveData<StateFrameLayout.ViewState> getViewStateLiveData() {
      return this.viewStateLiveData;
   }

   public SmartTestViewModel(@NotNull Application app) {
      super(app);
      this.application = app;
      // The lambdas capture this.application, which is assigned on the line above, so it is set
      // before any getValue call resolves them.
      this.topicDataBridge$delegate = LazyKt.lazy(() -> AppComponent.obtain(this.application).getTopicDataBridge());
      this.appInfoBridge$delegate = LazyKt.lazy(() -> AppComponent.obtain(this.application).getAppInfoBridge());
      this.viewStateLiveData = new MutableLiveData<>();
      this.topicListLiveData = new MutableLiveData<>();
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
