/*
 * Stand-in for the Meizu push SDK, which is not served by any registry: the message class that
 * utils/NotificationUtils recognises among an intent's extras.
 */
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage implements java.io.Serializable {
}
