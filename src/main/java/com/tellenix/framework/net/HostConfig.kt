/*
 * Supplies the base URL that one server environment points to.
 */
package com.tellenix.framework.net

interface HostConfig {
    val baseUrl: String
}
