package com.evrolor.evrolor.framework

import java.util.HashMap
import java.util.UUID

/**
 * Temporary store for objects, used to keep presenters across saved instance state.
 */
class ObjectRegistry() {
    /**
     * A key returns its value once: get removes the entry.
     */
    var map = HashMap<String, Any>()

    fun <TypeT> get(key: String?): TypeT? {
        val value = map[key] as TypeT?
        map.remove(key)
        return value
    }

    fun put(value: Any): String {
        // A random UUID makes key collisions practically impossible.
        val key = UUID.randomUUID().toString()
        map[key] = value
        return key
    }
}
