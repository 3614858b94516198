/*
 * Collects the static helpers the screens call. These cover toasts and coloured snackbars, opening
 * links, copying and sharing text, and analytics events. They also handle text checks, number and
 * date formatting, and reading the marks the app writes into picture EXIF, plus the bottom sheets
 * of the image editor. Each sheet method builds a BottomSheetDialog from a view binding and fills
 * its lists or sliders from the target view's current state. Changes are then applied to the
 * passed view at once. Several sheets also write the value to Preferencias, some on every change
 * and some only when the sheet is dismissed.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.App;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ColorPickerAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.FontPagerAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.GradientesAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.PatternsAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ProporcaoAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CropType;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.OnCropSelectedListener;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetBordasBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetCorBordasCardBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetCoresBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetFontBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetFundosBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetProporcaoBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetTamanhoBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.listeners.onFontSelected;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.Constantes;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.IABActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.FontsBaixadasFragment;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.FontsLojaFragment;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.FontsOfflineFragment;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.SeparadorCores;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.WaveTextView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomRoundImageView;
import com.galnetra.unsplashpicker.UnsplashPickerActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Static helpers of the app: messages, sharing, formatting, EXIF checks and the bottom sheets the
 * Criar screens open. The Ouvinte... classes of this package are the sheets' listeners and
 * call the listener methods below.
 */
public class Ajuda {

    /**
     * Tints for error and success snackbars; the text on both is white.
     */
    private static final int COR_ERRO = Color.parseColor("#D32F2F");
    private static final int COR_SUCESSO = Color.parseColor("#2E7D32");

    // Marca e prefixo que ImagemUtils grava no EXIF das imagens criadas pelo app
    private static final String EXIF_AUTOR = "CriadorMaloka";
    /**
     * verificarExifModelo searches for this prefix with lastIndexOf and returns the text that
     * follows it.
     */
    private static final String EXIF_PREFIXO_MODELO = "criadordefrases-";

    private Ajuda() {
    }

    // ---------------------------------------------------------------- mensagens

    public static void showToast(Context context, String mensagem) {
        Toast.makeText(context, mensagem, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int mensagem) {
        // getString resolves the resource id; an unknown id throws Resources.NotFoundException.
        Toast.makeText(context, context.getString(mensagem), Toast.LENGTH_SHORT).show();
    }

    public static void showToastCentro(Context context, int mensagem) {
        // Same short toast as showToast, placed at the centre of the screen instead of the default
        // position.
        Toast toast = Toast.makeText(context, context.getString(mensagem), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showSnack(String mensagem, View view) {
        Snackbar.make(view, mensagem, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The anchor hosts the snack, since Snackbar.make searches upward from it for a parent. When
     * small enough, the anchor also lifts the snack above itself.
     */
    public static void showSnackErro(Context context, int mensagem, View anchor) {
        Snackbar snackbar = snack(context, mensagem, anchor, COR_ERRO);
        ancorar(snackbar, anchor);
        snackbar.show();
    }

    /**
     * The same red snack without anchoring, for callers whose view only serves as the host.
     */
    public static void showSnackErroSemAnchor(Context context, int mensagem, View view) {
        snack(context, mensagem, view, COR_ERRO).show();
    }

    public static void showSnackSucesso(Context context, int mensagem, View anchor) {
        Snackbar snackbar = snack(context, mensagem, anchor, COR_SUCESSO);
        ancorar(snackbar, anchor);
        snackbar.show();
    }

    /**
     * Adds a white action button that runs listener when clicked.
     */
    public static void showSnackSucesso(Context context, int mensagem, View anchor, int acao, View.OnClickListener listener) {
        Snackbar snackbar = snack(context, mensagem, anchor, COR_SUCESSO);
        snackbar.setAction(context.getString(acao), listener);
        snackbar.setActionTextColor(Color.WHITE);
        ancorar(snackbar, anchor);
        snackbar.show();
    }

    public static void showSnackSucessoNoAnchor(Context context, int mensagem, View view) {
        snack(context, mensagem, view, COR_SUCESSO).show();
    }

    /**
     * Builds the snack shared by every coloured variant: long duration, the given tint and white
     * text.
     */
    private static Snackbar snack(Context context, int mensagem, View view, int cor) {
        Snackbar snackbar = Snackbar.make(view, context.getString(mensagem), Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(cor);
        snackbar.setTextColor(Color.WHITE);
        return snackbar;
    }

    /**
     * The snack sits above the anchor. A view that fills most of the screen (a root layout) would
     * push it out of sight, so such views are not used as anchors.
     */
    private static void ancorar(Snackbar snackbar, View anchor) {
        View raiz = anchor.getRootView();
        // Example: on a 2000px-tall root, a 200px button is used as the anchor because 200 < 1000.
        // An 1800px container is not, and the snack keeps its default place at the bottom.
        if (raiz == null || anchor.getHeight() < raiz.getHeight() / 2) {
            snackbar.setAnchorView(anchor);
        }
    }

    // ---------------------------------------------------------------- ações

    public static void abrirSite(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app can open the URL, a generic error toast appears instead of a
            // crash.
            showToast(context, R.string.erro_generico);
        }
    }

    public static void copiarFrase(Context context, String frase) {
        copiar(context, frase);
        // Confirms with a short toast. The overload below confirms with a snackbar on the given
        // view.
        showToast(context, "Frase copiada!");
    }

    public static void copiarFrase(Context context, String frase, View view) {
        copiar(context, frase);
        Snackbar.make(view, "Frase copiada!", Snackbar.LENGTH_SHORT).show();
    }

    private static void copiar(Context context, String frase) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null, in which case the copy is skipped.
        if (clipboard != null) {
            // The label only describes the clip; the clipboard content is the phrase itself.
            clipboard.setPrimaryClip(ClipData.newPlainText("frase", frase));
        }
    }

    public static void compartilharTexto(Context context, String texto) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, texto);
        // The chooser is what gets started, so the NEW_TASK flag goes on it and not on the inner
        // intent.
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.compartilhar));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // With no app to share to, an error toast appears instead of a crash.
            showToast(context, R.string.erro_share);
        }
    }

    public static void logEvento(Context context, String evento) {
        // Logs the event with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(evento, null);
    }

    public static void logEvento(FirebaseAnalytics firebaseAnalytics, String evento) {
        firebaseAnalytics.logEvent(evento, null);
    }

    public static void logEvento(FirebaseAnalytics firebaseAnalytics, String evento, String chave, String valor) {
        Bundle bundle = new Bundle();
        bundle.putString(chave, valor);
        // Sends one string parameter, named chave, with the event.
        firebaseAnalytics.logEvent(evento, bundle);
    }

    public static void selecionarImagem(ActivityResultLauncher<PickVisualMediaRequest> launcher) {
        // Opens the system photo picker limited to images. The result arrives through the
        // launcher's own callback on the calling screen.
        launcher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    public static boolean permissaoPraBaixar(Activity activity) {
        return ImagemUtils.permissaoPraBaixar(activity);
    }

    // ---------------------------------------------------------------- texto e dados

    /**
     * A user name (@usuario) takes letters, digits, dots and underscores only, after an optional
     * leading "@" (InformacoesActivity stores it with one and shows it again).
     */
    public static boolean isValidName(String nome) {
        // matches needs the whole string to fit, and \p{L} accepts accented letters. So "@ana.b_1"
        // and "joão" pass, while "ana b", "ana-b", a lone "@" and an empty string fail.
        return nome != null && nome.matches("@?[\\p{L}0-9._]+");
    }

    public static boolean containsEmoji(String texto) {
        if (texto == null) return false;
        // Walks by code point rather than by char, so a character stored as two chars is tested as
        // one value.
        for (int i = 0; i < texto.length(); ) {
            int cp = texto.codePointAt(i);
            if (eEmoji(cp)) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    public static String removeEmoji(String texto) {
        if (texto == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < texto.length(); ) {
            int cp = texto.codePointAt(i);
            // Example: "oi 😀" drops the emoji code point, and the trim below then removes the
            // trailing space, giving "oi".
            if (!eEmoji(cp)) sb.appendCodePoint(cp);
            i += Character.charCount(cp);
        }
        // The trim also removes spaces that were at either end of the original text.
        return sb.toString().trim();
    }

    /**
     * Besides the listed blocks, a lone surrogate half counts as emoji. codePointAt returns one
     * when a pair is broken, so broken pairs are detected and removed too.
     */
    private static boolean eEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // emoji, bandeiras, tons de pele
                || (cp >= 0x2600 && cp <= 0x27BF)  // símbolos diversos e dingbats
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xE0020 && cp <= 0xE007F) // tags
                || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3
                || Character.getType(cp) == Character.SURROGATE;
    }

    /**
     * 999 stays as is, 1500 becomes "1.5K", 2000000 becomes "2M".
     */
    public static String formatLong(long numero) {
        // Values below 1000, negatives included, are returned unchanged.
        if (numero < 1000) return String.valueOf(numero);
        String[] sufixos = {"K", "M", "B"};
        double valor = numero;
        int i = -1;
        // Divides by 1000 once per suffix and stops at "B". For example, 2500000 becomes 2.5 with
        // i = 1, and 5000000000000 stays at 5000 with "B", because no larger suffix exists.
        while (valor >= 1000 && i < sufixos.length - 1) {
            valor /= 1000;
            i++;
        }
        // One decimal, dropped when it is zero; truncated so 1999 shows "1.9K", not "2K".
        double truncado = Math.floor(valor * 10) / 10;
        // Whole results print with no decimals, and the rest print one decimal with a dot, since
        // Locale.US fixes the separator. For example, 45000 gives "45K" and 12300 gives "12.3K".
        String texto = truncado == Math.floor(truncado)
                ? String.valueOf((long) truncado)
                : String.format(Locale.US, "%.1f", truncado);
        return texto + sufixos[i];
    }

    public static String formatLongCurtidas(long numero) {
        // A negative count shows as "0".
        return formatLong(Math.max(0, numero));
    }

    /**
     * The backend's date ("yyyy-MM-dd HH:mm:ss", or ISO 8601) as a relative time such as "5
     * minutes ago". An unreadable date is shown as received.
     */
    public static String formatData(Context context, String data) {
        // Null or empty input gives an empty string, not the raw value.
        if (data == null || data.isEmpty()) return "";
        String[] formatos = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        String limpa = data;
        boolean utc = false;
        // A trailing Z marks UTC, so it is cut off and the parser switched to UTC. Without it, the
        // device's time zone is used.
        if (limpa.endsWith("Z")) {
            limpa = limpa.substring(0, limpa.length() - 1);
            utc = true;
        }
        int ponto = limpa.indexOf('.');
        // Drops fractional seconds and everything after them, including any offset, because none
        // of the patterns has a field for them.
        if (ponto > 0) limpa = limpa.substring(0, ponto);
        // Patterns are tried in order. SimpleDateFormat.parse(String) needs only a matching
        // prefix, so the last, date-only pattern accepts any text that starts with a date and
        // ignores the rest.
        for (String formato : formatos) {
            SimpleDateFormat sdf = new SimpleDateFormat(formato, Locale.US);
            if (utc) sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date date = sdf.parse(limpa);
                if (date == null) continue;
                long agora = System.currentTimeMillis();
                // A time in the future is clamped to now, so a server clock ahead of the device
                // never produces "in N minutes".
                long quando = Math.min(date.getTime(), agora);
                // MINUTE_IN_MILLIS sets the smallest unit, so spans shorter than a minute are
                // shown in minutes, not seconds.
                return DateUtils.getRelativeTimeSpanString(quando, agora, DateUtils.MINUTE_IN_MILLIS).toString();
            } catch (ParseException ignored) {
            }
        }
        // Input that fits no pattern is returned as received.
        return data;
    }

    /**
     * The language of the phrase database (categories.language): the device's language when the
     * database has phrases in it, else English.
     */
    public static String getSupportedLanguage() {
        String idioma = Locale.getDefault().getLanguage();
        // Only "pt", "es" and "en" pass through. A device set to "fr", for example, gets "en".
        switch (idioma) {
            case "pt":
            case "es":
            case "en":
                return idioma;
            default:
                return "en";
        }
    }

    /**
     * Whether a network connection is up (apiClient then asks the network instead of its cache).
     */
    public static boolean hasNetwork() {
        // Uses the application instance, so no context has to be passed. The result is false when
        // the service is unavailable.
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not connected counts as no network.
        return info != null && info.isConnected();
    }

    /**
     * The style the app wrote into the picture (ImagemUtils: copyright "criadordefrases-estilo"),
     * as the key ImagensAdaptador.activityMap uses. Empty when there is none.
     */
    public static String verificarExifModelo(String caminho) {
        try {
            ExifInterface exif = new ExifInterface(caminho);
            String copyright = exif.getAttribute(ExifInterface.TAG_COPYRIGHT);
            if (copyright == null) return "";
            copyright = copyright.trim();
            int pos = copyright.lastIndexOf(EXIF_PREFIXO_MODELO);
            return pos >= 0 ? copyright.substring(pos + EXIF_PREFIXO_MODELO.length()) : "";
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True only for pictures the app made (ImagemUtils writes the artist tag).
     */
    public static boolean verificarExifAutor(String caminho) {
        try {
            ExifInterface exif = new ExifInterface(caminho);
            String autor = exif.getAttribute(ExifInterface.TAG_ARTIST);
            // Whitespace around the artist tag is ignored. The rest of the comparison is exact and
            // case-sensitive.
            return autor != null && EXIF_AUTOR.equals(autor.trim());
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static ShimmerDrawable getShimmerPlaceholder(Context context) {
        // Alpha shimmer that sweeps left to right over 1200 ms and starts on its own, so it
        // animates as soon as the drawable is shown, for example as an image placeholder.
        Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
                .setDuration(1200)
                .setBaseAlpha(0.7f)
                .setHighlightAlpha(0.6f)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setAutoStart(true)
                .build();
        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.setShimmer(shimmer);
        return shimmerDrawable;
    }

    public static String getRatioFromCropType(CropType cropType) {
        // Null falls back to "3:4", the same result as T3TO4 and any constant not listed.
        if (cropType == null) return "3:4";
        switch (cropType) {
            case T1TO1:
                return "1:1";
            case T4TO5:
                return "4:5";
            case T9TO16:
                return "9:16";
            case T2TO3:
                return "2:3";
            case T3TO4:
            default:
                return "3:4";
        }
    }

    /**
     * The backend's base URL comes from the url_backend setting; the argument is not read.
     */
    public static String obter_json(String valor) {
        return App.getInstance().getString(R.string.url_backend);
    }

    // ---------------------------------------------------------------- folhas

    private static BottomSheetDialog novoDialog(Activity activity) {
        // Every sheet is built on the Material 3 bottom sheet overlay theme.
        return new BottomSheetDialog(activity, com.google.android.material.R.style.ThemeOverlay_Material3_BottomSheetDialog);
    }

    private static void expandir(BottomSheetDialog dialog) {
        // skipCollapsed makes a drag down dismiss the sheet instead of stopping at the collapsed
        // height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setSkipCollapsed(true);
    }

    private static int dp(Context context, float valor) {
        // Converts dp to whole pixels; for example, 2dp at density 3 gives 6.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valor, context.getResources().getDisplayMetrics()));
    }

    /**
     * Puts v inside the slider's range on its step, so setValue never throws.
     */
    private static float noIntervalo(float v, float de, float ate) {
        // Rounding keeps the value on a whole step, which the step size of 1 requires. Example:
        // with a range of 10 to 50, 17.6 becomes 18, 60 becomes 50 and 4 becomes 10.
        return Math.max(de, Math.min(ate, Math.round(v)));
    }

    /** A whole-step slider from de to ate, starting at atual (rounded and kept in range). */
    private static void configurarSlider(Slider slider, float de, float ate, float atual,
                                         Slider.OnChangeListener listener, LabelFormatter formatter) {
        slider.setValueFrom(de);
        slider.setValueTo(ate);
        slider.setStepSize(1f);
        // The value is set before the listener is added, so the starting value does not fire it.
        // Opening a sheet therefore applies and saves nothing.
        slider.setValue(noIntervalo(atual, de, ate));
        slider.addOnChangeListener(listener);
        slider.setLabelFormatter(formatter);
    }

    private static void mostrarRecursoPro(Activity activity) {
        // Shown in place of a locked feature. The positive button opens IABActivity, and the
        // negative one only closes the dialog.
        new MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.txt_recurso_bloqueado))
                .setMessage(activity.getString(R.string.esse_recurso_e_exclusivo_para_assinantes))
                .setPositiveButton(activity.getString(R.string.obter_pro), (d, which) ->
                        activity.startActivity(new Intent(activity, IABActivity.class)))
                .setNegativeButton(R.string.txt_cancelar, null)
                .show();
    }

    public static void showProporcaoDialog(Activity activity, CropType selecionado, OnCropSelectedListener listener) {
        BottomSheetDialog dialog = novoDialog(activity);
        // Inflated with no parent, because the dialog becomes the parent in setContentView.
        BottomsheetProporcaoBinding binding = BottomsheetProporcaoBinding.bind(
                LayoutInflater.from(activity).inflate(R.layout.bottomsheet_proporcao, null));
        dialog.setContentView(binding.getRoot());
        binding.titleProporcao.setText(activity.getString(R.string.proporcao));

        // Read by ordinal below, so the rows must follow CropType's declaration order. There must
        // be a row for every constant, or the lookup throws ArrayIndexOutOfBoundsException.
        int[][] medidas = {{1, 1}, {3, 4}, {4, 5}, {9, 16}, {2, 3}};
        List<Map<String, Object>> proporcoes = new ArrayList<>();
        Map<Integer, CropType> cropTypeMap = new HashMap<>();
        for (CropType tipo : CropType.values()) {
            int[] m = medidas[tipo.ordinal()];
            Map<String, Object> prop = new HashMap<>();
            // Each entry carries a label, a width, a height and the ordinal as its value.
            // cropTypeMap maps that ordinal back to the constant, and both go to ProporcaoAdapter.
            prop.put("label", getRatioFromCropType(tipo));
            prop.put("width", m[0]);
            prop.put("height", m[1]);
            prop.put("value", tipo.ordinal());
            proporcoes.add(prop);
            cropTypeMap.put(tipo.ordinal(), tipo);
        }
        // With no selection, 3:4 is preselected.
        int valorSelecionado = selecionado != null ? selecionado.ordinal() : CropType.T3TO4.ordinal();

        binding.recyclerProporcao.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the listener and the dialog. The confirm button's handler only
        // needs the dialog, since confirmarProporcao just dismisses it.
        binding.recyclerProporcao.setAdapter(new ProporcaoAdapter(proporcoes, valorSelecionado, cropTypeMap, listener, dialog));
        binding.btnConfirm.setOnClickListener(new OuvinteConfirmarProporcao(dialog));
        dialog.show();
    }

    public static void bsCores(Activity activity, String titulo, ColorPickerAdapter.OnColorSelectedListener listener) {
        BottomSheetDialog dialog = novoDialog(activity);
        BottomsheetCoresBinding binding = BottomsheetCoresBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        binding.bsTitulo.setText(titulo);

        // Two rows of swatches scroll sideways, spaced by SeparadorCores.
        binding.rvCores.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false));
        binding.rvCores.addItemDecoration(new SeparadorCores(2, 30, false));
        // The chosen colour goes to the caller's listener through OuvinteRepassarCor. Nothing here
        // applies it to a view.
        binding.rvCores.setAdapter(new ColorPickerAdapter(Constantes.CORES_FUNDO, new OuvinteRepassarCor(listener)));
        binding.btnfechar.setOnClickListener(new OuvinteFecharCores(dialog));
        dialog.show();
    }

    /**
     * Background sheet: gallery (then the screen's cropper), the photo picker, gradients, patterns
     * (pro) and plain colours.
     */
    public static void bsFundos(Activity activity, ImageView imageView, RelativeLayout relativeLayout, Preferencias preferencias,
                                ActivityResultLauncher photoPickerLauncher, ActivityResultLauncher selecionarLauncher) {
        BottomSheetDialog dialog = novoDialog(activity);
        BottomsheetFundosBinding binding = BottomsheetFundosBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        binding.bsTitulo.setText(activity.getString(R.string.editar_fundo));
        // The error line starts hidden.
        binding.bsErro.setVisibility(View.GONE);

        // Both launchers belong to the calling screen, which handles their results. See
        // abrirGaleria and abrirSeletorFotos below for what each row does.
        binding.galeria.setOnClickListener(new OuvinteGaleria(selecionarLauncher, dialog));
        binding.unplash.setOnClickListener(new OuvinteSeletorFotos(activity, photoPickerLauncher, dialog));

        List<Integer> gradientes = Arrays.asList(R.drawable.gradiente_1, R.drawable.gradiente_2,
                R.drawable.gradiente_3, R.drawable.gradiente_4, R.drawable.gradiente_5, R.drawable.gradiente_6);
        binding.rvGradientes.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvGradientes.setAdapter(new GradientesAdapter(gradientes,
                new OuvinteGradienteFundo(activity, imageView, relativeLayout, dialog)));

        // Padrões: images in assets/patterns
        String[] padroes;
        try {
            // list may return null, which counts as no patterns. Each name gets the folder prefix
            // so it becomes a full asset path.
            String[] nomes = activity.getAssets().list("patterns");
            padroes = new String[nomes == null ? 0 : nomes.length];
            for (int i = 0; i < padroes.length; i++) {
                padroes[i] = "patterns/" + nomes[i];
            }
        } catch (IOException e) {
            // A failed listing also means no patterns.
            padroes = new String[0];
        }
        binding.rvPatterns.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPatterns.setAdapter(new PatternsAdapter(padroes,
                new OuvintePadraoFundo(preferencias, activity, imageView, dialog), preferencias));
        // When the folder has no images, the pattern title and list are hidden.
        if (padroes.length == 0) {
            binding.bsPatterns.setVisibility(View.GONE);
            binding.rvPatterns.setVisibility(View.GONE);
        }

        binding.rvCores.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false));
        binding.rvCores.addItemDecoration(new SeparadorCores(2, 30, false));
        // A colour or a gradient hides the image and paints the layout behind it; see
        // aplicarCorFundo and aplicarGradienteFundo.
        binding.rvCores.setAdapter(new ColorPickerAdapter(Constantes.CORES_FUNDO,
                new OuvinteCorFundo(activity, imageView, relativeLayout, dialog)));

        binding.btnfechar.setOnClickListener(new OuvinteFecharFundos(dialog));
        dialog.show();
        // Expanded after show, so the whole sheet is visible at once.
        expandir(dialog);
    }

    /**
     * Font sheet with the store, downloaded and offline tabs; the chosen font is applied to the
     * text view at once.
     */
    public static void bsGoogleFont(FragmentActivity activity, AppCompatTextView textView) {
        BottomSheetDialog dialog = novoDialog(activity);
        BottomsheetFontBinding binding = BottomsheetFontBinding.bind(
                LayoutInflater.from(activity).inflate(R.layout.bottomsheet_font, null));
        dialog.setContentView(binding.getRoot());
        binding.titulo.setText(activity.getString(R.string.fontes));
        binding.progressBar.setVisibility(View.GONE);

        // The same callback serves all three tabs. A missing file is ignored, and a file Typeface
        // cannot read shows an error toast instead of crashing.
        onFontSelected aoEscolher = (googleFont, arquivo) -> {
            if (arquivo == null || !arquivo.exists()) return;
            try {
                textView.setTypeface(Typeface.createFromFile(arquivo));
            } catch (RuntimeException e) {
                showToast(activity, R.string.erro_baixar_fonte);
            }
        };

        FontPagerAdapter adapter = new FontPagerAdapter(activity);
        // Tabs appear in the order added, and their titles are read back by position in the
        // mediator below.
        adapter.addFragment(FontsLojaFragment.newInstance(aoEscolher), activity.getString(R.string.google_font));
        adapter.addFragment(FontsBaixadasFragment.newInstance(aoEscolher), "Baixadas");
        adapter.addFragment(FontsOfflineFragment.newInstance(aoEscolher), activity.getString(R.string.predefinidas));
        binding.viewPagerFonts.setAdapter(adapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPagerFonts,
                (tab, position) -> tab.setText(adapter.getTitleAt(position))).attach();

        binding.btnAplicar.setOnClickListener(new OuvinteAplicarFonte(dialog));
        dialog.show();
        expandir(dialog);
    }

    public static void bsTamanhoTexto(Activity activity, AppCompatTextView textView) {
        // Default range is 10 to 50 sp.
        bsTamanhoTexto(activity, textView, new OuvinteTamanhoTexto(textView), 50, 10);
    }

    public static void bsTamanhoTexto(Activity activity, AppCompatTextView textView, int maximo) {
        // The minimum stays at 10 sp. Both range overloads use OuvinteTamanhoTextoComLimites.
        bsTamanhoTexto(activity, textView, new OuvinteTamanhoTextoComLimites(textView), maximo, 10);
    }

    public static void bsTamanhoTexto(Activity activity, AppCompatTextView textView, int maximo, int minimo) {
        bsTamanhoTexto(activity, textView, new OuvinteTamanhoTextoComLimites(textView), maximo, minimo);
    }

    /**
     * Text size slider in sp, from minimo to maximo, starting at the view's current size.
     */
    private static void bsTamanhoTexto(Activity activity, AppCompatTextView textView, Slider.OnChangeListener listener, int maximo, int minimo) {
        BottomSheetDialog dialog = novoDialog(activity);
        BottomsheetTamanhoBinding binding = BottomsheetTamanhoBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.getRoot());
        binding.titulo.setText(activity.getString(R.string.tamanho_texto));

        // Keeps the start below the end, as Slider requires. For example, maximo 10 with minimo 10
        // gives a range of 9 to 10.
        float de = Math.min(minimo, maximo - 1);
        // getTextSize is in pixels, and dividing by scaledDensity gives sp. For example, 48 px at
        // 3.0 reads 16 sp.
        float atual = textView.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
        configurarSlider(binding.seekTexto, de, maximo, atual,
                listener, new OuvinteRotuloTamanhoTexto());

        binding.btnfechar.setOnClickListener(new OuvinteFecharTamanhoTexto(dialog));
        dialog.show();
    }

    /**
     * Card border: colour, corner radius (kept in "valor_bordas", read by the Criar screens) and
     * border width.
     */
    public static void bsBordasComCor(Activity activity, MaterialCardView cardView, Preferencias preferencias) {
        BottomSheetDialog dialog = novoDialog(activity);
        BottomsheetCorBordasCardBinding binding = BottomsheetCorBordasCardBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.getRoot());
        binding.bsTitulo.setText(activity.getString(R.string.cor_borda));

        binding.rvCores.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false));
        binding.rvCores.addItemDecoration(new SeparadorCores(2, 30, false));
        binding.rvCores.setAdapter(new ColorPickerAdapter(Constantes.CORES_FUNDO,
                new OuvinteCorBordas(preferencias, cardView, activity)));

        // A mutable cell, because the lambdas and listeners need a final reference. The slider
        // listener, the close button and the dismiss listener share it to see the latest radius.
        AtomicReference<Float> raio = new AtomicReference<>(cardView.getRadius());
        configurarSlider(binding.seekArredondamento, 0f, 100f, raio.get(),
                new OuvinteRaioBordas(raio, cardView), new OuvinteRotuloRaio());

        // The stroke width is held in pixels and shown in dp, so 6 px at density 3 starts the
        // slider at 2.
        float largura = cardView.getStrokeWidth() / activity.getResources().getDisplayMetrics().density;
        configurarSlider(binding.seekTexto, 0f, 10f, largura,
                new OuvinteLarguraBordas(preferencias, raio, cardView, activity), new OuvinteRotuloLarguraBordas());

        binding.btnfechar.setOnClickListener(new OuvinteFecharBordas(cardView, raio, preferencias, dialog));
        // Runs on every kind of dismissal, including back and swipe, so the last radius is saved
        // even without the close button.
        dialog.setOnDismissListener(d -> preferencias.setFloat("valor_bordas", raio.get()));
        dialog.show();
        expandir(dialog);
    }

    /**
     * Card opacity in percent; the alpha (0..1) is kept in "valor_opacidade" when the sheet closes.
     */
    public static void bsOpacidade(Activity activity, MaterialCardView cardView, Preferencias preferencias) {
        BottomSheetDialog dialog = novoDialog(activity);
        BottomsheetBordasBinding binding = BottomsheetBordasBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.getRoot());
        binding.titulo.setText(activity.getString(R.string.mudaropacidade));

        AtomicReference<Float> alfa = new AtomicReference<>(cardView.getAlpha());
        // Alpha from 0 to 1 becomes a percent slider from 10 to 100. An alpha of 0.05 starts at 10
        // after clamping, and the card itself only changes once the slider moves.
        configurarSlider(binding.seekTexto, 10f, 100f, alfa.get() * 100f,
                new OuvinteOpacidade(alfa, cardView), new OuvinteRotuloOpacidade());

        binding.btnConfirm.setOnClickListener(new OuvinteConfirmarOpacidade(dialog));
        // Saves the value held in the reference, which stays the card's starting alpha until the
        // slider moves.
        dialog.setOnDismissListener(d -> preferencias.setFloat("valor_opacidade", alfa.get()));
        dialog.show();
    }

    /**
     * Wave frequency of the wave text, kept in "tamanho_wave" (read by CriarWaveActivity).
     */
    public static void bsWave(Activity activity, WaveTextView waveTextView, Preferencias preferencias) {
        BottomSheetDialog dialog = novoDialog(activity);
        BottomsheetTamanhoBinding binding = BottomsheetTamanhoBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.getRoot());
        binding.titulo.setText(activity.getString(R.string.configurar_wave));

        // Starts from the saved frequency, or 50 if none is saved. Each move updates the view and
        // saves the value at once.
        configurarSlider(binding.seekTexto, 0f, 100f, preferencias.getFloat("tamanho_wave", 50),
                new OuvinteFrequenciaWave(preferencias, waveTextView), new OuvinteRotuloWave());

        binding.btnfechar.setOnClickListener(new OuvinteFecharWave(dialog));
        dialog.show();
    }

    /**
     * Corner radius of the meme picture.
     */
    public static void bsBordas(Activity activity, ZoomRoundImageView imageView) {
        BottomSheetDialog dialog = novoDialog(activity);
        BottomsheetBordasBinding binding = BottomsheetBordasBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.getRoot());
        binding.titulo.setText(activity.getString(R.string.bordas));

        // The view keeps no getter for its radius: the last value set here rides on a keyed tag,
        // else the view's default of 12dp.
        Object ultimo = imageView.getTag(R.id.seekTexto);
        // The 12dp default is converted to pixels for this screen.
        float raio = ultimo instanceof Float ? (Float) ultimo : dp(activity, 12);
        configurarSlider(binding.seekTexto, 0f, 100f, raio,
                new OuvinteRaioImagem(imageView), new OuvinteRotuloRaio());

        // Confirm only closes the sheet; the radius is already applied while sliding.
        binding.btnConfirm.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    // ---------------------------------------------------------------- listeners das folhas

    // bsBordasComCor: corner radius slider
    public static void mudarRaioBordas(AtomicReference atomicReference, MaterialCardView cardView, Slider slider, float valor, boolean fromUser) {
        // Stores the new radius for the close and dismiss handlers of bsBordasComCor, then shows
        // it on the card.
        atomicReference.set(valor);
        cardView.setRadius(valor);
    }

    // bsBordasComCor: border colour
    public static void mudarCorBordas(Preferencias preferencias, MaterialCardView cardView, Activity activity, int cor) {
        // Applied on every pick, and the colour is also saved as "cor_borda".
        cardView.setStrokeColor(ColorStateList.valueOf(cor));
        // A colour on a border of width 0 would not show, so it gets a thin border.
        if (cardView.getStrokeWidth() == 0) {
            cardView.setStrokeWidth(dp(activity, 2));
        }
        preferencias.setInt("cor_borda", cor);
    }

    // bsBordasComCor: border width slider (dp)
    public static void mudarLarguraBordas(Preferencias preferencias, AtomicReference atomicReference, MaterialCardView cardView, Activity activity, Slider slider, float valor, boolean fromUser) {
        // The dp value is drawn in pixels but saved in dp. For example, 3 at density 2 draws 6 px
        // and saves 3.
        cardView.setStrokeWidth(dp(activity, valor));
        preferencias.setFloat("largura_borda", valor);
    }

    // bsBordasComCor: close, keeping the radius
    public static void fecharBordasGuardandoRaio(MaterialCardView cardView, AtomicReference atomicReference, Preferencias preferencias, BottomSheetDialog dialog, View view) {
        // The cast holds because bsBordasComCor and mudarRaioBordas only put Floats into the
        // reference. A null value leaves the card as it is and just closes.
        Float raio = (Float) atomicReference.get();
        if (raio != null) {
            cardView.setRadius(raio);
            preferencias.setFloat("valor_bordas", raio);
        }
        dialog.dismiss();
    }

    // bsOpacidade: opacity slider (percent)
    public static void mudarOpacidade(AtomicReference atomicReference, MaterialCardView cardView, Slider slider, float valor, boolean fromUser) {
        // Converts the slider percent to alpha; for example, 40 becomes 0.4.
        float alfa = valor / 100f;
        atomicReference.set(alfa);
        cardView.setAlpha(alfa);
    }

    // bsTamanhoTexto (text view only)
    public static void mudarTamanhoTexto(AppCompatTextView textView, Slider slider, float valor, boolean fromUser) {
        // valor is read as sp, matching the slider's range.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, valor);
    }

    // bsTamanhoTexto (with range)
    public static void mudarTamanhoTextoComLimites(AppCompatTextView textView, Slider slider, float valor, boolean fromUser) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, valor);
    }

    // bsWave: wave frequency slider
    public static void mudarFrequenciaWave(Preferencias preferencias, WaveTextView waveTextView, Slider slider, float valor, boolean fromUser) {
        waveTextView.setWaveFrequency(valor);
        // Saved on every change, not only when the sheet closes.
        preferencias.setFloat("tamanho_wave", valor);
    }

    // bsBordas: picture corner radius slider
    public static void mudarRaioImagem(ZoomRoundImageView imageView, Slider slider, float valor, boolean fromUser) {
        imageView.setRadius(valor);
        // bsBordas reads this tag back as its starting value the next time it opens.
        imageView.setTag(R.id.seekTexto, valor);
    }

    // bsFundos: pattern (pro only)
    public static void aplicarPadraoFundo(Preferencias preferencias, Activity activity, ImageView imageView, BottomSheetDialog dialog, Bitmap bitmap) {
        // The pro check comes first, so the upgrade dialog appears even when the bitmap is
        // missing. In both failure cases the sheet stays open.
        if (!preferencias.eProE()) {
            mostrarRecursoPro(activity);
            return;
        }
        if (bitmap == null) {
            showToast(activity, R.string.erro_alterar_imagem);
            return;
        }
        // Clearing the view in Glide cancels any load still pending into it, which could otherwise
        // replace the bitmap set next.
        Glide.with(activity).clear(imageView);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
        dialog.dismiss();
    }

    // bsFundos: gradient
    public static void aplicarGradienteFundo(Activity activity, ImageView imageView, RelativeLayout relativeLayout, BottomSheetDialog dialog, Integer gradiente) {
        // A null gradient leaves everything as it is, sheet included.
        if (gradiente == null) return;
        Glide.with(activity).clear(imageView);
        // Hiding the image lets the layout's new background show through.
        imageView.setVisibility(View.GONE);
        relativeLayout.setBackgroundResource(gradiente);
        dialog.dismiss();
    }

    // bsFundos: plain colour
    public static void aplicarCorFundo(Activity activity, ImageView imageView, RelativeLayout relativeLayout, BottomSheetDialog dialog, int cor) {
        Glide.with(activity).clear(imageView);
        imageView.setVisibility(View.GONE);
        relativeLayout.setBackgroundColor(cor);
        dialog.dismiss();
    }

    // bsFundos: photo picker; its screen answers with a Photo in the extra "image"
    public static void abrirSeletorFotos(Activity activity, ActivityResultLauncher launcher, BottomSheetDialog dialog, View view) {
        // Without a network the picker is not opened, and the sheet stays open behind the toast.
        if (!hasNetwork()) {
            showToast(activity, R.string.erro_sem_internet);
            return;
        }
        launcher.launch(new Intent(activity, UnsplashPickerActivity.class));
        dialog.dismiss();
    }

    // bsFundos: gallery; the screen's launcher then sends the picture to the cropper
    public static void abrirGaleria(ActivityResultLauncher launcher, BottomSheetDialog dialog, View view) {
        // The picker's result goes to the launcher's callback on the calling screen, after the
        // sheet has closed.
        selecionarImagem(launcher);
        dialog.dismiss();
    }

    // showProporcaoDialog: confirm
    public static void confirmarProporcao(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    // bsCores: close
    public static void fecharCores(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    // bsFundos: close
    public static void fecharFundos(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    // bsGoogleFont: apply (the font is already on the text)
    public static void aplicarFonte(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    // bsTamanhoTexto: close
    public static void fecharTamanhoTexto(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    // bsWave: close
    public static void fecharWave(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    // bsOpacidade: confirm (the dismiss listener keeps the value)
    public static void confirmarOpacidade(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    // bsTamanhoTexto label: size in sp
    public static String formatarRotuloTamanhoTexto(float valor) {
        // The cast truncates, so 16.9 shows "16 sp". Slider values are whole steps, so in practice
        // it only drops the ".0".
        return ((int) valor) + " sp";
    }

    // corner radius label
    public static String formatarRotuloRaio(float valor) {
        // Whole number followed by "px".
        return ((int) valor) + " px";
    }

    // border width label
    public static String formatarRotuloLarguraBordas(float valor) {
        return ((int) valor) + " dp";
    }

    // opacity label
    public static String formatarRotuloOpacidade(float valor) {
        // The slider already holds a percent, so the value is printed as is.
        return ((int) valor) + "%";
    }

    // wave label
    public static String formatarRotuloWave(float valor) {
        return String.valueOf((int) valor);
    }
}
