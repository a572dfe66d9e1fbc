/*
 * Holds generated integer constants in nested classes. Class b lists named integer ids, a_2 lists
 * attribute ids, and c pairs int arrays of attribute ids with index constants that give positions
 * in those arrays. Code that reads styled attributes gets each value by its position in such an
 * array, so every index constant must match the order of its array. Nothing here holds changing
 * state or runs any logic.
 */
package android.support.a;

public final class a {

    /**
     * A flat table of named ids, listed in ascending order with no value repeated; a new entry
     * needs a value not already used here.
     */
    public static final class b {
        public static final int action_container = 2131165198;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165208;
        public static final int async = 2131165215;
        public static final int blocking = 2131165218;
        public static final int chronometer = 2131165227;
        public static final int forever = 2131165249;
        public static final int icon = 2131165256;
        public static final int icon_group = 2131165257;
        public static final int info = 2131165262;
        public static final int italic = 2131165264;
        public static final int line1 = 2131165266;
        public static final int line3 = 2131165267;
        public static final int normal = 2131165276;
        public static final int notification_background = 2131165277;
        public static final int notification_main_column = 2131165278;
        public static final int notification_main_column_container = 2131165279;
        public static final int right_icon = 2131165289;
        public static final int right_side = 2131165290;
        public static final int tag_transition_group = 2131165326;
        public static final int tag_unhandled_key_event_manager = 2131165327;
        public static final int tag_unhandled_key_listeners = 2131165328;
        public static final int text = 2131165329;
        public static final int text2 = 2131165330;
        public static final int time = 2131165334;
        public static final int title = 2131165335;
    }

    /**
     * Each int[] here is read by position, and the matching Name_attribute constants give those
     * positions, so an array and its index constants must change together.
     */
    public static final class c {
        /**
         * ColorStateListItem_alpha is 2, so it selects the third entry, 2130837546, which is the
         * same value as a_2.alpha; android_color (0) and android_alpha (1) select the first two
         * entries.
         */
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 2130837546};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        /**
         * The six entries equal a_2.fontProviderAuthority through a_2.fontProviderQuery in that
         * order, which is why FontFamily_fontProviderAuthority is 0 and
         * FontFamily_fontProviderQuery is 5. Reordering the array without renumbering those
         * indexes would read the wrong attribute.
         */
        public static final int[] FontFamily = new int[]{2130837631, 2130837632, 2130837633, 2130837634, 2130837635, 2130837636};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Twelve entries, indexed 0 to 11 by the GradientColor_ constants below. The indexes
         * follow array order, not declaration order: startColor is 0 and endColor is 1, while
         * centerColor is 7.
         */
        public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        /**
         * A two-entry array, indexed by GradientColorItem_android_color (0) and
         * GradientColorItem_android_offset (1), which are declared just above it.
         */
        public static final int[] GradientColorItem = new int[]{16843173, 16844052};
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
    }

    /**
     * Attribute ids that the arrays in c reuse: alpha is the last ColorStateListItem entry, and
     * the six fontProvider ids make up FontFamily.
     */
    public static final class a_2 {
        public static final int alpha = 2130837546;
        public static final int font = 2130837629;
        public static final int fontProviderAuthority = 2130837631;
        public static final int fontProviderCerts = 2130837632;
        public static final int fontProviderFetchStrategy = 2130837633;
        public static final int fontProviderFetchTimeout = 2130837634;
        public static final int fontProviderPackage = 2130837635;
        public static final int fontProviderQuery = 2130837636;
        public static final int fontStyle = 2130837637;
        public static final int fontVariationSettings = 2130837638;
        public static final int fontWeight = 2130837639;
        public static final int ttcIndex = 2130837823;
    }
}
