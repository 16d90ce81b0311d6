package com.tellenix.ixbebex.topic.entity

import androidx.annotation.Keep

/**
 * This class is used to record the result of activating VIP.
 * */
@Keep
data class ActivateVipResult(val success: Int?, val error: Int?)
