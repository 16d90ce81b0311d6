package storekeys;

/**
 * Values use mixed case, except LUCKBUY_IN, whose value repeats its upper-case name.
 */
public interface CourseKeys {
    String LESSON_TRY_LISTEN = "LessonTryListen";
    String LESSON_COUNSELLING = "LessonCounselling";
    String LESSON_PURCHASE = "LessonPurchase";
    String LESSON_PAYING = "LessonPaying";
    String LESSON_PAY_OFF = "LessonPayOff";
    String LESSON_UPGRADE = "LessonUpgrade";
    String TIKU_PURCHASE = "TikuPurchase";
    String TIKU_PAYING = "TikuPaying";
    String TIKU_PAY_OFF = "TikuPayOff";
    String TIKU_LIST = "TikuList";
    String LUCKBUY_IN = "LUCKBUY_IN";
}
