/*
 * Holds integer ids for drawables as public static final fields, so other code can refer to a
 * drawable by name instead of by raw number. Some fields get a literal at declaration and are
 * compile-time constants, which javac copies into every class that reads them. The others are
 * blank finals that the static block below assigns once, so reading them goes through this class
 * and first runs its initializer. Across both groups the values rise in the same order as the
 * fields are declared, and no two fields share a value.
 */
package app.resources;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

    /**
     * Blank final with no initializer, so it takes its value, 2131230726, from the static block.
     * Because that value is not a constant expression, callers read the field at run time rather
     * than holding a compiled-in copy, and it cannot appear as a switch case label.
     */
    public final static int abc_ab_share_pack_mtrl_alpha;
    /**
     * Literal initializer makes this a constant expression: javac inlines 2131230727 into callers,
     * so changing it here reaches other classes only after they are recompiled. Its value is one
     * past the blank final above, showing that inline and static-block values form one sequence.
     */
    public final static int abc_action_bar_item_background_material = 2131230727;
    public final static int abc_btn_borderless_material;
    public final static int abc_btn_check_material;
    public final static int abc_btn_check_material_anim;
    /**
     * Inline constants and blank finals are interleaved by value: the blank finals above end at
     * 2131230730 and this field continues at 2131230731.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public final static int abc_btn_colored_material;
    public final static int abc_btn_default_mtrl_shape;
    public final static int abc_btn_radio_material;
    public final static int abc_btn_radio_material_anim;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230737;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230738;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230739;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230740;
    /**
     * Blank final, one of three in a row that the static block assigns 2131230741 to 2131230743.
     */
    public final static int abc_cab_background_internal_bg;
    public final static int abc_cab_background_top_material;
    public final static int abc_cab_background_top_mtrl_alpha;
    public final static int abc_control_background_material = 2131230744;
    public final static int abc_dialog_material_background;
    public final static int abc_edit_text_material;
    public final static int abc_ic_ab_back_material;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230748;
    public final static int abc_ic_clear_material = 2131230749;
    public final static int abc_ic_commit_search_api_mtrl_alpha;
    public final static int abc_ic_go_search_api_material = 2131230751;
    public final static int abc_ic_menu_copy_mtrl_am_alpha;
    public final static int abc_ic_menu_cut_mtrl_alpha;
    public final static int abc_ic_menu_overflow_material = 2131230754;
    public final static int abc_ic_menu_paste_mtrl_am_alpha;
    public final static int abc_ic_menu_selectall_mtrl_alpha;
    public final static int abc_ic_menu_share_mtrl_alpha;
    /**
     * From here to abc_list_divider_material every field is a literal constant, covering
     * 2131230758 through 2131230768 without a gap.
     */
    public final static int abc_ic_search_api_material = 2131230758;
    public final static int abc_ic_star_black_16dp = 2131230759;
    public final static int abc_ic_star_black_36dp = 2131230760;
    public final static int abc_ic_star_black_48dp = 2131230761;
    public final static int abc_ic_star_half_black_16dp = 2131230762;
    public final static int abc_ic_star_half_black_36dp = 2131230763;
    public final static int abc_ic_star_half_black_48dp = 2131230764;
    public final static int abc_ic_voice_search_api_material = 2131230765;
    public final static int abc_item_background_holo_dark = 2131230766;
    public final static int abc_item_background_holo_light = 2131230767;
    public final static int abc_list_divider_material = 2131230768;
    /**
     * Blank final set to 2131230769 in the static block; it fills the single slot between the two
     * runs of inline constants around it.
     */
    public final static int abc_list_divider_mtrl_alpha;
    public final static int abc_list_focused_holo = 2131230770;
    public final static int abc_list_longpressed_holo = 2131230771;
    public final static int abc_list_pressed_holo_dark = 2131230772;
    public final static int abc_list_pressed_holo_light = 2131230773;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230774;
    public final static int abc_list_selector_background_transition_holo_light = 2131230775;
    public final static int abc_list_selector_disabled_holo_dark = 2131230776;
    public final static int abc_list_selector_disabled_holo_light = 2131230777;
    public final static int abc_list_selector_holo_dark = 2131230778;
    public final static int abc_list_selector_holo_light = 2131230779;
    public final static int abc_menu_hardkey_panel_mtrl_mult;
    public final static int abc_popup_background_mtrl_mult;
    public final static int abc_ratingbar_indicator_material;
    public final static int abc_ratingbar_material;
    public final static int abc_ratingbar_small_material;
    /**
     * Inline constants resume at 2131230785, right after the rating bar blank finals end at
     * 2131230784.
     */
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230785;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230786;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230787;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230788;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230789;
    public final static int abc_seekbar_thumb_material;
    public final static int abc_seekbar_tick_mark_material;
    public final static int abc_seekbar_track_material;
    public final static int abc_spinner_mtrl_am_alpha;
    public final static int abc_spinner_textfield_background_material;
    public final static int abc_switch_thumb_material;
    public final static int abc_switch_track_mtrl_alpha;
    public final static int abc_tab_indicator_material;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230798;
    public final static int abc_text_cursor_material;
    public final static int abc_text_select_handle_left_mtrl_dark;
    public final static int abc_text_select_handle_left_mtrl_light;
    public final static int abc_text_select_handle_middle_mtrl_dark;
    public final static int abc_text_select_handle_middle_mtrl_light;
    public final static int abc_text_select_handle_right_mtrl_dark;
    public final static int abc_text_select_handle_right_mtrl_light;
    public final static int abc_textfield_activated_mtrl_alpha;
    public final static int abc_textfield_default_mtrl_alpha;
    public final static int abc_textfield_search_activated_mtrl_alpha;
    public final static int abc_textfield_search_default_mtrl_alpha;
    public final static int abc_textfield_search_material;
    public final static int abc_vector_test = 2131230811;
    /**
     * The values jump from 2131230811 on the field above to 2131230874 here, so an id cannot be
     * worked out by counting fields from a known one.
     */
    public final static int btn_checkbox_checked_mtrl = 2131230874;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230875;
    public final static int btn_checkbox_unchecked_mtrl = 2131230876;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230877;
    public final static int btn_radio_off_mtrl = 2131230878;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131230879;
    public final static int btn_radio_on_mtrl = 2131230880;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131230881;
    /**
     * The sequence jumps again, from 2131230881 to 2131230936, and then rises by one per field
     * through notify_panel_notification_icon_bg at 2131230947.
     */
    public final static int notification_action_background = 2131230936;
    public final static int notification_bg = 2131230937;
    public final static int notification_bg_low = 2131230938;
    public final static int notification_bg_low_normal = 2131230939;
    public final static int notification_bg_low_pressed = 2131230940;
    public final static int notification_bg_normal = 2131230941;
    public final static int notification_bg_normal_pressed = 2131230942;
    public final static int notification_icon_background = 2131230943;
    public final static int notification_template_icon_bg = 2131230944;
    public final static int notification_template_icon_low_bg = 2131230945;
    public final static int notification_tile_bg = 2131230946;
    public final static int notify_panel_notification_icon_bg = 2131230947;
    /**
     * Another jump, from 2131230947 to 2131230954; the two tooltip fields take 2131230954 and
     * 2131230955.
     */
    public final static int tooltip_frame_dark = 2131230954;
    public final static int tooltip_frame_light = 2131230955;

    static {
        // Runs once, when the class is first initialized, and gives each blank final above its
        // only value. javac rejects the class if any blank final is assigned here zero times or
        // twice, so adding a field without an initializer needs a matching line in this block.
        abc_ab_share_pack_mtrl_alpha = 2131230726;
        abc_btn_borderless_material = 2131230728;
        abc_btn_check_material = 2131230729;
        abc_btn_check_material_anim = 2131230730;
        abc_btn_colored_material = 2131230733;
        abc_btn_default_mtrl_shape = 2131230734;
        abc_btn_radio_material = 2131230735;
        abc_btn_radio_material_anim = 2131230736;
        abc_cab_background_internal_bg = 2131230741;
        abc_cab_background_top_material = 2131230742;
        abc_cab_background_top_mtrl_alpha = 2131230743;
        abc_dialog_material_background = 2131230745;
        abc_edit_text_material = 2131230746;
        abc_ic_ab_back_material = 2131230747;
        abc_ic_commit_search_api_mtrl_alpha = 2131230750;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230752;
        abc_ic_menu_cut_mtrl_alpha = 2131230753;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230755;
        abc_ic_menu_selectall_mtrl_alpha = 2131230756;
        abc_ic_menu_share_mtrl_alpha = 2131230757;
        abc_list_divider_mtrl_alpha = 2131230769;
        // These two mult fields take 2131230780 and 2131230781, continuing just after
        // abc_list_selector_holo_light at 2131230779.
        abc_menu_hardkey_panel_mtrl_mult = 2131230780;
        abc_popup_background_mtrl_mult = 2131230781;
        abc_ratingbar_indicator_material = 2131230782;
        abc_ratingbar_material = 2131230783;
        abc_ratingbar_small_material = 2131230784;
        abc_seekbar_thumb_material = 2131230790;
        abc_seekbar_tick_mark_material = 2131230791;
        abc_seekbar_track_material = 2131230792;
        abc_spinner_mtrl_am_alpha = 2131230793;
        abc_spinner_textfield_background_material = 2131230794;
        abc_switch_thumb_material = 2131230795;
        abc_switch_track_mtrl_alpha = 2131230796;
        abc_tab_indicator_material = 2131230797;
        // Skips 2131230798, which abc_tab_indicator_mtrl_alpha takes inline, so the static
        // assignments are not contiguous on their own.
        abc_text_cursor_material = 2131230799;
        abc_text_select_handle_left_mtrl_dark = 2131230800;
        abc_text_select_handle_left_mtrl_light = 2131230801;
        abc_text_select_handle_middle_mtrl_dark = 2131230802;
        abc_text_select_handle_middle_mtrl_light = 2131230803;
        abc_text_select_handle_right_mtrl_dark = 2131230804;
        abc_text_select_handle_right_mtrl_light = 2131230805;
        abc_textfield_activated_mtrl_alpha = 2131230806;
        abc_textfield_default_mtrl_alpha = 2131230807;
        abc_textfield_search_activated_mtrl_alpha = 2131230808;
        abc_textfield_search_default_mtrl_alpha = 2131230809;
        // Last assignment, 2131230810; the next value, 2131230811, belongs to the inline constant
        // abc_vector_test.
        abc_textfield_search_material = 2131230810;
    }

}
