/*
 * Shows a microphone permission prompt in a Compose dialog and, when the user agrees, asks the
 * system for RECORD_AUDIO. Callers use start, which opens the activity in a new task. onCreate
 * renders PermissionsDialog: Allow calls requestPermission, while Deny or dismissal finishes the
 * activity. requestPermission finishes at once if the permission is already held; otherwise it
 * launches the system request, whose result either finishes the activity or swaps the content for
 * PermanentPermissionDeniedDialog. That second dialog can open this app's system settings page,
 * and it finishes the activity on either choice.
 */
package dev.garroren.florisboard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import dev.garroren.florisboard.app.apptheme.homeScreenTitleColor
import dev.garroren.florisboard.app.apptheme.primaryColor
import dev.garroren.florisboard.app.apptheme.robotoMedium
import dev.garroren.florisboard.app.apptheme.robotoRegular
import dev.garroren.florisboard.app.apptheme.secondaryTextColor

/**
 * Activity responsible for requesting permission from the user
 * */
class PermissionRequestActivity : ComponentActivity() {

    // keeps track of the permission to request
    private val permissionToRequest = Manifest.permission.RECORD_AUDIO

    // permission result launcher. handles user action after
    // permission has been requested/denied
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            // finishes if granted or if the rationale may still be shown,
            // otherwise the permission has been denied permanently
            if (isGranted || ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permissionToRequest
                )
            ) {
                // A first refusal usually leaves the rationale flag true, so the activity just
                // closes and the prompt can appear again on the next start.
                finishActivity()
            } else {
                // This is reached only when the request was refused and the system reports no
                // rationale, so the only remaining route is the settings page.
                showPermissionDeniedPermanentlyDialog()
            }
        }

    /**
     * Request the permission held in [permissionToRequest].
     * If the permission has already been granted,
     * it finishes the activity instead
     * */
    private fun requestPermission() {
        // This check avoids launching a system request for a permission the app already holds; in
        // that case the activity closes without any result callback.
        if (ContextCompat.checkSelfPermission(
                this,
                permissionToRequest
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            finishActivity()
        } else {
            try {
                // This works because the launcher was registered in a field initializer, before
                // the activity started. The grant or denial arrives later in the
                // registerForActivityResult callback, not on this line.
                requestPermissionLauncher.launch(permissionToRequest)
            } catch (e: Exception) {
                // A failed launch only shows a toast. The dialog stays on screen and the activity
                // is not finished.
                Toast.makeText(applicationContext, "Unable to request permission", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * A function responsible for finishing the activity
     * */
    private fun finishActivity() {
        // The companion's stop also calls this, so Compose lambdas can close the activity through
        // the companion as well.
        finish()
    }

    /**
     * Shows a dialog telling the user the permission has been denied permanently,
     * offering to open the application settings
     * */
    private fun showPermissionDeniedPermanentlyDialog() {
        // setContent replaces the PermissionsDialog composition, so the denied dialog appears in
        // the same activity instance.
        setContent {
            PermanentPermissionDeniedDialog(
                onDismissRequest = {
                    stop(this)
                }
            ) {
                // used to open app settings
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package URI built from this app's packageName makes the settings action
                    // open this app's details page.
                    data = Uri.fromParts("package", packageName, null)
                }
                try {
                    startActivity(intent)
                    // The activity closes right after settings opens. The permission is not
                    // checked again on return, so a later start is needed to see the new state.
                    stop(this)
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, "Unable to Open", Toast.LENGTH_SHORT).show()
                    // The activity also closes when no settings screen can be opened, so the user
                    // is never left on an empty activity.
                    stop(this)
                }
            }
        }
    }

    // sets the activity content view to a dialog asking the user
    // to grant the permission before continuing
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the dialog is shown, with no other layout behind it, so the activity exists just to
        // host this prompt.
        setContent {
            PermissionsDialog(
                requestPermission = {
                    requestPermission()
                }
            ) {
                // Deny and dismissal (back press or a tap outside) both end here, and no
                // permission request is made.
                stop(this)
            }
        }
    }

    companion object {
        /**
         * Entry point for callers that have a Context but may not be an Activity.
         */
        fun start(context: Context) {
            val intent = Intent(
                context,
                PermissionRequestActivity::class.java
            )
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity. Without it,
            // startActivity throws from such contexts.
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // Failures are caught and shown as a toast, so callers never see an exception from
                // start.
                Toast.makeText(context, "Unable to start activity", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * The companion can reach the private finishActivity, which lets the dialog lambdas close
         * the activity they were created in.
         */
        fun stop(activity: PermissionRequestActivity) {
            activity.finishActivity()
        }
    }
}

/**
 * Has the same layout as PermissionsDialog. Deny, back press and outside taps all call
 * onDismissRequest, and the second button calls onSettingsNavigation instead of requesting the
 * permission.
 */
@Composable
fun PermanentPermissionDeniedDialog(
    onDismissRequest: () -> Unit,
    onSettingsNavigation:()->Unit
) {
   // With usePlatformDefaultWidth false, the column's fillMaxWidth(0.90f) decides the width
   // instead of the platform's default dialog width.
   Dialog(
       onDismissRequest = { onDismissRequest.invoke() },
       properties = DialogProperties(
           usePlatformDefaultWidth = false
       )
   ){
       // The padding is chained onto the modifier that applyBackground returns, not onto the plain
       // 90% width modifier.
       Column(modifier = applyBackground(15f, Modifier
           .fillMaxWidth(0.90f), Color.White.value.toLong())
           .padding(horizontal = 20.dp, vertical = 24.dp),
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.CenterHorizontally) {

           // A 70dp circle filled with primaryColor at 15% alpha sits behind the icon.
           Box(
               modifier = Modifier
                   .size(70.dp)
                   .background(primaryColor.copy(alpha = 0.15f), CircleShape),
               contentAlignment = Alignment.Center
           ) {
               // Color.Unspecified keeps the drawable's own colors. The null contentDescription
               // marks the icon as decorative.
               Icon(painter = painterResource(id = R.drawable.mic_permission), contentDescription = null, tint = Color.Unspecified)
           }

           Spacer(modifier = Modifier.height(10.dp))

           Text(
               text = stringResource(id = R.string.mic_perm_title),
               color = Color.Black,
               fontSize = 18.sp,
               fontWeight = FontWeight.SemiBold,
               fontFamily = robotoMedium,
           )

           Spacer(modifier = Modifier.height(10.dp))

           Text(
               text = stringResource(id = R.string.mic_perm_desc_library),
               color = homeScreenTitleColor,
               fontSize = 14.sp,
               fontFamily = robotoRegular,
               lineHeight = 20.sp,
           )

           addHeightSpacer(30f, Modifier)

           Row(
               modifier = Modifier.fillMaxWidth(),
               horizontalArrangement = Arrangement.End,
               verticalAlignment = Alignment.Top
           ) {
               // With indication null these remembered interaction sources give no ripple, so the
               // text buttons show no press feedback.
               val deny = remember { MutableInteractionSource() }
               Text(
                   text = stringResource(id = R.string.deny),
                   modifier = Modifier
                       .padding(horizontal = 16.dp)
                       .clickable(interactionSource = deny, indication = null) {
                           onDismissRequest.invoke()
                       },
                   color = secondaryTextColor,
                   fontSize = 14.sp,
                   fontFamily = robotoMedium,
               )

               Spacer(modifier = Modifier.width(24.dp))

               val allow = remember { MutableInteractionSource() }
               // The label comes from the quick action settings tooltip string, not from a string
               // made for this dialog.
               Text(
                   text = stringResource(id = R.string.quick_action__settings__tooltip),
                   modifier = Modifier.clickable(interactionSource = allow, indication = null) {
                       onSettingsNavigation.invoke()
                   },
                   color = primaryColor,
                   fontSize = 14.sp,
                   fontFamily = robotoMedium,
               )
           }
       }
   }

}

/**
 * This is the first prompt. Allow calls requestPermission, and Deny or any dismissal calls
 * denyAccess.
 */
@Composable
fun PermissionsDialog(
    requestPermission:()->Unit,
    denyAccess:()->Unit
) {
    // A back press or an outside tap is treated the same as Deny.
    Dialog(
        onDismissRequest = { denyAccess.invoke() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ){
        Column(modifier = applyBackground(15f, Modifier
            .fillMaxWidth(0.90f), Color.White.value.toLong())
            .padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {

            Box(
                modifier = Modifier
                    .size(70.dp)
                    .background(primaryColor.copy(alpha = 0.15f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(painter = painterResource(id = R.drawable.mic_permission), contentDescription = null, tint = Color.Unspecified)
            }

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(id = R.string.mic_perm_title),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = robotoMedium,
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(id = R.string.mic_perm_desc_library),
                color = homeScreenTitleColor,
                fontSize = 14.sp,
                fontFamily = robotoRegular,
                lineHeight = 20.sp,
            )

            addHeightSpacer(30f, Modifier)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Like the denied dialog, these clickable texts have no press indication.
                val deny = remember { MutableInteractionSource() }
                Text(
                    text = stringResource(id = R.string.deny),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clickable(interactionSource = deny, indication = null) {
                            denyAccess.invoke()
                        },
                    color = secondaryTextColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium,
                )

                Spacer(modifier = Modifier.width(24.dp))

                val allow = remember { MutableInteractionSource() }
                Text(
                    text = stringResource(id = R.string.allow),
                    modifier = Modifier.clickable(interactionSource = allow, indication = null) {
                        // This only reports the choice; the activity's requestPermission decides
                        // whether a system prompt is needed.
                        requestPermission.invoke()
                    },
                    color = primaryColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium,
                )
            }
        }
    }

}
