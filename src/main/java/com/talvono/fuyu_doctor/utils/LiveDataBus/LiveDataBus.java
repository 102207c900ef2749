/*
 * Process-wide registry of named LiveData channels. get() returns the single instance, and
 * with(key) creates a channel the first time a key is asked for and returns that same object on
 * every later call. Senders set or post values on the returned channel. Each channel is a
 * BusLiveData, whose version counter lets observe() drop the value that was already stored when
 * the observer subscribed.
 */
package com.talvono.fuyu_doctor.utils.LiveDataBus;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于 LiveData 的消息总线：每个频道（key）一个 MutableLiveData，post 可在子线程调用，
 * 观察者随 LifecycleOwner 的生命周期收发。
 * 观察者只收到它订阅之后发出的值，所以再次打开的界面不会收到上一个界面的最后一条消息。
 */
public class LiveDataBus {

    /**
     * One channel per key; nothing in this class removes an entry, so a key lives for the whole
     * process.
     */
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    /**
     * The holder class is loaded on the first get() call, so the instance is created lazily, only
     * once, and without locking.
     */
    private static class Holder {
        private static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    public static LiveDataBus get() {
        return Holder.INSTANCE;
    }

    /**
     * Synchronized so that two threads asking for a new key at the same time get the same channel.
     * The type argument is not checked: asking for an existing key with another class returns the
     * same object cast, and a wrong cast fails only when a value is read.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    /**
     * Counts the values set, so an observer can skip the one that was already there when it
     * subscribed.
     */
    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int version = 0;

        @Override
        public void setValue(T value) {
            // Incremented before dispatch, so the wrapper observers below already see the new
            // version when super.setValue calls them; postValue also ends here, on the main
            // thread.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
            // LiveData replays the stored value to a new active observer, and that replay arrives
            // while version still equals startVersion, so it is skipped. For example, subscribing
            // at version 3 ignores value 3 and delivers value 4.
            final int startVersion = version;
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(T t) {
                    if (version > startVersion) {
                        observer.onChanged(t);
                    }
                }
            });
        }
    }
}
