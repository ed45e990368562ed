/*
 * Builds a chooser screen with a top bar and two tabs, one for the gallery and one for files. The
 * gallery tab passes every image, folder and scale-mode argument straight through to
 * GalleryPickerPanel. The files tab calls onRequestPick and shows a prompt with a button to call
 * it again. Which tab is showing is local remembered state, and all picks, previews and back
 * navigation leave through the callbacks. Both tabs show an empty card instead when canPickFiles
 * is false. RecentPane separately draws recent entries as a grid or a list.
 */
package com.beldalia.tooclechat.ui

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilePickerScreen(
    canPickFiles: Boolean,
    images: List<ImageItem>,
    selectedImageUri: Uri?,
    onPickImage: (ImageItem) -> Unit,
    onPreviewImage: (ImageItem) -> Unit,
    mediaFolders: List<MediaFolder>,
    onSelectFolder: (MediaFolder) -> Unit,
    chatImageScaleMode: ChatImageScaleMode,
    onChatImageScaleModeChange: (ChatImageScaleMode) -> Unit,
    onRequestPick: () -> Unit,
    onBack: () -> Unit,
) {
    // Starts on the gallery tab each time the screen enters composition; remember keeps the choice
    // only across recompositions.
    var activeTab by remember { mutableStateOf(PickerTab.GALLERY) }
    val scope = rememberCoroutineScope()
    // Begins closed; goBack checks it so that a back press closes the drawer instead of leaving
    // the screen while the drawer is open.
    val drawerState = rememberDrawerState(DrawerValue.Closed)

    // Closes an open drawer first; otherwise leaves the screen.
    val goBack: () -> Unit = {
        if (drawerState.isOpen) {
            // close() suspends while it animates, so it runs in the remembered scope rather than
            // inside the click callback.
            scope.launch { drawerState.close() }
        } else {
            onBack()
        }
    }

    // Sends the system back gesture through goBack, so it behaves exactly like the arrow button.
    BackHandler { goBack() }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier =
                Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Uses the same lambda as the back handler, so the on-screen arrow also closes an open
            // drawer before it leaves.
            IconButton(onClick = goBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowLeft,
                    contentDescription = "返回",
                )
            }
            Spacer(Modifier.width(8.dp))
            // Weight 1f lets the title take all the width left after the icon and the spacer.
            Text(
                text = "选择",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onBackground,
            )
        }

        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // The selected index is the enum ordinal, so the Tab calls below must stay in PickerTab's
            // declaration order: GALLERY is 0 and FILES is 1.
            PrimaryTabRow(
                selectedTabIndex = activeTab.ordinal,
                containerColor = MaterialTheme.colorScheme.background,
            ) {
                Tab(
                    selected = activeTab == PickerTab.GALLERY,
                    onClick = {
                        scope.launch {
                            activeTab = PickerTab.GALLERY
                        }
                    },
                    text = { Text("相册") },
                )
                // A tap both switches the tab and, when picking is allowed, calls onRequestPick, even
                // when FILES is already active, so every such tap asks the caller to pick again.
                Tab(
                    selected = activeTab == PickerTab.FILES,
                    onClick = {
                        activeTab = PickerTab.FILES
                        if (canPickFiles) onRequestPick()
                    },
                    text = { Text("文件") },
                )
            }
            Spacer(Modifier.height(8.dp))

            when (activeTab) {
                PickerTab.GALLERY -> {
                    // When picking is not allowed, the empty card replaces the panel and return@Column
                    // ends this Column's content early, so nothing after it is drawn.
                    if (!canPickFiles) {
                        StandardEmptyCard("未登录，无法发送图片")
                        return@Column
                    }
                    // Passes every gallery argument through unchanged and fills the rest of the
                    // column.
                    GalleryPickerPanel(
                        images = images,
                        selectedImageUri = selectedImageUri,
                        onPickImage = onPickImage,
                        onPreviewImage = onPreviewImage,
                        mediaFolders = mediaFolders,
                        onSelectFolder = onSelectFolder,
                        chatImageScaleMode = chatImageScaleMode,
                        onChatImageScaleModeChange = onChatImageScaleModeChange,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                PickerTab.FILES -> {
                    if (!canPickFiles) {
                        StandardEmptyCard("未登录，无法发送文件")
                        return@Column
                    }
                    // This branch lists no files itself; the pick goes through onRequestPick, which
                    // the tab click has already called.
                    Text(
                        text = "已打开系统文件选择器",
                        color = UiSecondaryText,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(8.dp))
                    // Lets the user call onRequestPick again without switching away from this tab and
                    // back.
                    StandardButton(text = "重新选择", onClick = onRequestPick, primary = true)
                }
            }
        }
    }
}

/**
 * Recent files, shown either as a grid of tiles or as a list of rows.
 * An entry counts as selected when its uri matches the selected entry's uri.
 */
@Composable
internal fun RecentPane(
    entries: List<PickerEntry>,
    selected: PickerEntry?,
    asGrid: Boolean,
    onFile: (PickerEntry) -> Unit,
    onPreview: (PickerEntry) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both layouts show the same entries, but only the list rows receive onPreview, so grid tiles
    // can only select.
    if (asGrid) {
        // Adaptive(96.dp) fits as many columns of at least 96dp as the width allows; for example,
        // a 400dp-wide grid gets 4 columns of 100dp each.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(96.dp),
            modifier = modifier,
        ) {
            // Selection is matched by uri, not by entry identity, so a different PickerEntry with
            // the same uri still shows as selected.
            items(entries) { item ->
                RecentGridItem(item, selected?.uri == item.uri, { onFile(item) })
            }
        }
    } else {
        LazyColumn(modifier = modifier) {
            items(entries) { item ->
                RecentFileRow(item, selected?.uri == item.uri, { onFile(item) }, { onPreview(item) })
            }
        }
    }
}

/**
 * Declaration order sets the ordinal that PrimaryTabRow uses as the selected index.
 */
private enum class PickerTab { GALLERY, FILES }
