/*
 * Reads a Topic from a JSON object and writes one back, using Moshi's streaming JsonReader and
 * JsonWriter. fromJson matches each key against a fixed option table, keeps each value in its own
 * local, and records in a bit mask which of four defaulted constructor parameters were present. If
 * all four were present it calls the Topic constructor directly; otherwise it calls Kotlin's
 * synthetic defaults constructor by reflection and caches it in constructorRef. toJson writes the
 * same 29 keys in table order and does not write the two trailing constructor parameters.
 */
package com.tellenix.ixbebex.topic.entity

import com.norrato.topic.TopicEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The three delegate adapters are fetched once from the given Moshi instance and shared by every
 * property of their type, so a custom String or Int adapter registered on that Moshi also shapes
 * Topic's fields.
 */
class TopicJsonAdapter(moshi: Moshi) : JsonAdapter<Topic>() {
    /**
     * Position in this table is the index selectName returns in fromJson, so inserting or
     * reordering a name means renumbering every branch of the when below and the mask bits tied to
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("analysis", "answerA",
            "answerB", "answerC", "answerD", "answerE", "charpterId", "comments", "gifUrl",
            "audioId", "commonTestSubject", "feedId", "hasExplain", "isfavorite", "noteContent",
            "preTestSubject", "productType", "questionAnswer", "questionBId", "questionId",
            "questionType", "status", "tempA", "tempAnswer", "testId", "testSubject", "wrongCount",
            "optionsList", "rightAnswerList")

    /**
     * The trailing name argument only labels the lookup in Moshi's error reporting; the adapter is
     * used for every String property, not just analysis.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "analysis")

    /**
     * Requested for the primitive int type; a JSON null reaching it yields null, which fromJson
     * turns into an unexpected-null error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "comments")

    /**
     * Reads and writes JSON arrays of strings for both optionsList and rightAnswerList.
     */
    private val stringListAdapter: JsonAdapter<MutableList<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "optionsList")

    override fun toString(): String = "GeneratedJsonAdapter(Topic)"

    @Volatile
    private var constructorRef: Constructor<Topic>? = null

    /**
     * A key may appear in any order; if it appears twice the later value overwrites the earlier
     * one. Keys absent from the table are skipped. Each locally held value is null until its key
     * is read, which is how absence is detected after the loop.
     */
    override fun fromJson(reader: JsonReader): Topic {
        reader.beginObject()
        var analysis: String? = null
        var answerA: String? = null
        var answerB: String? = null
        var answerC: String? = null
        var answerD: String? = null
        var answerE: String? = null
        var charpterId: String? = null
        var comments: Int? = null
        var gifUrl: String? = null
        var audioId: String? = null
        var commonTestSubject: String? = null
        var feedId: String? = null
        var hasExplain: Int? = null
        var isfavorite: String? = null
        var noteContent: String? = null
        var preTestSubject: String? = null
        var productType: String? = null
        var questionAnswer: String? = null
        var questionBId: String? = null
        var questionId: String? = null
        var questionType: String? = null
        var status: Int? = null
        var tempA: String? = null
        var tempAnswer: String? = null
        var testId: Int? = null
        var testSubject: String? = null
        var wrongCount: Int? = null
        var optionsList: MutableList<String>? = null
        var rightAnswerList: MutableList<String>? = null
        // Starts with every bit set; bit n stands for constructor parameter n still needing its
        // default. Only bits 8, 9, 27 and 28 are ever cleared here, for gifUrl, audioId,
        // optionsList and rightAnswerList.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a name not in the
            // table.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected for every property, even ones with defaults,
                // because each read is followed by unexpectedNull on a null result.
                0 -> analysis = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analysis", "analysis", reader)
                1 -> answerA = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerA", "answerA", reader)
                2 -> answerB = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerB", "answerB", reader)
                3 -> answerC = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerC", "answerC", reader)
                4 -> answerD = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerD", "answerD", reader)
                5 -> answerE = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerE", "answerE", reader)
                6 -> charpterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("charpterId", "charpterId", reader)
                7 -> comments = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments", "comments", reader)
                8 -> {
                    gifUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gifUrl", "gifUrl", reader)
                    // Clears bit 8, gifUrl's constructor position, marking it supplied; 0xfffffeff
                    // is all ones except that bit.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    audioId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioId", "audioId", reader)
                    // Clears bit 9, audioId's constructor position.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> commonTestSubject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonTestSubject", "commonTestSubject", reader)
                11 -> feedId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedId", "feedId", reader)
                12 -> hasExplain = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasExplain", "hasExplain", reader)
                13 -> isfavorite = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isfavorite", "isfavorite", reader)
                14 -> noteContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noteContent", "noteContent", reader)
                15 -> preTestSubject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preTestSubject", "preTestSubject", reader)
                16 -> productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "productType", reader)
                17 -> questionAnswer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionAnswer", "questionAnswer", reader)
                18 -> questionBId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionBId", "questionBId", reader)
                19 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId", "questionId", reader)
                20 -> questionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionType", "questionType", reader)
                21 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                22 -> tempA = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempA", "tempA", reader)
                23 -> tempAnswer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempAnswer", "tempAnswer", reader)
                24 -> testId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testId", "testId", reader)
                25 -> testSubject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testSubject", "testSubject", reader)
                26 -> wrongCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wrongCount", "wrongCount", reader)
                27 -> {
                    optionsList = stringListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("optionsList", "optionsList", reader)
                    // Clears bit 27, optionsList's constructor position.
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    rightAnswerList = stringListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rightAnswerList", "rightAnswerList", reader)
                    // Clears bit 28, rightAnswerList's constructor position.
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed first because selectName does not consume an unmatched
                    // name; skipValue then discards the whole value, including nested arrays or
                    // objects.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so both construction paths run only after the whole object
        // has been read.
        reader.endObject()
        // 0xe7fffcff is all ones except bits 8, 9, 27 and 28, reached only when all four defaulted
        // keys were read. Example: JSON with gifUrl, audioId and rightAnswerList but no
        // optionsList gives 0xffffffff → 0xfffffcff → 0xeffffcff, which differs in bit 27, so the
        // reflective branch runs and optionsList gets its default. In the direct call the plain
        // casts cannot fail because the mask proves those four locals were set; the two trailing
        // parameters still take their defaults.
        if (mask0 == 0xe7fffcff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Topic(
                    analysis = analysis ?: throw Util.missingProperty("analysis", "analysis", reader),
                    answerA = answerA ?: throw Util.missingProperty("answerA", "answerA", reader),
                    answerB = answerB ?: throw Util.missingProperty("answerB", "answerB", reader),
                    answerC = answerC ?: throw Util.missingProperty("answerC", "answerC", reader),
                    answerD = answerD ?: throw Util.missingProperty("answerD", "answerD", reader),
                    answerE = answerE ?: throw Util.missingProperty("answerE", "answerE", reader),
                    charpterId = charpterId ?: throw Util.missingProperty("charpterId", "charpterId", reader),
                    comments = comments ?: throw Util.missingProperty("comments", "comments", reader),
                    gifUrl = gifUrl as String,
                    audioId = audioId as String,
                    commonTestSubject = commonTestSubject ?: throw Util.missingProperty("commonTestSubject", "commonTestSubject", reader),
                    feedId = feedId ?: throw Util.missingProperty("feedId", "feedId", reader),
                    hasExplain = hasExplain ?: throw Util.missingProperty("hasExplain", "hasExplain", reader),
                    isfavorite = isfavorite ?: throw Util.missingProperty("isfavorite", "isfavorite", reader),
                    noteContent = noteContent ?: throw Util.missingProperty("noteContent", "noteContent", reader),
                    preTestSubject = preTestSubject ?: throw Util.missingProperty("preTestSubject", "preTestSubject", reader),
                    productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
                    questionAnswer = questionAnswer ?: throw Util.missingProperty("questionAnswer", "questionAnswer", reader),
                    questionBId = questionBId ?: throw Util.missingProperty("questionBId", "questionBId", reader),
                    questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
                    questionType = questionType ?: throw Util.missingProperty("questionType", "questionType", reader),
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    tempA = tempA ?: throw Util.missingProperty("tempA", "tempA", reader),
                    tempAnswer = tempAnswer ?: throw Util.missingProperty("tempAnswer", "tempAnswer", reader),
                    testId = testId ?: throw Util.missingProperty("testId", "testId", reader),
                    testSubject = testSubject
                            ?: throw Util.missingProperty("testSubject", "testSubject", reader),
                    wrongCount = wrongCount
                            ?: throw Util.missingProperty("wrongCount", "wrongCount", reader),
                    optionsList = optionsList as MutableList<String>,
                    rightAnswerList = rightAnswerList as MutableList<String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
            // The parameter types mirror Topic's primary constructor: 29 JSON-backed parameters,
            // then an Int and a TopicEntity.TopicType that are never read from JSON, then the Int
            // bit mask and Moshi's marker standing in for Kotlin's DefaultConstructorMarker.
            // Changing Topic's parameter list without changing this list makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val constructor = localConstructor ?: Topic::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, MutableList::class.java, MutableList::class.java, Int::class.javaPrimitiveType, TopicEntity.TopicType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments go in constructor order. gifUrl, audioId and both lists may be null here;
            // the synthetic constructor ignores any argument whose mask bit is still set and uses
            // the declared default. The 0 and null fill the two parameters not in JSON, whose bits
            // 29 and 30 are never cleared, so they always take defaults. Required properties still
            // missing throw missingProperty before the call is made.
            return constructor.newInstance(
                    analysis ?: throw Util.missingProperty("analysis", "analysis", reader),
                    answerA ?: throw Util.missingProperty("answerA", "answerA", reader),
                    answerB ?: throw Util.missingProperty("answerB", "answerB", reader),
                    answerC ?: throw Util.missingProperty("answerC", "answerC", reader),
                    answerD ?: throw Util.missingProperty("answerD", "answerD", reader),
                    answerE ?: throw Util.missingProperty("answerE", "answerE", reader),
                    charpterId ?: throw Util.missingProperty("charpterId", "charpterId", reader),
                    comments ?: throw Util.missingProperty("comments", "comments", reader),
                    gifUrl,
                    audioId,
                    commonTestSubject
                            ?: throw Util.missingProperty("commonTestSubject", "commonTestSubject", reader),
                    feedId ?: throw Util.missingProperty("feedId", "feedId", reader),
                    hasExplain ?: throw Util.missingProperty("hasExplain", "hasExplain", reader),
                    isfavorite ?: throw Util.missingProperty("isfavorite", "isfavorite", reader),
                    noteContent
                            ?: throw Util.missingProperty("noteContent", "noteContent", reader),
                    preTestSubject
                            ?: throw Util.missingProperty("preTestSubject", "preTestSubject", reader),
                    productType ?: throw Util.missingProperty("productType", "productType", reader),
                    questionAnswer
                            ?: throw Util.missingProperty("questionAnswer", "questionAnswer", reader),
                    questionBId
                            ?: throw Util.missingProperty("questionBId", "questionBId", reader),
                    questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
                    questionType
                            ?: throw Util.missingProperty("questionType", "questionType", reader),
                    status ?: throw Util.missingProperty("status", "status", reader),
                    tempA ?: throw Util.missingProperty("tempA", "tempA", reader),
                    tempAnswer
                            ?: throw Util.missingProperty("tempAnswer", "tempAnswer", reader),
                    testId ?: throw Util.missingProperty("testId", "testId", reader),
                    testSubject
                            ?: throw Util.missingProperty("testSubject", "testSubject", reader),
                    wrongCount
                            ?: throw Util.missingProperty("wrongCount", "wrongCount", reader),
                    optionsList,
                    rightAnswerList,
                    0,
                    null,
                    mask0,
                    null)
        }
    }

    /**
     * Writes a non-null Topic only; a nullable context needs this adapter wrapped with nullSafe,
     * otherwise the explicit NullPointerException below is thrown.
     */
    override fun toJson(writer: JsonWriter, value_: Topic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and every one of the 29 is
        // always written, so a Topic written here can be read back by fromJson without hitting
        // missingProperty. The Int and TopicType constructor parameters are not written and come
        // back as their defaults.
        writer.beginObject()
        writer.name("analysis")
        stringAdapter.toJson(writer, value_.analysis)

        writer.name("answerA")
        stringAdapter.toJson(writer, value_.answerA)

        writer.name("answerB")
        stringAdapter.toJson(writer, value_.answerB)

        writer.name("answerC")
        stringAdapter.toJson(writer, value_.answerC)

        writer.name("answerD")
        stringAdapter.toJson(writer, value_.answerD)

        writer.name("answerE")
        stringAdapter.toJson(writer, value_.answerE)

        writer.name("charpterId")
        stringAdapter.toJson(writer, value_.charpterId)

        writer.name("comments")
        intAdapter.toJson(writer, value_.comments)

        writer.name("gifUrl")
        stringAdapter.toJson(writer, value_.gifUrl)

        writer.name("audioId")
        stringAdapter.toJson(writer, value_.audioId)

        writer.name("commonTestSubject")
        stringAdapter.toJson(writer, value_.commonTestSubject)

        writer.name("feedId")
        stringAdapter.toJson(writer, value_.feedId)

        writer.name("hasExplain")
        intAdapter.toJson(writer, value_.hasExplain)

        writer.name("isfavorite")
        stringAdapter.toJson(writer, value_.isfavorite)

        writer.name("noteContent")
        stringAdapter.toJson(writer, value_.noteContent)

        writer.name("preTestSubject")
        stringAdapter.toJson(writer, value_.preTestSubject)

        writer.name("productType")
        stringAdapter.toJson(writer, value_.productType)

        writer.name("questionAnswer")
        stringAdapter.toJson(writer, value_.questionAnswer)

        writer.name("questionBId")
        stringAdapter.toJson(writer, value_.questionBId)

        writer.name("questionId")
        stringAdapter.toJson(writer, value_.questionId)

        writer.name("questionType")
        stringAdapter.toJson(writer, value_.questionType)

        writer.name("status")
        intAdapter.toJson(writer, value_.status)

        writer.name("tempA")
        stringAdapter.toJson(writer, value_.tempA)

        writer.name("tempAnswer")
        stringAdapter.toJson(writer, value_.tempAnswer)

        writer.name("testId")
        intAdapter.toJson(writer, value_.testId)

        writer.name("testSubject")
        stringAdapter.toJson(writer, value_.testSubject)

        writer.name("wrongCount")
        intAdapter.toJson(writer, value_.wrongCount)

        writer.name("optionsList")
        // toMutableList hands the list adapter a fresh copy of the property's contents.
        stringListAdapter.toJson(writer, value_.optionsList.toMutableList())

        writer.name("rightAnswerList")
        stringListAdapter.toJson(writer, value_.rightAnswerList.toMutableList())

        writer.endObject()
    }
}
