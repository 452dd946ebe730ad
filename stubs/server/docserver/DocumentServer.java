// Stand-in for the app's document server (stubs/): keeps each token's documents in memory and serves the template catalogue from templates.tsv beside it.
// JDK only, Java 8. Run: java stubs/server/docserver/DocumentServer.java [port] [catalogue]   (defaults 8090, stubs/server/templates.tsv)
package docserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;
import javax.imageio.ImageIO;

public class DocumentServer {
    static final Charset UTF8 = StandardCharsets.UTF_8, LATIN1 = StandardCharsets.ISO_8859_1;
    static final List<String> DOC_TYPES = Arrays.asList("w", "s", "p", "f"), TEMPLATE_TYPES = Arrays.asList("w", "s", "p");
    static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    static final Pattern PART_NAME = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"");
    static final Pattern PART_FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    static class Template { int id; String type, cls, name, size, content; }
    static class Doc { int id, userId; String token, type, name; long updatedAt; byte[] content; }
    static class Reply {
        final String contentType; final byte[] body;
        Reply(String contentType, byte[] body) { this.contentType = contentType; this.body = body; }
    }
    /** Thrown to answer {"code":code,"msg":msg,"data":null}. */
    static class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        Failure(int code, String msg) { super(msg); this.code = code; }
    }

    private final List<Template> templates;
    private final Map<String, Integer> users = new HashMap<String, Integer>();
    private final Map<Integer, Doc> docs = new HashMap<Integer, Doc>();
    private int nextDocId = 1;
    private long lastStamp;

    DocumentServer(List<Template> templates) { this.templates = templates; }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path catalogue = Paths.get(args.length > 1 ? args[1] : "stubs/server/templates.tsv");
        try {
            HttpServer server = start(port, catalogue);
            System.out.println("document server on http://localhost:" + server.getAddress().getPort() + "/");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with its own empty document store. */
    public static HttpServer start(int port, Path catalogue) throws IOException {
        System.setProperty("java.awt.headless", "true");
        final DocumentServer ds = new DocumentServer(loadCatalogue(catalogue));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> ds.handle(ex));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "document-server"); t.setDaemon(true); return t; }));
        server.start();
        return server;
    }

    static List<Template> loadCatalogue(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, UTF8);
        List<Template> list = new ArrayList<Template>();
        for (int i = 1; i < lines.size(); i++) {   // line 0 is the header: id type cls name size content
            if (lines.get(i).trim().isEmpty()) continue;
            String[] f = lines.get(i).split("\t", 6);
            if (f.length < 6) throw new IOException(file + ":" + (i + 1) + ": expected 6 tab-separated fields");
            Template t = new Template();
            t.id = Integer.parseInt(f[0].trim());
            t.type = f[1].trim(); t.cls = f[2].trim(); t.name = f[3].trim(); t.size = f[4].trim(); t.content = f[5];
            list.add(t);
        }
        return list;
    }

    void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = new HashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, UTF8), p);
            }
            reply = route(ex.getRequestURI().getPath(), p, contentType, body);
        } catch (Failure f) {
            reply = json(f.code, f.getMessage(), "null");
        } catch (RuntimeException | IOException e) {
            reply = json(500, "internal error: " + e, "null");
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(200, reply.body.length == 0 ? -1 : reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    synchronized Reply route(String path, Map<String, String> p, String contentType, byte[] body) throws Failure, IOException {
        switch (path) {
            case "/template/list": {
                String type = templateType(p), cls = p.get("cls");
                List<String> items = new ArrayList<String>();
                for (Template t : templates) if (t.type.equals(type) && (cls == null || cls.isEmpty() || cls.equals(t.cls))) items.add(templateJson(t));
                return ok(array(items));
            }
            case "/template/classes": {
                String type = templateType(p);
                Set<String> classes = new LinkedHashSet<String>();
                for (Template t : templates) if (t.type.equals(type)) classes.add(quote(t.cls));
                return ok(array(new ArrayList<String>(classes)));
            }
            case "/template/picture":
                return picture(template(intParam(p, "id")).type);
            case "/document/create": {
                String token = token(p), type = docType(p.get("type"));
                return ok(String.valueOf(newDoc(token, type, withExtension("新建文档" + nextDocId, type), new byte[0]).id));
            }
            case "/document/import": {
                String token = token(p), type = docType(p.get("type"));
                Object[] part = filePart(contentType, body);   // {filename, bytes}
                return ok(String.valueOf(newDoc(token, type, (String) part[0], (byte[]) part[1]).id));
            }
            case "/document/list": {
                String token = token(p);
                List<Doc> mine = new ArrayList<Doc>();
                for (Doc d : docs.values()) if (d.token.equals(token)) mine.add(d);
                mine.sort((a, b) -> a.updatedAt != b.updatedAt ? Long.compare(b.updatedAt, a.updatedAt) : Integer.compare(b.id, a.id));
                List<String> items = new ArrayList<String>();
                for (Doc d : mine) items.add(docJson(d));
                return ok(array(items));
            }
            case "/document/rename": {
                String token = token(p), name = p.get("name");
                int id = intParam(p, "id");
                if (name == null || name.trim().isEmpty()) throw new Failure(400, "missing parameter: name");
                Doc d = ownDoc(token, id);
                d.name = name;
                d.updatedAt = stamp();
                return ok("null");
            }
            case "/document/delete":
                docs.remove(ownDoc(token(p), intParam(p, "id")).id);
                return ok("null");
            case "/document/fromTemplate": {
                String token = token(p);
                Template t = template(intParam(p, "templateId"));
                return ok(String.valueOf(newDoc(token, t.type, withExtension(t.name, t.type), t.content.getBytes(UTF8)).id));
            }
            case "/document/file": {
                Doc d = ownDoc(token(p), intParam(p, "id"));
                return new Reply("application/octet-stream", d.content);
            }
            case "/editor": {
                Doc d = ownDoc(token(p), intParam(p, "id"));
                String type = p.get("type"), name = html(d.name);
                if (type != null && !type.isEmpty() && !type.equals(d.type)) throw new Failure(404, "document " + d.id + " is not of type " + type);
                String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>\n<body><h1>" + name
                        + "</h1>\n<pre>" + html(new String(d.content, UTF8)) + "</pre></body></html>\n";
                return new Reply("text/html;charset=utf-8", page.getBytes(UTF8));
            }
            default:
                throw new Failure(404, "no such path: " + path);
        }
    }

    // ---- store (callers hold the lock via route) ----

    Doc newDoc(String token, String type, String name, byte[] content) {
        Doc d = new Doc();
        d.id = nextDocId++;
        d.userId = users.get(token);
        d.token = token; d.type = type; d.name = name; d.content = content;
        d.updatedAt = stamp();
        docs.put(d.id, d);
        return d;
    }

    /** Epoch millis, strictly increasing so that "newest first" is well defined. */
    long stamp() { return lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1); }

    Doc ownDoc(String token, int id) throws Failure {
        Doc d = docs.get(id);
        if (d == null || !d.token.equals(token)) throw new Failure(404, "no such document: " + id);
        return d;
    }

    Template template(int id) throws Failure {
        for (Template t : templates) if (t.id == id) return t;
        throw new Failure(404, "no such template: " + id);
    }

    String token(Map<String, String> p) throws Failure {
        String token = p.get("token");
        if (token == null || token.isEmpty()) throw new Failure(401, "missing token");
        if (!users.containsKey(token)) users.put(token, users.size() + 1);
        return token;
    }

    // ---- parameters ----

    static String templateType(Map<String, String> p) throws Failure {
        String type = p.get("type");
        if (type == null || type.isEmpty()) throw new Failure(400, "missing parameter: type");
        if (!TEMPLATE_TYPES.contains(type)) throw new Failure(404, "no such template type: " + type);
        return type;
    }

    static String docType(String type) throws Failure {
        if (type == null || !DOC_TYPES.contains(type)) throw new Failure(400, "type must be one of w, s, p, f");
        return type;
    }

    static int intParam(Map<String, String> p, String key) throws Failure {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Failure(400, "missing parameter: " + key);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "not a number: " + key + "=" + v);
        }
    }

    static String withExtension(String name, String type) {
        int dot = name.lastIndexOf('.');
        if (dot > 0 && dot < name.length() - 1) return name;
        return name + ("w".equals(type) ? ".docx" : "s".equals(type) ? ".xlsx" : "p".equals(type) ? ".pptx" : "");
    }

    static void parseForm(String s, Map<String, String> into) throws Failure {
        if (s == null || s.isEmpty()) return;
        try {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        } catch (IllegalArgumentException | IOException e) {
            throw new Failure(400, "malformed parameters");
        }
    }

    /** Returns {filename, bytes} of the first part named "file" that carries a filename. Byte-exact. */
    static Object[] filePart(String contentType, byte[] body) throws Failure {
        String ct = contentType == null ? "" : contentType;
        Matcher m = BOUNDARY.matcher(ct);
        if (!ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || !m.find()) throw new Failure(400, "multipart/form-data body expected");
        String boundary = m.group(1) != null ? m.group(1) : m.group(2);
        byte[] delimiter = ("--" + boundary).getBytes(LATIN1), next = ("\r\n--" + boundary).getBytes(LATIN1);
        for (int pos = indexOf(body, delimiter, 0); pos >= 0; ) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(LATIN1), start);
            int end = headersEnd < 0 ? -1 : indexOf(body, next, headersEnd + 4);
            if (end < 0) break;
            String headers = new String(body, start, headersEnd - start, UTF8);
            Matcher name = PART_NAME.matcher(headers), filename = PART_FILENAME.matcher(headers);
            if (name.find() && "file".equals(name.group(1)) && filename.find() && !filename.group(1).isEmpty()) {
                return new Object[] {filename.group(1).replaceAll(".*[/\\\\]", ""), Arrays.copyOfRange(body, headersEnd + 4, end)};
            }
            pos = end + 2;
        }
        throw new Failure(400, "missing file part");
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- output ----

    static Reply picture(String type) throws IOException {
        int rgb = "w".equals(type) ? 0x2B579A : "s".equals(type) ? 0x217346 : 0xD24726;
        BufferedImage img = new BufferedImage(200, 280, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 280; y++) for (int x = 0; x < 200; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply("image/png", out.toByteArray());
    }

    static String templateJson(Template t) {
        return "{\"id\":" + t.id + ",\"type\":" + quote(t.type) + ",\"cls\":" + quote(t.cls) + ",\"name\":" + quote(t.name)
                + ",\"size\":" + quote(t.size) + ",\"picture\":" + quote("template/picture?id=" + t.id) + "}";
    }

    static String docJson(Doc d) {
        return "{\"id\":" + d.id + ",\"userId\":" + d.userId + ",\"path\":" + quote("document/file?token=" + urlEncode(d.token) + "&id=" + d.id)
                + ",\"updatedAt\":" + d.updatedAt + ",\"type\":" + quote(d.type) + ",\"name\":" + quote(d.name) + "}";
    }

    static String array(List<String> items) { return "[" + String.join(",", items) + "]"; }

    static Reply ok(String data) { return json(200, "ok", data); }

    static Reply json(int code, String msg, String data) {
        return new Reply("application/json;charset=utf-8", ("{\"code\":" + code + ",\"msg\":" + quote(msg) + ",\"data\":" + data + "}").getBytes(UTF8));
    }

    /** A JSON string literal: escapes quote, backslash and control characters. */
    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c == '\n') sb.append("\\n");
            else if (c == '\r') sb.append("\\r");
            else if (c == '\t') sb.append("\\t");
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UncheckedIOException(e);
        }
    }
}
