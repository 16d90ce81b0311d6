package com.norrato.main.classcourse

import com.tellenix.contract.communicate.IAppInfoBridge

private const val TAG = "ClassCourseViewModel"

/**
 * Example: product type "P1" and username "u1" give the key "P1_u1_course".
 */
fun buildCourseKey(appInfoBridge: IAppInfoBridge, productType: String): String {
    // 课程信息的 key 值，由 product_type 和用户名组成，用户名变了 key 也变
    return productType + "_" + appInfoBridge.userInfo.username + "_course"
}
