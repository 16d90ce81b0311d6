package com.norrato.enumerate;

/**
 * How a topic set's progress is stored. The id is what the chapter_recorder table keeps in
 * topic_mode (ChapterRecorderDao reads 1 and 2 literally as the practice and exam modes).
 */
public enum DoTopicInfoSerializeType {
    PRACTICE(1),//练习模式
    EXAM(2),//考试模式
    REDO_WRONG(14),//错题重做
    NOT_SAVE(-1);//不保存结果

    public final int id;

    DoTopicInfoSerializeType(int id) {
        this.id = id;
    }

    public static DoTopicInfoSerializeType fromId(int id) {
        for (DoTopicInfoSerializeType t : values()) {
            if (t.id == id) {
                return t;
            }
        }
        throw new IllegalArgumentException("id not found in " + DoTopicInfoSerializeType.class.getCanonicalName());
    }
}
