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
                finishActivity()
            } else {
                // Denied with no rationale to show means the system will not prompt again, so only
                // app settings can grant it now.
                showPermissionDeniedPermanentlyDialog()
            }
        }

    /**
     * Request the permission held in [permissionToRequest].
     * If the permission has already been granted,
     * it finishes the activity instead
     * */
    private fun requestPermission() {
        // Already granted: finish without showing the system prompt.
        if (ContextCompat.checkSelfPermission(
                this,
                permissionToRequest
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            finishActivity()
        } else {
            try {
                requestPermissionLauncher.launch(permissionToRequest)
            } catch (e: Exception) {
                // On failure the activity stays open and the request dialog remains shown.
                Toast.makeText(applicationContext, "Unable to request permission", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * A function responsible for finishing the activity
     * */
    private fun finishActivity() {
        finish()
    }

    /**
     * Shows a dialog telling the user the permission has been denied permanently,
     * offering to open the application settings
     * */
    private fun showPermissionDeniedPermanentlyDialog() {
        // Replaces the request dialog set in onCreate with the settings dialog.
        setContent {
            PermanentPermissionDeniedDialog(
                onDismissRequest = {
                    stop(this)
                }
            ) {
                // used to open app settings
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI makes settings open this app's own details page.
                    data = Uri.fromParts("package", packageName, null)
                }
                try {
                    startActivity(intent)
                    // Finishes right away; what the user does in settings is not awaited.
                    stop(this)
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, "Unable to Open", Toast.LENGTH_SHORT).show()
                    stop(this)
                }
            }
        }
    }

    // sets the activity content view to a dialog asking the user
    // to grant the permission before continuing
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PermissionsDialog(
                requestPermission = {
                    requestPermission()
                }
            ) {
                // Declining the dialog finishes without ever requesting the permission.
                stop(this)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(
                context,
                PermissionRequestActivity::class.java
            )
            // Starting an activity from a context that is not an activity, such as a service,
            // requires a new task.
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, "Unable to start activity", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Lets the dialog callbacks finish the given activity.
         */
        fun stop(activity: PermissionRequestActivity) {
            activity.finishActivity()
        }
    }
}
