package app.listeners

import androidx.lifecycle.Observer

/** A listener of the values stored under one key of the keyed LiveData store (SharedDelegate). */
fun interface ResultObserver : Observer<Any?>
