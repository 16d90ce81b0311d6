/*
 * Loads question entities on demand in pages around a requested descriptor and caches them by
 * unionId. setTopicDescs must be given the ordered descriptor list before getTopic is called. On a
 * cache miss, the question bodies and their extension info are fetched together, passed to the
 * listener, and assembled into entities. The mutex lets only one descriptor update or page load
 * run at a time.
 */
package com.tellenix.ixbebex.topic.topic

import android.app.Application
import com.norrato.global.AppProductManager
import com.norrato.global.UserInfoManager
import com.norrato.topic.TopicDesc
import com.norrato.topic.TopicEntity
import com.norrato.topic.TopicExtension
import com.tellenix.ixbebex.topic.entity.Topic
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import api.AccurateRepository
import com.tellenix.ixbebex.topic.topic.ApiServiceSupplier as AccurateRepositoryProvider
import java.util.concurrent.ConcurrentHashMap

class TopicLoader(
    private val application: Application,
    private val topicLoadListener: TopicLoadListener
) {
    companion object {
        private const val TAG = "题目加载器"
        private const val PAGE_SIZE = 20
    }

    private val api: AccurateRepository by lazy { AccurateRepositoryProvider() }
    /**
     * Keyed by unionId; entries stay until clearCache, even across setTopicDescs calls.
     */
    private val topicCache = ConcurrentHashMap<String, TopicEntity>()
    private var topicDescs: List<TopicDesc> = emptyList()
    private val mutex = Mutex()

    class TopicLoadException(private val errorMessage: String) : Exception() {
        override val message: String
            get() = errorMessage
    }

    interface TopicLoadListener {
        fun onTopicsLoaded(topics: List<Topic>)
    }

    suspend fun setTopicDescs(topicDescs: List<TopicDesc>) =
        mutex.withLock { this.topicDescs = topicDescs }

    /**
     * 加载扩展信息
     * 可能对扩展信息加载失败，但是不影响题目的加载
     *
     * @param questionIds 扩展信息对应的题目id
     */
    private suspend fun getTopicExtensions(questionIds: String): List<TopicExtension> {
        // Any failure becomes an empty list, so a page still loads with null extensions.
        return try {
            (api.getTopicExtensions(
                questionIds,
                userId = UserInfoManager.getInstance(application).username,
                serverPort = AppProductManager.getCurrentProduct().productServerPort
            )
                ?.list ?: emptyList())
                .also { list ->
                    Timber.tag(TAG).d("获取题目扩展信息成功,共:${list.size}条")
                }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "加载题目扩展信息失败")
            emptyList()
        }
    }

    /**
     * 获取题目列表
     *
     * @param questionIds    题目id，多个以逗号分割
     * @param topicAnswerType 题目作答类型
     */
    private suspend fun getTopics(questionIds: String, topicAnswerType: String): List<Topic> {
        return try {
            api.getTopics(
                productType = AppProductManager.getCurrentProduct().productType,
                ids = questionIds,
                topicAnswerType = topicAnswerType
            ).data?.quesDetailList.also {
                // it may be null here; the elvis below turns a null list into an empty one.
                Timber.tag(TAG).d("获取题目成功,共:${it?.size}条")
            } ?: emptyList()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "加载题目失败")
            emptyList()
        }
    }

    /**
     * 分页获取题目、扩展信息等，同时触发回调
     */
    private suspend fun loadPagedTopic(topicDesc: TopicDesc, topicAnswerType: String) {
        val time = System.currentTimeMillis()
        Timber.tag(TAG).d("获取topicDesc.unionId下标--->${topicDesc.unionId}")
        // Runs only inside getTopic's lock, so topicDescs cannot be replaced while a page is
        // loading.
        val topicIndex = topicDescs.indexOfFirst { it.unionId == topicDesc.unionId }
        if (topicIndex < 0) {
            throw TopicLoadException("获取下标失败")
        }

        // The page runs from three entries before the target to exclusive end target+17, so it
        // holds up to 20 entries. For index 10 of 25 this gives 7..25, which is 18 ids. For index
        // 1 it gives 0..18.
        val startIndex = (topicIndex - 3).coerceAtLeast(0)
        val endIndex = (topicIndex + PAGE_SIZE - 3).coerceAtMost(topicDescs.size)
        val ids = topicDescs.subList(startIndex, endIndex).joinToString(",") { it.questionId }
        Timber.tag(TAG).d("加载的题目id为$ids")
        // Both requests run at the same time. Each catches its own errors, so one failing does not
        // cancel the other.
        val topicEntities = coroutineScope {
            val topicsDeferred = async { getTopics(ids, topicAnswerType) }
            val extensionsDeferred = async { getTopicExtensions(ids) }

            val topics = topicsDeferred.await()
            val extensions = extensionsDeferred.await()

            assembleTopics(topics, extensions)
        }

        // Entities are cached before the empty check, so a partial page is still kept.
        topicEntities.forEach { topicCache[it.unionId] = it }
        Timber.tag(TAG).i("加载题目耗时:${System.currentTimeMillis() - time}ms")
        // Empty only when no question bodies came back, since entities are mapped one per topic.
        if (topicEntities.isEmpty()) {
            throw TopicLoadException("请求分页数据失败")
        }
    }


    private suspend fun assembleTopics(
        topics: List<Topic>, extensions: List<TopicExtension>,
    ): List<TopicEntity> {
        // The listener receives the raw topics, even an empty list, before the entities are
        // assembled.
        topicLoadListener.onTopicsLoaded(topics)

        // index is the position within this page's result, not within topicDescs.
        return topics.mapIndexed { index, topic ->

            val extension = extensions.find { topic.questionId == it.questionId }

            // A topic's sortKey is matched against the descriptor unionId. The result is null when
            // none matches.
            val topicDesc = topicDescs.find { it.unionId == topic.sortKey }

            TopicFactory.assembleTopic(index, topic, extension, topicDesc)
        }
    }


    fun clearCache() = topicCache.clear()

    /**
     * 获取题目(加载分页数据)
     */
    suspend fun getTopic(topicDesc: TopicDesc, typeAnswerType: String): TopicEntity =
        mutex.withLock {
            // Throws IllegalStateException if setTopicDescs was never called or was given an empty
            // list.
            check(topicDescs.isNotEmpty()) { "题目列表不能为空" }
            Timber.tag(TAG).d("加载题目:${topicDesc},typeAnswerType--->${typeAnswerType}")

            // After a load the cache is read again, because the server may not return the
            // requested question.
            return@withLock topicCache[topicDesc.unionId] ?: run {
                loadPagedTopic(topicDesc, typeAnswerType)

                return@run topicCache[topicDesc.unionId] ?: throw TopicLoadException("题目加载失败")
            }
        }

    /**
     * 预加载题目
     */
    suspend fun preLoad(position: Int, topicAnswerType: String) {

        try {
            // Out-of-range positions return quietly. The read here happens outside the lock.
            val topicDesc = topicDescs.getOrNull(position) ?: return

            getTopic(topicDesc, topicAnswerType)
        } catch (e: Exception) {
            // Preload failures are only logged. A later getTopic retries the load.
            Timber.tag(TAG).e(e, "预加载题目")
        }
    }

}
