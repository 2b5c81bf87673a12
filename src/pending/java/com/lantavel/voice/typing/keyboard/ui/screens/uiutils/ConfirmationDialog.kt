package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.theme.backgroundColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as themePrimaryColor

import dev.garroren.florisboard.app.apptheme.homeScreenTitleColor
import dev.garroren.florisboard.app.apptheme.primaryColor
import dev.garroren.florisboard.app.apptheme.robotoMedium
import dev.garroren.florisboard.app.apptheme.robotoRegular

/**
 * Asks whether to discard all progress. It only reports the choice through the three callbacks and
 * changes no state itself.
 */
@Composable
fun ConfirmationDialog(
    onDismissDialog: () -> Unit,
    discardReq: () -> Unit,
    keepEditing: () -> Unit,
) {
    // The dialog stays on screen while it is composed, so each callback must make the caller stop
    // composing it. Back press or an outside tap calls onDismissDialog, not keepEditing.
    Dialog(
        onDismissRequest = onDismissDialog,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(0.90f)
                    .applyBackground(15f, color = Color.White)
                    .padding(
                        horizontal = 20.dp,
                        vertical = 24.dp,
                    ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Box(
                modifier =
                    Modifier
                        .size(70.dp)
                        .background(
                            color = primaryColor.copy(alpha = 0.15f),
                            shape = CircleShape,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.exit_alert_icon),
                    tint = Color.Unspecified,
                    contentDescription = null,
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.discard_all_progress),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = robotoMedium,
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.it_all_saved_back),
                color = homeScreenTitleColor,
                fontSize = 14.sp,
                fontFamily = robotoRegular,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )

            addHeightSpacer(30f, Modifier)

            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Both buttons take weight 1f, so they split the row width equally after the 16dp
                // gap.
                Button(
                    modifier =
                        Modifier
                            .weight(1f),
                    onClick = keepEditing,
                    shape = RoundedCornerShape(10.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = backgroundColor,
                        ),
                ) {
                    Text(
                        text = stringResource(R.string.keep_editing),
                        color = Color.Black,
                    )
                }

                Button(
                    modifier =
                        Modifier
                            .weight(1f),
                    onClick =discardReq,
                    shape = RoundedCornerShape(10.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = themePrimaryColor,
                        ),
                ) {
                    Text(
                        text = stringResource(R.string.discard_btn),
                        color = Color.White,
                    )
                }
            }
        }
    }
}

/**
 * Asks whether to clear the conversation. Dismissing the dialog calls notDelete, the same callback
 * as the "don't delete" button, so closing it counts as declining.
 */
@Composable
fun ClearConversationDialog(
    notDelete: () -> Unit,
    clearConversation: () -> Unit,
) {
    // The dialog stays visible until the caller stops composing it, so notDelete and
    // clearConversation must both lead to that.
    Dialog(
        onDismissRequest =notDelete,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(0.90f)
                    .applyBackground(15f, color = Color.White)
                    .padding(
                        horizontal = 20.dp,
                        vertical = 24.dp,
                    ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Box(
                modifier =
                    Modifier
                        .size(70.dp)
                        .background(
                            color = primaryColor.copy(alpha = 0.15f),
                            shape = CircleShape,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.deletrequstdialog),
                    tint = Color.Unspecified,
                    contentDescription = null,
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.clear_conversation_title),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = robotoMedium,
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.clear_conversation_dialogue),
                color = homeScreenTitleColor,
                fontSize = 14.sp,
                fontFamily = robotoRegular,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )

            addHeightSpacer(30f, Modifier)

            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The non-destructive choice is on the left and the destructive one on the right,
                // the same order as in ConfirmationDialog.
                Button(
                    modifier =
                        Modifier
                            .weight(1f),
                    onClick = notDelete,
                    shape = RoundedCornerShape(10.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = backgroundColor,
                        ),
                ) {
                    Text(
                        text =stringResource(R.string.dont_delete),
                        color = Color.Black,
                    )
                }

                Button(
                    modifier =
                        Modifier
                            .weight(1f),
                    onClick =clearConversation,
                    shape = RoundedCornerShape(10.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = themePrimaryColor,
                        ),
                ) {
                    Text(
                        text = stringResource(R.string.delete_msg),
                        color = Color.White,
                    )
                }
            }
        }
    }
}
