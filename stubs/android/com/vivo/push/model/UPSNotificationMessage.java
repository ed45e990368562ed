/*
 * Stand-in for the vivo push SDK, which is not served by any registry: the message class that
 * utils/NotificationUtils recognises among an intent's extras.
 */
package com.vivo.push.model;

public class UPSNotificationMessage implements java.io.Serializable {
}
