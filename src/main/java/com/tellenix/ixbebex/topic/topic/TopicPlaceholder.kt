/*
 * Declares an empty class with no members, state or behavior.
 */
package com.tellenix.ixbebex.topic.topic

class TopicPlaceholder
