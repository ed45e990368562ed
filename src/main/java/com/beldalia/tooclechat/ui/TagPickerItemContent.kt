/*
 * Draws one row of a single-choice tag picker, with the tag name and a radio button that both
 * write the tag into shared picked state. A tag counts as picked by id, so a different object with
 * the same id still highlights this row. Reading picked.value inside invoke makes each visible row
 * recompose when the pick changes, which updates the old and new highlight together.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.model.FriendTag
import com.beldalia.tooclechat.ui.theme.colorBorder
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.widget.Dimens
import com.beldalia.tooclechat.widget.RowDivider

/** Renders one selectable row of the tag picker, with a divider below all but the last. */
class TagPickerItemContent(
    private val items: List<FriendTag>,
    private val picked: MutableState<FriendTag?>,
    private val shown: List<FriendTag>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val tag = items[index]
        // A null pick gives null, which never equals an Int id, so no row is highlighted before
        // the first pick.
        val isPicked = picked.value?.id == tag.id
        // Keyed only on tag, so the action is rebuilt when this index shows a different tag.
        val onPick = remember(tag) { PickTagAction(tag, picked) }
        val onRadio = remember(tag) { PickTagRadioAction(tag, picked) }
        val titleColor = if (isPicked) colorPrimary else colorOnSurface
        Column(
            modifier = Modifier.fillMaxWidth().background(colorSurface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The whole row is clickable, so tapping the name picks the tag just as the radio
            // does. Because padding comes after clickable, the touch area spans the full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.RowHeight)
                    .clickable(onClick = onPick)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the name the remaining width, where it ellipsizes on one line,
                // and keeps the radio at the end.
                Text(
                    text = tag.name,
                    modifier = Modifier.weight(1f),
                    color = titleColor,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                RadioButton(
                    selected = isPicked,
                    onClick = onRadio,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorPrimary,
                        unselectedColor = colorBorder,
                    ),
                )
            }
            // The index is compared with the last index of shown, not of items, so the
            // divider follows that list.
            if (index != shown.lastIndex) RowDivider(start = 16.dp)
        }
    }
}
