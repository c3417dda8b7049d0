/*
 * Stand-in for the backend's calls the launcher makes at start, on the paths and JSON of the
 * app's Retrofit interfaces:
 *   POST v2/system-status              which of the backend's services run (all but the stopped ones)
 *   GET  v1/messages/unread/counter    the signed-in user's unread messages (none: no fan writes here)
 */
package stubs.backend;

import com.google.gson.JsonObject;

final class StartEndpoints implements BackendServer.Endpoints {

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        switch (path) {
            case "v2/system-status": {
                JsonObject status = new JsonObject();
                for (String service : new String[] {"hermes", "interact", "hades", "odin", "ares"}) {
                    status.addProperty(service, !server.stoppedServices.contains(service));
                }
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("httpCode", 200);
                json.add("status", status);
                return new Object[] {200, json};
            }
            case "v1/messages/unread/counter": {
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                JsonObject counter = new JsonObject();
                counter.addProperty("count", 0);
                return BackendServer.ok(counter);
            }
            default:
                return null;
        }
    }
}
