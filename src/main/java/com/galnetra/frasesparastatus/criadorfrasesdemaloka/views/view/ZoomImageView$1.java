/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

class ZoomImageView$1 {
}
