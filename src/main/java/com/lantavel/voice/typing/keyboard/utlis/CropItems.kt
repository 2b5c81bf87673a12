package com.lantavel.voice.typing.keyboard.utlis

import cropper.CropItem

/** Turns the image being cropped a quarter turn to the left; the region becomes the whole image. */
fun CropItem.rotLeft() {
    rotation -= 90
}
