/*
 * Shows a popup listing the keyboard's subtypes (languages) and switches to whichever one the user
 * taps, plus a helper that maps a language code to a Subtype. LanguageScreenDialog collects the
 * subtype list from the subtype manager and renders one SubtypeItem per entry. Each item compares
 * its label with a label built the same way from the active subtype to decide whether to draw a
 * check icon. Both tapping an entry and dismissing the popup set the showSubtypesPop preference to
 * false.
 */
package dev.garroren.florisboard.app.settings.localization

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.theme.FlorisImeTheme
import dev.garroren.florisboard.lib.compose.FlorisButton
import dev.garroren.florisboard.lib.compose.stringRes
import dev.garroren.florisboard.lib.snygg.SnyggPropertySet
import dev.garroren.florisboard.lib.snygg.ui.solidColor
import dev.garroren.florisboard.lib.snygg.ui.snyggBackground
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.subtypeManager

/**
 * The match is exact and case-sensitive, so "DE", "it" or an empty string all fall through to
 * Subtype.DEFAULT.
 */
fun getSubtypeFromLanguage(language: String): Subtype {
    return when (language) {
        "de" -> Subtype.GERMAN
        "es" -> Subtype.SPANISH
        "fr" -> Subtype.FRENCH
        "ar" -> Subtype.ARABIC
        "ur" -> Subtype.URDU
        "hi" -> Subtype.HINDI
        "ja" -> Subtype.JAPANESE
        else -> Subtype.DEFAULT
    }
}
@Composable
fun SubtypeItem(itemName: String, onClick: () -> Unit, context: Context, primaryActionsToggleStyle: SnyggPropertySet, activeSubtype: Subtype) {
    // The item fills the row's width and the whole row is clickable, not only the text.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
    ) {
        // Both references must be created before either child is constrained, because the icon
        // links to the title's end.
        val (entryTitle, checkIcon) = createRefs()

       // The " (" suffix matches the label format built in LanguageScreenDialog; both sides must
       // change together or no row will match the active subtype.
       val activeTypeName = activeSubtype.primaryLocale.displayName()+" ("

        // Mark the entry of the active subtype with a check icon.
        if (itemName == activeTypeName) {

            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = "selected Language",
                modifier = Modifier.constrainAs(checkIcon) {
                    // Linking start to the title's end places the icon just right of the centred
                    // text rather than at the row's edge.
                    start.linkTo(entryTitle.end);
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                tint = solidColor(primaryActionsToggleStyle.foreground, context, FlorisImeTheme.fallbackContentColor())
            )
        }


        // The text is linked to both parent edges, so it stays horizontally centred however long
        // the display name is.
        Text(
            text = itemName,
            color = solidColor(primaryActionsToggleStyle.foreground, context, FlorisImeTheme.fallbackContentColor()),

             modifier = Modifier
                 .snyggBackground(context, primaryActionsToggleStyle, shape = RectangleShape)
                 .padding(horizontal = 5.dp, vertical = 15.dp)
                 .constrainAs(entryTitle) {
                     start.linkTo(parent.start);
                     end.linkTo(parent.end)
                     top.linkTo(parent.top)
                     bottom.linkTo(parent.bottom)
                 },
            textAlign = TextAlign.Center
        )
    }
}



@Composable
fun  LanguageScreenDialog(

) {

    // The preference model is used only to clear showSubtypesPop when the popup closes.
    val prefs by florisPreferenceModel()
    val context = LocalContext.current

    context.adjustFontScale()
    val subtypeManager by context.subtypeManager()

    // Collected as state, so a change in the subtype list recomposes the popup; its size also sets
    // the offset, e.g. 2 subtypes give -100 and 3 give -300.
    val subtypes by subtypeManager.subtypesFlow.collectAsState()
    // The shared-actions style supplies the list background and text colour; the extended-actions
    // style below is used only for the button.
    val primaryActionsToggleStyle = FlorisImeTheme.style.get(element = "smartbar-shared-actions-toggle")
    val secondaryActionsToggleStyle = FlorisImeTheme.style.get(element = "smartbar-extended-actions-toggle")

        // Read from the flow's current value instead of being collected, so it is a snapshot taken
        // whenever this composable recomposes.
        val activeSubtype = subtypeManager.activeSubtypeFlow.value

      // Shift the popup further up when the list holds more entries.
      val popOffsetY = if(subtypes.size <= 2) -100 else -300

    // Create a popup that contains the list of subtypes.
    Popup(
        alignment = Alignment.TopStart,
        offset = IntOffset(0, popOffsetY),
        onDismissRequest = { prefs.localization.showSubtypesPop.set(false)}

    ) {
        // Create a column that contains the list of subtypes.
        Column(modifier = Modifier
            .fillMaxWidth(0.8f) // 80% of the width of the screen
            .wrapContentHeight()
            .snyggBackground(context, primaryActionsToggleStyle, shape = RectangleShape), verticalArrangement = Arrangement.Center
            ,   horizontalAlignment = Alignment.CenterHorizontally

            ) {


            // Each row calls switchToNextSubtypeN with its own subtype, then hides the popup
            // through the preference.
            LazyColumn{
                items(subtypes) { subtype ->

                    SubtypeItem(
                        itemName = subtype.primaryLocale.displayName() +" (",
                        onClick = {
                            subtypeManager.switchToNextSubtypeN(subtype)
                            prefs.localization.showSubtypesPop.set(false)


                        },
                        context = context,
                        primaryActionsToggleStyle = primaryActionsToggleStyle,
                        activeSubtype = activeSubtype,
                    )

                }


            }
            // The colours are crossed over, with the container taking the extended style's
            // foreground and the content taking the shared style's background.
            FlorisButton(
                onClick = {



                },
                text = stringRes(R.string.key__add__languages),



                colors = ButtonDefaults.buttonColors(
                    containerColor = solidColor(secondaryActionsToggleStyle.foreground, context),
                    contentColor = solidColor(primaryActionsToggleStyle.background, context),
                )

            )
        }
    }
}
