package com.norrato.global

/**
 * The base of the app-wide managers.
 */
abstract class CooperateHandler
