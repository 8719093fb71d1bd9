package at.mana.core.util;

import java.nio.file.Paths;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Gives the absolute, normalized form of path, resolved against the working directory.
     */
    public static String normalizePath(String path) {
        // With working directory /w, "a/../b" becomes "/w/b". The path need not exist.
        return Paths.get(path).toAbsolutePath().normalize().toString();
    }
}
