package app.appcenter;

/**
 * The more-apps screens' colours, chosen by the host app when it opens them. Null until set.
 */
public final class ThemeColors {
    private static Integer themeColor;
    private static Integer textColor;

    private ThemeColors() {
    }

    public static Integer getThemeColor() {
        return themeColor;
    }

    /** Same as getThemeColor(). */
    public static Integer getColor() {
        return themeColor;
    }

    public static void setThemeColor(int color) {
        themeColor = color;
    }

    public static void setTextColor(int color) {
        textColor = color;
    }
}
