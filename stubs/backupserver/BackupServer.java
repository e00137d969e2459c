/*
 * Its token endpoint and bearer checks depart from OAuth 2.0 in the error and refresh-token cases
 * marked below.
 */
package backupserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the backup server (its API and its core storage node), which can't be had here: an
 * in-memory HTTP server on a loopback port chosen at start. It issues bearer tokens at
 * {@code /oauth/token} (client-credentials, password and refresh-token grants, HTTP Basic client
 * credentials) and checks them on every other endpoint; it stores what is posted (dataset
 * definitions and entries, device secrets, analytics entries, commands, crate reservations and
 * crates), per token subject, and lists and returns it. It issues one device bootstrap code at its
 * start and answers it at {@code PUT /v1/devices/bootstrap} (the code as bearer token) with bootstrap
 * parameters that point at itself; its authentication derivation is disabled, so users sign in with
 * their password as given.
 * Start: {@code java -cp <classes and dependencies> backupserver.BackupServer client:secret [user:password]};
 * it prints its URL and the bootstrap code, which a device's first run takes.
 */
public final class BackupServer {
    private static final long TOKEN_SECONDS = 3600;

    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final Map<String, String> clients;
    private final Map<String, String> users;
    private final Map<String, Object[]> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> definitions = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> entries = new LinkedHashMap<>();
    private final Map<String, byte[]> deviceSecrets = new HashMap<>();
    private final List<Map<String, Object>> commands = new ArrayList<>();
    private final Map<String, Map<String, Object>> reservations = new HashMap<>();
    private final Map<String, byte[]> crates = new HashMap<>();
    /** Every analytics entry posted, as its JSON. */
    public final List<Map<String, Object>> analytics = new ArrayList<>();
    private final String node = UUID.randomUUID().toString();
    /** The device bootstrap code, and the user (id and salt) and device it bootstraps. */
    public final String code = UUID.randomUUID().toString();
    private final String user = UUID.randomUUID().toString();
    private final String salt = UUID.randomUUID().toString();
    private final String device = UUID.randomUUID().toString();
    private HttpServer server;

    /** Credentials: client id to secret, and user name to password. */
    public BackupServer(Map<String, String> clients, Map<String, String> users) {
        this.clients = clients;
        this.users = users;
    }

    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                synchronized (this) {
                    handle(exchange);
                }
            } catch (RuntimeException e) {
                reply(exchange, 400, e.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
            } finally {
                exchange.close();
            }
        });
        server.start();
        return url();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> clients = new HashMap<>();
        Map<String, String> users = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            String[] pair = args[i].split(":", 2);
            (i == 0 ? clients : users).put(pair[0], pair[1]);
        }
        BackupServer server = new BackupServer(clients, users);
        System.out.println(server.start());
        System.out.println("Bootstrap code: " + server.code);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.equals("/oauth/token") && method.equals("POST")) {
            token(exchange, parameters(new String(body, StandardCharsets.UTF_8)));
            return;
        }
        if (path.equals("/v1/devices/bootstrap") && method.equals("PUT")) {
            boolean known = ("Bearer " + code).equals(exchange.getRequestHeaders().getFirst("Authorization"));
            if (known) json(exchange, 200, bootstrapParameters());
            else reply(exchange, 403, new byte[0], "text/plain");
            return;
        }
        String subject = subject(exchange.getRequestHeaders().getFirst("Authorization"));
        // A missing, unknown or expired token gets a bare 401 here, without the WWW-Authenticate
        // header that OAuth 2.0 bearer-token use requires on such a reply.
        if (subject == null) {
            reply(exchange, 401, new byte[0], "text/plain");
            return;
        }
        Matcher m;
        if (path.equals("/v1/service/ping")) {
            json(exchange, 200, Map.of("id", node));
        } else if (path.equals("/v1/datasets/definitions/own")) {
            if (method.equals("POST")) {
                Map<String, Object> definition = created(body, subject);
                definition.put("updated", definition.get("created"));
                definitions.put((String) definition.get("id"), definition);
                json(exchange, 200, Map.of("definition", definition.get("id")));
            } else {
                json(exchange, 200, owned(definitions, subject, null));
            }
        } else if ((m = match("/v1/datasets/definitions/own/([^/]+)", path)) != null) {
            found(exchange, method, definitions, m.group(1), subject);
        } else if ((m = match("/v1/datasets/entries/own/for-definition/([^/]+)(/latest)?", path)) != null) {
            String definition = m.group(1);
            if (!definitions.containsKey(definition)) {
                reply(exchange, 404, new byte[0], "text/plain");
            } else if (method.equals("POST")) {
                Map<String, Object> entry = created(body, subject);
                entry.put("definition", definition);
                entries.put((String) entry.get("id"), entry);
                json(exchange, 200, Map.of("entry", entry.get("id")));
            } else {
                List<Map<String, Object>> list = owned(entries, subject, definition);
                if (m.group(2) == null) {
                    json(exchange, 200, list);
                    return;
                }
                String until = query.get("until");
                list.removeIf(e -> until != null && Instant.parse((String) e.get("created")).isAfter(Instant.parse(until)));
                list.sort(Comparator.comparing(e -> Instant.parse((String) e.get("created"))));
                if (list.isEmpty()) {
                    reply(exchange, 404, new byte[0], "text/plain");
                } else {
                    json(exchange, 200, list.get(list.size() - 1));
                }
            }
        } else if ((m = match("/v1/datasets/entries/own/([^/]+)", path)) != null) {
            found(exchange, method, entries, m.group(1), subject);
        } else if (path.equals("/v1/devices/own/key")) {
            if (method.equals("PUT")) {
                deviceSecrets.put(subject, body);
                reply(exchange, 200, new byte[0], "text/plain");
            } else {
                byte[] secret = deviceSecrets.get(subject);
                reply(exchange, secret == null ? 404 : 200, secret == null || method.equals("HEAD") ? new byte[0] : secret, "application/octet-stream");
            }
        } else if (path.equals("/v1/devices/own/commands")) {
            long last = Long.parseLong(query.getOrDefault("last_sequence_id", "0"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> command : commands) {
                if (((Number) command.get("sequence_id")).longValue() > last) list.add(command);
            }
            json(exchange, 200, list);
        } else if (path.equals("/v1/commands") && method.equals("POST")) {
            Map<String, Object> command = parse(body);
            command.put("sequence_id", commands.size() + 1);
            command.put("created", Instant.now().toString());
            commands.add(command);
            json(exchange, 200, Map.of("sequence_id", commands.size()));
        } else if (path.equals("/v1/analytics") && method.equals("POST")) {
            Map<String, Object> entry = created(body, subject);
            analytics.add(entry);
            json(exchange, 200, Map.of("entry", entry.get("id")));
        } else if (path.equals("/v1/reservations") && method.equals("PUT")) {
            Map<String, Object> request = parse(body);
            Map<String, Object> reservation = new LinkedHashMap<>(request);
            reservation.put("id", UUID.randomUUID().toString());
            reservation.remove("source");
            reservation.put("target", node);
            reservations.put((String) reservation.get("id"), reservation);
            json(exchange, 200, reservation);
        } else if ((m = match("/v1/crates/([^/]+)", path)) != null) {
            String crate = m.group(1);
            if (method.equals("PUT")) {
                Map<String, Object> reservation = reservations.get(query.get("reservation"));
                // Content is taken only against a reservation for this crate and of its size.
                if (reservation == null || !crate.equals(reservation.get("crate"))
                        || ((Number) reservation.get("size")).longValue() != body.length) {
                    reply(exchange, 400, new byte[0], "text/plain");
                    return;
                }
                reservations.remove(query.get("reservation"));
                crates.put(crate, body);
                reply(exchange, 200, new byte[0], "text/plain");
            } else {
                byte[] content = crates.get(crate);
                reply(exchange, content == null ? 404 : 200, content == null ? new byte[0] : content, "application/octet-stream");
            }
        } else {
            reply(exchange, 404, new byte[0], "text/plain");
        }
    }

    /** Issues an access token (and a refresh token) to a known client, for itself or a known user. */
    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String[] client = authorization == null || !authorization.startsWith("Basic ") ? new String[0]
                : new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.ISO_8859_1).split(":", 2);
        // A bad or absent client gets a bare 401 here, where OAuth 2.0 answers invalid_client as
        // JSON, with a WWW-Authenticate header when Basic credentials were sent.
        if (client.length != 2 || !client[1].equals(clients.get(client[0]))) {
            reply(exchange, 401, new byte[0], "text/plain");
            return;
        }
        String grant = form.getOrDefault("grant_type", "");
        String subject = switch (grant) {
            case "client_credentials" -> client[0];
            case "password" -> form.get("password") != null && form.get("password").equals(users.get(form.get("username"))) ? form.get("username") : null;
            case "refresh_token" -> refreshTokens.remove(form.getOrDefault("refresh_token", ""));
            // An unknown grant type is answered invalid_grant below, where OAuth 2.0 names that
            // case unsupported_grant_type.
            default -> null;
        };
        if (subject == null) {
            json(exchange, 400, Map.of("error", grant.isEmpty() ? "invalid_request" : "invalid_grant"));
            return;
        }
        String access = UUID.randomUUID().toString();
        // Every grant, client_credentials included, gets a refresh token here, while OAuth 2.0
        // advises against one for the client-credentials grant.
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, new Object[] {subject, Instant.now().plusSeconds(TOKEN_SECONDS)});
        refreshTokens.put(refresh, subject);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("access_token", access);
        reply.put("token_type", "bearer");
        reply.put("expires_in", TOKEN_SECONDS);
        reply.put("refresh_token", refresh);
        if (form.containsKey("scope")) reply.put("scope", form.get("scope"));
        json(exchange, 200, reply);
    }

    /** This server as token endpoint, API and core, its first client, the code's user and device, secrets settings. */
    private Map<String, Object> bootstrapParameters() {
        Map.Entry<String, String> client = clients.entrySet().iterator().next();
        Map<String, Object> derivation = Map.of("secret_size", 64, "iterations", 10000, "salt_prefix", "stand-in");
        Map<String, Object> authentication = new HashMap<>(derivation);
        authentication.put("enabled", false);
        return Map.of(
                "authentication", Map.of("token_endpoint", url() + "/oauth/token", "client_id", client.getKey(),
                        "client_secret", client.getValue(), "scopes", Map.of("api", "api", "core", "core")),
                "server_api", Map.of("url", url(), "user", user, "user_salt", salt, "device", device),
                "server_core", Map.of("address", url(), "node_id", node),
                "secrets", Map.of(
                        "derivation", Map.of("encryption", derivation, "authentication", authentication),
                        "encryption", Map.of("file", Map.of("key_size", 32), "metadata", Map.of("key_size", 32),
                                "device_secret", Map.of("key_size", 32, "iv_size", 12))));
    }

    /** The subject of a valid, unexpired bearer token, else null. */
    private String subject(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Object[] token = tokens.get(authorization.substring(7));
        return token == null || Instant.now().isAfter((Instant) token[1]) ? null : (String) token[0];
    }

    private Map<String, Object> created(byte[] body, String subject) {
        Map<String, Object> value = parse(body);
        value.put("id", UUID.randomUUID().toString());
        value.put("created", Instant.now().toString());
        value.put("owner", subject);
        return value;
    }

    private List<Map<String, Object>> owned(Map<String, Map<String, Object>> values, String subject, String definition) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> value : values.values()) {
            if (subject.equals(value.get("owner")) && (definition == null || definition.equals(value.get("definition")))) list.add(value);
        }
        return list;
    }

    /** GET returns the subject's stored value, DELETE removes it; 404 when it is not there. */
    private void found(HttpExchange exchange, String method, Map<String, Map<String, Object>> values, String id, String subject) throws IOException {
        Map<String, Object> value = values.get(id);
        if (value == null || !subject.equals(value.get("owner"))) {
            reply(exchange, 404, new byte[0], "text/plain");
        } else if (method.equals("DELETE")) {
            values.remove(id);
            reply(exchange, 200, new byte[0], "text/plain");
        } else {
            json(exchange, 200, value);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> parse(byte[] body) {
        try {
            return new LinkedHashMap<>((Map<String, Object>) json.fromJson(new String(body, StandardCharsets.UTF_8)));
        } catch (IOException | ClassCastException | NullPointerException e) {
            throw new IllegalArgumentException("Invalid JSON body", e);
        }
    }

    private static Matcher match(String pattern, String path) {
        Matcher m = Pattern.compile(pattern).matcher(path);
        return m.matches() ? m : null;
    }

    private static Map<String, String> parameters(String encoded) {
        Map<String, String> result = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return result;
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            result.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return result;
    }

    private void json(HttpExchange exchange, int code, Object value) throws IOException {
        reply(exchange, code, json.toJson(value).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void reply(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean empty = body.length == 0 || exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(code, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
