/*
 * Reads, saves and deletes a user's topic progress, keyed by user name, serialize type and test or
 * chapter id. In the implementation, a null id makes reads fetch the latest entry and makes
 * deletes remove every entry for that user and type.
 */
package com.norrato.DBdefine;

import androidx.annotation.Nullable;

import com.norrato.enumerate.DoTopicInfoSerializeType;

@Deprecated
public interface DoTopicInfoStore {

    @Nullable
    DoTopicInfo getTopicInfo(String userName, DoTopicInfoSerializeType type,
                             @Nullable String id);

    void saveTopicInfo(String userName, String testId, DoTopicInfoSerializeType type,
                       DoTopicInfo doTopicInfo);

    /**
     * 删除做题数据
     *
     * @param userName          用户名
     * @param doTopicInfoSerializeType 题集存储方式
     * @param topicId           题集id，传null时删除该存储方式下的全部数据
     */
    int deleteTopicInfo(String userName, DoTopicInfoSerializeType doTopicInfoSerializeType,
                        @Nullable String topicId);
}
