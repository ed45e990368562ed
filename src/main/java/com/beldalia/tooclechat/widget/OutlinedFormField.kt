/*
 * Outlined single-line form fields in the theme's colours: OutlinedFormField for plain input, with
 * an optional trailing slot such as a code button, and OutlinedPasswordField, which masks its text
 * until isVisible and carries the eye icon that asks the caller to flip it. Text state is not kept
 * here: the caller passes the value and takes every edit through onValueChange.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.beldalia.tooclechat.ui.theme.colorBorder
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText

/**
 * Both fields wrap OutlinedTextField with the shared formFieldColors and fill the width. Each
 * attaches a FocusRequester only when one is passed, so a caller can chain focus without giving
 * every field one. OutlinedFormField hands its keyboard options and actions through unchanged.
 * OutlinedPasswordField fixes the password keyboard and a single line, chooses the mask from
 * passwordVisible, and puts passwordVisibilityIcon in an IconButton whose tap runs
 * onVisibilityChange.
 */
@Composable
fun OutlinedFormField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester? = null,
    singleLine: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The placeholder is shown only while the value is empty. A null trailingIcon leaves the
    // trailing slot out entirely.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .let { if (focusRequester != null) it.focusRequester(focusRequester) else it },
        readOnly = readOnly,
        label = { Text(label) },
        placeholder = { Text(placeholder, color = colorSecondaryText) },
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = formFieldColors()
    )
}

/**
 * passwordVisible and onVisibilityChange default to isVisible and onToggleVisibility, so a caller
 * may pass either pair. When both pairs are given, passwordVisible and onVisibilityChange win,
 * since only they reach the text field.
 */
@Composable
fun OutlinedPasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    isVisible: Boolean = false,
    onToggleVisibility: () -> Unit = {},
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Next,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    passwordVisible: Boolean = isVisible,
    onVisibilityChange: () -> Unit = onToggleVisibility,
    focusRequester: FocusRequester? = null,
) {
    // Only imeAction comes from the caller. The keyboard type is always Password and the field is
    // always single-line, whatever the caller passes.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().let { if (focusRequester != null) it.focusRequester(focusRequester) else it },
        label = { Text(label) },
        placeholder = { Text(placeholder, color = colorSecondaryText) },
        trailingIcon = {
            IconButton(onClick = onVisibilityChange) { passwordVisibilityIcon(passwordVisible, label) }
        },
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = formFieldColors()
    )
}

/** The open eye while the password shows, the crossed eye while it is masked. */
@Composable
fun passwordVisibilityIcon(visible: Boolean, description: String) {
    // The field's label doubles as the icon's content description, so accessibility services name
    // the eye after its field.
    Icon(
        imageVector = if (visible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
        contentDescription = description,
        tint = colorSecondaryText
    )
}

/**
 * Both field kinds read these colours from the theme getters each time they are composed. A change
 * here therefore restyles every form field, in both themes.
 */
@Composable
private fun formFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = colorOnSurface,
    unfocusedTextColor = colorOnSurface,
    focusedBorderColor = colorPrimary,
    unfocusedBorderColor = colorBorder,
    focusedLabelColor = colorPrimary,
    unfocusedLabelColor = colorSecondaryText,
    cursorColor = colorPrimary
)
