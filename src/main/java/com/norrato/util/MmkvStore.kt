/*
 * Keeps one process-wide MMKV handle in the companion, starting as the default instance, and
 * routes every read, write and removal of the shared instance through it. Because setMmkv writes
 * that companion field, swapping the store affects every caller, and reads made after the swap see
 * only the new store. While the handle is null, writes and removals do nothing, and getBytes,
 * getDouble, getFloat and getLong need a non-null handle.
 */
package com.norrato.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    fun clearAll() {
        mmkv?.clearAll()
    }

    fun getBoolean(key: String?): Boolean {
        return mmkv?.decodeBool(key, false) ?: false
    }

    fun getBooleanWithDefault(key: String?, defaultValue: Boolean): Boolean {
        return mmkv?.decodeBool(key, defaultValue) ?: false
    }

    fun getBytes(key: String?): ByteArray {
        return mmkv?.decodeBytes(key)!!
    }

    fun getDouble(key: String?): Double {
        return mmkv?.decodeDouble(key, 0.0)!!
    }

    fun getFloat(key: String?): Float {
        return mmkv?.decodeFloat(key, 0f)!!
    }

    fun getInt(key: String?): Int? {
        return mmkv?.decodeInt(key, 0)
    }

    fun getLong(key: String?): Long {
        return mmkv?.decodeLong(key, 0L)!!
    }

    fun <T : Parcelable?> getParcelable(key: String?, tClass: Class<T>?): T? {
        return mmkv?.decodeParcelable(key, tClass)
    }

    fun getString(key: String?): String {
        return mmkv?.decodeString(key, "").toString()
    }

    fun getStringWithDefault(key: String?, defaultValue: String): String {
        return mmkv?.decodeString(key, defaultValue).toString()
    }

    fun getStringSet(key: String?): Set<String> {
        return mmkv?.decodeStringSet(key, emptySet()) as Set<String>
    }

    /**
     * Picks the encode overload by runtime type. Any other type is stored as its toString() text,
     * so it reads back only through getString: a Short 5 is not an Int here and is saved as "5".
     */
    fun put(key: String?, value: Any) {
        mmkv?.let { kv ->
            when (value) {
                is String -> kv.encode(key, value)
                is Int -> kv.encode(key, value)
                is Boolean -> kv.encode(key, value)
                is Float -> kv.encode(key, value)
                is Long -> kv.encode(key, value)
                is Double -> kv.encode(key, value)
                is ByteArray -> kv.encode(key, value)
                else -> kv.encode(key, value.toString())
            }
        }
    }

    fun putParcelable(key: String?, parcelable: Parcelable?) {
        mmkv?.encode(key, parcelable)
    }

    fun putStringSet(key: String?, set: Set<String>?) {
        mmkv?.encode(key, set)
    }

    fun getMmkv(): MMKV? {
        return mmkv
    }

    fun remove(key: String?) {
        mmkv?.removeValueForKey(key)
    }

    fun setMmkv(mmkv: MMKV?) {
        // The qualifier is needed because the parameter has the same name as the companion field.
        Companion.mmkv = mmkv
    }

    companion object {
        /**
         * Runs the first time the class is touched, so MMKV must already be initialized by then.
         */
        private var mmkv: MMKV? = MMKV.defaultMMKV()
        val instance = MmkvStore()
    }
}
