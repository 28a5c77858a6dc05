package version;

/**
 * An app version: a dotted name such as "2.1.2" and a version code. Versions compare part by part
 * as numbers (a missing or non-numeric part counts as 0, so "" is 0.0.0), then by code.
 */
public final class AppVersion {
    public final String name;
    public final int code;

    public AppVersion(String name, int code) {
        this.name = name == null ? "" : name;
        this.code = code;
    }

    /** True when this version is older than the other. */
    public boolean isBelow(AppVersion other) {
        String[] mine = name.split("\\.");
        String[] theirs = other.name.split("\\.");
        for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
            int a = part(mine, i);
            int b = part(theirs, i);
            if (a != b) {
                return a < b;
            }
        }
        return code < other.code;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].trim().replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
