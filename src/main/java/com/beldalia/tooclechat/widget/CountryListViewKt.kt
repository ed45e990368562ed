/*
 * Shows a country picker: a title bar with a back action above a scrolling list of countries
 * grouped under letter headers, with a check mark on the chosen one. CountryListView groups the
 * countries by the first letter of their English name and hands the groups to LetterSections.
 * LetterSections builds a sticky LetterHeader and the rows for each letter. The selected code
 * lives in one remembered state that every row reads and writes, and one LazyListState is shared
 * so that tapping a header can scroll the list.
 */
@file:JvmName("CountryListViewKt")

package com.beldalia.tooclechat.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeGesturesPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.CountryItem
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun CountryListView(
    selected: String,
    countries: List<CountryItem>,
    onItemSelect: (CountryItem) -> Unit,
    onDismiss: () -> Unit
) {
    // This scope runs the back action and the header scrolls, while scope below runs the row-click
    // coroutine.
    val coroutineScope = rememberCoroutineScope()
    // Because remember has no key, the value is read from selected only on first composition, so
    // later changes to selected are ignored. After that, only row taps move the check mark.
    val selectedCountry = remember { mutableStateOf(selected) }
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .safeGesturesPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitleBar(
            title = stringResource(R.string.choice_country),
            onBack = {
                coroutineScope.launch {
                    onDismiss()
                }
            }
        )

        // The key is the uppercased first character of en, and first() throws if en is empty.
        // groupBy keeps input order within each group, so in the preview 'I' holds India, Italy
        // and Indonesia in that order. The map is rebuilt on every recomposition of this Column.
        val groupedCountries = countries.groupBy {
            it.en.first().uppercaseChar()
        }
        // The same state goes to every LetterHeader so that header taps can scroll this
        // LazyColumn.
        val lazyListState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            state = lazyListState
        ) {
            LetterSections(groupedCountries, coroutineScope, countries, lazyListState, scope, onItemSelect, selectedCountry)
        }
    }
}

/**
 * Draws one letter right-aligned in a full-width row. A tap searches the whole countries list, not
 * just this letter's group.
 */
@Composable
private fun LetterHeader(
    coroutineScope: CoroutineScope,
    countries: List<CountryItem>,
    letter: Char,
    lazyListState: LazyListState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickable(onClick = {
                // Jumps to the first country whose code starts with the letter
                coroutineScope.launch {
                    val tag = "$letter"
                    // For letter 'C' the tag is "C", and this finds the first country whose code
                    // starts with "C". If none matches, the result is -1 and no scroll happens.
                    val tagIndex = countries.indexOfFirst { it.code.startsWith(tag) }
                    if (tagIndex != -1) {
                        // tagIndex is a position in countries and is mapped to that country's
                        // item index in the lazy list, headers included.
                        lazyListState.requestScrollToItem(lazyIndexOf(countries, countries[tagIndex]))
                    }
                }
            }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = letter.toString(),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = colorOnSurface
            ),
            textAlign = TextAlign.End
        )
    }
}

private fun lazyIndexOf(countries: List<CountryItem>, item: CountryItem): Int {
    var index = 0
    countries.groupBy { it.en.first().uppercaseChar() }.entries.sortedBy { it.key }.forEach { (_, list) ->
        index++
        val pos = list.indexOfFirst { it === item }
        if (pos != -1) return index + pos
        index += list.size
    }
    return 0
}

/**
 * Renders the picker with 17 sample countries and "CN" preselected, so China shows the check.
 */
@Preview
@Composable
fun CountryListViewPreview() {
    val countries = listOf(
        CountryItem("中国", "China", "CN"),
        CountryItem("美国", "United States", "US"),
        CountryItem("日本", "Japan", "JP"),
        CountryItem("印度", "India", "IN"),
        CountryItem("英国", "United Kingdom", "GB"),
        CountryItem("法国", "France", "FR"),
        CountryItem("德国", "Germany", "DE"),
        CountryItem("意大利", "Italy", "IT"),
        CountryItem("西班牙", "Spain", "ES"),
        CountryItem("印度尼西亚", "Indonesia", "ID"),
        CountryItem("澳大利亚", "Australia", "AU"),
        CountryItem("加拿大", "Canada", "CA"),
        CountryItem("巴西", "Brazil", "BR"),
        CountryItem("俄罗斯", "Russia", "RU"),
        CountryItem("墨西哥", "Mexico", "MX"),
        CountryItem("阿富汗", "Afghanistan", "AF"),
        CountryItem("阿尔及利亚", "Algeria", "DZ")
    )

    // The no-op callbacks are remembered so they keep the same identity across recompositions.
    val onItemSelect = remember { { item: CountryItem -> } }
    val onDismiss = remember { { } }

    CountryListView(
        selected = "CN",
        countries = countries,
        onItemSelect = onItemSelect,
        onDismiss = onDismiss
    )
}

private fun LazyListScope.LetterSections(
    groupedCountries: Map<Char, List<CountryItem>>,
    coroutineScope: CoroutineScope,
    countries: List<CountryItem>,
    lazyListState: LazyListState,
    scope: CoroutineScope,
    onItemSelect: (CountryItem) -> Unit,
    selectedCountry: MutableState<String>
) {
    // Letters are sorted by Char value, so the preview shows sections A, B, C, … regardless of
    // input order. Each section emits its header before its rows.
    groupedCountries.entries.sortedBy { it.key }.forEach { (letter, list) ->
        stickyHeader {
            LetterHeader(coroutineScope, countries, letter, lazyListState)
        }
        items(list.size) { index ->
            val item = list[index]
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Writing the code recomposes every row that reads selectedCountry, which
                        // moves the check mark here.
                        selectedCountry.value = item.code
                        // The check mark shows for 300 ms before onItemSelect runs.
                        scope.launch {
                            delay(300.milliseconds)
                            onItemSelect(item)
                        }
                    }
                    .padding(vertical = 12.dp)
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 3.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = item.en,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = colorOnSurface
                        )
                    )
                    // This is an exact, case-sensitive comparison of codes, so only rows whose
                    // code equals the state get the icon.
                    if (selectedCountry.value == item.code) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            tint = colorAccent,
                            contentDescription = null
                        )
                    }
                }
                RowDivider(0.dp)
            }
        }
    }
}
