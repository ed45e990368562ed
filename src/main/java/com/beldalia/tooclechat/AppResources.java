/*
 * Holds the app's resource identifiers as int values, with one nested holder class for each
 * resource type, so a caller names a value as holder plus field, for example
 * AppResources.string.app_name. No logic runs here; callers only read the static fields. Within
 * each holder the field names are in alphabetical order and the values rise with them. All values
 * in one holder share a leading prefix that no other holder uses, for example 0x7f06 for every
 * color. Every caller reads the same shared field, so there is one copy of each value for the
 * whole process.
 */
package com.beldalia.tooclechat;

/**
 * Resource identifiers of the app, grouped by resource type.
 */
public final class AppResources {
    /**
     * Private and empty so AppResources itself is never instantiated; it serves only as an
     * enclosing namespace for the holders, and no code in it creates an instance.
     */
    private AppResources() {
    }

    /**
     * Holder with a single id; its lowercase name matches the resource type, so a reference reads
     * AppResources.animator.float_animation, and its value carries the 0x7f02 prefix that no other
     * holder shares.
     */
    public static final class animator {
        /**
         * Blocks instances of the holder. The same empty private constructor repeats in every
         * nested class below, so no holder ever has per-instance state, only its static fields.
         */
        private animator() {
        }

        /**
         * Declared static but not final, so this is not a compile-time constant. It cannot be a
         * case label in a switch statement and is read from the field at run time. An assignment
         * anywhere would change the id that every later reader sees.
         */
        public static int float_animation = 0x7f020003;
    }

    /**
     * Array ids, all prefixed 0x7f03 and numbered 0000 to 0006 with no gaps. Their names can
     * resemble string names in the holder below, such as array.privacy_check_text at 0x7f030003
     * against string.privacy_check_text_0 at 0x7f1102a4. The holder qualifier decides which value
     * a caller gets.
     */
    public static final class array {
        private array() {
        }

        /**
         * The name ends in _dialog, but the value still comes from the array holder's 0x7f03
         * range. Code that expects a single string id must not be handed this field, because only
         * the int type is checked.
         */
        public static int clear_assistant_dialog = 0x7f030000;
        public static int confirm_dialog = 0x7f030001;
        public static int password_error = 0x7f030002;
        public static int privacy_check_text = 0x7f030003;
        public static int privacy_str = 0x7f030004;
        public static int user_agreement_str = 0x7f030005;
        /**
         * Spelled as it stands. Callers bind to the exact field name, so renaming it breaks every
         * reference at compile time, while changing the value breaks nothing at compile time.
         */
        public static int welcom_dialog = 0x7f030006;
    }

    /**
     * Color ids, all prefixed 0x7f06. Values rise with the names but are not contiguous: black is
     * 0x7f060021 and white is 0x7f0602fe. Code must not derive one color id from another by adding
     * an offset.
     */
    public static final class color {
        private color() {
        }

        public static int black = 0x7f060021;
        /**
         * The same simple name appears in drawable as 0x7f08010d and in mipmap as 0x7f0e0001.
         * Static-importing more than one holder makes the name ambiguous, and choosing the wrong
         * holder still compiles because every value is a plain int.
         */
        public static int ic_launcher_background = 0x7f06006e;
        /**
         * The three purple ids are consecutive, from 0x7f0602e9 to 0x7f0602eb, only because their
         * names sort next to each other. The teal pair at 0x7f0602f8 and 0x7f0602f9 follows the
         * same rule.
         */
        public static int purple_200 = 0x7f0602e9;
        public static int purple_500 = 0x7f0602ea;
        public static int purple_700 = 0x7f0602eb;
        public static int teal_200 = 0x7f0602f8;
        public static int teal_700 = 0x7f0602f9;
        public static int white = 0x7f0602fe;
    }

    /**
     * Drawable ids, all prefixed 0x7f08. This is the second largest holder. Values climb with the
     * names but skip numbers; for example, animated_logo is 0x7f0800a5 and the next field, bg, is
     * 0x7f0800a8. Arithmetic between these ids gives no reliable result.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int animated_logo = 0x7f0800a5;
        public static int bg = 0x7f0800a8;
        /**
         * The plain and _s variants sort as neighbours, so card01 and card01_s take 0x7f0800b1 and
         * 0x7f0800b2, and card02 and card02_s follow at 0x7f0800b3 and 0x7f0800b4.
         */
        public static int card01 = 0x7f0800b1;
        public static int card01_s = 0x7f0800b2;
        public static int card02 = 0x7f0800b3;
        public static int card02_s = 0x7f0800b4;
        public static int circle = 0x7f0800b5;
        public static int contact = 0x7f0800cb;
        public static int dot_online = 0x7f0800d1;
        /**
         * face_101 through face_120 run consecutively from 0x7f0800d2 to 0x7f0800e5. That is 0xe5
         * minus 0xd2, or 19, plus one, giving twenty ids. The run exists only because nothing
         * sorts between them, so a loop should name each field rather than add an index to
         * face_101.
         */
        public static int face_101 = 0x7f0800d2;
        public static int face_102 = 0x7f0800d3;
        public static int face_103 = 0x7f0800d4;
        public static int face_104 = 0x7f0800d5;
        public static int face_105 = 0x7f0800d6;
        public static int face_106 = 0x7f0800d7;
        public static int face_107 = 0x7f0800d8;
        public static int face_108 = 0x7f0800d9;
        public static int face_109 = 0x7f0800da;
        public static int face_110 = 0x7f0800db;
        public static int face_111 = 0x7f0800dc;
        public static int face_112 = 0x7f0800dd;
        public static int face_113 = 0x7f0800de;
        public static int face_114 = 0x7f0800df;
        public static int face_115 = 0x7f0800e0;
        public static int face_116 = 0x7f0800e1;
        public static int face_117 = 0x7f0800e2;
        public static int face_118 = 0x7f0800e3;
        public static int face_119 = 0x7f0800e4;
        public static int face_120 = 0x7f0800e5;
        /**
         * fg_log comes right after face_120 (0x7f0800e6) because "fg" sorts after "face". It shows
         * that a new name fitting between existing ones shifts where later values fall.
         */
        public static int fg_log = 0x7f0800e6;
        public static int global = 0x7f0800e7;
        public static int global_1 = 0x7f0800e8;
        /**
         * Used by name as it stands. It sorts before the ic_ group, since "i_" compares lower than
         * "ic" in this ordering ('_' precedes 'c'), so it lands at 0x7f0800eb.
         */
        public static int i_send = 0x7f0800eb;
        public static int ic_about = 0x7f0800ec;
        public static int ic_add_friend = 0x7f0800ed;
        public static int ic_add_pic = 0x7f0800ee;
        public static int ic_ai_create = 0x7f0800ef;
        public static int ic_attach_file = 0x7f0800f1;
        public static int ic_attach_image = 0x7f0800f2;
        public static int ic_avatar = 0x7f0800f3;
        public static int ic_back = 0x7f0800f4;
        public static int ic_card = 0x7f0800fb;
        public static int ic_change_password = 0x7f0800fc;
        public static int ic_chat = 0x7f0800fd;
        public static int ic_clear = 0x7f0800fe;
        public static int ic_close = 0x7f080101;
        public static int ic_delete = 0x7f080102;
        public static int ic_delete_friend = 0x7f080103;
        public static int ic_delete_login = 0x7f080104;
        public static int ic_discover = 0x7f080105;
        public static int ic_edit = 0x7f080106;
        public static int ic_face = 0x7f080107;
        public static int ic_hint = 0x7f080108;
        public static int ic_history = 0x7f080109;
        public static int ic_language = 0x7f08010b;
        public static int ic_language_top = 0x7f08010c;
        /**
         * Shares its simple name with color.ic_launcher_background and
         * mipmap.ic_launcher_background, but holds its own value, 0x7f08010d. The three are
         * interchangeable only in type, not in meaning to the resource lookup that receives them.
         */
        public static int ic_launcher_background = 0x7f08010d;
        public static int ic_launcher_foreground = 0x7f08010e;
        public static int ic_launcher_monochrome = 0x7f08010f;
        public static int ic_link = 0x7f080110;
        public static int ic_logout = 0x7f080111;
        public static int ic_member_business_room = 0x7f080115;
        public static int ic_menu_card = 0x7f080116;
        public static int ic_menu_person_add = 0x7f080117;
        public static int ic_menu_plus = 0x7f080118;
        public static int ic_mine = 0x7f080119;
        public static int ic_next = 0x7f08011e;
        public static int ic_plus = 0x7f08011f;
        /**
         * Kept under its name as it stands. The alphabetical order puts it between ic_plus and
         * ic_robot, matching its value 0x7f080120.
         */
        public static int ic_pricy = 0x7f080120;
        public static int ic_robot = 0x7f080121;
        public static int ic_scan = 0x7f080122;
        public static int ic_search = 0x7f080123;
        public static int ic_shop = 0x7f080125;
        public static int ic_show = 0x7f080126;
        public static int ic_stop = 0x7f080127;
        public static int ic_tag = 0x7f080128;
        public static int ic_update = 0x7f080129;
        public static int ic_user_agreement = 0x7f08012a;
        public static int icon = 0x7f08012b;
        /**
         * drawable.link is an image id. It is unrelated to any string id, and passing it to a
         * text-taking call compiles because both are ints.
         */
        public static int link = 0x7f08012d;
        public static int logo = 0x7f08012e;
        /**
         * drawable.message (0x7f080145) and string.message (0x7f11022f) share a simple name but
         * differ in value. A caller that wants text must go through the string holder.
         */
        public static int message = 0x7f080145;
        public static int mine = 0x7f080146;
        public static int robot = 0x7f08017a;
        /**
         * Like message above, drawable.send (0x7f08017b) has a string twin, string.send
         * (0x7f1102ca), and the holder prefix, 0x7f08 against 0x7f11, is what tells them apart at
         * run time.
         */
        public static int send = 0x7f08017b;
        public static int splash = 0x7f08017c;
        public static int splash_light = 0x7f08017d;
        public static int tags = 0x7f08017e;
        public static int three_dot = 0x7f080180;
        public static int toggle_off = 0x7f080181;
        public static int toggle_on = 0x7f080182;
        /**
         * Last drawable because "white" sorts after "toggle", so it takes the highest drawable
         * value, 0x7f080188, even though its name ends in toggle.
         */
        public static int white_toggle = 0x7f080188;
    }

    /**
     * Mipmap ids, all prefixed 0x7f0e. The four launcher entries are numbered 0000 to 0003 with no
     * gaps, since no other mipmap names sort between them.
     */
    public static final class mipmap {
        private mipmap() {
        }

        /**
         * ic_launcher sorts before its suffixed siblings because a shorter name that is a prefix
         * of a longer one compares lower, which is why it holds 0x7f0e0000.
         */
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_background = 0x7f0e0001;
        public static int ic_launcher_foreground = 0x7f0e0002;
        public static int ic_launcher_round = 0x7f0e0003;
    }

    /**
     * String ids, all prefixed 0x7f11. This is the largest holder. Values rise with the names but
     * leave gaps, such as from logout at 0x7f1101c3 to manage at 0x7f110216, so the position of a
     * field in this list gives no id.
     */
    public static final class string {
        private string() {
        }

        /**
         * The about_ strings form one consecutive run, 0x7f11001b through 0x7f110023. Other groups
         * in this holder are contiguous only where no other name sorts among them.
         */
        public static int about_check_failed = 0x7f11001b;
        public static int about_check_update = 0x7f11001c;
        public static int about_checking = 0x7f11001d;
        public static int about_intro = 0x7f11001e;
        public static int about_is_latest = 0x7f11001f;
        public static int about_is_latest_message = 0x7f110020;
        public static int about_is_latest_ok = 0x7f110021;
        public static int about_title = 0x7f110022;
        public static int about_version = 0x7f110023;
        public static int account = 0x7f110024;
        public static int add = 0x7f110027;
        public static int add_friend = 0x7f110028;
        public static int add_friend_account_placeholder = 0x7f110029;
        public static int address = 0x7f11002a;
        public static int ai_shop_channel = 0x7f11002d;
        public static int ai_shop_channel_pdf = 0x7f11002e;
        public static int ai_shop_channel_url = 0x7f11002f;
        public static int ai_shop_colon = 0x7f110030;
        public static int ai_shop_create_done = 0x7f110031;
        public static int ai_shop_creating = 0x7f110032;
        public static int ai_shop_detail_title = 0x7f110033;
        public static int ai_shop_empty = 0x7f110034;
        public static int ai_shop_err_empty = 0x7f110035;
        public static int ai_shop_err_exists = 0x7f110036;
        public static int ai_shop_err_failed = 0x7f110037;
        public static int ai_shop_err_toocle = 0x7f110038;
        public static int ai_shop_guide_exposure_desc = 0x7f110039;
        public static int ai_shop_guide_exposure_title = 0x7f11003a;
        public static int ai_shop_guide_free_desc = 0x7f11003b;
        public static int ai_shop_guide_free_title = 0x7f11003c;
        public static int ai_shop_guide_simple_desc = 0x7f11003d;
        public static int ai_shop_guide_simple_title = 0x7f11003e;
        public static int ai_shop_guide_title = 0x7f11003f;
        public static int ai_shop_lang_config = 0x7f110040;
        public static int ai_shop_lang_config_todo = 0x7f110041;
        /**
         * The digits belong to the field name only. This class offers no lookup from a number to a
         * field, so any mapping from a numeric code to one of these ids has to be written out by
         * the caller.
         */
        public static int ai_shop_lang_err_2601 = 0x7f110042;
        public static int ai_shop_lang_err_2602 = 0x7f110043;
        public static int ai_shop_lang_err_2603 = 0x7f110044;
        public static int ai_shop_lang_err_no_shop = 0x7f110045;
        public static int ai_shop_lang_err_none = 0x7f110046;
        public static int ai_shop_lang_guide_btn = 0x7f110047;
        public static int ai_shop_lang_guide_title = 0x7f110048;
        public static int ai_shop_lang_history_empty = 0x7f110049;
        public static int ai_shop_lang_history_title = 0x7f11004a;
        public static int ai_shop_lang_reason_label = 0x7f11004b;
        public static int ai_shop_lang_state_label = 0x7f11004c;
        public static int ai_shop_lang_submit_done = 0x7f11004d;
        public static int ai_shop_lang_target_label = 0x7f11004e;
        public static int ai_shop_lang_time_label = 0x7f11004f;
        public static int ai_shop_new_apply = 0x7f110050;
        public static int ai_shop_note = 0x7f110051;
        public static int ai_shop_pdf_hint = 0x7f110052;
        public static int ai_shop_status = 0x7f110053;
        public static int ai_shop_status_approved = 0x7f110054;
        public static int ai_shop_status_pending = 0x7f110055;
        public static int ai_shop_status_rejected = 0x7f110056;
        public static int ai_shop_task_type = 0x7f110057;
        public static int ai_shop_title = 0x7f110058;
        public static int ai_shop_type_company = 0x7f110059;
        public static int ai_shop_type_product = 0x7f11005a;
        public static int ai_shop_uploading_pdf = 0x7f11005b;
        public static int ai_shop_url_hint = 0x7f11005c;
        public static int album_add_more = 0x7f11005d;
        public static int album_partial_empty = 0x7f11005e;
        public static int album_partial_footer = 0x7f11005f;
        public static int album_partial_hint = 0x7f110060;
        public static int album_permission_grant = 0x7f110061;
        public static int album_permission_hint = 0x7f110062;
        public static int album_permission_settings = 0x7f110063;
        public static int album_pick_to_send = 0x7f110064;
        public static int album_select_photos = 0x7f110065;
        public static int album_selected_one = 0x7f110066;
        /**
         * Spelled "erroor" as it stands. Because "erroor" sorts before "error" ('o' precedes 'r'),
         * these three come ahead of api_error_1000. That is why they hold 0x7f11006c through
         * 0x7f11006e and api_error_1000 starts at 0x7f11006f.
         */
        public static int api_erroor_1201 = 0x7f11006c;
        public static int api_erroor_1202 = 0x7f11006d;
        public static int api_erroor_1203 = 0x7f11006e;
        /**
         * Accessed only through this exact name. The numeric suffixes skip values; for example, no
         * api_error_1101 or api_error_1103 field exists, so a caller that builds a name from a
         * number may find no field at all.
         */
        public static int api_error_1000 = 0x7f11006f;
        public static int api_error_1001 = 0x7f110070;
        public static int api_error_1002 = 0x7f110071;
        public static int api_error_1003 = 0x7f110072;
        public static int api_error_1004 = 0x7f110073;
        public static int api_error_1005 = 0x7f110074;
        public static int api_error_1006 = 0x7f110075;
        public static int api_error_1007 = 0x7f110076;
        public static int api_error_1008 = 0x7f110077;
        public static int api_error_1009 = 0x7f110078;
        public static int api_error_1100 = 0x7f110079;
        public static int api_error_1102 = 0x7f11007a;
        public static int api_error_1104 = 0x7f11007b;
        public static int api_error_1105 = 0x7f11007c;
        public static int api_error_1106 = 0x7f11007d;
        public static int api_error_1107 = 0x7f11007e;
        public static int api_error_1108 = 0x7f11007f;
        public static int api_error_1109 = 0x7f110080;
        public static int api_error_1111 = 0x7f110081;
        public static int api_error_1301 = 0x7f110082;
        public static int api_error_1302 = 0x7f110083;
        public static int api_error_1303 = 0x7f110084;
        public static int api_error_1304 = 0x7f110085;
        public static int api_error_1305 = 0x7f110086;
        public static int api_error_1306 = 0x7f110087;
        public static int api_error_1401 = 0x7f110088;
        public static int api_error_1402 = 0x7f110089;
        public static int api_error_1403 = 0x7f11008a;
        public static int api_error_1404 = 0x7f11008b;
        public static int api_error_1405 = 0x7f11008c;
        public static int api_error_1501 = 0x7f11008d;
        public static int api_error_1601 = 0x7f11008e;
        public static int api_error_1602 = 0x7f11008f;
        public static int api_error_1603 = 0x7f110090;
        public static int api_error_1604 = 0x7f110091;
        public static int api_error_1605 = 0x7f110092;
        public static int api_error_1606 = 0x7f110093;
        public static int api_error_1701 = 0x7f110094;
        public static int api_error_1702 = 0x7f110095;
        public static int api_error_1703 = 0x7f110096;
        public static int api_error_1801 = 0x7f110097;
        public static int api_error_1802 = 0x7f110098;
        public static int api_error_1803 = 0x7f110099;
        public static int api_error_1804 = 0x7f11009a;
        public static int api_error_1901 = 0x7f11009b;
        public static int api_error_1902 = 0x7f11009c;
        public static int api_error_1903 = 0x7f11009d;
        public static int api_error_1904 = 0x7f11009e;
        public static int api_error_1905 = 0x7f11009f;
        public static int api_error_1906 = 0x7f1100a0;
        public static int api_error_2001 = 0x7f1100a1;
        public static int api_error_2002 = 0x7f1100a2;
        public static int api_error_2003 = 0x7f1100a3;
        public static int api_error_2004 = 0x7f1100a4;
        public static int api_error_2005 = 0x7f1100a5;
        public static int api_error_2006 = 0x7f1100a6;
        public static int api_error_2007 = 0x7f1100a7;
        public static int api_error_2008 = 0x7f1100a8;
        public static int api_error_2101 = 0x7f1100a9;
        public static int api_error_2102 = 0x7f1100aa;
        public static int api_error_2103 = 0x7f1100ab;
        public static int api_error_2201 = 0x7f1100ac;
        public static int api_error_2202 = 0x7f1100ad;
        public static int api_error_2203 = 0x7f1100ae;
        public static int api_error_2301 = 0x7f1100af;
        public static int api_error_2302 = 0x7f1100b0;
        public static int api_error_2303 = 0x7f1100b1;
        /**
         * Sorts after api_error_2303 because names compare character by character, not as numbers.
         * '4' follows '2', so the three-digit suffixes 401 and 404 land at 0x7f1100b2 and
         * 0x7f1100b3.
         */
        public static int api_error_401 = 0x7f1100b2;
        public static int api_error_404 = 0x7f1100b3;
        /**
         * api_error_other follows every numbered entry, since letters sort after digits. It takes
         * 0x7f1100b4, the last value before app_name.
         */
        public static int api_error_other = 0x7f1100b4;
        /**
         * Like every string id, this is only a handle. The text itself is not stored in this
         * class, and the value stays the same whatever language the text is shown in.
         */
        public static int app_name = 0x7f1100b5;
        public static int assistant_title = 0x7f1100b7;
        public static int attachment_download = 0x7f1100b8;
        public static int attachment_download_failed = 0x7f1100b9;
        public static int attachment_downloading = 0x7f1100ba;
        public static int attachment_empty_file = 0x7f1100bb;
        public static int attachment_file = 0x7f1100bc;
        public static int attachment_image = 0x7f1100bd;
        public static int attachment_open = 0x7f1100be;
        public static int attachment_open_other = 0x7f1100bf;
        public static int attachment_preview_unavailable = 0x7f1100c0;
        /**
         * attachment_type_audio and attachment_type_video sort together at 0x7f1100c1 and
         * 0x7f1100c2, and avatar follows directly at 0x7f1100c3.
         */
        public static int attachment_type_audio = 0x7f1100c1;
        public static int attachment_type_video = 0x7f1100c2;
        public static int avatar = 0x7f1100c3;
        public static int back = 0x7f1100c4;
        public static int batch_set = 0x7f1100c5;
        public static int block_user = 0x7f1100c6;
        public static int cancel = 0x7f1100d4;
        public static int change_failed = 0x7f1100d5;
        public static int change_password_title = 0x7f1100d6;
        public static int chat_detail_title = 0x7f1100da;
        public static int chat_input_hint = 0x7f1100db;
        public static int choice_country = 0x7f1100dc;
        public static int choice_language = 0x7f1100dd;
        public static int choose_folder = 0x7f1100de;
        public static int clear_chat_confirm = 0x7f1100df;
        public static int clear_chat_history = 0x7f1100e0;
        public static int code_error = 0x7f1100e4;
        public static int code_expired = 0x7f1100e5;
        public static int code_timeout = 0x7f1100e6;
        public static int company = 0x7f1100f9;
        public static int company_empty = 0x7f1100fa;
        public static int confirm = 0x7f1100fb;
        public static int confirm_new_password = 0x7f1100fc;
        public static int confirm_password = 0x7f1100fd;
        public static int confirm_password_placeholder = 0x7f1100fe;
        /**
         * string.contact (0x7f1100ff) has a drawable twin, drawable.contact (0x7f0800cb).
         * contact_count, contact_person_title and contact_tag follow consecutively because they
         * extend this name.
         */
        public static int contact = 0x7f1100ff;
        public static int contact_count = 0x7f110100;
        public static int contact_person_title = 0x7f110101;
        public static int contact_tag = 0x7f110102;
        public static int country = 0x7f110103;
        public static int country_empty = 0x7f110104;
        public static int country_region = 0x7f110105;
        public static int create_account = 0x7f110106;
        public static int crop_hint = 0x7f110107;
        public static int crop_title = 0x7f110108;
        public static int data_null = 0x7f110109;
        public static int delete = 0x7f11010c;
        public static int delete_account_confirm_message = 0x7f11010d;
        public static int delete_friend = 0x7f11010e;
        public static int delete_friend_confirm = 0x7f11010f;
        public static int delete_login = 0x7f110110;
        public static int delete_tag_confirm = 0x7f110111;
        public static int discover = 0x7f110112;
        public static int discover_attr_category_name = 0x7f110113;
        public static int discover_attr_company = 0x7f110114;
        public static int discover_attr_intro = 0x7f110115;
        public static int discover_attr_price = 0x7f110116;
        public static int discover_attr_product = 0x7f110117;
        public static int discover_attr_spec = 0x7f110118;
        public static int discover_attr_tag = 0x7f110119;
        public static int discover_attr_uses = 0x7f11011a;
        public static int discover_brand = 0x7f11011b;
        public static int discover_card_chat_prefill = 0x7f11011c;
        public static int discover_chat_ai_error = 0x7f11011d;
        public static int discover_chat_confirm_new = 0x7f11011e;
        public static int discover_chat_fallback = 0x7f11011f;
        public static int discover_chat_matched = 0x7f110120;
        public static int discover_chat_network_error = 0x7f110121;
        public static int discover_filter_apply_hint = 0x7f110122;
        public static int discover_filter_clear = 0x7f110123;
        public static int discover_filter_confirm = 0x7f110124;
        public static int discover_filter_hint = 0x7f110125;
        public static int discover_filter_keyword_placeholder = 0x7f110126;
        public static int discover_filter_loading = 0x7f110127;
        public static int discover_filter_title = 0x7f110128;
        public static int discover_header_feedback = 0x7f110129;
        public static int discover_history_delete = 0x7f11012a;
        public static int discover_history_empty = 0x7f11012b;
        public static int discover_history_title = 0x7f11012c;
        public static int discover_history_untitled = 0x7f11012d;
        public static int discover_input_hint = 0x7f11012e;
        public static int discover_input_placeholder = 0x7f11012f;
        public static int discover_load_failed = 0x7f110130;
        public static int discover_modal_open_new_window = 0x7f110131;
        public static int discover_new_conversation = 0x7f110132;
        public static int discover_product_chat_now = 0x7f110133;
        public static int discover_product_inquiry = 0x7f110134;
        public static int discover_product_negotiate = 0x7f110135;
        public static int discover_product_quick_view = 0x7f110136;
        public static int discover_product_unknown = 0x7f110137;
        public static int discover_products_empty = 0x7f110138;
        public static int discover_products_generic = 0x7f110139;
        public static int discover_products_loading = 0x7f11013a;
        public static int discover_products_next = 0x7f11013b;
        public static int discover_products_page = 0x7f11013c;
        public static int discover_products_prev = 0x7f11013d;
        public static int discover_products_searching = 0x7f11013e;
        public static int discover_products_selected = 0x7f11013f;
        /**
         * Each prompt N has three consecutive ids in the order query, subtitle, title, since
         * "query" sorts before "subtitle" and "title". prompt1 uses 0x7f110140 to 0x7f110142,
         * prompt2 begins at 0x7f110143, and prompt8 ends at 0x7f110157.
         */
        public static int discover_prompt1_query = 0x7f110140;
        public static int discover_prompt1_subtitle = 0x7f110141;
        public static int discover_prompt1_title = 0x7f110142;
        public static int discover_prompt2_query = 0x7f110143;
        public static int discover_prompt2_subtitle = 0x7f110144;
        public static int discover_prompt2_title = 0x7f110145;
        public static int discover_prompt3_query = 0x7f110146;
        public static int discover_prompt3_subtitle = 0x7f110147;
        public static int discover_prompt3_title = 0x7f110148;
        public static int discover_prompt4_query = 0x7f110149;
        public static int discover_prompt4_subtitle = 0x7f11014a;
        public static int discover_prompt4_title = 0x7f11014b;
        public static int discover_prompt5_query = 0x7f11014c;
        public static int discover_prompt5_subtitle = 0x7f11014d;
        public static int discover_prompt5_title = 0x7f11014e;
        public static int discover_prompt6_query = 0x7f11014f;
        public static int discover_prompt6_subtitle = 0x7f110150;
        public static int discover_prompt6_title = 0x7f110151;
        public static int discover_prompt7_query = 0x7f110152;
        public static int discover_prompt7_subtitle = 0x7f110153;
        public static int discover_prompt7_title = 0x7f110154;
        public static int discover_prompt8_query = 0x7f110155;
        public static int discover_prompt8_subtitle = 0x7f110156;
        public static int discover_prompt8_title = 0x7f110157;
        /**
         * discover_related_label follows the prompt block directly, at 0x7f110158, because
         * "related" sorts after "prompt8". Adding a prompt9 would sort into the prompt block,
         * ahead of this label.
         */
        public static int discover_related_label = 0x7f110158;
        public static int discover_scroll_bottom = 0x7f110159;
        public static int discover_supplier_chat_prefill = 0x7f11015a;
        public static int discover_suppliers_count = 0x7f11015b;
        public static int discover_suppliers_empty = 0x7f11015c;
        public static int discover_suppliers_more = 0x7f11015d;
        public static int discover_suppliers_product_count = 0x7f11015e;
        public static int discover_tab_products = 0x7f11015f;
        public static int discover_tab_suppliers = 0x7f110160;
        public static int discover_welcome_brand = 0x7f110161;
        public static int discover_welcome_desc = 0x7f110162;
        public static int discover_welcome_logo_desc = 0x7f110163;
        public static int discover_welcome_title = 0x7f110164;
        public static int display_mode = 0x7f110165;
        public static int done = 0x7f110166;
        public static int edit = 0x7f110168;
        public static int edit_business_card_title = 0x7f110169;
        public static int edit_remarks = 0x7f11016a;
        public static int edit_tag = 0x7f11016b;
        public static int email = 0x7f11016c;
        public static int email_empty = 0x7f11016d;
        public static int email_invalid = 0x7f11016e;
        public static int email_or_toocleid = 0x7f11016f;
        public static int empty_login = 0x7f110170;
        public static int empty_message = 0x7f110171;
        public static int empty_password = 0x7f110172;
        public static int enter_address_hint = 0x7f110173;
        public static int enter_address_placeholder = 0x7f110174;
        public static int enter_code_placeholder = 0x7f110175;
        public static int enter_company_hint = 0x7f110176;
        public static int enter_company_placeholder = 0x7f110177;
        public static int enter_email_hint = 0x7f110178;
        public static int enter_email_placeholder = 0x7f110179;
        public static int enter_login_placeholder = 0x7f11017a;
        public static int enter_name_hint = 0x7f11017b;
        public static int enter_name_placeholder = 0x7f11017c;
        public static int enter_nick_name_hint = 0x7f11017d;
        public static int enter_password_placeholder = 0x7f11017e;
        public static int enter_phone_hint = 0x7f11017f;
        public static int enter_phone_placeholder = 0x7f110180;
        public static int enter_position_hint = 0x7f110181;
        public static int enter_position_placeholder = 0x7f110182;
        public static int enter_remark_placeholder = 0x7f110183;
        public static int enter_remarks_hint = 0x7f110184;
        public static int enter_tel_hint = 0x7f110185;
        public static int enter_tel_placeholder = 0x7f110186;
        public static int enter_url_hint = 0x7f110187;
        public static int exceeds_limit = 0x7f11018a;
        public static int exit_app = 0x7f11018b;
        public static int file_source_album = 0x7f110190;
        public static int file_source_album_hint = 0x7f110191;
        public static int file_source_chat = 0x7f110192;
        public static int file_source_chat_empty = 0x7f110193;
        public static int file_source_chat_pick = 0x7f110194;
        public static int file_source_empty = 0x7f110195;
        public static int file_source_favorites = 0x7f110196;
        public static int file_source_phone = 0x7f110197;
        public static int file_source_phone_hint = 0x7f110198;
        public static int file_source_pick = 0x7f110199;
        public static int file_source_preview = 0x7f11019a;
        public static int file_source_title = 0x7f11019b;
        public static int folder_access_hint = 0x7f11019c;
        public static int folder_empty = 0x7f11019d;
        public static int forget_password = 0x7f11019e;
        /**
         * A plain string id like the rest. Its name sorts between forget_password and the
         * friend_card_ group, which puts it at 0x7f11019f.
         */
        public static int form_label_colon = 0x7f11019f;
        public static int friend_card_add_contact = 0x7f1101a0;
        public static int friend_card_no_shop = 0x7f1101a1;
        public static int friend_card_title = 0x7f1101a2;
        public static int friend_card_title_default = 0x7f1101a3;
        public static int friend_card_view_shop = 0x7f1101a4;
        public static int get_code = 0x7f1101a5;
        public static int global_black = 0x7f1101a6;
        public static int have_account = 0x7f1101a7;
        public static int image_load_failed = 0x7f1101b1;
        public static int input_account = 0x7f1101b4;
        public static int invalid_code = 0x7f1101b5;
        public static int invalid_email = 0x7f1101b6;
        public static int invalid_password = 0x7f1101b7;
        public static int language = 0x7f1101b9;
        public static int language_empty = 0x7f1101ba;
        public static int language_placeholder = 0x7f1101bb;
        public static int loading_more = 0x7f1101bd;
        public static int loading_msg = 0x7f1101be;
        public static int login = 0x7f1101bf;
        public static int login_error = 0x7f1101c0;
        public static int login_id = 0x7f1101c1;
        public static int logout = 0x7f1101c2;
        public static int logout_confirm_message = 0x7f1101c3;
        /**
         * The value jumps from 0x7f1101c3 for logout to 0x7f110216 here. The run is broken, so
         * nothing can count entries between two string fields to get an id.
         */
        public static int manage = 0x7f110216;
        public static int member_error = 0x7f11022d;
        public static int menu_send_card = 0x7f11022e;
        public static int message = 0x7f11022f;
        public static int mode_dark = 0x7f110230;
        public static int mode_light = 0x7f110231;
        public static int modify_password_success = 0x7f110232;
        public static int modify_password_title = 0x7f110233;
        public static int more = 0x7f110234;
        /**
         * Another jump, from 0x7f110234 for more to 0x7f110273 here. my_card_id, my_card_qr and
         * my_card_title then follow consecutively, since they extend "my".
         */
        public static int my = 0x7f110273;
        public static int my_card_id = 0x7f110274;
        public static int my_card_qr = 0x7f110275;
        public static int my_card_title = 0x7f110276;
        public static int name = 0x7f110277;
        public static int name_empty = 0x7f110278;
        public static int new_password = 0x7f11027a;
        public static int new_tag = 0x7f11027b;
        public static int new_tag_hint = 0x7f11027c;
        public static int nick = 0x7f11027d;
        public static int no = 0x7f11027e;
        public static int no_contact = 0x7f11027f;
        public static int no_result = 0x7f110280;
        public static int no_tag = 0x7f110281;
        public static int no_tag_friends = 0x7f110282;
        public static int original_password = 0x7f110285;
        public static int pass_error = 0x7f110286;
        public static int passwd_not_standard = 0x7f110287;
        public static int passwd_simple = 0x7f110288;
        public static int password = 0x7f110289;
        public static int password_hint = 0x7f11028a;
        public static int password_not_match = 0x7f11028b;
        public static int permission_hint = 0x7f110291;
        public static int phone = 0x7f110292;
        public static int pick_file = 0x7f110293;
        public static int pick_file_title = 0x7f110294;
        public static int pick_image = 0x7f110295;
        public static int pick_photo = 0x7f110296;
        public static int picker_audio = 0x7f110297;
        public static int picker_browse_apps = 0x7f110298;
        public static int picker_document = 0x7f110299;
        public static int picker_downloads = 0x7f11029a;
        public static int picker_image = 0x7f11029b;
        public static int picker_no_files = 0x7f11029c;
        public static int picker_open_document = 0x7f11029d;
        public static int picker_pick_to_send = 0x7f11029e;
        public static int picker_recent_files = 0x7f11029f;
        public static int picker_recent_title = 0x7f1102a0;
        public static int picker_video = 0x7f1102a1;
        public static int pin_chat = 0x7f1102a2;
        public static int position = 0x7f1102a3;
        /**
         * privacy_check_text_0 through _3 are four separate strings at 0x7f1102a4 to 0x7f1102a7.
         * They are distinct from array.privacy_check_text, and the suffix digits here are part of
         * each name, not an index into anything.
         */
        public static int privacy_check_text_0 = 0x7f1102a4;
        public static int privacy_check_text_1 = 0x7f1102a5;
        public static int privacy_check_text_2 = 0x7f1102a6;
        public static int privacy_check_text_3 = 0x7f1102a7;
        public static int privacy_policy = 0x7f1102a8;
        public static int privacy_unchecked = 0x7f1102a9;
        public static int register = 0x7f1102ae;
        public static int register_title = 0x7f1102af;
        public static int remarks = 0x7f1102b0;
        public static int remove = 0x7f1102b1;
        public static int required_fields_empty = 0x7f1102b2;
        public static int reset_password_login = 0x7f1102b3;
        public static int resetting = 0x7f1102b4;
        public static int retry = 0x7f1102b5;
        public static int scan_album_no_code = 0x7f1102b6;
        public static int scan_camera_denied = 0x7f1102b7;
        public static int scan_decoding = 0x7f1102b8;
        public static int scan_failed = 0x7f1102b9;
        public static int scan_from_album = 0x7f1102ba;
        public static int scan_hint = 0x7f1102bb;
        public static int scan_open_settings = 0x7f1102bc;
        public static int scan_title = 0x7f1102bd;
        public static int search = 0x7f1102be;
        public static int search_account_or_name = 0x7f1102bf;
        public static int search_chat_hint = 0x7f1102c0;
        public static int search_chat_history = 0x7f1102c1;
        public static int select_tag = 0x7f1102c7;
        public static int select_template = 0x7f1102c8;
        /**
         * string.send is the text handle (0x7f1102ca), distinct from drawable.send. Names such as
         * send_code_success and send_error follow it because they extend "send".
         */
        public static int send = 0x7f1102ca;
        public static int send_code_success = 0x7f1102cb;
        public static int send_error = 0x7f1102cc;
        public static int send_message = 0x7f1102cd;
        public static int sending = 0x7f1102ce;
        public static int sign_in = 0x7f1102d1;
        public static int slogan = 0x7f1102d2;
        public static int submit = 0x7f1102d8;
        public static int success = 0x7f1102d9;
        public static int tag_list = 0x7f1102dd;
        public static int take_photo = 0x7f1102de;
        public static int tel = 0x7f1102df;
        public static int token_error = 0x7f1102e1;
        public static int toocle_id = 0x7f1102e2;
        public static int update_dialog_hint = 0x7f1102e6;
        public static int update_dialog_message = 0x7f1102e7;
        public static int update_dialog_title = 0x7f1102e8;
        public static int update_later = 0x7f1102e9;
        public static int update_now = 0x7f1102ea;
        public static int upload_failed = 0x7f1102eb;
        public static int uploading = 0x7f1102ec;
        public static int url = 0x7f1102ed;
        /**
         * Spelled as it stands, and different from the array holder's user_agreement_str. A search
         * for one spelling does not find the other.
         */
        public static int user_aggreement = 0x7f1102ee;
        public static int verification_code = 0x7f1102ef;
        public static int visitor_entrance = 0x7f1102f0;
        /**
         * yes is the highest string id, 0x7f110304, because "y" sorts last. The gap from
         * visitor_entrance at 0x7f1102f0 again shows that values leave holes between neighbours.
         */
        public static int yes = 0x7f110304;
    }

    /**
     * Style ids, prefixed 0x7f12. These names keep capitals, unlike the lowercase names elsewhere.
     * They are still sorted, with "Theme_App" ahead of "Theme_TChat".
     */
    public static final class style {
        private style() {
        }

        /**
         * Theme_App_Starting (0x7f120217) and Theme_TChat (0x7f120281) are far apart in value.
         * Code should refer to each by name rather than rely on their distance.
         */
        public static int Theme_App_Starting = 0x7f120217;
        public static int Theme_TChat = 0x7f120281;
    }

    /**
     * XML resource ids, prefixed 0x7f14. The four entries are numbered 0000 to 0003 with no gaps,
     * and their alphabetical order from backup_rules to network_security_config sets those
     * numbers.
     */
    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 0x7f140000;
        public static int data_extraction_rules = 0x7f140001;
        public static int file_paths = 0x7f140002;
        /**
         * The last field in the class, 0x7f140003. Like every value here it is a mutable static
         * int, so it is shared by all readers and must never be assigned.
         */
        public static int network_security_config = 0x7f140003;
    }
}
