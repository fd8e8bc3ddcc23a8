// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which is not served
// here. It keeps the set of topics this device is subscribed to; no message is ever received.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    val subscribedTopics = linkedSetOf<String>()

    private val subscriber = TopicsSubscriber(subscribedTopics)

    val topicsSubscriberTask: Task<TopicsSubscriber>
        get() = Tasks.forResult(subscriber)

    companion object {
        private var instance: FirebaseMessaging? = null

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance ?: FirebaseMessaging().also { instance = it }
    }
}

class TopicsSubscriber internal constructor(private val topics: MutableSet<String>) {
    fun subscribeToTopic(topic: String): Task<Void> {
        // Any name is taken at once; Firebase checks topic names and completes the task only after
        // the server replies.
        topics += topic
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        topics -= topic
        return Tasks.forResult(null)
    }
}
