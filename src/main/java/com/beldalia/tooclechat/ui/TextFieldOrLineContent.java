/*
 * Replays the arguments of an info row or a text line composable when invoked with a Composer and
 * changed flags. Both calls pass title, value, click callback, enabled flag and two flag words in
 * that order. The two constructors take the same types but place the boolean differently, and that
 * parameter order alone decides the variant.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.widget.TextLineKt;

import x6.a_2;
import x6.e_2;

/** Info row or text line content; {@code variant} picks the target. */
public final class TextFieldOrLineContent implements e_2 {

    /**
     * 0 when built with the boolean fourth, 1 when built with the boolean second.
     */
    public final int variant;

    public final String title;

    public final String value;

    public final a_2 onClick;

    public final boolean enabled;

    /**
     * Forwarded as given to either target together with defaultFlags; neither is read here.
     */
    public final int changedFlags;

    public final int defaultFlags;

    /**
     * The boolean-fourth constructor selects the business card info row.
     */
    public TextFieldOrLineContent(String title, String value, a_2 onClick, boolean enabled, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.title = title;
        this.value = value;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches unbox the changed value the same way; they differ only in the function
        // called.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                return EditBusinessCardViewKt.infoRow(this.title, this.value, this.onClick, this.enabled, changedFlags, defaultFlags, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                String title = this.title;
                String value = this.value;
                a_2 onClick = this.onClick;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                return TextLineKt.textLine(title, value, onClick, this.enabled, changedFlags, defaultFlags, composer, changed);
            }
        }
    }

    /**
     * The boolean-second constructor selects the text line; the stored fields are identical, so
     * only variant tells the two apart.
     */
    public TextFieldOrLineContent(String title, boolean enabled, String value, a_2 onClick, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.title = title;
        this.enabled = enabled;
        this.value = value;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
