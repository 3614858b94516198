/*
 * Static forwarder that appends one value to a StringJoiner and returns the same joiner for
 * chaining.
 */
package com.microsoft.clarity.org.checkerframework.checker.formatter.qual;

import java.util.StringJoiner;

public abstract /* synthetic */ class ConversionCategory$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ StringJoiner m(StringJoiner stringJoiner, CharSequence charSequence) {
        return stringJoiner.add(charSequence);
    }
}
