package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

public final class BuildConfig {
}
