/*
 * Lets a file listing pick files by routing each path to one of two CrashUtility checks, chosen by
 * the integer passed to the constructor.
 */
package dev.garroren.florisboard.lib.crashutility;

import java.io.File;
import java.io.FileFilter;

public final class CrashFileFilter implements FileFilter {

    // Selects which CrashUtility check this filter delegates to.
    public final int filterType;

    public CrashFileFilter(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final boolean accept(File pathname) {
        // Only type 0 uses the first check; any other value, negative ones included, falls through
        // to the default check.
        switch (filterType) {
            case 0:
                return CrashUtility.Companion.matchesFilterZero(pathname);
            default:
                return CrashUtility.Companion.matchesDefaultFilter(pathname);
        }
    }
}
