/*
 * Empty marker type shared by the subscribe and unsubscribe request bodies.
 */
package com.beldevex.smartfarm.notification.type;

public interface NotificationRequest {}
