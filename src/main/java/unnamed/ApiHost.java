package unnamed;

/**
 * The setting that points the app's backend addresses elsewhere: the system property
 * "loyalfans.backend.url" (an URL ending in "/api/") replaces the origin and "/api/" part of every
 * backend address the code names. Unset, the code's own addresses stay in use.
 */
public final class ApiHost {
    public static final String PROPERTY = "loyalfans.backend.url";

    private ApiHost() {
    }

    public static String url(String codeUrl) {
        String base = System.getProperty(PROPERTY);
        int api = codeUrl.indexOf("/api/");
        if (base == null || base.isEmpty() || api < 0) {
            return codeUrl;
        }
        return base + codeUrl.substring(api + "/api/".length());
    }
}
