/*
 * Draws one language row as ConstraintLayout content: the language's icon pinned to the start, its
 * name placed after the icon, and a square marker pinned to the end, each tied to the parent's top
 * and bottom. On each call it marks the content and its source, resets the scope, creates the
 * three refs and lays out the children. After composition it snapshots the scope's constraints
 * into a ConstraintSet. That set seeds the shared start and end states the first time, and later
 * sets are passed through the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.data.LanguageOption
import kotlinx.coroutines.channels.Channel

class OnBoardingLanguageItemConstraintLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val `$start`: MutableState<ConstraintSet?>,
    private val `$end`: MutableState<ConstraintSet?>,
    private val language: LanguageOption,
    private val selectedItem: Boolean
) : @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    contentTracker.value = Unit
        // Only an Unknown source is changed to Content; a source that is already set is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
          compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs clears the refs and constraints left by an earlier
        // composition, so they do not pile up in the scope.
        scope.reset()
        // The created group is read through its first three components, one for each child below.
        val refs = scope.createRefs()
        val leadingIcon = refs.component1()
        val languageName = refs.component2()
        val trailingIcon = refs.component3()
    val painter=painterResource(language.icon)
        androidx.compose.material3.Icon(
      painter = painter,
      contentDescription = null,
      tint = Color.Unspecified,
      modifier = with(scope) {
        Modifier.size(34.dp).constrainAs(leadingIcon) {
          start.linkTo(parent.start)
          top.linkTo(parent.top)
          bottom.linkTo(parent.bottom)
        }
      }
    )
        androidx.compose.material3.Text(
      text = language.name,
      color = com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor,
      fontFamily = com.lantavel.voice.typing.keyboard.theme.robotoMedium,
      fontSize = 14.sp,
      modifier = with(scope) {
        Modifier.padding(
          start = 16.dp
        ).wrapContentWidth().constrainAs(languageName) {
          start.linkTo(leadingIcon.end)
          top.linkTo(parent.top)
          bottom.linkTo(parent.bottom)
        }
      }
    )
        // Selection only swaps the trailing drawable; the row's layout is the same either way.
        val trailingDrawable= if(selectedItem) R.drawable.square_selected else R.drawable.square_unselected
    val trailingPainter=painterResource(trailingDrawable)
        androidx.compose.material3.Icon(
      painter = trailingPainter,
      contentDescription = null,
      tint = Color.Unspecified,
      modifier = with(scope) {
        Modifier.size(24.dp).constrainAs(trailingIcon) {
          end.linkTo(parent.end)
          top.linkTo(parent.top)
          bottom.linkTo(parent.bottom)
        }
      }
    )
    // The first composition seeds both start and end; later ones are sent through the channel
    SideEffect {
          // The container state is cloned, so later resets and edits of the scope do not change a
          // set that has already been handed out.
          val constraintSet = RawConstraintSet(scope.containerObject.clone())
    if ((`$start`.value != null) && (`$end`.value != null)) {
            channel.trySend(constraintSet)
          } else {
            `$start`.value = constraintSet
            // End is given the same set as start, so the two states agree until a new set arrives
            // through the channel.
            `$end`.value = `$start`.value
          }
        }
  }
}
