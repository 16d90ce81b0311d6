/*
 * Converts DoTopicInfoSerializeType to the integer stored in topic_mode and back. toId reads the
 * constant's id field, and fromId scans values() for a match.
 */
package com.norrato.topic.db;

import androidx.room.TypeConverter;

import com.norrato.enumerate.DoTopicInfoSerializeType;

class TopicTypeConverter {
  @TypeConverter
  public static
  int toId(DoTopicInfoSerializeType type){
    return type.id;
  }
  @TypeConverter
  public static
  DoTopicInfoSerializeType fromId(int id){
    // This is a linear scan over all constants, and the first constant whose id equals the
    // argument wins.
    for (DoTopicInfoSerializeType t : DoTopicInfoSerializeType.values()){
      if (t.id == id){
        return t;
      }
    }
    // An id with no matching constant throws instead of returning null.
    throw new IllegalArgumentException("id not found in "+DoTopicInfoSerializeType.class.getCanonicalName() );
  }
}
