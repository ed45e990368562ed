/*
 * Gathers the app-wide constants: server base URLs, module and function names, reply codes,
 * preference keys, timeouts and time limits.
 */
package com.beldalia.tooclechat.model

object Constant {
    // 统一的API服务器地址
    const val BASE_URL = "https://chat-server.example/"
    /**
     * Points to the same value as BASE_URL, so changing BASE_URL moves both.
     */
    const val STREAM_BASE_URL = BASE_URL
    
    const val API_CHN_BASE_URL = "https://api-region.example/"
    const val DISCOVER_BASE_URL = "https://discover.example/"
    const val PICTURE_URL = "https://images.example/0-0/"
    
    /**
     * Holds the same value as ALBUM_UPLOAD_BASE_URL, but the two are separate constants and must
     * be changed one by one.
     */
    const val IMAGE_UPLOAD_URL = "http://album-upload.example/"
    const val PUSH_BASE_URL = "https://datasets.example/"
    const val ALBUM_UPLOAD_BASE_URL = "http://album-upload.example/"
    const val PDF_FILE_BASE_URL = "https://images.example/files/"
    
    const val MODULE_APP = "app"
    const val MODULE_MAIN = "main"
    const val MODULE_MEMBER = "member"
    const val MODULE_FILE = "file"
    const val MODULE_COMPANY_MOVE = "company_move"
    
    /**
     * Path segments end with a slash, as every base URL here does.
     */
    const val PATH_APP = "app/"
    const val PATH_STREAM = "stream/"
    
    const val FUNC_GET_NEW_APP = "get_new_app"
    const val FUNC_SEND = "send"
    const val FUNC_MESSAGE_STICK = "message_stick"
    const val FUNC_CLOSE_TALK = "close_talk"
    const val FUNC_OPEN_TALK = "open_talk"
    const val FUNC_SEND_ASSISTANT = "send_assistant"
    const val FUNC_TRANS_CONTENT = "trans_content"
    const val FUNC_SEARCH_PAGE = "search_page"
    const val FUNC_TAG_LIST = "tag_list"
    const val FUNC_SET_TAG_REMARK = "set_tag_remark"
    const val FUNC_CHECK_LOGIN = "check_login"
    const val FUNC_GET_CODE = "get_code"
    const val FUNC_REGISTER = "register"
    const val FUNC_LANGUAGE_LIST = "language_list"
    const val FUNC_SET_LANGUAGE = "set_language"
    const val FUNC_GET_COMPANY = "get_company"
    const val FUNC_CHAT_DETAIL = "chat_detail"
    const val FUNC_FRIENDS_LIST = "friends_list"
    const val FUNC_GLOBAL_INDEX = "global_index"
    const val FUNC_GET_NEW = "get_new"
    const val FUNC_MY_NEW = "my_new"
    const val FUNC_CARD_DETAIL = "card_detail"
    const val FUNC_PASSWD_CHANGE = "passwd_change"
    const val FUNC_CARD_CHANGE = "card_change"
    const val FUNC_UPLOAD_FILE_APP = "upload_file_app"
    const val FUNC_DELETE_LOGIN = "delete_login"
    const val FUNC_IMAGE_UPLOAD_MSG_APP = "image_upload_msg_app"
    const val FUNC_GET_SEARCH = "get_search"
    const val FUNC_GET_HISTORY = "get_history"
    /**
     * These three values are bare words; only their constant names tie them to
     * MODULE_COMPANY_MOVE.
     */
    const val FUNC_COMPANY_MOVE_LIST = "list"
    const val FUNC_COMPANY_MOVE_CHANGE = "change"
    const val FUNC_COMPANY_MOVE_DETAIL = "detail"
    const val FUNC_ADD_FRIEND = "add_friend"
    const val FUNC_ADD_BLACK = "add_black"
    const val FUNC_DEL_FRIEND = "del_friend"
    const val FUNC_DEL_BLACK = "del_black"
    const val FUNC_FRIEND_MSG = "friend_msg"
    const val FUNC_RESET_PWD = "reset_pwd"

    /**
     * CompanyInfoResponse.isSuccess compares with exact string equality, so any change in case or
     * spacing counts as failure. A reply carrying SEND_SUCCESS_EXP also fails that check.
     */
    const val SUCCESSFUL_EXP = "successful"
    const val SEND_SUCCESS_EXP = "send_success"
    
    /**
     * Name of the preference store the KEY_ constants below belong to.
     */
    const val PREF_NAME = "chatglobal_prefs"
    const val KEY_IS_LOGGED_IN = "is_logged_in"
    const val KEY_TOKEN = "auth_token"
    const val KEY_LOGIN = "auth_login"
    const val KEY_LANGUAGE = "app_language"
    
    /**
     * Plain Long numbers with no time unit attached; the unit is fixed wherever they are used.
     */
    const val CONNECT_TIMEOUT = 30L
    const val READ_TIMEOUT = 60L
    const val WRITE_TIMEOUT = 30L
    const val VISITOR_ID_LENGTH = 26
    /**
     * 5 * 60 is 300 as an Int, then times 1000L gives the Long 300000, which is five minutes if
     * read as milliseconds.
     */
    const val TIME_INTERVAL_THRESHOLD = 5 * 60 * 1000L
}
