// School server stand-in (stubs/server): the endpoints of part "data" — the environment config,
// the per-user dynamic config (ConfigApi), the usage log (LogApi) and the points tasks as the
// class-room site answers them.
package com.welririo.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
            env.addProperty("zimg_download_endpoint", base + "zimg");
            env.addProperty("file_upload_endpoint", base + "upload");
            env.addProperty("file_downlaod_endpoint", base + "files/");
            env.addProperty("qiniu_api_endpoint", base);
            env.addProperty("qiniu_fileurl_endpoint", base + "files");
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

        // POST /sb/open/app (LogApi.OPEN_APP, sent after each login's config load): the app was
        // opened by the signed-in user; kept in "usage_logs".
        router.add("POST", "/sb/open/app", request -> {
            synchronized (state) {
                JsonObject entry = new JsonObject();
                entry.addProperty("_id", state.newId());
                entry.addProperty("user_id", state.requireUser(request));
                entry.addProperty("path", request.path());
                entry.addProperty("created_at", System.currentTimeMillis());
                state.collection("usage_logs").add(entry);
                return Response.ok(null);
            }
        });

        // POST /index.php/Api/vip/task, form access_token, current_user_id, client_role, class_id
        // (MineFragment, HbbIntegralTaskActivity): the user's points tasks of GET /sb/integral/task
        // in the class-room site's reply {code: "1000" on success, msg, data}.
        router.add("POST", "/index.php/Api/vip/task", request -> {
            Map<String, List<String>> headers = new HashMap<>();
            headers.put("access_token", Collections.singletonList(request.param("access_token")));
            headers.put("current_user_id", Collections.singletonList(request.param("current_user_id")));
            JsonObject answer = JsonParser.parseString(router.dispatch(
                    new Request("GET", "/sb/integral/task", null, headers, null)).body).getAsJsonObject();
            boolean ok = answer.get("return_code").getAsInt() == 0;
            JsonObject site = new JsonObject();
            site.addProperty("code", ok ? "1000" : answer.get("error_code").getAsString());
            site.addProperty("msg", answer.get("error_msg").getAsString());
            if (ok) {
                site.add("data", answer.get("data"));
            }
            return Response.json(site);
        });
    }
}
