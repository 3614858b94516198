/*
 * Gson model for one font family entry, mapping its family name, its variant-to-URL files map and
 * its subsets list; two helpers pick a download URL from the files map.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class GoogleFont {
    @SerializedName("family")
    private String family;

    @SerializedName("files")
    private Map<String, String> files;

    @SerializedName("subsets")
    private List<String> subsets;

    public List<String> getSubsets() {
        return subsets;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public Map<String, String> getFiles() {
        return files;
    }

    public void setFiles(Map<String, String> files) {
        this.files = files;
    }

    /**
     * Returns the medium URL, else the 500 URL, else null; unlike getBestAvailableUrl it never
     * falls back to regular or to any other key.
     */
    public String getRegularFontUrl() {
        if (files != null) {
            if (files.containsKey("medium")) {
                return files.get("medium");
            }
            if (files.containsKey("500")) {
                return files.get("500");
            }
        }
        return null;
    }

    public String getBestAvailableUrl() {
        if (files == null) return null;

        String[] variants = {"regular", "400", "500", "medium"};
        for (String v : variants) {
            if (files.containsKey(v)) {
                return files.get(v);
            }
        }

        // If none of the four keys is present, returns the first value in the map's iteration
        // order, which depends on the Map type Gson created; an empty map gives null.
        if (!files.isEmpty()) {
            return files.values().iterator().next();
        }

        return null;
    }
}
