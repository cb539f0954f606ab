// School server stand-in (stubs/server): the endpoints of part "data" — the environment config
// and the per-user dynamic config (ConfigApi).
package com.welririo.server;

import com.google.gson.JsonObject;

/** Endpoints that the jobs of part "data" call. */
final class DataRoutes {

    private DataRoutes() {
    }

    static void register(Router router, final State state) {
        // GET /sb/common/config_info: the environment, every endpoint on this server.
        router.add("GET", "/sb/common/config_info", request -> {
            String base = "http://" + (request.header("Host") == null ? "127.0.0.1:" + StandInServer.DEFAULT_PORT
                    : request.header("Host")) + "/";
            JsonObject env = new JsonObject();
            env.addProperty("api_endpoint", base);
            env.addProperty("moments_search_endpoint", base);
            env.addProperty("zimg_upload_endpoint", base);
            env.addProperty("zimg_download_endpoint", base + "zimg/");
            env.addProperty("file_upload_endpoint", base + "upload");
            env.addProperty("file_downlaod_endpoint", base + "files/");
            env.addProperty("qiniu_api_endpoint", base);
            env.addProperty("qiniu_fileurl_endpoint", base + "files/");
            JsonObject switches = new JsonObject();
            switches.addProperty("bugtags_switcher", "0");
            switches.addProperty("parent_activity_switcher", "1");
            switches.addProperty("czda_switcher", "1");
            JsonObject data = new JsonObject();
            data.add("env_configs", env);
            data.add("switch_configs", switches);
            return Response.data(data);
        });

        // GET /sb/dynamic_config_info: which features the signed-in user's screens show.
        router.add("GET", "/sb/dynamic_config_info", request -> {
            synchronized (state) {
                state.requireUser(request);
                return Response.data(state.object("dynamic_config").deepCopy());
            }
        });
    }
}
