package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R

/** Title of the cropper's top bar, white on its dark bar. */
@Composable
fun CropperTitle() {
    Text(text = stringResource(R.string.crop_title), color = Color.White, fontSize = 18.sp)
}

/** The back arrow of the create-keyboard and cropper top bars, in the bar's icon colour. */
@Composable
fun BackIcon() {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}
