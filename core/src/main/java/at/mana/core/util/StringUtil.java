package at.mana.core.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static ColoredStringBuilder coloredString() {
        return new ColoredStringBuilder();
    }

    /**
     * Joins text parts with ANSI colour codes. A colour applies to the text added after it, and
     * build() resets the colour at the end.
     */
    public static class ColoredStringBuilder {
        /**
         * These escape codes count in length() although they take no visible width.
         */
        private static final String GREEN = "\u001B[32m";
        private static final String RESET = "\u001B[0m";
        private final StringBuilder text = new StringBuilder();

        public ColoredStringBuilder withText(String part) {
            text.append(part);
            return this;
        }

        public ColoredStringBuilder green() {
            text.append(GREEN);
            return this;
        }

        public String build() {
            // RESET is appended even when no colour was set, so the result always ends with it.
            return text + RESET;
        }
    }
}
