package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

/**
 * Item da lista "categories" de DataObj; o código não lê nenhum campo dele.
 */
public class Tema {
}
