/*
 * Converts TopicChapter objects to and from JSON objects with Moshi, mapping eight keys onto the
 * chapter's eight constructor properties. Reading stores each recognised key in a nullable local
 * variable. After the object closes, it checks that every required value is present and then
 * builds the chapter. The count key is the only optional one, and a bitmask records whether it was
 * seen; when it was not, the chapter is built through a reflective constructor that applies the
 * class's own default. Writing emits all eight keys in a fixed order and hands the nested Question
 * list to Moshi's list adapter.
 */
package com.tellenix.ixbebex.topic.wrong

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tellenix.ixbebex.topic.wrong.TopicWrong.Question
import com.tellenix.ixbebex.topic.wrong.TopicWrong.TopicChapter
import java.lang.reflect.Constructor

class TopicWrong_TopicChapterJsonAdapter(moshi: Moshi) : JsonAdapter<TopicChapter>() {
    /**
     * selectName returns a key's position in this list, and each position is matched by a numbered
     * branch in fromJson, so adding or reordering keys means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("charpterId", "charpterName",
            "oneCharpterName", "parentId", "threeCharpterName", "twoCharpterName", "questionList",
            "count")
  /**
   * This one adapter, looked up for the primitive int type, serves charpterId, parentId and count
   * alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "charpterId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "charpterName")
  /**
   * Each element of questionList is read and written by whatever adapter Moshi resolves for
   * Question.
   */
  private val listOfQuestionAdapter: JsonAdapter<MutableList<Question>> =
      moshi.adapter<MutableList<Question>>(Types.newParameterizedType(MutableList::class.java,
      Question::class.java), emptySet(), "questionList")
  /**
   * Caches the reflective constructor after its first lookup; volatile makes a lookup done on one
   * thread visible to others, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TopicChapter>? = null
  override fun toString(): String = "GeneratedJsonAdapter(" + "TopicWrong.TopicChapter" + ")"
  /**
   * A repeated key overwrites its local, so the last value wins; an explicit JSON null throws at
   * once, while absent required keys are only reported after endObject.
   */
  override fun fromJson(reader: JsonReader): TopicChapter {
    var charpterId0: Int? = null
    var charpterName0: String? = null
    var oneCharpterName0: String? = null
    var parentId0: Int? = null
    var threeCharpterName0: String? = null
    var twoCharpterName0: String? = null
    var questionList0: MutableList<Question>? = null
    var count0: Int = 0
    // Starts with all bits set, meaning every defaultable argument still needs its default; bit
    // 0x80 stands for count, the eighth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          charpterId0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("charpterId",
              "charpterId", reader)
        }
        1 -> {
          charpterName0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("charpterName",
              "charpterName", reader)
        }
        2 -> {
          oneCharpterName0 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("oneCharpterName", "oneCharpterName", reader)
        }
        3 -> {
          parentId0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
              "parentId", reader)
        }
        4 -> {
          threeCharpterName0 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("threeCharpterName", "threeCharpterName", reader)
        }
        5 -> {
          twoCharpterName0 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("twoCharpterName", "twoCharpterName", reader)
        }
        6 -> {
          questionList0 = listOfQuestionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("questionList", "questionList", reader)
        }
        7 -> {
          count0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
              reader)
          // count was given: clear its default bit
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with count present, mask0 becomes -1 and 0xffffff7f, which equals 0xffffff7f, so
    // the plain constructor takes the parsed count; without count, mask0 stays -1 and the else
    // branch runs.
    if (mask0 == 0xffffff7f.toInt()) {
      // Missing values are checked in parameter order, so the error names the first absent
      // property in that order.
      return TopicChapter(
          charpterId = charpterId0 ?: throw Util.missingProperty("charpterId", "charpterId", reader),
          charpterName = charpterName0 ?: throw Util.missingProperty("charpterName",
              "charpterName", reader),
          oneCharpterName = oneCharpterName0 ?: throw Util.missingProperty("oneCharpterName",
              "oneCharpterName", reader),
          parentId = parentId0 ?: throw Util.missingProperty("parentId", "parentId", reader),
          threeCharpterName = threeCharpterName0 ?: throw Util.missingProperty(
              "threeCharpterName", "threeCharpterName", reader),
          twoCharpterName = twoCharpterName0 ?: throw Util.missingProperty("twoCharpterName",
              "twoCharpterName", reader),
          questionList = questionList0 ?: throw Util.missingProperty("questionList", "questionList",
              reader),
          count = count0
      )
    } else {
      // This constructor takes the arguments, then the mask int and a marker; the set bit 0x80
      // makes TopicChapter apply its declared default for count, so the 0 held in count0 is
      // ignored. Its parameter types must match the primary constructor exactly, or
      // getDeclaredConstructor throws.
      val localConstructor: Constructor<TopicChapter> = this.constructorRef ?:
          TopicChapter::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, Int::class.java, String::class.java, String::class.java, MutableList::class.java, Int::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          charpterId0 ?: throw Util.missingProperty("charpterId", "charpterId", reader),
          charpterName0 ?: throw Util.missingProperty("charpterName", "charpterName", reader),
          oneCharpterName0 ?: throw Util.missingProperty("oneCharpterName", "oneCharpterName",
              reader),
          parentId0 ?: throw Util.missingProperty("parentId", "parentId", reader),
          threeCharpterName0 ?: throw Util.missingProperty("threeCharpterName",
              "threeCharpterName", reader),
          twoCharpterName0 ?: throw Util.missingProperty("twoCharpterName", "twoCharpterName",
              reader),
          questionList0 ?: throw Util.missingProperty("questionList", "questionList", reader),
          count0,
          mask0,
          null
      )
    }
  }

  /**
   * Null is rejected rather than written as JSON null; a caller that needs nulls wraps this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TopicChapter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes all eight keys, count included, under the same names fromJson reads, so a
    // round trip restores every property.
    writer.beginObject()
    writer.name("charpterId")
    intAdapter.toJson(writer, value_.charpterId)
    writer.name("charpterName")
    stringAdapter.toJson(writer, value_.charpterName)
    writer.name("oneCharpterName")
    stringAdapter.toJson(writer, value_.oneCharpterName)
    writer.name("parentId")
    intAdapter.toJson(writer, value_.parentId)
    writer.name("threeCharpterName")
    stringAdapter.toJson(writer, value_.threeCharpterName)
    writer.name("twoCharpterName")
    stringAdapter.toJson(writer, value_.twoCharpterName)
    writer.name("questionList")
    // Passes a fresh mutable copy of the list to fit the adapter's MutableList type.
    listOfQuestionAdapter.toJson(writer, value_.questionList.toMutableList())
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
