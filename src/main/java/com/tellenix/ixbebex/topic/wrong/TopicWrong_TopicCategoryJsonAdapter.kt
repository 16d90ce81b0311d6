/*
 * Converts between a JSON object and TopicWrong.TopicCategory, whose JSON keys partly differ from
 * its property names: "charpterName" fills typeCategoryName and "charpterTwoDtoChildrenList" fills
 * topicUnitList. fromJson reads keys into nullable locals and uses the bit mask mask0 to record
 * whether count, the only parameter the mask tracks, was seen. If it was, the constructor is
 * called directly. Otherwise a defaults constructor, found by reflection and cached in
 * constructorRef, receives the mask so that count's default applies. toJson writes all eight keys
 * back under their JSON names.
 */
package com.tellenix.ixbebex.topic.wrong

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 *
 */
internal class TopicWrong_TopicCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicWrong.TopicCategory>() {
  /**
   * Index order here fixes the when branches below; count sits at index 7, which is why its branch
   * clears bit 7 (0x80) of mask0.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("charpterId", "charpterName", "charpterTwoDtoChildrenList",
      "oneCharpterName", "parentId", "threeCharpterName", "twoCharpterName", "count")

  /**
   * Shared by charpterId, parentId and count.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "charpterId")

  /**
   * Shared by the four string properties: typeCategoryName and the one-, two- and three-level
   * names.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "typeCategoryName")

  /**
   * Decodes and encodes each list element with the adapter the Moshi instance supplies for
   * TopicWrong.TopicUnit.
   */
  private val topicUnitListAdapter: JsonAdapter<List<TopicWrong.TopicUnit>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopicWrong.TopicUnit::class.java),
      emptySet(), "topicUnitList")

  @Volatile
  private var constructorRef: Constructor<TopicWrong.TopicCategory>? = null

  override fun fromJson(reader: JsonReader): TopicWrong.TopicCategory {
    var charpterId: Int? = null
    var typeCategoryName: String? = null
    var topicUnitList: List<TopicWrong.TopicUnit>? = null
    var oneCharpterName: String? = null
    var parentId: Int? = null
    var threeCharpterName: String? = null
    var twoCharpterName: String? = null
    // Starts at 0 rather than null so it can be passed to the defaults constructor as a
    // placeholder when the key is absent; with bit 7 of the mask set, Kotlin uses the declared
    // default instead.
    var count: Int? = 0
    // -1 has every bit set, which marks every tracked parameter as still needing its default;
    // reading count clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          charpterId = intAdapter.fromJson(reader)
          if (charpterId == null) {
            throw Util.unexpectedNull("charpterId", "charpterId", reader)
          }
        }
        1 -> {
          typeCategoryName = stringAdapter.fromJson(reader)
          if (typeCategoryName == null) {
            throw Util.unexpectedNull("typeCategoryName", "charpterName", reader)
          }
        }
        // The JSON key differs from the property, so the error names both topicUnitList and
        // charpterTwoDtoChildrenList.
        2 -> {
          topicUnitList = topicUnitListAdapter.fromJson(reader)
          if (topicUnitList == null) {
            throw Util.unexpectedNull("topicUnitList", "charpterTwoDtoChildrenList", reader)
          }
        }
        3 -> {
          oneCharpterName = stringAdapter.fromJson(reader)
          if (oneCharpterName == null) {
            throw Util.unexpectedNull("oneCharpterName", "oneCharpterName", reader)
          }
        }
        4 -> {
          parentId = intAdapter.fromJson(reader)
          if (parentId == null) {
            throw Util.unexpectedNull("parentId", "parentId", reader)
          }
        }
        5 -> {
          threeCharpterName = stringAdapter.fromJson(reader)
          if (threeCharpterName == null) {
            throw Util.unexpectedNull("threeCharpterName", "threeCharpterName", reader)
          }
        }
        6 -> {
          twoCharpterName = stringAdapter.fromJson(reader)
          if (twoCharpterName == null) {
            throw Util.unexpectedNull("twoCharpterName", "twoCharpterName", reader)
          }
        }
        7 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
          // Clearing bit 7 takes mask0 from -1 (0xffffffff) to 0xffffff7f, which is -129 as an
          // Int.
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only input that contains count reaches the direct call; input without count keeps mask0 at
    // -1 and takes the else branch.
    if (mask0 == 0xffffff7f.toInt()) {
      // Every parameter with a default was read, so the constructor is called directly.
      return TopicWrong.TopicCategory(
          charpterId = charpterId ?: throw Util.missingProperty("charpterId", "charpterId",
              reader),
          typeCategoryName = typeCategoryName ?: throw Util.missingProperty("typeCategoryName",
              "charpterName", reader),
          topicUnitList = topicUnitList ?: throw Util.missingProperty("topicUnitList",
              "charpterTwoDtoChildrenList", reader),
          oneCharpterName = oneCharpterName ?: throw Util.missingProperty("oneCharpterName",
              "oneCharpterName", reader),
          parentId = parentId ?: throw Util.missingProperty("parentId", "parentId", reader),
          threeCharpterName = threeCharpterName ?: throw Util.missingProperty("threeCharpterName",
              "threeCharpterName", reader),
          twoCharpterName = twoCharpterName ?: throw Util.missingProperty("twoCharpterName",
              "twoCharpterName", reader),
          count = count as Int
      )
    } else {
      // The synthetic defaults constructor fills in the parameters marked in mask0.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TopicWrong.TopicCategory> =
          this.constructorRef ?:
          TopicWrong.TopicCategory::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The reference is stored only after getDeclaredConstructor succeeds, so a failed
              // lookup is tried again on the next call.
              this.constructorRef = it }
      // Arguments follow the looked-up parameter list: the eight properties, then mask0 as the int
      // bitmask, then null for the DEFAULT_CONSTRUCTOR_MARKER slot. Required properties still
      // throw missingProperty here, just as in the direct branch.
      return localConstructor.newInstance(
          charpterId ?: throw Util.missingProperty("charpterId", "charpterId", reader),
          typeCategoryName ?: throw Util.missingProperty("typeCategoryName", "charpterName",
              reader),
          topicUnitList ?: throw Util.missingProperty("topicUnitList", "charpterTwoDtoChildrenList",
              reader),
          oneCharpterName ?: throw Util.missingProperty("oneCharpterName", "oneCharpterName",
              reader),
          parentId ?: throw Util.missingProperty("parentId", "parentId", reader),
          threeCharpterName ?: throw Util.missingProperty("threeCharpterName", "threeCharpterName",
              reader),
          twoCharpterName ?: throw Util.missingProperty("twoCharpterName", "twoCharpterName",
              reader),
          count,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws before beginObject, so nothing is written.
   */
  override fun toJson(writer: JsonWriter, value_: TopicWrong.TopicCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("charpterId")
    intAdapter.toJson(writer, value_.charpterId)
    // Written under the JSON key charpterName, not the property name, so the output matches the
    // option table and reads back through fromJson.
    writer.name("charpterName")
    stringAdapter.toJson(writer, value_.typeCategoryName)
    writer.name("charpterTwoDtoChildrenList")
    topicUnitListAdapter.toJson(writer, value_.topicUnitList)
    writer.name("oneCharpterName")
    stringAdapter.toJson(writer, value_.oneCharpterName)
    writer.name("parentId")
    intAdapter.toJson(writer, value_.parentId)
    writer.name("threeCharpterName")
    stringAdapter.toJson(writer, value_.threeCharpterName)
    writer.name("twoCharpterName")
    stringAdapter.toJson(writer, value_.twoCharpterName)
    writer.name("count")
    // count is always written, even when it holds the constructor's default.
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length: 21 for "GeneratedJsonAdapter(", 24 for
   * "TopicWrong.TopicCategory" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TopicWrong.TopicCategory").append(')') }
}
