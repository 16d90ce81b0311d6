package com.norrato.hukao.user.dialog

/**
 * Declares no members, so it carries no state or behaviour.
 */
class DialogPlaceholder
