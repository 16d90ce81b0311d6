/*
 * Holds a status code and a time string exactly as given.
 */
package com.norrato.hukao.course.record;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
class TimeCodeResult
{
    public final String code;

    public final String time;

    public TimeCodeResult(String code, String time)
    {
        this.code = code;
        this.time = time;
    }

    public boolean isSuccess()
    {
        // TextUtils.equals handles null, so a null code or any value other than exactly "1", such
        // as "01" or " 1", reads as failure.
        return TextUtils.equals(code, "1");
    }

    @Override
    public String toString()
    {
        return "TimeCodeResult{" +
                "code='" + code + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
