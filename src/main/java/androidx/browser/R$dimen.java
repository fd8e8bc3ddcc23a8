/*
 * Holds int constants under dimension-style names, one per field, with no methods or shared state,
 * so other code reads each value by field name. Because every field is a static final int set from
 * a literal, the compiler copies its value into each class that uses it, and those classes keep
 * the old number until they are rebuilt.
 */
package androidx.browser;

/**
 * Declared final and holding only constants, so it cannot be subclassed and needs no instance.
 */
public final class R$dimen
{
    /**
     * The values are distinct; these two differ by one, and the next group starts six higher.
     */
    public static final int browser_actions_context_menu_max_width = 2131165268;
    public static final int browser_actions_context_menu_min_padding = 2131165269;
    /**
     * The compat fields run without gaps, each one more than the field above.
     */
    public static final int compat_button_inset_horizontal_material = 2131165275;
    public static final int compat_button_inset_vertical_material = 2131165276;
    public static final int compat_button_padding_horizontal_material = 2131165277;
    public static final int compat_button_padding_vertical_material = 2131165278;
    public static final int compat_control_corner_material = 2131165279;
    public static final int compat_notification_large_icon_max_height = 2131165280;
    public static final int compat_notification_large_icon_max_width = 2131165281;
    /**
     * The notification fields also run without gaps, from 2131165615 to 2131165629 across fifteen
     * fields.
     */
    public static final int notification_action_icon_size = 2131165615;
    public static final int notification_action_text_size = 2131165616;
    public static final int notification_big_circle_margin = 2131165617;
    public static final int notification_content_margin_start = 2131165618;
    public static final int notification_large_icon_height = 2131165619;
    public static final int notification_large_icon_width = 2131165620;
    public static final int notification_main_column_padding_top = 2131165621;
    public static final int notification_media_narrow_margin = 2131165622;
    public static final int notification_right_icon_size = 2131165623;
    public static final int notification_right_side_padding_top = 2131165624;
    public static final int notification_small_icon_background_padding = 2131165625;
    public static final int notification_small_icon_size_as_large = 2131165626;
    public static final int notification_subtext_size = 2131165627;
    public static final int notification_top_pad = 2131165628;
    public static final int notification_top_pad_large_text = 2131165629;
}
