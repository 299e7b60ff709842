/*
 * No-op observer of notification loading states, shared as one instance; every change it receives
 * is ignored.
 */
package com.beldevex.smartfarm.view.mainpage;

import androidx.lifecycle.Observer;

import com.beldevex.smartfarm.model.notification.NotificationLoading;

final class EmptyObserver<T> implements Observer<NotificationLoading> {
    public static final EmptyObserver INSTANCE = new EmptyObserver<>();

    @Override
    public final void onChanged(NotificationLoading it) {
    }
}
