// Replacement for the common utils library's CollectionUtils (not served by any registry).
package com.yy.common.utils

object CollectionUtils {
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
