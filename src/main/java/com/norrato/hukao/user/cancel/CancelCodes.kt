/*
 * Holds a numeric response code shared by the account-cancel code.
 */
package com.norrato.hukao.user.cancel

object CancelCodes {
    const val captchaErrorCode = 4003
}
