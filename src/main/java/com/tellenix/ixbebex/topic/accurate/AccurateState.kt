/*
 * The two mutually exclusive screen contents: a product's purchase intro, or the list of exams.
 */
package com.tellenix.ixbebex.topic.accurate

import com.tellenix.ixbebex.topic.ExamWrapper
import com.tellenix.ixbebex.topic.TopicProduct

sealed class AccurateState {
    class Intro(val product: TopicProduct) : AccurateState()
    class Exams(val exams: List<ExamWrapper>) : AccurateState()
}
