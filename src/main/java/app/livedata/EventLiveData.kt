/*
 * Each observer is wrapped in a gate that remembers the set count at registration. A permanent
 * counting observer advances that count, so earlier values, including the one LiveData replays,
 * are dropped.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * An app-wide event: an observer hears only the values set after it began observing, so a screen
 * opened later is not handed an event that was meant for an earlier one.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    /** How many values were set; counted by the first observer, which hears each one first. */
    private var version = 0

    /**
     * Maps each caller's observer to its gate wrapper; registering the same observer again
     * replaces the entry.
     */
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    init {
        super.observeForever { version++ }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        // When LiveData drops a destroyed owner's observer, it passes the wrapper itself, which is
        // not a key here.
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            // LiveData itself removes the wrapper when the owner is destroyed
            wrappers.entries.removeAll { it.value === observer }
            super.removeObserver(observer)
        }
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        // With version 3 at registration, the replayed value is dropped because 3 > 3 is false;
        // the next set raises version to 4 and is delivered.
        val start = version
        return Observer<T> { if (version > start) observer.onChanged(it) }.also { wrappers[observer] = it }
    }
}
