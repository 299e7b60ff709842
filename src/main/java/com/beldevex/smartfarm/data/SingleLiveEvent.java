/*
 * A LiveData that delivers each set value at most once: setValue raises a flag, and the wrapped
 * observer forwards a change only if it clears that flag first, so redelivery on resubscription is
 * suppressed.
 */
package com.beldevex.smartfarm.data;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    // Set when a value is posted, cleared once an observer has received it
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                // The atomic compare-and-set lets exactly one observer consume each value, and
                // with several observers the others skip it.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }

            }
        });
    }

    @Override
    public void setValue(T value) {
        this.pending.set(true);
        super.setValue(value);
    }

}
