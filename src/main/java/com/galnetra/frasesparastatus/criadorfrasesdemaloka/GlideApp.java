/*
 * Empty final class with no members; it declares nothing callable.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

public final class GlideApp {
}
