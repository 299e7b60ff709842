/*
 * Empty marker type that the subscribe reply implements.
 */
package com.beldevex.smartfarm.notification.type;

public interface NotificationResponse {}
