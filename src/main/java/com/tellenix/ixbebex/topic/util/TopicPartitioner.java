/*
 * Splits a list into consecutive chunks of partitionSize items, where only the last chunk can be
 * shorter.
 */
package com.tellenix.ixbebex.topic.util;

import com.norrato.topic.TopicDesc;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目分区处理器
 * 分区采用静态方法，参数为：题目集合和分区大小
 */
public class TopicPartitioner {

    public static List<List<TopicDesc>> partition(List<TopicDesc> topicDescs, int partitionSize) {
        final int size = topicDescs.size();

        // Ceiling division: 10 items in chunks of 4 give 3 lists, covering 0-4, 4-8 and 8-10. An
        // empty list gives none, and a partitionSize of 0 throws ArithmeticException.
        int chunks = (size + (partitionSize - 1)) / partitionSize;
        List<List<TopicDesc>> result = new ArrayList<>(chunks);
        for (int i = 0; i < chunks; i++) {
            int fromIndex = partitionSize * i;
            int toIndex = partitionSize * (i + 1);

            // Each chunk is a subList view backed by the input list, not a copy.
            result.add(topicDescs.subList(fromIndex, Math.min(toIndex, size)));
        }
        return result;
    }
}
