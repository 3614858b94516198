package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.viewmodels;

import android.content.res.Resources;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks one phrase per day from a raw resource and caches it in preferences, so the same phrase is
 * shown until the next local midnight.
 */
public class CategoriasViewModel extends ViewModel {

    private final MutableLiveData<List<String>> frases = new MutableLiveData<>();
    private final MutableLiveData<String> toastMessage = new MutableLiveData<>();

    public LiveData<List<String>> getFrases() {
        return frases;
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    public void carregarFrasesDoDia(Resources resources, Preferencias preferencias) {
        List<String> frasesDoDia = new ArrayList<>();

        try {
            // Obtém o timestamp da última atualização salva nas preferências
            long ultimaAtualizacao = preferencias.getLongData("ultima_atualizacao_dia", 0);

            // Obtém o timestamp do início do dia atual
            long agora = getInicioDoDiaEmMillis();

            // Verifica se a última atualização ocorreu hoje
            if (agora <= ultimaAtualizacao) {
                // Já foi atualizado hoje, carregar lista de frases salva
                String listaSalva = preferencias.getString("frases_dia");
                // A saved timestamp at or after today's midnight means today's pick is cached; if
                // the saved list is missing, a new pick is made.
                if (listaSalva != null) {
                    // Se a lista estiver salva, carregá-la e continuar
                    Gson gson = new Gson();
                    List<String> listaFrases = gson.fromJson(listaSalva, new TypeToken<List<String>>(){}.getType());
                    frases.postValue(listaFrases);
                    return;
                }
            }

            // Se precisa atualizar, obter o JSON do dia
            String textoDia = obterJsonDia(resources);
            JSONObject jsonObject = new JSONObject(textoDia);
            JSONArray array = jsonObject.getJSONArray("dia");

            if (array.length() > 0) {
                // O início do dia como seed gera a mesma frase durante todo o dia
                Random random = new Random(agora);

                // nextInt(Integer.MAX_VALUE) is never negative, so the remainder is a valid index;
                // for example 1234567 % 10 = 7.
                int indice = random.nextInt(Integer.MAX_VALUE) % array.length();
                frasesDoDia.add(array.getString(indice));
            } else {
                // An empty array still saves an empty list and today's timestamp below, so no
                // phrase is shown until the next day.
                toastMessage.postValue("Erro: Nenhuma frase disponível.");
            }

            // Atualiza a lista de frases no ViewModel
            frases.postValue(frasesDoDia);

            // Salva a lista de frases atualizada nas preferências
            Gson gson = new Gson();
            preferencias.setString("frases_dia", gson.toJson(frasesDoDia));
            // The timestamp is saved after the list, so a cache hit always finds the list already
            // stored.
            preferencias.setLongData("ultima_atualizacao_dia", agora);

        } catch (JSONException e) {
            // A malformed resource posts a toast and leaves the previous cached values as they
            // were.
            e.printStackTrace();
            toastMessage.postValue("Erro ao carregar frases do dia.");
        }
    }

    // Método para obter o timestamp do início do dia em milissegundos
    private long getInicioDoDiaEmMillis() {
        // Calendar.getInstance uses the device time zone, so the day changes at local midnight and
        // the seed is the same all day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    private String obterJsonDia(Resources resources) {
        // The resource holds Base64 text that decodes to UTF-8 JSON with a "dia" array.
        byte[] decodedBytes = Base64.decode(readRaw(resources), Base64.DEFAULT);
        return new String(decodedBytes, StandardCharsets.UTF_8); // Usando UTF-8
    }


    private String readRaw(Resources resources) {
        String texto = "";
        try {
            InputStream inputStream = resources.openRawResource(R.raw.dia);
            byte[] buffer = new byte[inputStream.available()];

            inputStream.read(buffer);
            inputStream.close();

            // Uses the platform default charset; that is enough here because Base64 text is plain
            // ASCII.
            texto = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return texto;
    }
}
