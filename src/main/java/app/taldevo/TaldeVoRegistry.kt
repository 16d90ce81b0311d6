/*
 * Keeps the given resolvers and a cache taken from the storage manager when it is built.
 */
package app.taldevo

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.types.m0_2

class TaldeVoRegistry(
    storageManager: StorageManager,
    samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {
    private val samResolvers = samWithReceiverResolvers
    /**
     * Created once per instance here, and the storageManager parameter is not kept.
     */
    private val resolverCache: b_2<d_2, m0_2> = storageManager.d()
}
