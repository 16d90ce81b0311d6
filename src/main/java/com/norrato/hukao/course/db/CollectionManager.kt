package com.norrato.hukao.course.db

import rx.Observable
import rx.subjects.PublishSubject

/**
 * Tells the course screens when the user's collected videos change.
 */
class CollectionManager private constructor() {

    private val changes = PublishSubject.create<Unit>()

    fun collections(): Observable<Unit> = changes.asObservable()

    companion object {
        private val instance = CollectionManager()

        @JvmStatic
        fun getInstance(): CollectionManager = instance
    }
}
