// Stands in for AndroidX FileProvider's SimplePathStrategy: named roots of one provider authority.
package provider;

import java.util.HashMap;

public final class FileProviderPaths {
    /** Root name to canonical File. */
    @SuppressWarnings("rawtypes")
    public final HashMap roots = new HashMap();
    public final String authority;

    public FileProviderPaths(String authority) {
        this.authority = authority;
    }

    public static boolean belongsToRoot(String filePath, String rootPath) {
        String root = rootPath.endsWith("/") ? rootPath.substring(0, rootPath.length() - 1) : rootPath;
        return filePath.equals(root) || filePath.startsWith(root + "/");
    }
}
