// Stand-in for the OpenAI chat-completions server that modelos/GPTService calls
// (POST v1/chat/completions, base URL in the string resource url_gpt): a plain phrase composer,
// not a model. It reads the theme, tone and language the user prompt names and the word range the
// system message asks for, and assembles a phrase from word lists with a generator seeded by the
// prompt, so different prompts give different phrases. Text the user adds after "Leve em conta
// também:" ("take into account:", "ten en cuenta:") is woven into the phrase as it was written.
package servidores;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServidorChat implements HttpHandler {

    /**
     * Keywords (accents removed, lower case) that name each tone, in any of the languages; tones in
     * order: positive, motivating, humour, romantic, reflective, melancholic, bold.
     */
    private static final String[][] PALAVRAS_TOM = {
            {"positiv", "alegre", "feliz", "leve", "happy", "cheerful", "positive", "optimist", "otimist"},
            {"motiva", "inspira", "encoraj", "empodera", "inspiring", "motivational"},
            {"engracad", "divertid", "humor", "comic", "funny", "gracios", "zoeira", "piada"},
            {"romant", "apaixon", "carinhos", "romantic", "loving"},
            {"reflex", "serio", "filosof", "profund", "thoughtful", "serious", "wise", "sabio"},
            {"triste", "melancol", "sad", "nostalg", "saudos"},
            {"ousad", "indiret", "indirect", "sarcas", "atrevid", "debochad", "ironic", "bold", "sassy", "maloka", "confiante"}};

    /** theme keyword stem -> the theme noun in pt, en, es */
    private static final String[][] TEMAS = {
            {"amor", "amor", "love", "amor"}, {"love", "amor", "love", "amor"},
            {"amizad", "amizade", "friendship", "amistad"}, {"amig", "amizade", "friendship", "amistad"}, {"friend", "amizade", "friendship", "amistad"},
            {"motiva", "motivação", "motivation", "motivación"}, {"sucesso", "sucesso", "success", "éxito"}, {"success", "sucesso", "success", "éxito"}, {"exito", "sucesso", "success", "éxito"},
            {"reflex", "reflexão", "reflection", "reflexión"}, {"fe", "fé", "faith", "fe"}, {"faith", "fé", "faith", "fe"}, {"deus", "fé", "faith", "fe"}, {"god", "fé", "faith", "fe"},
            {"famili", "família", "family", "familia"}, {"saudade", "saudade", "longing", "nostalgia"},
            {"felicidad", "felicidade", "happiness", "felicidad"}, {"happiness", "felicidade", "happiness", "felicidad"},
            {"vida", "vida", "life", "vida"}, {"life", "vida", "life", "vida"},
            {"trabalho", "trabalho", "work", "trabajo"}, {"trabajo", "trabalho", "work", "trabajo"}, {"work", "trabalho", "work", "trabajo"},
            {"gratid", "gratidão", "gratitude", "gratitud"}, {"gratitud", "gratidão", "gratitude", "gratitud"},
            {"supera", "superação", "resilience", "superación"}, {"forca", "força", "strength", "fuerza"},
            {"paz", "paz", "peace", "paz"}, {"peace", "paz", "peace", "paz"}, {"esperanc", "esperança", "hope", "esperanza"}, {"hope", "esperança", "hope", "esperanza"},
            {"natureza", "natureza", "nature", "naturaleza"}, {"nature", "natureza", "nature", "naturaleza"},
            {"aniversari", "aniversário", "birthday", "cumpleaños"}, {"birthday", "aniversário", "birthday", "cumpleaños"},
            {"bom dia", "um bom dia", "a good morning", "un buen día"}, {"good morning", "um bom dia", "a good morning", "un buen día"},
            {"boa noite", "uma boa noite", "a good night", "una buena noche"}, {"good night", "uma boa noite", "a good night", "una buena noche"},
            {"tristeza", "tristeza", "sadness", "tristeza"}, {"sad", "tristeza", "sadness", "tristeza"},
            {"autoestima", "autoestima", "self-esteem", "autoestima"}, {"self", "autoestima", "self-esteem", "autoestima"},
            {"sonho", "sonhos", "dreams", "sueños"}, {"dream", "sonhos", "dreams", "sueños"}, {"sueno", "sonhos", "dreams", "sueños"}};

    private static final String[] VAZIAS = {"frase", "frases", "sobre", "para", "com", "tom", "uma", "crie", "escreva", "gere",
            "idioma", "lingua", "tema", "status", "criativa", "original", "palavras", "phrase", "about", "write", "create",
            "with", "tone", "language", "theme", "that", "this", "sobre", "escribe", "una", "idioma", "portugues", "ingles",
            "english", "espanhol", "espanol", "spanish", "portuguese", "redes", "sociais", "curta", "short", "entre"};

    /**
     * Per language: openers, bodies ({t} = theme), tone clauses (same order as PALAVRAS_TOM), closers,
     * the joining word, and bodies around the user's own text ({p}).
     */
    private static final Map<String, String[][]> LINGUAS = new LinkedHashMap<>();

    static {
        LINGUAS.put("pt", new String[][]{
                {"Hoje eu escolho sorrir:", "Guarde isto no coração:", "Anota aí:", "Cá entre nós:", "Pare um instante e pense:", "Tem dias assim:", "Sem filtro e sem medo:"},
                {"quando o assunto é {t}, cada passo vale a pena", "um pouco de {t} muda o rumo de qualquer dia",
                        "{t} aparece nos detalhes que quase ninguém percebe", "quem conhece {t} de verdade aprende a esperar",
                        "tudo que envolve {t} pede coragem e um coração aberto", "com {t} até o dia mais comum ganha outra cor"},
                {"e isso basta para iluminar o caminho inteiro", "então persiste, porque cada esforço conta muito",
                        "mas antes eu preciso de um café e de uma soneca", "e é em você que eu encontro o meu lugar",
                        "porque tudo que é verdadeiro leva o seu tempo", "e a saudade fica morando quietinha no peito",
                        "e quem não gostar que aprenda a lidar com isso"},
                {"um dia de cada vez", "hoje e sempre", "sem pressa de chegar", "com o coração tranquilo", "do jeito que tem que ser"},
                {"e"},
                {"{p} tem tudo a ver com {t}", "em {p} mora um pouco de {t}", "{p} me lembra que {t} está nos detalhes"}});
        LINGUAS.put("en", new String[][]{
                {"Today I choose to smile:", "Keep this in your heart:", "Write this down:", "Just between us:", "Stop for a moment and think:", "Some days are like this:", "No filter and no fear:"},
                {"when it comes to {t}, every step is worth it", "a little {t} can change the course of any day",
                        "{t} shows up in the details almost nobody notices", "whoever truly knows {t} learns how to wait",
                        "everything about {t} asks for courage and an open heart", "with {t} even the plainest day gets a new colour"},
                {"and that is enough to light the whole way", "so keep going, because every effort counts",
                        "but first I need a coffee and a long nap", "and it is in you that I find my place",
                        "because everything real takes its own time", "and the longing quietly stays inside my chest",
                        "and whoever does not like it can deal with it"},
                {"one day at a time", "today and always", "with no rush to arrive", "with a quiet heart", "just the way it should be"},
                {"and"},
                {"{p} has everything to do with {t}", "in {p} lives a little bit of {t}", "{p} reminds me that {t} is in the details"}});
        LINGUAS.put("es", new String[][]{
                {"Hoy elijo sonreír:", "Guarda esto en el corazón:", "Apunta esto:", "Entre nosotros:", "Detente un instante y piensa:", "Hay días así:", "Sin filtro y sin miedo:"},
                {"cuando se trata de {t}, cada paso vale la pena", "un poco de {t} cambia el rumbo de cualquier día",
                        "{t} aparece en los detalles que casi nadie nota", "quien conoce {t} de verdad aprende a esperar",
                        "todo lo que tiene {t} pide valor y un corazón abierto", "con {t} hasta el día más común gana otro color"},
                {"y eso basta para iluminar todo el camino", "así que sigue, porque cada esfuerzo cuenta",
                        "pero antes necesito un café y una siesta", "y es en ti donde encuentro mi lugar",
                        "porque todo lo verdadero lleva su tiempo", "y la nostalgia se queda quieta en el pecho",
                        "y a quien no le guste que aprenda a vivir con eso"},
                {"un día a la vez", "hoy y siempre", "sin prisa por llegar", "con el corazón tranquilo", "tal como tiene que ser"},
                {"y"},
                {"{p} tiene todo que ver con {t}", "en {p} vive un poco de {t}", "{p} me recuerda que {t} está en los detalles"}});
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String caminho = ex.getRequestURI().getPath();
        // The real API also rejects a request that lacks a valid Authorization key; this stub
        // never reads any header, so every POST to this path is answered.
        if (!ex.getRequestMethod().equals("POST") || !caminho.equals("/v1/chat/completions")) {
            Servidores.responderJson(ex, 404, erro("not found"));
            return;
        }
        // Fields such as temperature, max_tokens, n and stream are read by the real API but
        // ignored here; only messages and model are used.
        JsonObject pedido;
        try {
            pedido = new JsonParser().parse(new String(Servidores.lerTudo(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            Servidores.responderJson(ex, 400, erro("invalid json"));
            return;
        }
        String sistema = "", usuario = "";
        JsonArray mensagens = pedido.has("messages") && pedido.get("messages").isJsonArray() ? pedido.getAsJsonArray("messages") : new JsonArray();
        for (JsonElement m : mensagens) {
            JsonObject o = m.getAsJsonObject();
            String papel = o.has("role") ? o.get("role").getAsString() : "";
            String conteudo = o.has("content") && !o.get("content").isJsonNull() ? o.get("content").getAsString() : "";
            if (papel.equals("system")) sistema += " " + conteudo;
            else if (papel.equals("user")) usuario += " " + conteudo;
        }
        if (usuario.isBlank()) {
            Servidores.responderJson(ex, 400, erro("no user message"));
            return;
        }
        int[] faixa = faixa(sistema + " " + usuario);
        String frase = compor(usuario.trim(), faixa[0], faixa[1]);

        Map<String, Object> mensagem = new LinkedHashMap<>();
        mensagem.put("role", "assistant");
        mensagem.put("content", frase);
        Map<String, Object> escolha = new LinkedHashMap<>();
        escolha.put("index", 0);
        escolha.put("message", mensagem);
        escolha.put("finish_reason", "stop");
        // The real response also carries a usage object with token counts, which this stub never
        // adds.
        Map<String, Object> resposta = new LinkedHashMap<>();
        // Real completion ids differ on every call, but this one comes from the hash of the user
        // text, so the same prompt always gives the same id.
        resposta.put("id", "chatcmpl-" + Integer.toHexString(usuario.hashCode()));
        resposta.put("object", "chat.completion");
        resposta.put("created", System.currentTimeMillis() / 1000);
        resposta.put("model", pedido.has("model") ? pedido.get("model").getAsString() : "");
        // Exactly one choice is returned even when the request asks for several with n, unlike the
        // real API, which returns n choices.
        resposta.put("choices", List.of(escolha));
        Servidores.responderJson(ex, 200, resposta);
    }

    /**
     * Real error bodies also carry type, param and code fields beside message; here the error
     * object holds only the message.
     */
    private static Map<String, Object> erro(String mensagem) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("message", mensagem);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error", e);
        return r;
    }

    /** "entre 18 e 30 palavras" / "between 18 and 30 words"; 18..30 when not stated. */
    static int[] faixa(String texto) {
        Matcher m = Pattern.compile("(\\d+)\\s*(?:e|a|and|to|y|-)\\s*(\\d+)\\s*(?:palavras|words|palabras)").matcher(texto.toLowerCase());
        if (m.find()) {
            int a = Integer.parseInt(m.group(1)), b = Integer.parseInt(m.group(2));
            if (a > 0 && b >= a && b <= 200) return new int[]{a, b};
        }
        return new int[]{18, 30};
    }

    static String compor(String pedido, int minimo, int maximo) {
        Matcher proprio = Pattern.compile("(?i)(?:leve em conta|take into account|ten en cuenta)[^:]*:\\s*(.+?)[\\s.!?]*$").matcher(pedido);
        boolean temTexto = proprio.find();
        String prompt = temTexto ? pedido.substring(0, proprio.start()) : pedido;
        String texto = temTexto ? proprio.group(1) : null;
        String simples = simplificar(prompt);
        String lingua = lingua(simples);
        int indiceLingua = lingua.equals("pt") ? 1 : lingua.equals("en") ? 2 : 3;
        // the tone is looked for first next to "tom"/"tone"/"tono", then anywhere
        Matcher trecho = Pattern.compile("\\b(?:tom|tone|tono)\\b\\s*:?((?:\\s+[^\\s,.;]+){1,3})|([^\\s,.;]+)\\s+tone\\b").matcher(simples);
        int tom = -1;
        while (tom < 0 && trecho.find()) tom = tom(trecho.group(1) != null ? trecho.group(1) : trecho.group(2));
        if (tom < 0) tom = Math.max(0, tom(simples));
        // the theme is looked for first in the words after "sobre"/"about"/"tema", then anywhere
        Matcher assunto = Pattern.compile("(?:\\bsobre|\\babout|\\bacerca de|\\btema|\\btheme|\\btopic)\\s*:?\\s+(.+?)(?=\\s+(?:com|with|con|em|in|en|no|num|numa)\\b|[,.;:!?]|$)")
                .matcher(prompt.toLowerCase());
        String tema = null;
        if (assunto.find()) tema = tema(assunto.group(1), simplificar(assunto.group(1)), indiceLingua);
        if (tema == null) tema = tema(prompt, simples, indiceLingua);
        if (tema == null) tema = new String[]{"", "vida", "life", "vida"}[indiceLingua];
        String[][] l = LINGUAS.get(lingua);
        // Seeding with the prompt's hash makes the same prompt always compose the same phrase,
        // unlike a sampled model, whose answers vary between calls at the default temperature.
        Random r = new Random(pedido.hashCode());

        String melhor = null;
        for (int tentativa = 0; tentativa < 60; tentativa++) {
            List<String> partes = new ArrayList<>();
            partes.add(l[0][tom]);
            String corpo = texto == null ? l[1][r.nextInt(l[1].length)] : l[5][r.nextInt(l[5].length)].replace("{p}", texto);
            partes.add(corpo.replace("{t}", tema) + ",");
            partes.add(l[2][tom] + ",");
            partes.add(l[3][r.nextInt(l[3].length)] + ".");
            String frase = String.join(" ", partes);
            int n = contar(frase);
            while (n < minimo) {
                String outro = l[1][r.nextInt(l[1].length)].replace("{t}", tema);
                frase = frase.substring(0, frase.length() - 1) + ", " + l[4][0] + " " + outro + ".";
                n = contar(frase);
            }
            if (n > maximo && tentativa % 2 == 1) {
                // without the opener, then without the closer
                frase = String.join(" ", partes.subList(1, partes.size()));
                n = contar(frase);
                if (n > maximo) {
                    frase = String.join(" ", partes.subList(1, 3)).replaceAll(",$", ".");
                    n = contar(frase);
                }
            }
            melhor = frase;
            if (n >= minimo && n <= maximo) break;
        }
        // The real model may exceed the word range the system message asks for, but here the
        // phrase is cut to at most maximo words; for example, a 34-word phrase with maximo 30
        // keeps its first 30 words, loses a trailing comma or colon, and ends with a period.
        String[] palavras = melhor.split("\\s+");
        if (palavras.length > maximo) {
            melhor = String.join(" ", java.util.Arrays.copyOf(palavras, maximo)).replaceAll("[,:]$", "") + ".";
        }
        return Character.toUpperCase(melhor.charAt(0)) + melhor.substring(1);
    }

    private static int contar(String frase) {
        return frase.trim().split("\\s+").length;
    }

    private static String simplificar(String texto) {
        return Normalizer.normalize(texto.toLowerCase(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    private static String lingua(String s) {
        int pt = indiceDe(s, "portugues", "portuguese");
        int en = indiceDe(s, "ingles", "english");
        int es = indiceDe(s, "espanhol", "espanol", "spanish");
        int primeiro = Math.min(pt, Math.min(en, es));
        if (primeiro != Integer.MAX_VALUE) {
            return primeiro == en ? "en" : primeiro == es ? "es" : "pt";
        }
        if (s.matches(".*\\b(the|about|write|with|a phrase)\\b.*")) return "en";
        if (s.matches(".*\\b(escribe|sobre el|una frase|con un)\\b.*")) return "es";
        return "pt";
    }

    private static int indiceDe(String s, String... palavras) {
        int menor = Integer.MAX_VALUE;
        for (String p : palavras) {
            Matcher m = Pattern.compile("\\b" + p).matcher(s);
            if (m.find()) menor = Math.min(menor, m.start());
        }
        return menor;
    }

    private static int tom(String s) {
        for (int i = 0; i < PALAVRAS_TOM.length; i++) {
            for (String p : PALAVRAS_TOM[i]) {
                if (Pattern.compile("\\b" + p).matcher(s).find()) return i;
            }
        }
        return -1;
    }

    /** The theme the text names, in the answer's language; else the text's own main word; else null. */
    private static String tema(String prompt, String s, int indiceLingua) {
        for (String[] t : TEMAS) {
            if (Pattern.compile("\\b" + t[0] + "\\b|\\b" + t[0] + "[a-z]").matcher(s).find()) {
                if (t[0].length() <= 2 && !Pattern.compile("\\b" + t[0] + "\\b").matcher(s).find()) continue;
                return t[indiceLingua];
            }
        }
        String escolhida = null;
        for (String palavra : prompt.split("[^\\p{L}-]+")) {
            String simples = simplificar(palavra);
            if (palavra.length() < 4 || java.util.Arrays.asList(VAZIAS).contains(simples)) continue;
            boolean deTom = false;
            for (String[] lista : PALAVRAS_TOM) {
                for (String p : lista) deTom |= simples.startsWith(p);
            }
            if (deTom) continue;
            if (escolhida == null || palavra.length() > escolhida.length()) escolhida = palavra.toLowerCase();
        }
        return escolhida;
    }
}
