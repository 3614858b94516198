// Stand-in for the Google Fonts Developer API (webfonts/v1/webfonts, read by provedores/FontManager
// through api/GoogleFontsApi; base URL in the string resource url_fontes) and for the font file
// downloads it lists: the list is made at each request from the TrueType/OpenType files this
// machine has (system fonts, the JDK's fonts, the app's res/font and assets/fonts), each file
// served from where it lies. "Popularity" is the number of downloads this server has served.
package servidores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public class ServidorFontes implements HttpHandler {

    static final String BASE = "http://127.0.0.1:" + Servidores.PORTA_FONTES + "/webfonts/v1/";

    /** file id (as in the listed URLs) -> the font file */
    private final Map<String, Path> arquivos = new HashMap<>();
    /** family -> downloads served */
    private final Map<String, Integer> baixadas = new HashMap<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String caminho = ex.getRequestURI().getRawPath();
        if (!ex.getRequestMethod().equals("GET")) {
            Servidores.responderJson(ex, 405, erro(405, "method not allowed"));
        } else if (caminho.equals("/webfonts/v1/webfonts")) {
            Map<String, String> q = Servidores.lerFormulario(ex.getRequestURI().getRawQuery());
            Map<String, Object> resposta = new LinkedHashMap<>();
            resposta.put("kind", "webfonts#webfontList");
            resposta.put("items", listar("alpha".equals(q.get("sort"))));
            Servidores.responderJson(ex, 200, resposta);
        } else if (caminho.startsWith("/webfonts/v1/files/")) {
            String id = URLDecoder.decode(caminho.substring("/webfonts/v1/files/".length()), StandardCharsets.UTF_8);
            Path arquivo;
            synchronized (this) {
                if (!arquivos.containsKey(id)) listar(false);
                arquivo = arquivos.get(id);
                if (arquivo != null) baixadas.merge(familia(arquivo)[0], 1, Integer::sum);
            }
            if (arquivo == null || !Files.isRegularFile(arquivo)) {
                Servidores.responderJson(ex, 404, erro(404, "not found"));
            } else {
                Servidores.responder(ex, 200, "font/ttf", Files.readAllBytes(arquivo));
            }
        } else {
            Servidores.responderJson(ex, 404, erro(404, "not found"));
        }
    }

    private synchronized List<Map<String, Object>> listar(boolean alfabetica) {
        Map<String, Map<String, String>> familias = new TreeMap<>();
        for (Path arquivo : fontesDaMaquina()) {
            String[] fv = familia(arquivo);
            String id = Integer.toHexString(arquivo.toAbsolutePath().toString().hashCode()) + "-" + arquivo.getFileName();
            arquivos.put(id, arquivo);
            familias.computeIfAbsent(fv[0], k -> new LinkedHashMap<>())
                    .putIfAbsent(fv[1], BASE + "files/" + URLEncoder.encode(id, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        List<Map<String, Object>> itens = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> f : familias.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("kind", "webfonts#webfont");
            item.put("family", f.getKey());
            item.put("variants", new ArrayList<>(f.getValue().keySet()));
            item.put("subsets", List.of("latin", "latin-ext"));
            item.put("files", f.getValue());
            itens.add(item);
        }
        if (!alfabetica) {
            itens.sort(Comparator.comparingInt((Map<String, Object> i) -> -baixadas.getOrDefault((String) i.get("family"), 0)));
        }
        return itens;
    }

    private static List<Path> fontesDaMaquina() {
        String trabalho = System.getProperty("user.dir");
        Path[] pastas = {Paths.get("/usr/share/fonts"), Paths.get("/usr/local/share/fonts"),
                Paths.get(System.getProperty("java.home"), "lib", "fonts"),
                Paths.get(trabalho, "src", "main", "res", "font"), Paths.get(trabalho, "src", "main", "assets", "fonts")};
        List<Path> lista = new ArrayList<>();
        for (Path pasta : pastas) {
            if (!Files.isDirectory(pasta)) continue;
            try (Stream<Path> s = Files.walk(pasta)) {
                s.filter(Files::isRegularFile)
                        .filter(p -> p.toString().toLowerCase().endsWith(".ttf") || p.toString().toLowerCase().endsWith(".otf"))
                        .sorted()
                        .forEach(lista::add);
            } catch (IOException | UncheckedIOException e) {
                // an unreadable folder gives no fonts
            }
        }
        return lista;
    }

    /** "DejaVuSans-BoldOblique.ttf" -> {"DejaVuSans", "700italic"}; "lobster_two.ttf" -> {"lobster two", "regular"} */
    private static String[] familia(Path arquivo) {
        String nome = arquivo.getFileName().toString();
        nome = nome.substring(0, nome.lastIndexOf('.'));
        int traco = nome.indexOf('-');
        String familia = (traco < 0 ? nome : nome.substring(0, traco)).replace('_', ' ').trim();
        String estilo = traco < 0 ? "" : nome.substring(traco + 1).toLowerCase();
        String peso = "";
        String[][] pesos = {{"extralight", "200"}, {"ultralight", "200"}, {"semibold", "600"}, {"demibold", "600"},
                {"extrabold", "800"}, {"ultrabold", "800"}, {"thin", "100"}, {"light", "300"}, {"medium", "500"},
                {"bold", "700"}, {"black", "900"}, {"heavy", "900"}, {"regular", ""}, {"book", ""}};
        for (String[] p : pesos) {
            if (estilo.contains(p[0])) {
                peso = p[1];
                estilo = estilo.replace(p[0], "");
                break;
            }
        }
        boolean italico = estilo.contains("italic") || estilo.contains("oblique");
        estilo = estilo.replace("italic", "").replace("oblique", "");
        String variante = peso + (italico ? "italic" : "");
        if (variante.isEmpty()) variante = "regular";
        if (!estilo.isEmpty()) variante = variante + "-" + estilo;
        return new String[]{familia, variante};
    }

    private static Map<String, Object> erro(int codigo, String mensagem) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("code", codigo);
        e.put("message", mensagem);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error", e);
        return r;
    }
}
