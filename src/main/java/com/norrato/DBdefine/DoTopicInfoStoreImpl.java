/*
 * Converts DoTopicInfo objects to and from ChapterRecorder rows held by a ChapterRecorderDao.
 * Every lookup, insert and delete is scoped by user name, the current product type and the
 * serialize type. toEntity and fromEntity copy field by field; limitDuration, extraData and
 * courseName are not copied. The product type is looked up through AppComponent on each call.
 */
package com.norrato.DBdefine;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.topic.db.ChapterRecorder;
import com.norrato.topic.db.ChapterRecorderDao;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.util.StringUtil;

class DoTopicInfoStoreImpl implements DoTopicInfoStore {

    final ChapterRecorderDao topicDb;
    final Context context;

    DoTopicInfoStoreImpl(ChapterRecorderDao topicDb, Context context) {
        this.topicDb = topicDb;
        this.context = context;
    }

    /**
     * Null in gives null out; a null or empty id is stored as "0".
     */
    static ChapterRecorder toEntity(@Nullable DoTopicInfo info) {
        if (info == null) {
            return null;
        }
        ChapterRecorder entry = new ChapterRecorder();
        String testId = info.getId();
        entry.testId = StringUtil.defaultIfEmpty(testId, "0");
        entry.correctCount = info.getCorrectCount();
        entry.notAnswerCount = info.getNotAnswerCount();
        entry.topicCount = info.getTopicCount();
        entry.position = info.getPosition();
        entry.chapterName = info.getChapterName();
        entry.hasSubmit = info.isHasSubmit();
        entry.startTime = info.getBeginTime();
        entry.duration = info.getElapsedTime();
        entry.endTime = info.getEndTime();
        return entry;
    }

    /**
     * fromEntity has no setter for beginTime, so it assigns the field directly; topicMode comes
     * from the entity, which getTopicInfo fills in before calling this method.
     */
    static DoTopicInfo fromEntity(@Nullable ChapterRecorder entity) {
        if (entity == null) {
            return null;
        }
        DoTopicInfo info = new DoTopicInfo(entity.testId);
        info.setCorrectCount(entity.correctCount);
        info.setNotAnswerCount(entity.notAnswerCount);
        info.setTopicCount(entity.topicCount);
        info.setPosition(entity.position);
        info.setChapterName(entity.chapterName);
        info.setTopicMode(entity.topicMode);
        info.beginTime = entity.startTime;
        info.setEndTime(entity.endTime);
        info.setHasSubmit(entity.hasSubmit);
        info.setElapsedTime(entity.duration);
        return info;
    }

    @Nullable
    @Override
    public DoTopicInfo getTopicInfo(String userName, DoTopicInfoSerializeType type, @Nullable String id) {
        ChapterRecorder infoEntity;
        // A null id returns the latest row for this user, product and mode; any other id needs an
        // exact key match.
        if (id == null) {
            infoEntity = topicDb.findLatest(userName, getProductType(), type);
        } else {
            infoEntity = topicDb.findByKey(userName, getProductType(), type, id);
        }
        if (infoEntity != null) {
            // 补结构
            infoEntity.userName = userName;
            infoEntity.topicMode = type;
        }
        return fromEntity(infoEntity);
    }

    @Override
    public void saveTopicInfo(String userName, String testId, DoTopicInfoSerializeType type,
                              DoTopicInfo doTopicInfo) {
        ChapterRecorder entry = toEntity(doTopicInfo);
        // The testId argument replaces the info's own id. Example: info id "12" with testId "" is
        // stored as "0".
        entry.testId = StringUtil.defaultIfEmpty(testId, "0");
        entry.userName = userName;
        entry.productType = getProductType();
        entry.topicMode = type;
        topicDb.insert(entry);
    }

    @Override
    public int deleteTopicInfo(String userName, DoTopicInfoSerializeType type,
                               @Nullable String testId) {
        // A null id removes every row for this user, product and mode.
        if (testId == null) {
            topicDb.deleteByUserProductAndMode(userName, getProductType(), type);
        } else {
            topicDb.deleteByKey(userName, getProductType(), type, testId);
        }
        // Returns 1 whichever branch ran, so callers cannot read the number of rows removed from
        // it.
        return 1;
    }


    /**
     * Looked up on every call, so a change of product at runtime changes which rows later calls
     * reach.
     */
    String getProductType() {
        return AppComponent.obtain(context).getAppInfoBridge().getProductInfo().getProductType();
    }
}
