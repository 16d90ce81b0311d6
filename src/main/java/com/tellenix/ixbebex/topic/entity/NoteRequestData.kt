/*
 * Request body carrying a note for one question, with OperFlag defaulting to 1.
 */
package com.tellenix.ixbebex.topic.entity

import androidx.annotation.Keep

@Keep
data class NoteRequestData(val QuestionId: String, val OperFlag: Int = 1, val MyNote: String)
