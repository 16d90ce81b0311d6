/*
 * Request and result codes shared by the password login screen and its callers.
 */
package com.norrato.hukao.user.login

object ActivityResultCodes {
    const val RESULT_OK = 200
    const val REQUEST_CODE = 2
}
