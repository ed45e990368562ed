/*
 * Builds a generic search page: a title bar with a back action, a single-line text field that
 * reports the query to the caller, and a result area below a divider. The query text lives only in
 * this composable's remembered state, while results come in through the caller's snapshot list.
 * Every change to the text, including clearing it, goes back through onSearch, so the caller
 * filters or fetches and then updates that list. The result area then shows a spinner, an empty
 * message or the rows.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.purple80
import com.beldalia.tooclechat.widget.RowDivider
import com.beldalia.tooclechat.widget.ScreenTitleBar

/** 通用搜索页版式：顶部标题栏 + 输入框 + 结果 */
@Composable
fun <T> SearchScreen(
    list: SnapshotStateList<T>,
    onBack: () -> Unit,
    onSearch: (String) -> Unit,
    bottomExtra: Dp = 0.dp,
    loading: Boolean = false,
    emptyText: String? = null,
    item: @Composable (T) -> Unit
) {
    // Held with remember, so the text survives recomposition but resets when this composable
    // leaves the composition.
    var query by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // Attached to the text field so a requester can move focus to it.
    val focusRequester = remember { FocusRequester() }

    Column(Modifier.fillMaxSize()) {
        TopBar(onBack)

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Typing calls onSearch on every change with the new text, not only when the search
            // key is pressed.
            TextField(
                value = query,
                onValueChange = { query = it; onSearch(query) },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = TextStyle.Default.copy(color = colorOnSurface),
                placeholder = { Text("") },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // The clear icon appears only while the query is non-empty, so an empty
                        // field shows no trailing icon.
                        Icon(
                            painterResource(R.drawable.ic_delete),
                            null,
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(16.dp)
                                .clickable {
                                    // Resets local text first, then tells the caller with an empty
                                    // string so it can restore the unfiltered list.
                                    query = ""
                                    onSearch("")
                                },
                            tint = colorSecondaryText.copy(0.7f)
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        focusManager.clearFocus()
                        onSearch(query)
                    }
                ),
                maxLines = 1,
                shape = RectangleShape,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    cursorColor = purple80,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            // The divider sits under the field, inside the same column, so the result area always
            // starts below it.
            RowDivider()
        }
        Spacer(Modifier.size(16.dp))
        // Branch order sets priority. While loading, the spinner hides both the message and the
        // list, even if the list still holds rows.
        when {
            loading -> Box(Modifier.fillMaxWidth().padding(top = 48.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(28.dp))
            }

            // The empty message needs an empty list, a non-null text and a non-blank query. With a
            // blank query and no results, an empty list area is shown instead.
            list.isEmpty() && emptyText != null && query.isNotBlank() ->
                Box(Modifier.fillMaxWidth().padding(top = 48.dp), contentAlignment = Alignment.Center) {
                    Text(emptyText, color = colorSecondaryText, fontSize = 15.sp)
                }

            else -> LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp + bottomExtra)
            ) {
                // Rows have no key, so each one is tracked by its position in the list.
                items(list) {
                    item(it)
                }
            }
        }
    }
}

/**
 * Kept separate so the search page only passes the back callback, while the title text comes from
 * the string resource.
 */
@Composable
private fun TopBar(onBack: () -> Unit) {
    ScreenTitleBar(title = stringResource(R.string.search), onBack = onBack)
}
