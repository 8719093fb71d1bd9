/*
 * Maps the os.name system property to one of four operating system kinds by substring checks.
 */
package at.mana.core.util;

import java.util.Locale;

public final class OperatingSystemUtil {
    public enum OperatingSystemType {
        Windows, MacOSx, Linux, Other
    }

    private OperatingSystemUtil() {
    }

    /**
     * Tells the operating system from the os.name system property.
     */
    public static OperatingSystemType getOperatingSystemType() {
        // A missing property becomes "" and so yields Other.
        String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        // Mac has to be checked before Windows, because "darwin" contains "win".
        if (name.contains("mac") || name.contains("darwin")) return OperatingSystemType.MacOSx;
        if (name.contains("win")) return OperatingSystemType.Windows;
        // "nux" matches Linux, and "nix" matches names ending in Unix.
        if (name.contains("nux") || name.contains("nix")) return OperatingSystemType.Linux;
        return OperatingSystemType.Other;
    }
}
