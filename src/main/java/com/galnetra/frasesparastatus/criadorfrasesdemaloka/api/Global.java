/*
 * Declares an empty public class with no fields or methods.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.api;

public class Global {

}
