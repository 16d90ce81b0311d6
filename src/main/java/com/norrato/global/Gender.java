/*
 * Maps a stored integer gender code to Male (1) or Female (0), each with a Chinese display label.
 */
package com.norrato.global;

public enum Gender {
    Male(1, "男"),
    Female(0, "女");

    public final int index;
    public final String desc;


    Gender(int index, String desc) {
        this.index = index;
        this.desc = desc;
    }


    /**
     * @return 无法识别默认返回男
     */
    public static Gender getGender(int genderIndex) {
        // Scans every value and keeps the last one whose index matches. Any other code, such as 2
        // or -1, keeps the Male default.
        Gender gender = Gender.Male;
        for (int i = 0; i < Gender.values().length; i++) {
            if (Gender.values()[i].getIndex() == genderIndex) {
                gender = Gender.values()[i];
            }
        }
        return gender;
    }


    public String getDesc() {
        return this.desc;

    }


    public int getIndex() {
        return this.index;
    }
}
