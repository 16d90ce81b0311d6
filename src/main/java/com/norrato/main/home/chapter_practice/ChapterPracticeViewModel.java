/*
 * Loads the practice units for a product type and publishes them, together with a view state,
 * through two LiveData objects. loadTopicUnits sets LOADING, then builds an Rx chain:
 * emitTopicUnits fetches the units, markLastTopicRecord flags the chapter whose record has the
 * latest end time, and onTopicUnitsLoaded or onLoadFailed receive the result on the Android main
 * thread. The two bridges are resolved lazily from the AppComponent for the stored Application.
 * Observers read the unit list from topicListLiveData and the screen state from viewStateLiveData.
 */
package com.norrato.main.home.chapter_practice;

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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.y0.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ChapterPracticeViewModel extends BaseViewModel {

    /**
     * Resolved on first getAppInfoBridge call; it supplies the username that scopes the unit
     * query.
     */
    @NotNull
    private final Lazy appInfoBridge;
    @NotNull
    private final Application app;

    /**
     * Resolved on first getTopicDataBridge call, so a view model that never loads does not touch
     * the AppComponent for it.
     */
    @NotNull
    private final Lazy topicDataBridge;
    @NotNull
    private final MutableLiveData<StateFrameLayout.ViewState> viewStateLiveData;
    /**
     * First value is the index of the unit flagged as last, second is the full unit list; it is
     * only set for non-empty results.
     */
    @NotNull
    private final MutableLiveData<Pair<Integer, List<TopicUnit>>> topicListLiveData;

    public ChapterPracticeViewModel(@NotNull final Application application) {
        super(application);
        this.app = application;
        // The initializer reads getApp(), which works because app is assigned just above and the
        // lambda runs only on first access.
        this.topicDataBridge = LazyKt.lazy(new Function0<ITopicDataBridge>() {
            @Override
            public final ITopicDataBridge invoke() {
                return AppComponent.obtain(ChapterPracticeViewModel.this.getApp()).getTopicDataBridge();
            }
        });
        this.appInfoBridge = LazyKt.lazy(new Function0<IAppInfoBridge>() {
            @Override
            public final IAppInfoBridge invoke() {
                return AppComponent.obtain(ChapterPracticeViewModel.this.getApp()).getAppInfoBridge();
            }
        });
        this.viewStateLiveData = new MutableLiveData<>();
        this.topicListLiveData = new MutableLiveData<>();
    }

    private final IAppInfoBridge getAppInfoBridge() {
        return (IAppInfoBridge) this.appInfoBridge.getValue();
    }

    private static final void emitTopicUnits(ChapterPracticeViewModel viewModel, String productType, ObservableEmitter emitter) {
        // Emits exactly one list and then completes; an exception thrown here reaches the Rx chain
        // as an error and ends in onLoadFailed.
        emitter.onNext(viewModel.getTopicDataBridge().getTopicUnit(viewModel.getContext(), viewModel.getAppInfoBridge().getUserInfo().getUsername(), 0, productType));
        emitter.onComplete();
    }

    // Flags the chapter holding the most recent record and pairs the index of its unit with the list.
    private static final ObservableSource markLastTopicRecord(ChapterPracticeViewModel viewModel, List list) {
        // Null when no chapter in any unit has a record, in which case nothing is flagged and the
        // index stays 0.
        TopicRecord latestRecord = viewModel.findLatestTopicRecord(list);
        int lastIndex = 0;
        int index = 0;
        for (Object next : list) {
            int nextIndex = index + 1;
            TopicUnit topicUnit = (TopicUnit) next;
            ((TopicUnit) list.get(index)).setLast(false);
            for (TopicUnit.TopicChapter topicChapter : topicUnit.getSections()) {
                topicChapter.setLastTopicRecord(false);
                TopicRecord doTopicInfo = topicChapter.getDoTopicInfo();
                if (doTopicInfo != null) {
                    // Matching is by end time, not identity: with unit 0 at 100 and unit 1 at 300
                    // and 200, only the 300 chapter matches and lastIndex becomes 1. If chapters
                    // tie on the latest time, all of them are flagged and the highest unit index
                    // wins.
                    if (latestRecord != null && latestRecord.getEndTime() == doTopicInfo.getEndTime()) {
                        topicChapter.setLastTopicRecord(true);
                        ((TopicUnit) list.get(index)).setLast(true);
                        lastIndex = index;
                    }
                }
            }
            index = nextIndex;
        }
        // Wrapped with just because it runs inside flatMap, which expects an ObservableSource.
        return Observable.just(new Pair(Integer.valueOf(lastIndex), list));
    }

    private static final void onTopicUnitsLoaded(ChapterPracticeViewModel viewModel, Pair pair) {
        Object second = pair.getSecond();
        // An empty list sets only EMPTY and leaves topicListLiveData holding its previous value.
        if (!((Collection) second).isEmpty()) {
            // CONTENT is posted before the list, so observers of the state switch the layout
            // before the data arrives.
            viewModel.getViewStateLiveData().setValue(StateFrameLayout.ViewState.CONTENT);
            Object units = pair.getSecond();
            Log.i("ChapterPracticeViewModel", "获取题目数据成功:--->" + Integer.valueOf(((List) units).size()));
            viewModel.getTopicListLiveData().setValue(pair);
            return;
        }
        viewModel.getViewStateLiveData().setValue(StateFrameLayout.ViewState.EMPTY);
    }

    private static final void onLoadFailed(ChapterPracticeViewModel viewModel, Throwable throwable) {
        // Any failure in fetching or flagging lands here and replaces the LOADING state with
        // OTHER_ERROR.
        viewModel.getViewStateLiveData().setValue(StateFrameLayout.ViewState.OTHER_ERROR);
        Log.e("ChapterPracticeViewModel", "获取基础练习题目失败--> " + throwable.getLocalizedMessage());
    }

    private final TopicRecord findLatestTopicRecord(List<? extends TopicUnit> list) {
        ArrayList records = new ArrayList();
        Iterator<? extends TopicUnit> unitIterator = list.iterator();
        while (unitIterator.hasNext()) {
            Iterator<TopicUnit.TopicChapter> chapterIterator = unitIterator.next().getSections().iterator();
            while (chapterIterator.hasNext()) {
                TopicRecord doTopicInfo = chapterIterator.next().getDoTopicInfo();
                if (doTopicInfo != null) {
                    records.add(doTopicInfo);
                }
            }
        }
        // Guarded because Collections.max throws on an empty collection; with no records the
        // method returns null instead.
        if (!records.isEmpty()) {
            return (TopicRecord) Collections.max(records, new Comparator() {
                @Override
                public final int compare(Object obj, Object obj2) {
                    return ChapterPracticeViewModel.compareByEndTime((TopicRecord) obj,
                            (TopicRecord) obj2);
                }
            });
        }
        return null;
    }

    private static final int compareByEndTime(TopicRecord topicRecord, TopicRecord topicRecord2) {
        // A null record counts as end time 0, although findLatestTopicRecord never passes nulls.
        return Long.compare(topicRecord == null ? 0L : topicRecord.getEndTime(), topicRecord2 == null ? 0L : topicRecord2.getEndTime());
    }

    private final ITopicDataBridge getTopicDataBridge() {
        return (ITopicDataBridge) this.topicDataBridge.getValue();
    }

    @NotNull
    public final Application getApp() {
        return this.app;
    }

    public final void loadTopicUnits(@NotNull String str) {
        // Set synchronously, before the chain is subscribed, so the loading state shows while the
        // fetch runs on the b_2.c() scheduler.
        this.viewStateLiveData.setValue(StateFrameLayout.ViewState.LOADING);
        // The subscription is handed to addDisposable; the fetch subscribes on b_2.c(), and
        // results are observed on the main thread because LiveData.setValue must be called there.
        addDisposable(
                Observable.create(new ObservableOnSubscribe() {
            @Override
            public final void subscribe(ObservableEmitter emitter) {
                ChapterPracticeViewModel.emitTopicUnits(ChapterPracticeViewModel.this,
                        str, emitter);
            }
        }).subscribeOn(b_2.c()).flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                return ChapterPracticeViewModel.markLastTopicRecord(ChapterPracticeViewModel.this,
                        (List) obj);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                ChapterPracticeViewModel.onTopicUnitsLoaded(ChapterPracticeViewModel.this,
                        (Pair) obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                ChapterPracticeViewModel.onLoadFailed(ChapterPracticeViewModel.this,
                        (Throwable) obj);
            }
        }));
    }

    @NotNull
    public final MutableLiveData<Pair<Integer, List<TopicUnit>>> getTopicListLiveData() {
        return this.topicListLiveData;
    }

    @NotNull
    public final MutableLiveData<StateFrameLayout.ViewState> getViewStateLiveData() {
        return this.viewStateLiveData;
    }
}
