package com.norrato.entity;

import androidx.annotation.Keep;

/**
 * 课程开通成功的event
 */
@Keep
public class FreeCourseOpenSuccess {
}
