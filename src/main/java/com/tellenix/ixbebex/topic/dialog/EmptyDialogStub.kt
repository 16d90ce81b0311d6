/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.tellenix.ixbebex.topic.dialog

class EmptyDialogStub
