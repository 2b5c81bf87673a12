/*
 * Defines a closed set of four premium pages, each pairing a string resource for its title with a
 * drawable for its image.
 */
package com.lantavel.voice.typing.keyboard.ui

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.lantavel.voice.typing.keyboard.R

@Keep
public sealed class PremiumScreens private constructor(
  @StringRes
  public val title: Int,
  @DrawableRes
  public val image: Int
) {
  public data object PremiumScreens1 : PremiumScreens(R.string.voice_access, R.drawable.ic_premium_screen_1)

  public data object PremiumScreens2 : PremiumScreens(R.string.voice_Cursor, R.drawable.ic_premium_screen_2)

  public data object PremiumScreens3 : PremiumScreens(R.string.translate, R.drawable.ic_premium_screen_3)

  public data object PremiumScreens4 : PremiumScreens(R.string.multiple_layout, R.drawable.ic_premium_screen_4)
}
