/*
 * Three composables ask the user to grant a permission or to open settings. Each draws a tinted
 * circular icon badge, a bold title and a grey description, then offers two choices. None of them
 * holds permission state or calls the system; each only reports the user's choice through the
 * callbacks it receives, so the caller decides what to launch and when to stop showing it.
 * InternetRequestDialog and RequestPermissionsDialog are centered dialogs at 90% of the window
 * width, while PermissionRequestBottomSheet is a modal sheet that animates closed before it
 * reports. The internet dialog uses fixed string and drawable resources; the other two take their
 * text and a drawable id from the caller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.backgroundColor
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import dev.garroren.florisboard.app.apptheme.homeScreenTitleColor
import dev.garroren.florisboard.app.apptheme.primaryColor
import dev.garroren.florisboard.app.apptheme.robotoMedium
import dev.garroren.florisboard.app.apptheme.robotoRegular
import kotlinx.coroutines.launch

/**
 * The dialog stays on screen for as long as the caller keeps composing it. Back press, an outside
 * tap and the close icon all lead to denyAccess, so denyAccess must remove it from composition.
 * requestPermission is reached only from the settings row.
 */
@Composable
fun InternetRequestDialog(requestPermission: ()->Unit, denyAccess: ()->Unit){
    // Turning off usePlatformDefaultWidth lets fillMaxWidth(.9f) below use 90% of the window width
    // instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = { denyAccess() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The white rounded background is applied before the padding, so the 24dp and 20dp insets
        // fall inside the card and not around it.
        Column(
            modifier = Modifier
                .fillMaxWidth(.9f)
                .background(Color.White, shape = RoundedCornerShape(15.dp))
                .padding(vertical = 24.dp, horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // End arrangement pushes the single close icon to the top-right corner, inset by the
            // column's padding.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    imageVector = Icons.Default.Close, contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { denyAccess() },
                    tint = Color.Black
                )
            }

            Box(
                modifier = Modifier
                    .size(70.dp)
                    .background(primaryColor.copy(alpha = .15f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Color.Unspecified draws the drawable in its own colors instead of tinting it
                // with the content color.
                Icon(
                    painter = painterResource(R.drawable.wifi_enable),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.internet_access_required),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = robotoMedium
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The text fills the full width so that TextAlign.Center can center every wrapped line
            // across the card.
            Text(
                text = stringResource(R.string.to_enable_real_time_transcription_please_grant_the_permission_in_your_device_settings),
                modifier = Modifier.fillMaxWidth(),
                color = homeScreenTitleColor,
                fontSize = 14.sp,
                fontFamily = robotoRegular,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )

            Spacer(modifier = Modifier.height(30.dp))

            // clip comes before the background and the click modifier, so the rounded 19dp shape
            // bounds both the fill and the touch feedback.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .clip(RoundedCornerShape(19.dp))
                    .background(
                        primaryColor,
                        RoundedCornerShape(19.dp)
                    )
                    .delayClick("open_settings") {
                        // Unlike the close icon, which uses plain clickable, this tap goes through
                        // delayClick under the key "open_settings".
                        requestPermission()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.open_settings),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = robotoMedium
                )
            }


        }

    }
}


/**
 * icon is a drawable resource id passed straight to painterResource. A swipe down or an outside
 * tap calls onDismissReq directly through onDismissRequest. The two text actions first animate the
 * sheet away and report only after that.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionRequestBottomSheet(onDismissReq:()-> Unit, onOpenSettings:()->Unit,title: String,desc: String,icon: Int) {
    // The same remembered state is shared by both actions, so hide() always animates this sheet
    // and isVisible reflects it.
    val bottomSheetState = rememberModalBottomSheetState()
    // hide() suspends, so it has to run in a coroutine. This scope belongs to the composition, and
    // its jobs are cancelled if the sheet leaves composition.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = {
            onDismissReq.invoke()
        },
        sheetState = bottomSheetState,
        containerColor = Color.White,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Box(
                modifier = Modifier
                    .size(70.dp)
                    .background(primaryColor.copy(alpha = .15f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = title,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = robotoMedium
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = desc,
                color = homeScreenTitleColor,
                fontSize = 14.sp,
                fontFamily = robotoRegular
            )

            Spacer(modifier = Modifier.height(40.dp))

            // A full-width strip 30dp high holds the two actions, which are pinned to opposite
            // ends.
            val constraintMod = Modifier.fillMaxWidth()
                .height(30.dp)

            ConstraintLayout(constraintMod) {
                // createRefs supplies one reference for each constrained Text below.
                val (cancelText, settingsText) = createRefs()

                Text(
                    text = stringResource(R.string.denial),
                    modifier = Modifier
                        .constrainAs(cancelText) {
                            // Deny is pinned to the start edge. Linking it to both the top and the
                            // bottom centers it vertically within the 30dp strip.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .clickable {
                            // Hide the sheet first, then report the dismissal
                            scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                                // invokeOnCompletion runs whether hide() finished or was
                                // cancelled. The isVisible check skips the callback if the sheet
                                // is still showing, for example when the animation was cancelled
                                // partway.
                                if (!bottomSheetState.isVisible) {
                                    onDismissReq()
                                }
                            }
                        },
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )

                Text(
                    text = stringResource(R.string.open_settings),
                    modifier = Modifier
                        .constrainAs(settingsText) {
                            // Open settings is pinned to the end edge and centered vertically the
                            // same way as Deny.
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .clickable {
                            // This follows the same hide-then-check sequence as Deny, but reports
                            // onOpenSettings instead of onDismissReq.
                            scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                                if (!bottomSheetState.isVisible) {
                                    onOpenSettings()
                                }
                            }
                        },
                    color = primaryColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
            }


        }

    }

}

/**
 * This dialog has no close icon. Back press and outside taps call denyAccess, just as the Deny
 * button does. permissionIcon is a drawable resource id, and the caller supplies both texts.
 */
@Composable
fun RequestPermissionsDialog(permissionName: String,permissionDesc: String,permissionIcon: Int,requestPermission: ()->Unit,denyAccess: ()->Unit){
    Dialog(
        onDismissRequest = { denyAccess() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // This uses the same 90% width card as InternetRequestDialog, with the background applied
        // before the padding.
        Column(
            modifier = Modifier
                .fillMaxWidth(.9f)
                .background(Color.White, shape = RoundedCornerShape(15.dp))
                .padding(vertical = 24.dp, horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Box(
                modifier = Modifier
                    .size(70.dp)
                    .background(primaryColor.copy(alpha = .15f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Color.Unspecified keeps the caller's drawable in its own colors.
                Icon(
                    painter = painterResource(permissionIcon),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = permissionName,
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = robotoMedium
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The description is not given fillMaxWidth, so TextAlign.Center centers lines only
            // within the text's own measured width. The column then centers that block.
            Text(
                text = permissionDesc,
                color = homeScreenTitleColor,
                fontSize = 14.sp,
                fontFamily = robotoRegular,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )

            Spacer(modifier = Modifier.height(30.dp))

            // spacedBy leaves a 16dp gap, and weight(1f) on both buttons splits the rest evenly.
            // For example, a 300dp row gives each button (300 − 16) / 2 = 142dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {

                // Deny uses the theme's backgroundColor with black text, which sets it apart from
                // the primary-colored Accept.
                Button(
                    onClick = {
                        denyAccess()
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = backgroundColor
                    ),
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(10.dp)
                ) {
                    Text(
                        text = stringResource(R.string.denial),
                        color = Color.Black
                    )
                }

                // Accept calls requestPermission directly through Button's onClick, without the
                // delayClick wrapper used by the internet dialog's settings row.
                Button(
                    onClick = {
                        requestPermission()
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primaryColor
                    ),
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(10.dp)
                ) {
                    Text(
                        text = stringResource(R.string.accept),
                        color = Color.White
                    )
                }

            }

        }

    }
}
