package com.norrato.global

/**
 * VIP 常量
 */
object VipConstants {
    /** VIP 状态：未开通 */
    const val STATUS_NONE = "0"

    /** VIP 状态：已过期 */
    const val STATUS_EXPIRED = "-1"

    /** VIP 状态：生效中 */
    const val STATUS_ACTIVE = "1"

    /** VIP 周期：月卡 */
    const val PERIOD_MONTH = "MONTH"

    /** VIP 周期：年卡 */
    const val PERIOD_YEAR = "YEAR"

    /** VIP 周期：永久 */
    const val PERIOD_FOREVER = "FOREVER"
}
