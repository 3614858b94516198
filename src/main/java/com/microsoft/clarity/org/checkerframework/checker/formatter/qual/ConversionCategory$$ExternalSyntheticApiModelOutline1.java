/*
 * Static forwarder creating a StringJoiner from delimiter, prefix and suffix; ",", "[" and "]"
 * joining a and b give [a,b].
 */
package com.microsoft.clarity.org.checkerframework.checker.formatter.qual;

import java.util.StringJoiner;

public abstract /* synthetic */ class ConversionCategory$$ExternalSyntheticApiModelOutline1 {
    public static /* synthetic */ StringJoiner m(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
        return new StringJoiner(charSequence, charSequence2, charSequence3);
    }
}
