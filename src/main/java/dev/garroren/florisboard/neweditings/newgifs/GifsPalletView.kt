/*
 * Shows a scrollable grid of GIF cards and turns a tapped GIF into a content URI. GifsPaletteView
 * lays out every entry of gifs, but only those whose type equals gifCategory draw a GifItem.
 * GifItem reports its tap back through onGifsInput. GifsPaletteView then saves the original URL to
 * a file off the main thread and wraps the file with FileProvider. While the grid scrolls, a
 * growing item threshold asks the caller for more data through passPageNumber.
 */
package dev.garroren.florisboard.neweditings.newgifs

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.GifData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshotFlow

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GifItem(
    modifier: Modifier = Modifier,
    gif: GifData,
    onGifsInput: (GifData) -> Unit,
) {
    val shape = RoundedCornerShape(10.dp)
    // The whole padded card is the click target, and a tap hands back the same GifData that was
    // passed in.
    Card(
        modifier = modifier
            .clickable {
                onGifsInput(gif)
            }
            .fillMaxWidth()
            .padding(5.dp),
        shape = shape,
        backgroundColor = Color.White,
        elevation = 10.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Glide loads the original-size URL, and Fit scaling keeps the whole frame visible
            // inside the card.
            val uri = Uri.parse(gif.images.original.url)
            // The colour from getRandomColorDrawable fills the card until the GIF has loaded.
            val colorDrawable = ColorDrawable(getRandomColorDrawable())
            GlideImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                loading = placeholder(colorDrawable)
            )
        }
    }
}


@Composable
fun GifsPaletteView(
    gifs: List<GifData>,
    modifier: Modifier = Modifier,
    gifCategory: String,
    passPageNumber: (Int) -> Unit
) {
    val context = LocalContext.current
    context.adjustFontScale()
    val scope = rememberCoroutineScope()
    // The emoji category gets five narrow columns, and every other category gets two.
    val count = if (gifCategory == "emoji") {
        5
    } else {
        2
    }
    val gridCells = StaggeredGridCells.Fixed(count)
    val gridState = rememberLazyStaggeredGridState()
    // Threshold of item indices already requested, starting at 50 and raised in steps of 50. It is
    // remembered so it survives recomposition.
    val offSet = remember {
        mutableIntStateOf(50)
    }
    // Keyed on gridState, so the collector starts once and keeps watching layout changes.
    LaunchedEffect(gridState) {
        snapshotFlow {
            gridState.layoutInfo
        }.collect {
            // An empty layout yields -1, which can never reach the threshold.
            val lastVisibleItem = it.visibleItemsInfo.maxOfOrNull { item -> item.index } ?: -1
            // With the threshold at 50, showing index 49 raises it to 100 and passes 100 on. The
            // next request then waits until index 99 is visible.
            if (lastVisibleItem >= offSet.intValue - 1) {
                offSet.intValue += 50
                passPageNumber(offSet.intValue)
            }
        }
    }
    LazyVerticalStaggeredGrid(
        columns = gridCells,
        modifier = modifier
            .fillMaxWidth()
            .height(FlorisImeSizing.gifUiHeight()),
        state = gridState,
        contentPadding = PaddingValues(0.dp),
        verticalItemSpacing = 0.dp,
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        flingBehavior = ScrollableDefaults.flingBehavior(),
    ) {
        // Every item of gifs takes a grid slot and an index, even when its type does not match and
        // nothing is drawn.
        items(gifs) { gif ->
            if (gifCategory == gif.type) {
                GifItem(gif = gif, onGifsInput = {
                    scope.launch(Dispatchers.IO) {
                        // Runs on Dispatchers.IO to keep file saving off the main thread. A null
                        // result from saveUrlToFile skips the URI step.
                        val mediaUri = saveUrlToFile(it.images.original.url, context)?.let { file ->
                            FileProvider.getUriForFile(
                                context,
                                context.packageName + ".provider",
                                file
                            )
                        }
                        // The MIME value logged here is the GIF's type field.
                        mediaUri?.let { uri ->
                            val mime = it.type
                            Log.d("checkGif____", "GifsPaletteView: " + uri + "/ " + mime)
                        }
                    }
                })
            }
        }
    }
}
