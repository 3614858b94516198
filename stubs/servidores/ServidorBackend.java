// Stand-in for the app's backend server (the one behind api/apiRest, whose base URL is the string
// resource url_backend): keeps users, follows, posts, likes, shares, views, reports and support
// messages in memory, the uploaded pictures in a temp folder, and answers every apiRest call from
// that state. It also lists the pictures it holds at unsplash/photos for the photo picker stand-in.
package servidores;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Routes each request under /api/ by matching its URL-decoded path segments against fixed patterns
 * inside one synchronized block, so the in-memory maps change one request at a time. A GET for
 * arquivos/<name> skips that block and just serves a stored file. Fields come from the form or
 * multipart body and then from the query string, which wins on a clash. Handlers answer either a
 * map of code, message and a values list of name/value pairs, or a bare list or count. A null
 * answer goes out as 404, or as 500 after a failed upload, and any code of 400 or more also
 * becomes the HTTP status.
 */
public class ServidorBackend implements HttpHandler {

    static final String BASE = "http://127.0.0.1:" + Servidores.PORTA_BACKEND + "/api/";
    private static final String CHAVES = "/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER";
    private static final int POR_PAGINA = 15;
    /** The view counter receives the post id plus this offset, as Base64 of its decimal text. */
    private static final int DESLOCAMENTO_VIEW = 55463938;

    private static class Conta {
        int id;
        String nome, email, googleId, imagem, bio = "", token, tokenFcm, compra, produto;
        boolean premium;
    }

    private static class Post {
        int id, usuario, curtidas, compartilhamentos, visualizacoes;
        String titulo, descricao, idioma, modelo, arquivo, extensao;
        long criado;
    }

    private static class Parte {
        String arquivo, tipo;
        byte[] dados;
    }

    private final Path pasta;
    private final Map<Integer, Conta> contas = new LinkedHashMap<>();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    /** follower id -> ids it follows */
    private final Map<Integer, Set<Integer>> segue = new HashMap<>();
    private final List<Map<String, Object>> denuncias = new ArrayList<>();
    private final List<String> suporte = new ArrayList<>();
    /** names of the stored pictures listed at unsplash/photos, oldest first */
    private final List<String> fotos = new ArrayList<>();
    private final String[][] idiomas = {
            {"0", "Todos", "7f8c8d"}, {"1", "Português", "2e7d32"}, {"2", "English", "1565c0"},
            {"3", "Español", "c62828"}, {"4", "Français", "283593"}, {"5", "Deutsch", "f9a825"}};
    private int proximaConta = 1, proximoPost = 1, proximoArquivo = 1;
    /** the running instance, for tests that read what it received */
    private static ServidorBackend atual;

    /** The support messages received so far (support/add), oldest first: for tests. */
    public static List<String> suporteRecebido() {
        synchronized (atual) {
            return new ArrayList<>(atual.suporte);
        }
    }

    public ServidorBackend() {
        atual = this;
        try {
            pasta = Files.createTempDirectory("servidor-backend");
            int[] cores = {0x1e88e5, 0x43a047, 0xfb8c00, 0x8e24aa, 0x00897b, 0x3949ab};
            for (int cor : cores) {
                guardar(Servidores.pngSolido(540, 675, cor), true);
            }
            for (String[] idioma : idiomas) {
                Files.write(pasta.resolve("idioma_" + idioma[0] + ".png"),
                        Servidores.pngSolido(64, 64, Integer.parseInt(idioma[2], 16)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String caminho = ex.getRequestURI().getRawPath();
        if (!caminho.startsWith("/api/")) {
            Servidores.responder(ex, 404, "text/plain", new byte[0]);
            return;
        }
        caminho = caminho.substring("/api/".length());
        if (caminho.endsWith("/")) caminho = caminho.substring(0, caminho.length() - 1);
        String[] s = caminho.split("/", -1);
        for (int i = 0; i < s.length; i++) s[i] = URLDecoder.decode(s[i], StandardCharsets.UTF_8);

        if (s.length == 2 && s[0].equals("arquivos") && ex.getRequestMethod().equals("GET")) {
            servirArquivo(ex, s[1]);
            return;
        }
        byte[] corpo = Servidores.lerTudo(ex.getRequestBody());
        String tipo = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> campos = new HashMap<>();
        Map<String, Parte> arquivos = new HashMap<>();
        if (tipo != null && tipo.startsWith("multipart/")) {
            lerMultipart(tipo, corpo, campos, arquivos);
        } else {
            campos.putAll(Servidores.lerFormulario(new String(corpo, StandardCharsets.UTF_8)));
        }
        campos.putAll(Servidores.lerFormulario(ex.getRequestURI().getRawQuery()));

        Object resposta;
        int status = 200;
        synchronized (this) {
            String[] v;
            if ((v = casar("user/register/" + CHAVES, s)) != null) {
                resposta = registrar(campos);
            } else if ((v = casar("user/get/*/*" + CHAVES, s)) != null) {
                resposta = obterUsuario(num(v[0]), num(v[1]), false);
            } else if ((v = casar("get-follow-premium/*/*" + CHAVES, s)) != null) {
                resposta = obterUsuario(num(v[0]), num(v[1]), true);
            } else if ((v = casar("user/token" + CHAVES, s)) != null) {
                Conta c = contas.get(num(campos.get("user")));
                if (c != null) c.tokenFcm = campos.get("token_f");
                resposta = c != null ? api(200, "ok") : api(404, "usuario nao encontrado");
            } else if ((v = casar("user/followers/*" + CHAVES, s)) != null) {
                resposta = seguidores(num(v[0]));
            } else if ((v = casar("user/followings/*" + CHAVES, s)) != null) {
                resposta = seguidos(num(v[0]));
            } else if ((v = casar("user/edit" + CHAVES, s)) != null) {
                resposta = editarUsuario(campos, arquivos.get("uploaded_file"));
            } else if ((v = casar("user/alterar_premium/*" + CHAVES, s)) != null) {
                resposta = alterarPremium(num(v[0]), campos);
            } else if ((v = casar("user/follow/*/*/*" + CHAVES, s)) != null) {
                resposta = seguir(num(v[0]), num(v[1]));
            } else if ((v = casar("status/by/user/*/*/*/*" + CHAVES, s)) != null) {
                // the language segment is not a filter here (callers send other text in it)
                resposta = listar(num(v[0]), v[1], null, Set.of(num(v[3])));
            } else if ((v = casar("language/all" + CHAVES, s)) != null) {
                resposta = listarIdiomas();
            } else if ((v = casar("status/all/*/*/*" + CHAVES, s)) != null) {
                resposta = listar(num(v[0]), v[1], v[2], null);
            } else if ((v = casar("status/by/me/*/*" + CHAVES, s)) != null) {
                resposta = listar(num(v[0]), "created", null, Set.of(num(v[1])));
            } else if ((v = casar("status/by/follow/*/*/*" + CHAVES, s)) != null) {
                resposta = listar(num(v[0]), "created", v[1], segue.getOrDefault(num(v[2]), Set.of()));
            } else if ((v = casar("imagem/upload" + CHAVES, s)) != null) {
                resposta = enviarPost(campos, arquivos.get("uploaded_file"));
                if (resposta == null) status = 500;
            } else if ((v = casar("status/delete" + CHAVES, s)) != null) {
                resposta = apagarPost(num(campos.get("id")), num(campos.get("user")));
            } else if ((v = casar("user/password/*/1" + CHAVES, s)) != null) {
                resposta = removerConta(num(v[0]));
            } else if ((v = casar("support/add" + CHAVES, s)) != null) {
                suporte.add(campos.get("message"));
                resposta = api(200, "ok");
            } else if ((v = casar("status/add/curtida/API_KEY_PLACEHOLDER", s)) != null) {
                Post p = posts.get(num(campos.get("id")));
                resposta = p == null ? null : ++p.curtidas;
            } else if ((v = casar("video/delete/like" + CHAVES, s)) != null) {
                Post p = posts.get(num(campos.get("id")));
                resposta = p == null ? null : (p.curtidas = Math.max(0, p.curtidas - 1));
            } else if ((v = casar("status/add/share" + CHAVES, s)) != null) {
                Post p = posts.get(num(campos.get("id")));
                resposta = p == null ? null : ++p.compartilhamentos;
            } else if ((v = casar("report/add" + CHAVES, s)) != null) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("status", num(campos.get("status")));
                d.put("message", campos.get("message"));
                denuncias.add(d);
                resposta = api(200, "ok");
            } else if ((v = casar("status/add/view" + CHAVES, s)) != null) {
                Post p = posts.get(idDaView(campos.get("id")));
                resposta = p == null ? null : ++p.visualizacoes;
            } else if ((v = casar("unsplash/photos", s)) != null) {
                resposta = listarFotos();
            } else {
                resposta = null;
            }
        }
        if (resposta == null) {
            Servidores.responderJson(ex, status == 200 ? 404 : status, api(status == 200 ? 404 : status, "nao encontrado"));
        } else {
            // a refusal (code 400 and up) also goes out as that HTTP status, so callers see it fail
            if (resposta instanceof Map && ((Map<?, ?>) resposta).get("code") instanceof Integer
                    && (Integer) ((Map<?, ?>) resposta).get("code") >= 400) {
                status = (Integer) ((Map<?, ?>) resposta).get("code");
            }
            Servidores.responderJson(ex, status, resposta);
        }
    }

    // ---- calls ----

    private Object registrar(Map<String, String> c) {
        String googleId = c.get("password");
        if (googleId == null || googleId.isEmpty()) return api(400, "sem id");
        Conta conta = null;
        for (Conta k : contas.values()) {
            if (googleId.equals(k.googleId)) conta = k;
        }
        String mensagem = "login";
        if (conta == null) {
            mensagem = "cadastro";
            conta = new Conta();
            conta.id = proximaConta++;
            conta.googleId = googleId;
            conta.nome = c.getOrDefault("name", "");
            conta.email = c.get("username");
            conta.imagem = c.getOrDefault("image", "");
            conta.token = UUID.randomUUID().toString().replace("-", "");
            contas.put(conta.id, conta);
        }
        Map<String, Object> r = api(200, mensagem);
        valor(r, "id", conta.id);
        valor(r, "token", conta.token);
        valor(r, "name", conta.nome);
        return r;
    }

    private Object obterUsuario(int id, int eu, boolean soSeguePremium) {
        Conta c = contas.get(id);
        if (c == null) return null;
        Map<String, Object> r = api(200, "ok");
        valor(r, "follow", segue.getOrDefault(eu, Set.of()).contains(id));
        valor(r, "premium", c.premium);
        if (soSeguePremium) return r;
        valor(r, "id", c.id);
        valor(r, "name", c.nome);
        valor(r, "image", c.imagem);
        valor(r, "email", c.email);
        valor(r, "facebook", c.bio);
        valor(r, "followers", seguidores(id).size());
        valor(r, "followings", segue.getOrDefault(id, Set.of()).size());
        valor(r, "status", posts.values().stream().filter(p -> p.usuario == id).count());
        return r;
    }

    private List<Map<String, Object>> seguidores(int id) {
        List<Map<String, Object>> lista = new ArrayList<>();
        for (Conta c : contas.values()) {
            if (segue.getOrDefault(c.id, Set.of()).contains(id)) lista.add(usuarioJson(c));
        }
        return lista;
    }

    private List<Map<String, Object>> seguidos(int id) {
        List<Map<String, Object>> lista = new ArrayList<>();
        for (int outro : segue.getOrDefault(id, Set.of())) {
            if (contas.containsKey(outro)) lista.add(usuarioJson(contas.get(outro)));
        }
        return lista;
    }

    private Object editarUsuario(Map<String, String> c, Parte foto) throws IOException {
        Conta conta = contas.get(num(c.get("user")));
        if (conta == null) return api(404, "usuario nao encontrado");
        if (c.get("name") != null && !c.get("name").isEmpty()) conta.nome = c.get("name");
        if (c.get("email") != null && !c.get("email").isEmpty()) conta.email = c.get("email");
        if (c.get("facebook") != null) conta.bio = c.get("facebook");
        if (foto != null && foto.dados.length > 0) {
            conta.imagem = BASE + "arquivos/" + guardar(foto.dados, true);
        }
        Map<String, Object> r = api(200, "ok");
        valor(r, "name", conta.nome);
        valor(r, "url", conta.imagem);
        valor(r, "facebook", conta.bio);
        return r;
    }

    private Object alterarPremium(int id, Map<String, String> c) {
        Conta conta = contas.get(id);
        if (conta == null) return api(404, "usuario nao encontrado");
        String compra = c.get("purchase_token");
        if (compra == null || compra.isEmpty()) return api(400, "sem compra");
        conta.compra = compra;
        conta.produto = c.get("product_id");
        conta.premium = true;
        return api(200, "ok");
    }

    private Object seguir(int id, int seguidor) {
        if (!contas.containsKey(id) || !contas.containsKey(seguidor)) return api(404, "usuario nao encontrado");
        if (id == seguidor) return api(400, "mesmo usuario");
        Set<Integer> lista = segue.computeIfAbsent(seguidor, k -> new LinkedHashSet<>());
        if (lista.remove(id)) return api(202, "unfollow");
        lista.add(id);
        return api(200, "follow");
    }

    /**
     * One page of posts: order "like" by likes, "downloads" by shares, anything else newest first;
     * language null/empty/"0" means every language; autores null means every author.
     */
    private List<Map<String, Object>> listar(int pagina, String ordem, String idioma, Set<Integer> autores) {
        List<Post> lista = new ArrayList<>();
        for (Post p : posts.values()) {
            if (autores != null && !autores.contains(p.usuario)) continue;
            if (!idiomaServe(idioma, p.idioma)) continue;
            lista.add(p);
        }
        Comparator<Post> recentes = Comparator.comparingInt((Post p) -> p.id).reversed();
        if ("like".equals(ordem)) {
            lista.sort(Comparator.comparingInt((Post p) -> p.curtidas).reversed().thenComparing(recentes));
        } else if ("downloads".equals(ordem)) {
            lista.sort(Comparator.comparingInt((Post p) -> p.compartilhamentos).reversed().thenComparing(recentes));
        } else {
            lista.sort(recentes);
        }
        List<Map<String, Object>> r = new ArrayList<>();
        for (int i = Math.max(0, pagina) * POR_PAGINA; i < lista.size() && r.size() < POR_PAGINA; i++) {
            r.add(postJson(lista.get(i)));
        }
        return r;
    }

    private static boolean idiomaServe(String pedido, String doPost) {
        if (pedido == null || pedido.isEmpty() || pedido.equals("0")) return true;
        return doPost == null || doPost.isEmpty() || doPost.equals("0") || doPost.equals(pedido);
    }

    private List<Map<String, Object>> listarIdiomas() {
        List<Map<String, Object>> r = new ArrayList<>();
        for (String[] idioma : idiomas) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(idioma[0]));
            m.put("language", idioma[1]);
            m.put("image", BASE + "arquivos/idioma_" + idioma[0] + ".png");
            r.add(m);
        }
        return r;
    }

    /** Answers null (HTTP 500, "invalid image" for the caller) when no picture came. */
    private Object enviarPost(Map<String, String> c, Parte arquivo) throws IOException {
        Conta conta = contas.get(num(c.get("id")));
        if (conta == null) return api(404, "usuario nao encontrado");
        if (arquivo == null || arquivo.dados.length == 0 || extensao(arquivo.dados).equals("bin")) return null;
        Post p = new Post();
        p.id = proximoPost++;
        p.usuario = conta.id;
        p.titulo = c.getOrDefault("title", "");
        p.descricao = c.get("description") == null ? "" : c.get("description");
        p.idioma = c.getOrDefault("language", "");
        p.modelo = c.get("modelo");
        p.arquivo = guardar(arquivo.dados, true);
        p.extensao = extensao(arquivo.dados);
        p.criado = System.currentTimeMillis();
        posts.put(p.id, p);
        Map<String, Object> r = api(200, "ok");
        valor(r, "id", p.id);
        valor(r, "url", BASE + "arquivos/" + p.arquivo);
        return r;
    }

    private Object apagarPost(int id, int usuario) throws IOException {
        Post p = posts.get(id);
        if (p == null) return api(404, "post nao encontrado");
        if (p.usuario != usuario) return api(403, "post de outro usuario");
        posts.remove(id);
        fotos.remove(p.arquivo);
        Files.deleteIfExists(pasta.resolve(p.arquivo));
        return api(200, "ok");
    }

    private Object removerConta(int id) throws IOException {
        if (contas.remove(id) == null) return api(404, "usuario nao encontrado");
        segue.remove(id);
        for (Set<Integer> lista : segue.values()) lista.remove(id);
        for (Post p : new ArrayList<>(posts.values())) {
            if (p.usuario == id) apagarPost(p.id, id);
        }
        return api(200, "ok");
    }

    private int idDaView(String codificado) {
        try {
            String texto = new String(Base64.getDecoder().decode(codificado.trim()), StandardCharsets.UTF_8);
            return Integer.parseInt(texto.trim()) - DESLOCAMENTO_VIEW;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private List<Map<String, Object>> listarFotos() {
        List<Map<String, Object>> r = new ArrayList<>();
        for (int i = fotos.size() - 1; i >= 0; i--) {
            String nome = fotos.get(i);
            Map<String, Object> urls = new LinkedHashMap<>();
            urls.put("regular", BASE + "arquivos/" + nome);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", nome.substring(0, nome.lastIndexOf('.')));
            m.put("urls", urls);
            r.add(m);
        }
        return r;
    }

    // ---- JSON shapes the app's models read ----

    private static Map<String, Object> api(int codigo, String mensagem) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", codigo);
        r.put("message", mensagem);
        r.put("values", new ArrayList<Map<String, Object>>());
        return r;
    }

    @SuppressWarnings("unchecked")
    private static void valor(Map<String, Object> resposta, String nome, Object valor) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("name", nome);
        v.put("value", valor == null ? "" : String.valueOf(valor));
        ((List<Map<String, Object>>) resposta.get("values")).add(v);
    }

    private static Map<String, Object> usuarioJson(Conta c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.nome);
        m.put("image", c.imagem);
        return m;
    }

    private Map<String, Object> postJson(Post p) {
        Conta autor = contas.get(p.usuario);
        String url = BASE + "arquivos/" + p.arquivo;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("title", p.titulo);
        m.put("description", p.descricao);
        m.put("kind", "image");
        m.put("review", false);
        m.put("type", "image/" + p.extensao);
        m.put("extension", p.extensao);
        m.put("thumbnail", url);
        m.put("original", url);
        m.put("user", autor == null ? "" : autor.nome);
        m.put("userid", p.usuario);
        m.put("userimage", autor == null ? "" : autor.imagem);
        m.put("modelo", p.modelo);
        m.put("downloads", p.compartilhamentos);
        m.put("views", p.visualizacoes);
        m.put("like", p.curtidas);
        m.put("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(p.criado)));
        return m;
    }

    // ---- files ----

    private String guardar(byte[] dados, boolean listar) throws IOException {
        String nome = "foto_" + (proximoArquivo++) + "." + extensao(dados);
        Files.write(pasta.resolve(nome), dados);
        if (listar) fotos.add(nome);
        return nome;
    }

    private void servirArquivo(HttpExchange ex, String nome) throws IOException {
        Path arquivo = pasta.resolve(nome).normalize();
        if (!arquivo.getParent().equals(pasta) || !Files.isRegularFile(arquivo)) {
            Servidores.responder(ex, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] dados = Files.readAllBytes(arquivo);
        String ext = extensao(dados);
        Servidores.responder(ex, 200, ext.equals("bin") ? "application/octet-stream" : "image/" + ext, dados);
    }

    private static String extensao(byte[] d) {
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "png";
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "jpeg";
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F'
                && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') return "webp";
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        return "bin";
    }

    // ---- request parsing ----

    /** Matches path segments against a pattern where "*" takes any one segment; null if no match. */
    private static String[] casar(String padrao, String[] s) {
        String[] p = padrao.replace("//", "/").split("/", -1);
        if (p.length != s.length) return null;
        List<String> v = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("*")) v.add(s[i]);
            else if (!p[i].equals(s[i])) return null;
        }
        return v.toArray(new String[0]);
    }

    private static int num(String texto) {
        try {
            return Integer.parseInt(texto == null ? "" : texto.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Splits a multipart body. Retrofit sends String and Integer parts through the Gson converter,
     * so parts typed application/json carry JSON values ("\"text\"", "12"): they are unwrapped.
     */
    private static void lerMultipart(String tipo, byte[] corpo, Map<String, String> campos, Map<String, Parte> arquivos) {
        int b = tipo.indexOf("boundary=");
        if (b < 0) return;
        String limite = tipo.substring(b + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + limite).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indice(corpo, delim, 0);
        while (pos >= 0) {
            int inicio = pos + delim.length;
            if (inicio + 1 < corpo.length && corpo[inicio] == '-' && corpo[inicio + 1] == '-') break;
            inicio += 2; // CRLF after the delimiter
            int proximo = indice(corpo, delim, inicio);
            if (proximo < 0) break;
            int fimCabecalho = indice(corpo, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), inicio);
            if (fimCabecalho < 0 || fimCabecalho > proximo) break;
            String cabecalho = new String(corpo, inicio, fimCabecalho - inicio, StandardCharsets.UTF_8);
            int fimDados = proximo - 2; // CRLF before the next delimiter
            byte[] dados = java.util.Arrays.copyOfRange(corpo, fimCabecalho + 4, Math.max(fimCabecalho + 4, fimDados));
            String nome = null, arquivo = null, tipoParte = "";
            for (String linha : cabecalho.split("\r\n")) {
                String baixa = linha.toLowerCase();
                if (baixa.startsWith("content-disposition:")) {
                    nome = atributo(linha, "name");
                    arquivo = atributo(linha, "filename");
                } else if (baixa.startsWith("content-type:")) {
                    tipoParte = baixa.substring("content-type:".length()).trim();
                }
            }
            if (nome != null) {
                if (arquivo != null) {
                    Parte parte = new Parte();
                    parte.arquivo = arquivo;
                    parte.tipo = tipoParte;
                    parte.dados = dados;
                    arquivos.put(nome, parte);
                } else {
                    String texto = new String(dados, StandardCharsets.UTF_8);
                    if (tipoParte.contains("json")) {
                        try {
                            JsonElement json = new JsonParser().parse(texto);
                            texto = json.isJsonNull() ? null : json.isJsonPrimitive() ? json.getAsString() : json.toString();
                        } catch (RuntimeException e) {
                            // not JSON after all: the text as sent
                        }
                    }
                    campos.put(nome, texto);
                }
            }
            pos = proximo;
        }
    }

    private static String atributo(String linha, String nome) {
        for (String pedaco : linha.split(";")) {
            pedaco = pedaco.trim();
            if (pedaco.startsWith(nome + "=")) {
                return pedaco.substring(nome.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indice(byte[] dados, byte[] alvo, int de) {
        fora:
        for (int i = Math.max(0, de); i <= dados.length - alvo.length; i++) {
            for (int j = 0; j < alvo.length; j++) {
                if (dados[i + j] != alvo[j]) continue fora;
            }
            return i;
        }
        return -1;
    }
}
