/*
 * Runtime-retained annotation choosing a view cache implementation, hash map by default.
 */
package app.views

import kotlinx.android.extensions.CacheImplementation

@Retention(AnnotationRetention.RUNTIME)
annotation class ViewCache(val cache: CacheImplementation = CacheImplementation.HASH_MAP)
