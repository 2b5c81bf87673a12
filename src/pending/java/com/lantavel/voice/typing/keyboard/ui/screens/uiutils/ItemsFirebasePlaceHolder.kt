package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import com.airbnb.lottie.compose.rememberLottieComposition
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.applyBorder
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.enums.ImageLoadState
import com.lantavel.voice.typing.keyboard.theme.primaryColor

import com.lantavel.voice.typing.keyboard.R

import java.io.File

import coil.compose.rememberAsyncImagePainter


/**
 * Tile for an already stored image. It has no load or error states, and every tap reaches onClick.
 */
@Composable
fun ItemsDownloaded(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean,
    imageFilePath: File?
) {
    val image = rememberAsyncImagePainter(imageFilePath)
    // A null indication means taps show no ripple. The size matches ItemsFirebasePlaceHolder, so
    // both tile kinds line up in one row.
    Box(
        modifier = modifier
            .height(74.dp)
            .widthIn(min = 100.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onClick()
                }
            )
            .clipRounded(radius = 10f)
            .then(applyBackground(10f, Modifier, Color.Transparent.value.toLong()))
            .then(applyBorder(10f, Modifier, 2f, (if (selected) primaryColor else Color.Transparent).value.toLong())),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clipRounded(radius = 10f),
            contentScale = ContentScale.FillBounds,
        )
        // Selection overlay
        if (selected) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.White.copy(0.3f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.selected),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.size(30.dp)
                )
            }
        }
    }
}

/**
 * Tile for a remote item. It shows load, error, download and selection states, and onClick
 * receives the item.
 */
@Composable
fun ItemsFirebasePlaceHolder(
    modifier: Modifier = Modifier,
    onClick: (ImageItem) -> Unit,
    image: ImageItem,
    selected: Boolean,
    downloaded: Boolean,
    downloading: Boolean,
    imageFilePath: File?,
    isLoading: (ImageLoadState) -> Unit,
    isAnyDownloading: Boolean,
    downloadingProgress: Int
) {
    val composition = LottieCompositionSpec.RawRes(R.raw.image_loading)
    val progress by rememberLottieComposition(composition)

    // Track the loading state
    val loadState = remember { mutableStateOf<ImageLoadState>(ImageLoadState.Loading) }

    val request = ImageRequest.Builder(LocalContext.current)
    // Once loadState turns Error the data becomes null, and loadState is remembered without a key,
    // so the tile stays in Error and does not retry, even if image or imageFilePath later change.
    // A local file takes precedence over background_url.
    request.data(if (loadState.value != ImageLoadState.Error) {
        imageFilePath ?: image.background_url
    } else {
        null
    })
    request.placeholder(R.drawable.file)
    // These callbacks only move loadState. Every visual change follows from that through
    // recomposition.
    request.listener(object : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {
            loadState.value = ImageLoadState.Loading
            android.util.Log.d("mCheck_____", "Image loading started for URL: ${image.background_url}")
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            loadState.value = ImageLoadState.Success
            android.util.Log.d("mCheck_____", "Image loaded successfully for URL: ${image.background_url}")
        }

        override fun onError(request: ImageRequest, result: ErrorResult) {
            loadState.value = ImageLoadState.Error
            android.util.Log.e("mCheck_____", "Image loading error for URL: ${image.background_url}")
        }

        // Cancel leaves loadState untouched, so a cancelled load keeps showing the Loading
        // overlay.
        override fun onCancel(request: ImageRequest) {}
    })
    val painter = rememberAsyncImagePainter(request.build())
    isLoading(ImageLoadState.Success)
    Box(
        modifier = modifier
            .height(74.dp)
            .widthIn(min = 100.dp)
            .shadow(
                elevation = 1.dp, // Adjust elevation for shadow effect
                shape = RoundedCornerShape(10f.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    // Only allow click once the image is available and nothing is downloading
                    if ((loadState.value is ImageLoadState.Success || imageFilePath != null) && !isAnyDownloading) {
                        // A non-null imageFilePath counts as available even while loadState is
                        // still Loading or Error, so a stored file stays selectable whatever the
                        // load state.
                        onClick(image)
                    }
                }
            )
            .clipRounded(radius = 10f)
            .then(applyBackground(10f, Modifier, Color.Transparent.value.toLong()))
            .then(applyBorder(10f, Modifier, 2f, (if (selected) {
                    primaryColor
                } else {
                    Color.Transparent
                }).value.toLong())),
        contentAlignment = Alignment.Center
    ) {
        // While downloading, the image and its load overlays are not drawn. The LightGray overlay
        // below fills the tile instead.
        if (!downloading) {
            // Always draw the image for non-downloading items
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .clipRounded(radius = 10f),
                contentScale = ContentScale.FillBounds
            )

            // Loading indicator
            if (loadState.value == ImageLoadState.Loading) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.White.copy(0.3f)),
                    contentAlignment = Alignment.Center
                ) {
                    // Iterations are effectively endless. The animation ends only because this Box
                    // leaves composition once loadState is no longer Loading.
                    LottieAnimation(
                        composition = progress,
                        modifier = Modifier.size(30.dp),
                        iterations = Int.MAX_VALUE,
                        contentScale = ContentScale.FillBounds
                    )
                }
            }

            // Error overlay
            if (loadState.value == ImageLoadState.Error) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.Black.copy(alpha = 0.3f)),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        modifier = Modifier
                            .size(40.dp)
                            .clipRounded(radius = 10f),
                        painter = painterResource(id = R.drawable.image_loading_error),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
        }

        // Downloading overlay
        if (downloading) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.LightGray),
                contentAlignment = Alignment.Center
            ) {

                // downloadingProgress is read as a percentage, for example 45 gives 0.45 of the
                // ring.
                CircularProgressIndicator(
                    progress = { downloadingProgress / 100f },
                    modifier = Modifier.size(40.dp),
                    color = primaryColor,
                    trackColor = Color.White,
                )
                // Drawn in the same centred Box as the ring, so the percentage sits inside it.
                Text(
                    text = "$downloadingProgress%",
                    modifier = Modifier.align(Alignment.Center),
                    color = primaryColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Download icon
        if (!downloaded && loadState.value == ImageLoadState.Success && !downloading) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.iv_download),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.size(30.dp)
                )
            }
        }

        // Selection overlay
        if (selected) {
            // Drawn last, so the selection mark sits above any loading, error, download or
            // progress overlay.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.selected),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.size(30.dp)
                )
            }
        }
    }
}
