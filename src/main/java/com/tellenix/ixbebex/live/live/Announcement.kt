/*
 * Holds an announcement message together with a read flag that can change but is exposed
 * read-only.
 */
package com.tellenix.ixbebex.live.live

/**
 * @param message 公告内容
 */
data class Announcement(val message: String?, private var read: Boolean){
    val isRead: Boolean
        get() = read

    fun markAsRead(){
        read = true
    }

    fun markAsRead(read:Boolean){
        this.read = read
    }
}
