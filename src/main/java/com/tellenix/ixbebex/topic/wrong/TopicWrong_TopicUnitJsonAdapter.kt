/*
 * Converts TopicUnit objects to and from JSON objects with Moshi. A unit carries a nested list of
 * TopicChapter objects, each of which carries its own Question list. The nested list is stored
 * under the JSON key charpterThreeDtoChildrenList but in the property topicChapterList. Reading
 * gathers all keys first, then validates them and constructs the unit. The optional count key is
 * tracked in a bitmask that chooses between the plain constructor and a cached reflective
 * constructor that applies the class default. Writing emits all eight keys in one fixed order.
 */
package com.tellenix.ixbebex.topic.wrong

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tellenix.ixbebex.topic.wrong.TopicWrong.TopicChapter
import com.tellenix.ixbebex.topic.wrong.TopicWrong.TopicUnit
import java.lang.reflect.Constructor

class TopicWrong_TopicUnitJsonAdapter(moshi: Moshi) : JsonAdapter<TopicUnit>() {
    /**
     * Each position here matches a numbered branch in fromJson; position 2 is the JSON key of the
     * chapter list, so the Kotlin name topicChapterList never appears on the wire.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("charpterId", "charpterName",
            "charpterThreeDtoChildrenList", "oneCharpterName", "parentId", "threeCharpterName",
            "twoCharpterName", "count")
  /**
   * The same primitive int adapter reads and writes charpterId, parentId and count.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "charpterId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "charpterName")
  /**
   * The chapter list delegates each element to Moshi's adapter for TopicChapter, so chapter
   * parsing rules, including their own count default, apply inside each unit.
   */
  private val listOfTopicChapterAdapter: JsonAdapter<MutableList<TopicChapter>> =
      moshi.adapter<MutableList<TopicChapter>>(Types.newParameterizedType(MutableList::class.java,
      TopicChapter::class.java), emptySet(), "topicChapterList")
  /**
   * Holds the default-argument constructor once it has been found, so reflection runs only on the
   * first unit parsed without count.
   */
  @Volatile
  private var constructorRef: Constructor<TopicUnit>? = null
  override fun toString(): String = "GeneratedJsonAdapter(" + "TopicWrong.TopicUnit" + ")"
  /**
   * Unknown keys are skipped, repeated keys keep their last value, and a JSON null for any known
   * key throws immediately.
   */
  override fun fromJson(reader: JsonReader): TopicUnit {
    var charpterId0: Int? = null
    var charpterName0: String? = null
    var topicChapterList0: MutableList<TopicChapter>? = null
    var oneCharpterName0: String? = null
    var parentId0: Int? = null
    var threeCharpterName0: String? = null
    var twoCharpterName0: String? = null
    var count0: Int = 0
    // -1 keeps bit 0x80 set until count is read; that bit matches count's position as the eighth
    // constructor parameter.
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
          // Error messages carry both the property name and the JSON key, so a failure report
          // shows which name belongs to which side.
          topicChapterList0 = listOfTopicChapterAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("topicChapterList", "charpterThreeDtoChildrenList", reader)
        }
        3 -> {
          oneCharpterName0 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("oneCharpterName", "oneCharpterName", reader)
        }
        4 -> {
          parentId0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
              "parentId", reader)
        }
        5 -> {
          threeCharpterName0 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("threeCharpterName", "threeCharpterName", reader)
        }
        6 -> {
          twoCharpterName0 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("twoCharpterName", "twoCharpterName", reader)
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
    // Only count can clear a bit, so this equality holds exactly when count was present. For
    // example, a JSON object without count leaves mask0 at -1 and takes the reflective path.
    if (mask0 == 0xffffff7f.toInt()) {
      // Required properties are checked in constructor order, and the first one missing raises
      // missingProperty naming both its property and its JSON key.
      return TopicUnit(
          charpterId = charpterId0 ?: throw Util.missingProperty("charpterId", "charpterId", reader),
          charpterName = charpterName0 ?: throw Util.missingProperty("charpterName",
              "charpterName", reader),
          topicChapterList = topicChapterList0 ?: throw Util.missingProperty("topicChapterList",
              "charpterThreeDtoChildrenList", reader),
          oneCharpterName = oneCharpterName0 ?: throw Util.missingProperty("oneCharpterName",
              "oneCharpterName", reader),
          parentId = parentId0 ?: throw Util.missingProperty("parentId", "parentId", reader),
          threeCharpterName = threeCharpterName0 ?: throw Util.missingProperty(
              "threeCharpterName", "threeCharpterName", reader),
          twoCharpterName = twoCharpterName0 ?: throw Util.missingProperty("twoCharpterName",
              "twoCharpterName", reader),
          count = count0
      )
    } else {
      // The lookup lists the eight property types followed by the mask int and the marker; a
      // change to TopicUnit's constructor signature must be mirrored here.
      val localConstructor: Constructor<TopicUnit> = this.constructorRef ?:
          TopicUnit::class.java.getDeclaredConstructor(Int::class.java, String::class.java, MutableList::class.java, String::class.java, Int::class.java, String::class.java, String::class.java, Int::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the constructor to replace count0 with TopicUnit's declared default, and
      // null fills the marker slot.
      return localConstructor.newInstance(
          charpterId0 ?: throw Util.missingProperty("charpterId", "charpterId", reader),
          charpterName0 ?: throw Util.missingProperty("charpterName", "charpterName", reader),
          topicChapterList0 ?: throw Util.missingProperty("topicChapterList",
              "charpterThreeDtoChildrenList", reader),
          oneCharpterName0 ?: throw Util.missingProperty("oneCharpterName", "oneCharpterName",
              reader),
          parentId0 ?: throw Util.missingProperty("parentId", "parentId", reader),
          threeCharpterName0 ?: throw Util.missingProperty("threeCharpterName",
              "threeCharpterName", reader),
          twoCharpterName0 ?: throw Util.missingProperty("twoCharpterName", "twoCharpterName",
              reader),
          count0,
          mask0,
          null
      )
    }
  }

  /**
   * Refuses null instead of writing JSON null; wrap the adapter with nullSafe() where nulls are
   * allowed.
   */
  override fun toJson(writer: JsonWriter, value_: TopicUnit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("charpterId")
    intAdapter.toJson(writer, value_.charpterId)
    writer.name("charpterName")
    stringAdapter.toJson(writer, value_.charpterName)
    writer.name("charpterThreeDtoChildrenList")
    // The list is written under the same key fromJson reads, and is passed as a fresh mutable copy
    // to match the adapter's type.
    listOfTopicChapterAdapter.toJson(writer, value_.topicChapterList.toMutableList())
    writer.name("oneCharpterName")
    stringAdapter.toJson(writer, value_.oneCharpterName)
    writer.name("parentId")
    intAdapter.toJson(writer, value_.parentId)
    writer.name("threeCharpterName")
    stringAdapter.toJson(writer, value_.threeCharpterName)
    writer.name("twoCharpterName")
    stringAdapter.toJson(writer, value_.twoCharpterName)
    // The count key is always written, so JSON produced here always takes the plain-constructor
    // path when read back.
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
