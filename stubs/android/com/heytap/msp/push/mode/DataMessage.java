/*
 * Stand-in for the OPPO push SDK, which is not served by any registry: the message class that
 * utils/NotificationUtils recognises among an intent's extras.
 */
package com.heytap.msp.push.mode;

public class DataMessage implements java.io.Serializable {
}
