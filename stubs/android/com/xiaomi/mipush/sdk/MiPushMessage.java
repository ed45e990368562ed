/*
 * Stand-in for the Xiaomi push SDK, which is not served by any registry: the message class that
 * utils/NotificationUtils recognises among an intent's extras.
 */
package com.xiaomi.mipush.sdk;

public class MiPushMessage implements java.io.Serializable {
    private String title;
    private String content;
    private java.util.Map<String, String> extra;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public java.util.Map<String, String> getExtra() {
        return extra;
    }
}
