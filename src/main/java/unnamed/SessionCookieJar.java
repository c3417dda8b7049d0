package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies the backend sets for the length of the process, per host, and sends back
 * those that match a request and have not expired.
 */
public final class SessionCookieJar implements CookieJar {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    @Override
    public final synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Cookie> stored = cookies.computeIfAbsent(url.host(), host -> new ArrayList<>());
        for (Cookie cookie : received) {
            // A cookie replaces the stored one of the same name, domain and path.
            stored.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path()));
            stored.add(cookie);
        }
    }

    @Override
    public final synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> stored = cookies.get(url.host());
        if (stored == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = stored.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
