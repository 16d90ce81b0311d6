/*
 * Lists the modes that topic answers are saved under, each tied to a fixed integer id. The ids are
 * not in declaration order and skip 10, so ordinal() never equals a constant's id; code that
 * stores or compares modes must use getId.
 */
package com.norrato.enumerate;

public enum TopicAnswerSerializeType {
    PRACTICE(1),//练习模式
    EXAM(2),//考试模式
    DAILY_TRAINING(3),//每日一练
    @Deprecated
    EXTRACT(4),//抽题
    POWER_UP(5),//能力提升
    REDO_WRONG(14),//-----------------错题重做------------------
    WRONG_RANK(15),//---------------错题排行-------------------
    COLLECTION_RANK(16),//---------------我的收藏排行-------------------
    COLLECTION(12),//---------------我的收藏-------------------
    NOTE(13),//---------------我的笔记-------------------
    WRONG(11),//---------------错题-------------------
    POWER_UP_STAGE_ONE(6),//能力提升
    POWER_UP_STAGE_TWO(7),//能力提升
    POWER_UP_STAGE_THREE(8),//能力提升
    POWER_UP_STAGE_FOUR(9),//能力提升

    /**
     * The only negative id, marking answers whose results are not kept.
     */
    NOT_SAVE(-1);//不保存结果


    private final int id;

    TopicAnswerSerializeType(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns exactly getId; no mapping to any other numbering happens here.
     */
    public int getLocalId() {
        return this.getId();
    }

}
