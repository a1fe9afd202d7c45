/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that answers the
 * paths of the app's Retrofit services in the BaseResponse shape ({"code":200,"msg":..,"data":..}), storing what
 * is posted and computing lists, details, counts and reports from what it holds. Started by `main` (port 0 takes
 * a free one) or in-process from tests.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    /** Answers one request; returns the response's data or throws ApiError. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A group of routes over the shared store. */
    public interface Routes {
        void register(StubServer server);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> open = new HashMap<>();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        for (Routes r : routeGroups()) {
            r.register(this);
        }
    }

    /** Every group of routes, one for each part of the app's backend. */
    static Routes[] routeGroups() {
        return new Routes[]{new LoginRoutes(), new UserRoutes(), new CommonRoutes(), new TodoRoutes(), new VisitRoutes(), new DutyRoutes(), new DealRoutes(), new ReviewRoutes(), new ShopRoutes(), new HouseRoutes(), new ReportRoutes()};
    }

    /** A route that needs the token that login handed out. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A route that answers without a token (login, captcha, register, password reset). */
    public void openRoute(String path, Handler handler) {
        open.put(path, handler);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonObject();
        int status = 200;
        try {
            Request request = new Request(exchange.getRequestURI(), exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").trim();
            Handler handler = open.get(path);
            if (handler == null) {
                handler = routes.get(path);
                if (handler == null) {
                    status = 404;
                    throw new ApiError(404, "没有这个接口: " + path);
                }
                request.user = store.userByToken(request.token());
                if (request.user == null) {
                    throw new ApiError(401, "登录已失效，请重新登录");
                }
            }
            Object data = handler.handle(request);
            body.addProperty("code", 200);
            body.addProperty("msg", "操作成功");
            body.add("data", GSON.toJsonTree(data));
        } catch (ApiError e) {
            body.addProperty("code", e.code);
            body.addProperty("msg", e.getMessage());
            body.add("data", null);
        } catch (RuntimeException e) {
            body.addProperty("code", 500);
            body.addProperty("msg", String.valueOf(e));
            body.add("data", null);
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** Usage: StubServer [port] [seed folder]; prints the port it listens on. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        Store store = args.length > 1 ? Store.load(args[1]) : Store.seeded();
        StubServer server = new StubServer(store).start(port);
        System.out.println("stub server on http://127.0.0.1:" + server.port() + "/");
    }
}
