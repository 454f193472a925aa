/*
 * Holds integer ids for layouts as public static final fields, mixing literal constants, which
 * javac copies into callers, with blank finals that the static block assigns once during class
 * initialization. The values rise in field order from 2131492864, which goes to the first field
 * through the static block.
 */
package app.resources;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

    /**
     * Blank final assigned 2131492864 below; as a non-constant it is read through this class at
     * run time and cannot serve as a switch case label.
     */
    public final static int abc_action_bar_title_item;
    /**
     * Literal constant 2131492865, inlined into callers at compile time, so a change here needs
     * dependent classes rebuilt.
     */
    public final static int abc_action_bar_up_container = 2131492865;
    public final static int abc_action_menu_item_layout;
    public final static int abc_action_menu_layout;
    public final static int abc_action_mode_bar = 2131492868;
    public final static int abc_action_mode_close_item_material;
    public final static int abc_activity_chooser_view = 2131492870;
    public final static int abc_activity_chooser_view_list_item = 2131492871;
    public final static int abc_alert_dialog_button_bar_material = 2131492872;
    public final static int abc_alert_dialog_material = 2131492873;
    public final static int abc_alert_dialog_title_material = 2131492874;
    /**
     * Start of a run of blank finals assigned 2131492875 through 2131492883 in the static block.
     */
    public final static int abc_cascading_menu_item_layout;
    public final static int abc_dialog_title_material;
    public final static int abc_expanded_menu_layout;
    public final static int abc_list_menu_item_checkbox;
    public final static int abc_list_menu_item_icon;
    public final static int abc_list_menu_item_layout;
    public final static int abc_list_menu_item_radio;
    public final static int abc_popup_menu_header_item_layout;
    public final static int abc_popup_menu_item_layout;
    public final static int abc_screen_content_include = 2131492884;
    public final static int abc_screen_simple;
    public final static int abc_screen_simple_overlay_action_mode;
    public final static int abc_screen_toolbar;
    public final static int abc_search_dropdown_item_icons_2line;
    public final static int abc_search_view;
    public final static int abc_select_dialog_material = 2131492890;
    public final static int abc_tooltip;
    /**
     * The values jump from abc_tooltip at 2131492891 to 2131492917 here, so ids are not contiguous
     * across the class.
     */
    public final static int custom_dialog = 2131492917;
    public final static int notification_action = 2131492941;
    public final static int notification_action_tombstone = 2131492942;
    public final static int notification_template_custom_big = 2131492949;
    public final static int notification_template_icon_group = 2131492950;
    public final static int notification_template_part_chronometer = 2131492954;
    public final static int notification_template_part_time = 2131492955;
    public final static int select_dialog_item_material = 2131492964;
    public final static int select_dialog_multichoice_material = 2131492965;
    public final static int select_dialog_singlechoice_material = 2131492966;
    /**
     * Last field and the only blank final after the gaps; its value 2131492967 follows
     * select_dialog_singlechoice_material at 2131492966.
     */
    public final static int support_simple_spinner_dropdown_item;

    static {
        // Each line gives one blank final above its single value; javac requires every one of them
        // to be assigned exactly once by the end of this block.
        abc_action_bar_title_item = 2131492864;
        abc_action_menu_item_layout = 2131492866;
        abc_action_menu_layout = 2131492867;
        abc_action_mode_close_item_material = 2131492869;
        abc_cascading_menu_item_layout = 2131492875;
        abc_dialog_title_material = 2131492876;
        abc_expanded_menu_layout = 2131492877;
        abc_list_menu_item_checkbox = 2131492878;
        abc_list_menu_item_icon = 2131492879;
        abc_list_menu_item_layout = 2131492880;
        abc_list_menu_item_radio = 2131492881;
        abc_popup_menu_header_item_layout = 2131492882;
        abc_popup_menu_item_layout = 2131492883;
        abc_screen_simple = 2131492885;
        abc_screen_simple_overlay_action_mode = 2131492886;
        abc_screen_toolbar = 2131492887;
        abc_search_dropdown_item_icons_2line = 2131492888;
        abc_search_view = 2131492889;
        abc_tooltip = 2131492891;
        // The only assignment after the jump in values; leaving it out would stop the class from
        // compiling.
        support_simple_spinner_dropdown_item = 2131492967;
    }

}
