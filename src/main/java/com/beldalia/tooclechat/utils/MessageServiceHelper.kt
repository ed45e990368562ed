package com.beldalia.tooclechat.utils

import android.content.Context

/**
 * 消息通知服务帮助工具类
 */
object MessageServiceHelper {
    /**
     * 启动消息通知服务（当前为空操作）
     */
    fun startMessageNotificationService(context: Context) {
    }
    
    /**
     * 停止消息通知服务（当前为空操作）
     */
    fun stopMessageNotificationService(context: Context) {
    }
}
