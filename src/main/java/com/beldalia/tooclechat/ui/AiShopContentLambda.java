/*
 * Holds a text, two color values and an int, and on invoke passes them with the composer and
 * unboxed int to AiShopScreenKt.statusBadge.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AiShopContentLambda implements Function2 {

    public final String text;

    public final long enabledColor;

    public final long textColor;

    public final int weight;

    /**
     * The weight is the second constructor parameter but goes fourth to statusBadge, after the two
     * longs.
     */
    public AiShopContentLambda(String text, int weight, long enabledColor, long textColor) {
        this.text = text;
        this.enabledColor = enabledColor;
        this.textColor = textColor;
        this.weight = weight;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return AiShopScreenKt.statusBadge(this.text, this.enabledColor, this.textColor, this.weight, (Composer) obj, ((Integer) obj2).intValue());
    }
}
