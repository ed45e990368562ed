/*
 * Holds the full argument set of one of two composables and replays it when invoked with a
 * Composer and changed flags. The parameter types of the constructor used fix variant. The typed
 * constructor stores a register text field's arguments as variant 0. The all-String constructor
 * stores nine strings, a number, a modifier and two flag words for the business card as variant 1.
 * Several fields are typed Object or CharSequence, so invoke casts each slot back according to
 * variant, and a slot's meaning changes with the branch.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.VisualTransformation;

import com.beldalia.tooclechat.widget.BusinessCardKt;

import x6.c_2;
import x6.e_2;

/**
 * Register text field or business card content; {@code variant} picks the target.
 * In the business card variant the object slots hold its text fields.
 */
public final class RegisterOrBusinessCardContent implements e_2 {

    public final int variant;

    public final Modifier modifier;

    public final String value;

    /**
     * Typed Object so it can hold the value-change callback in variant 0 or the third card string
     * in variant 1.
     */
    public final Object onValueChange;

    /**
     * CharSequence covers both an AnnotatedString label and the fourth card string.
     */
    public final CharSequence label;

    public final String placeholder;

    public final int number;

    /**
     * This slot and the next three hold the text field options and slot content in variant 0. In
     * variant 1 they hold the fifth to seventh card strings and the string passed after number.
     */
    public final Object keyboardOptions;

    public final Object visualTransformation;

    public final Object leadingContent;

    public final Object trailingContent;

    /**
     * Both flag words are forwarded as given to either target and are not examined here.
     */
    public final int changedFlags;

    public final int defaultFlags;

    /**
     * Parameter names follow the shared field names, not the card's meaning, and each String goes
     * into the like-named slot. For example, the third argument lands in onValueChange and is read
     * back as the third card string.
     */
    public RegisterOrBusinessCardContent(String value, String placeholder, String onValueChange, String label, String keyboardOptions, String visualTransformation, String leadingContent, int number, String trailingContent, Modifier modifier, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.value = value;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.label = label;
        this.keyboardOptions = keyboardOptions;
        this.visualTransformation = visualTransformation;
        this.leadingContent = leadingContent;
        this.number = number;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0: {
                int changed = (Integer) changedArg;
                String value = this.value;
                // These casts hold because variant 0 is set only by the typed constructor, which
                // stored exactly these types.
                c_2 onValueChange = (c_2) this.onValueChange;
                AnnotatedString label = (AnnotatedString) this.label;
                String placeholder = this.placeholder;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                return RegisterViewKt.registerTextField(this.modifier, value, onValueChange, label, placeholder, this.number, (KeyboardOptions) this.keyboardOptions, (VisualTransformation) this.visualTransformation, (e_2) this.leadingContent, (e_2) this.trailingContent, changedFlags, defaultFlags, composer, changed);
            }
            default: {
                int changed = (Integer) changedArg;
                String value = this.value;
                String placeholder = this.placeholder;
                // Reads the Object and CharSequence slots back as strings in the order the String
                // constructor filled them: onValueChange, label, keyboardOptions,
                // visualTransformation, leadingContent.
                String third = (String) this.onValueChange;
                String fourth = (String) this.label;
                String fifth = (String) this.keyboardOptions;
                String sixth = (String) this.visualTransformation;
                String seventh = (String) this.leadingContent;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                // trailingContent is passed after number, which is where the constructor received
                // it, and modifier follows all the strings.
                return BusinessCardKt.businessCardContent(value, placeholder, third, fourth, fifth, sixth, seventh, this.number, (String) this.trailingContent, this.modifier, changedFlags, defaultFlags, composer, changed);
            }
        }
    }

    /**
     * Fixes variant 0; every argument keeps its declared type, and the variant 0 casts in invoke
     * rely on that.
     */
    public RegisterOrBusinessCardContent(Modifier modifier, String value, c_2 onValueChange, AnnotatedString label, String placeholder, int number, KeyboardOptions keyboardOptions, VisualTransformation visualTransformation, e_2 leadingContent, e_2 trailingContent, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.placeholder = placeholder;
        this.number = number;
        this.keyboardOptions = keyboardOptions;
        this.visualTransformation = visualTransformation;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
