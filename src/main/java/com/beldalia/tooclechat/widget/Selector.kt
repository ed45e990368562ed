/*
 * Draws a bordered single-choice dropdown: a row shows the current text and an arrow, and tapping
 * it opens a menu listing every string in dataSet. Two remembered states drive it: expanded sets
 * whether the menu is shown, and selected holds the text, which starts as hint. Picking an item
 * writes its string into selected and closes the menu, while a dismiss closes it without changing
 * selected. The preview renders it at half the screen width with two options.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorBorder
import com.beldalia.tooclechat.ui.theme.colorOnSurface

@Composable
fun Selector(
    modifier: Modifier,
    hint: String,
    dataSet: List<String>,
    textColor: Color,
    backgroundColor: Color,
) {
    // Menu visibility: the row toggles it, item clicks and dismiss requests set it to false, and
    // the arrow icon mirrors it.
    var expanded by remember {
        mutableStateOf(false)
    }
    // Taken from hint only on first composition, since remember has no key, so a later hint value
    // does not replace the shown text; after a pick it holds that item's string.
    var selected by remember {
        mutableStateOf(hint)
    }
    Column(
        modifier = modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The border is drawn before the padding, so the 8dp padding sits inside the rounded
        // outline; each tap flips expanded, so a second tap closes an open menu.
        Row(
            Modifier
                .fillMaxWidth()
                .border(1.dp, colorBorder, RoundedCornerShape(8.dp))
                .padding(8.dp)
                .clickable { expanded = !expanded },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text the width left over after the icon, which keeps the arrow
            // at the right edge.
            Text(text = selected, modifier = Modifier.weight(1f), color = textColor)
            val image = if (expanded) Icons.Filled.ArrowDropUp
            else Icons.Filled.ArrowDropDown
            Icon(imageVector = image, contentDescription = null, tint = colorOnSurface)
        }
        // The caller's modifier is applied here as well as on the Column, and the menu is fixed at
        // 150dp tall whatever the number of items.
        DropdownMenu(expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = modifier
                .height(150.dp)
                .background(backgroundColor))
        {
            // An empty dataSet opens a menu with no items; duplicate strings appear as separate
            // items that set the same text.
            dataSet.forEach {
                // Item text colour comes from textColor by copying the default menu item colours,
                // so the other default colours are kept.
                DropdownMenuItem(text = {
                    Text(
                        it,
                        Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                },
                    onClick = {
                        selected = it
                        expanded = false
                    },
                    Modifier
                        .fillMaxWidth()
                        .background(backgroundColor),
                    colors = MenuDefaults.itemColors().copy(textColor = textColor)
                )
            }
        }
    }
}

@Preview
@Composable
fun SelectorPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Half the screen width, so the preview shows the selector filling a narrow parent.
        Box(modifier = Modifier.fillMaxWidth(0.5f), contentAlignment = Alignment.TopStart) {
            Selector(
                modifier = Modifier.fillMaxWidth(),
                hint = "请选择语言", dataSet = listOf("English", "Chinese"),
                textColor = Color.Blue, backgroundColor = background
            )
        }
    }
}
