/*
 * Outcomes of a verification-code request; only CaptchaRequired carries phone and image data.
 */
package com.norrato.hukao.user.cancel

sealed class CancelState {
    object NetworkError : CancelState()
    object CodeSent : CancelState()
    class CaptchaRequired(val phone: String, val imgData: String) : CancelState()
}
