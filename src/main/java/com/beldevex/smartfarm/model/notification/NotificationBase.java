package com.beldevex.smartfarm.model.notification;

/**
 * Marker interface for notification list entries
 */
public interface NotificationBase {
}
