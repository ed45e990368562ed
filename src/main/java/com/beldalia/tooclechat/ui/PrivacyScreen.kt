/*
 * Shows the privacy policy and the user agreement as scrollable styled text, built from
 * string-array resources holding HTML-like blocks. LegalDocScreen gets its text through
 * produceState, which calls LegalDocCache.load on Dispatchers.Default, and shows a spinner until
 * the list of chunks is non-empty. htmlToAnnotatedString turns an HTML fragment into an
 * AnnotatedString, tracking the last emitted character so block and list breaks don't pile up.
 * splitIntoChunks cuts long text at newlines so each chunk becomes its own lazy list item.
 * prewarmLegalDocs makes the same load calls ahead of time with the same resource arrays.
 */
package com.beldalia.tooclechat.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeGesturesPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.purple80
import com.beldalia.tooclechat.widget.ScreenTitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Default size limit for splitIntoChunks; a chunk may run past it when the next newline falls
 * within three times this many characters.
 */
private const val CHUNK_MAX_CHARS = 400

/**
 * Layout shared by both legal screens: a title bar whose back action pops the navigation stack,
 * then either a spinner or the chunk list; padding is added to the fixed 16dp side inset of every
 * chunk.
 */
@Composable
private fun LegalDocScreen(
    controller: NavHostController,
    title: String,
    rawBlocks: List<String>,
    padding: Dp,
) {
    val linkColor = colorAccent
    // produceState restarts the load whenever rawBlocks or linkColor changes. It starts as an
    // empty list, which the layout below treats as still loading.
    val chunks by produceState(initialValue = emptyList<AnnotatedString>(), rawBlocks, linkColor) {
        value = withContext(Dispatchers.Default) {
            LegalDocCache.load(rawBlocks, linkColor)
        }
    }
    // Keyed on colorOnSurface so the style is rebuilt only when that color changes.
    val baseStyle = remember(colorOnSurface) {
        TextStyle.Default.copy(color = colorOnSurface, lineHeight = 30.sp)
    }
    val listState = rememberLazyListState()
    // Read inside drawWithContent, so changing it redraws the list without recomposing the items.
    var showScrollbar by remember { mutableStateOf(false) }

    // Show the scrollbar while scrolling and hide it shortly after scrolling stops
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress)
            showScrollbar = true
        else {
            // A new scroll changes the key, which cancels this delay, so the bar stays visible
            // until 500 ms after the last scroll ends.
            delay(500)
            showScrollbar = false
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(background).safeGesturesPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(title) {
            controller.popBackStack()
        }

        // An empty list here also covers the time before the background load returns.
        if (chunks.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = purple80)
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithContent {
                        drawContent()
                        // The list content is drawn first, so the thumb always sits on top of the
                        // text.
                        if (!showScrollbar) return@drawWithContent
                        val layoutInfo = listState.layoutInfo
                        val totalItems = layoutInfo.totalItemsCount
                        if (totalItems <= 0) return@drawWithContent
                        // Thumb height follows the visible share of items, never below 40dp
                        val visibleFraction = layoutInfo.visibleItemsInfo.size.toFloat() / totalItems
                        val scrollbarHeight = maxOf(40.dp.toPx(), visibleFraction * size.height)
                        // Track is the distance the thumb's top edge can travel, and it stays zero
                        // when the thumb fills the whole height.
                        val track = (size.height - scrollbarHeight).coerceAtLeast(0f)
                        // Progress is the first visible index over the last index, e.g. 21 items
                        // with item 10 first gives 0.5; with a 1000px height and a 200px thumb,
                        // the thumb's top lands at 400px.
                        val progress = if (totalItems > 1)
                            listState.firstVisibleItemIndex.toFloat() / (totalItems - 1)
                        else 0f
                        // The thumb is 4dp wide and starts 6dp from the right edge, leaving a 2dp
                        // gap.
                        drawRoundRect(
                            color = colorOnSurface.copy(alpha = 0.4f),
                            topLeft = Offset(size.width - 6.dp.toPx(), progress * track),
                            size = Size(4.dp.toPx(), scrollbarHeight),
                            cornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx())
                        )
                    },
                state = listState,

                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp),
            ) {
                // One Text per chunk lets the lazy list compose and lay out only the chunks on
                // screen.
                items(count = chunks.size) { i ->
                    Text(
                        modifier = Modifier.padding(
                            start = 16.dp + padding,
                            top = 0.dp,
                            end = 16.dp + padding,
                            bottom = 0.dp
                        ),
                        text = chunks[i],
                        style = baseStyle
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewScreen() {
    PrivacyScreen(rememberNavController())
}

@Composable
fun PrivacyScreen(navCtrl: NavHostController) {
    // The extra 16dp gives this screen a 32dp side inset in total, against 16dp for the user
    // agreement.
    LegalDocScreen(
        controller = navCtrl,
        title = stringResource(R.string.privacy_policy),
        rawBlocks = stringArrayResource(R.array.privacy_str).toList(),
        padding = 16.dp
    )
}

@Composable
private fun TopBar(title: String, onBack: () -> Unit) {
    ScreenTitleBar(title, onBack = onBack)
}

@Composable
fun UserAgreementScreen(navCtrl: NavHostController) {
    LegalDocScreen(
        controller = navCtrl,
        title = stringResource(R.string.user_aggreement),
        rawBlocks = stringArrayResource(R.array.user_agreement_str).toList(),
        padding = 0.dp
    )
}

/**
 * &amp; is decoded last so "&amp;lt;" becomes "&lt;" and is not decoded a second time into "<".
 * Strings without '&' are returned unchanged without any scanning.
 */
private fun decodeEntities(s: String): String {
    if (!s.contains('&')) return s
    return s
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&#39;", "'")
        .replace("&nbsp;", " ")
        .replace("&amp;", "&")
}

/**
 * (?is) makes these patterns case-insensitive and lets '.' match newlines, so head, style and
 * comment blocks that span lines are removed whole.
 */
private val RE_DOCTYPE = Regex("""(?is)<!DOCTYPE[^>]*>""")
private val RE_HEAD = Regex("""(?is)<head\b.*?</head>""")
private val RE_STYLE = Regex("""(?is)<style\b.*?</style>""")
private val RE_COMMENT = Regex("""(?is)<!--.*?-->""")
/**
 * Group 1 is "/" for a closing tag, and group 2 is the tag name. Attributes may not contain '<' or
 * '>', and a trailing "/>" is accepted.
 */
private val RE_TAG = Regex("""(?is)<(/?)([a-zA-Z][a-zA-Z0-9]*)(?:\s[^<>]*)?/?>""")
private val RE_WHITESPACE = Regex("""\s+""")

private val HEADING_STYLES = mapOf(
    "h1" to SpanStyle(fontWeight = FontWeight.Bold, fontSize = 22.sp),
    "h2" to SpanStyle(fontWeight = FontWeight.Bold, fontSize = 19.sp),
    "h3" to SpanStyle(fontWeight = FontWeight.Bold, fontSize = 17.sp),
    "h4" to SpanStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp),
)

/**
 * Every entry must be a key of the map passed as inlineStyles, because getValue throws on a
 * missing key.
 */
private val INLINE_STYLES_TAGS = setOf("b", "strong", "i", "em", "u", "a")

/**
 * Only the tags themselves are skipped; text between them still goes through pushText.
 */
private val IGNORED_TAGS = setOf("html", "body", "article", "nav", "head", "meta", "title", "script")

/**
 * Strips doctype, head, style and comments, then walks the tags left to right, passing the text
 * between them to pushText. lastChar holds the last emitted character (null while the output is
 * empty), and atBlockStart marks that a block boundary was just written.
 */
internal fun htmlToAnnotatedString(
    html: String,
    inlineStyles: Map<String, SpanStyle>
): AnnotatedString {
    val sb = AnnotatedString.Builder()

    var source = html
    source = RE_DOCTYPE.replace(source, "")
    source = RE_HEAD.replace(source, "")
    source = RE_STYLE.replace(source, "")
    source = RE_COMMENT.replace(source, "")

    // Each entry holds a list's tag and the number of items emitted so far; the innermost list is
    // last.
    val listStack = ArrayDeque<Pair<String, Int>>()
    var lastChar: Char? = null
    var atBlockStart = false

    // Ends the current line unless the output is empty or already ends with a newline.
    fun blockBreak() {
        val c = lastChar
        if (c != null && c != '\n') {
            sb.append("\n")
            lastChar = '\n'
        }
    }

    // Leaves a blank line after a block, e.g. "abc" becomes "abc\n\n"; if the output already ends
    // with a newline, only one is added.
    fun closeBlock() {
        blockBreak()
        sb.append("\n")
        lastChar = '\n'
        atBlockStart = true
    }

    // Puts a blank line before a new block, except at the very start of the output or right after
    // another boundary.
    fun openBlock() {
        if (lastChar != null && !atBlockStart) {
            blockBreak()
            sb.append("\n")
            lastChar = '\n'
        }
        atBlockStart = true
    }

    // Whitespace runs collapse to one space before entities are decoded, so a decoded &nbsp;
    // survives as a space.
    fun pushText(raw: String) {
        val t = raw.let { if (it.contains(' ') || it.contains('\n') || it.contains('\t')) it.replace(RE_WHITESPACE, " ") else it }
        val decoded = decodeEntities(t)
        if (decoded.isEmpty()) return
        // Whitespace-only text becomes a single space, and is dropped at the start of output or
        // after a newline.
        if (decoded.isBlank()) {
            val c = lastChar
            if (c != null && c != '\n') {
                sb.append(" ")
                lastChar = ' '
            }
            return
        }
        var out = decoded
        val c = lastChar
        // After a newline, leading whitespace is trimmed, e.g. " Hello " becomes "Hello "; the text
        // is not blank here, so last() always has a character to return.
        if (c == '\n') out = out.trimStart()
        sb.append(out)
        lastChar = out.last()
        atBlockStart = false
    }

    // Index just past the previous tag; the gap up to the next tag is plain text.
    var lastEnd = 0
    for (m in RE_TAG.findAll(source)) {
        if (m.range.first > lastEnd) {
            pushText(source.substring(lastEnd, m.range.first))
        }
        lastEnd = m.range.last + 1

        val closing = m.groupValues[1] == "/"
        val tag = m.groupValues[2].lowercase()
        if (tag in IGNORED_TAGS) continue

        when (tag) {
            "br" -> closeBlock()
            in HEADING_STYLES -> {
                // The closing tag pops the style pushed by its opening tag, then ends the heading
                // block.
                if (closing) { sb.pop(); closeBlock() }
                else { openBlock(); sb.pushStyle(HEADING_STYLES.getValue(tag)) }
            }
            in INLINE_STYLES_TAGS -> {
                if (closing) sb.pop()
                else sb.pushStyle(inlineStyles.getValue(tag))
            }
            "p" -> if (closing) closeBlock() else openBlock()
            "li" -> {
                if (closing) {
                    blockBreak()
                    atBlockStart = false
                } else {
                    blockBreak()
                    val top = if (listStack.isEmpty()) null else listStack.removeLast()
                    if (top != null) {
                        listStack.add(top.first to top.second + 1)
                        sb.append(if (top.first == "ol") "${top.second + 1}. " else "\u2022 ")
                        lastChar = ' '
                    }
                    atBlockStart = true
                }
            }
            "ul", "ol" -> {
                if (closing) {
                    if (listStack.isNotEmpty()) listStack.removeLast()
                    closeBlock()
                } else {
                    blockBreak()
                    listStack.add(tag to 0)
                    atBlockStart = false
                }
            }
        }
    }

    // Text after the last tag is emitted here.
    if (lastEnd < source.length) {
        pushText(source.substring(lastEnd))
    }

    var out = sb.toAnnotatedString()

    return out
}

// Splits at a newline near the size limit; a run of several newlines keeps one at the chunk end
internal fun splitIntoChunks(
    text: AnnotatedString,
    maxChars: Int = CHUNK_MAX_CHARS,
): List<AnnotatedString> {
    // Example with maxChars 400: a newline at 350 followed by another at 351 gives a chunk [0,
    // 351) that keeps one newline, and the next chunk starts at 352.
    if (text.length <= maxChars) return listOf(text)
    val out = ArrayList<AnnotatedString>(text.length / maxChars + 1)
    var start = 0
    while (start < text.length) {
        val naturalEnd = start + maxChars
        if (naturalEnd >= text.length) { out.add(text.subSequence(start, text.length)); break }
        var breakAt = text.lastIndexOf('\n', naturalEnd - 1)
        // This branch also covers a newline exactly at start, which would otherwise give an empty
        // chunk. It then looks forward, but only up to start + 3 × maxChars.
        if (breakAt <= start) {
            breakAt = text.indexOf('\n', naturalEnd).let { idx ->
                if (idx in (start + 1)..(start + maxChars * 3)) idx else -1
            }
        }
        // A single newline at the cut is dropped, because it falls between two chunks and each
        // chunk already shows on its own line.
        if (breakAt > start) {
            var next = breakAt
            while (next < text.length && text[next] == '\n') next++
            val end = if (next - breakAt >= 2) breakAt + 1 else breakAt
            out.add(text.subSequence(start, end))
            start = next
        } else {
            // With no usable newline, the text is cut hard at the size limit.
            out.add(text.subSequence(start, naturalEnd))
            start = naturalEnd
        }
    }
    return out
}

/**
 * The link style uses the color passed in, so callers and loads keyed on linkColor change with it.
 */
internal fun inlineStyles(linkColor: Color): Map<String, SpanStyle> = mapOf(
    "b" to SpanStyle(fontWeight = FontWeight.Bold),
    "strong" to SpanStyle(fontWeight = FontWeight.Bold),
    "i" to SpanStyle(fontStyle = FontStyle.Italic),
    "em" to SpanStyle(fontStyle = FontStyle.Italic),
    "u" to SpanStyle(textDecoration = TextDecoration.Underline),
    "a" to SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline),
)

/**
 * Suspends until both load calls finish on Dispatchers.Default, passing the same resource arrays
 * and link color the screens use.
 */
suspend fun prewarmLegalDocs(context: Context, linkColor: Color) {
    withContext(Dispatchers.Default) {
        LegalDocCache.load(
            context.resources.getStringArray(R.array.privacy_str).toList(),
            linkColor
        )
        LegalDocCache.load(
            context.resources.getStringArray(R.array.user_agreement_str).toList(),
            linkColor
        )
    }
}
