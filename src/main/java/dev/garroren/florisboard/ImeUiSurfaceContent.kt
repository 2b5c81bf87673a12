/*
 * Builds the keyboard's outer surface: a full-width styled surface whose layout and touch events
 * go to listener objects made from the service, with bottom padding taken from an
 * orientation-specific pref. Inside, a row holds an optional one-handed side panel and a column
 * stacking a banner-ad slot above the input layout for the current UI mode. Whether and how the
 * banner appears depends on `showAdState`, the user's unlock state, and a stored timestamp and
 * first-banner flag in `ComposeAdsTinyDB`. Reading `showAdState`, `keyboardState` and the observed
 * prefs during composition means a change to any of them recomposes this content.
 */
package dev.garroren.florisboard

import android.content.Context
import android.os.UserManager
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import dev.garroren.florisboard.ime.ImeUiMode
import dev.garroren.florisboard.ime.clipboard.ClipboardInputLayout
import dev.garroren.florisboard.ime.keyboard.KeyboardState
import dev.garroren.florisboard.ime.media.MediaInputLayout
import dev.garroren.florisboard.ime.onehanded.OneHandedMode
import dev.garroren.florisboard.ime.onehanded.OneHandedPanel
import dev.garroren.florisboard.ime.text.TextInputLayout
import dev.garroren.florisboard.ime.uithememode.ThemeInputLayout
import dev.garroren.florisboard.lib.android.isOrientationLandscape
import dev.garroren.florisboard.lib.android.isOrientationPortrait
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.snygg.SnyggPropertySet
import dev.garroren.florisboard.lib.snygg.ui.SnyggSurface

/**
 * Holds what the keyboard UI needs and renders it through `invoke`; the two `State` parameters are
 * read only inside composition, so updates to them trigger recomposition rather than a new
 * instance.
 */
class ImeUiSurfaceContent(
    private val keyboardStyle: SnyggPropertySet,
    private val service: FlorisImeService,
    private val layoutDirection: LayoutDirection,
    private val showAdState: State<Boolean>,
    private val keyboardState: State<KeyboardState>,
) {

    /**
     * As an `operator fun invoke`, an instance is called like a composable function, e.g.
     * `content()`, inside an existing composition.
     */
    @Composable
    operator fun invoke() = SnyggSurface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onGloballyPositioned(ImeUiInputViewSizeListener(service))
            .pointerInteropFilter(onTouchEvent = ImeUiTouchListener),
        style = keyboardStyle,
    ) {
        // Reading the configuration from composition means a rotation recomposes and switches
        // between the portrait and landscape offset prefs.
        val configuration = LocalConfiguration.current
        // The pref value is used directly as dp, so a stored 8 gives 8.dp of padding below the
        // keyboard row.
        val imeUiBottomOffset by (
            when {
                configuration.isOrientationPortrait() -> service.prefs.keyboard.bottomOffsetPortrait
                else -> service.prefs.keyboard.bottomOffsetLandscape
            }
        ).observeAsState()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = imeUiBottomOffset.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            val oneHandedMode by service.prefs.keyboard.oneHandedMode.observeAsState()
            val oneHandedModeScaleFactor by service.prefs.keyboard.oneHandedModeScaleFactor.observeAsState()
            // Landscape always yields full width; in portrait with the mode not OFF, a scale
            // factor of 87 gives weight 0.87 and leaves 0.13 for the side panel.
            val keyboardWeight = if (oneHandedMode == OneHandedMode.OFF || configuration.isOrientationLandscape()) {
                1f
            } else {
                oneHandedModeScaleFactor.toFloat() / 100f
            }

            // Children of the row are placed in order, so emitting the panel before the column
            // puts the empty space on the start side when the keyboard is anchored to the end.
            if (oneHandedMode == OneHandedMode.END && configuration.isOrientationPortrait()) {
                OneHandedPanel(weight = 1f - keyboardWeight, oneHandedMode = OneHandedMode.START)
            }

            // Only the column gets the supplied direction; the row and both side panels keep the
            // surrounding layout direction.
            CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {

                Column(
                    modifier = Modifier
                        .weight(keyboardWeight)
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    //----------------------------------------TOP BANNER AD------------------------------------------
                    Log.d("showAdState__", "ImeUi: ${showAdState.value}")
                    // Fetched on every composition of this column, before the ad state is checked.
                    val userManager = service.applicationContext.getSystemService(Context.USER_SERVICE) as UserManager
                    if (showAdState.value) {
                        // Banner work only happens once the user has unlocked the device; a locked
                        // user gets no banner, but the input layout below still renders.
                        if (userManager.isUserUnlocked) {
                            Log.d("Native_keybaard_Ads_", "Native_keybaard_Ads_: ${showAdState.value}")
                            val currentTime = System.currentTimeMillis()
                            val interstitialDialerAdLastShowTime = ComposeAdsTinyDB.getInstance(
                                service.applicationContext
                            )
                                .getLong("keyboardBannerPreviousTime", 0)
                            // Ten minutes is 600000 ms; with the default stored time of 0, any
                            // current time passes, so a fresh banner is loaded through the shimmer
                            // factory and loader.
                            if (currentTime > (interstitialDialerAdLastShowTime + 10 * 60 * 1000)) {
                                AndroidView(
                                    factory = ImeUiShimmerBannerFactory, modifier = Modifier.fillMaxWidth(),
                                    update = ImeUiBannerLoader(service)
                                )
                            } else {
                                // Within ten minutes of the stored time, an already held banner
                                // view is shown again instead of loading a new one.
                                if (KeyboardBannerCompose.bannnerAdView != null) {
                                    Log.d(
                                        "Native_keybaard_Ads_",
                                        "Banner is Already Loaded"
                                    )
                                    // `let` works with a non-null snapshot of the shared field, so
                                    // the populator receives the same view that passed the check.
                                    KeyboardBannerCompose.bannnerAdView?.let {
                                        AndroidView(
                                            factory = ImeUiAdmobBannerFactory(service),
                                            modifier = Modifier.fillMaxWidth(),
                                            update = ImeUiAdmobNativeAdPopulator(service, it)
                                        )
                                    }
                                } else {
                                    val userManager = service.applicationContext
                                        .getSystemService(Context.USER_SERVICE) as UserManager
                                    // A locked user skips the rest of the column, input layout included
                                    if (!userManager.isUserUnlocked) {
                                        return@Column
                                    }
                                    Log.d(
                                        "Native_keybaard_Ads_",
                                        "Ad is not loaded or first banner or Ad after Ad Click or Theme Change"
                                    )
                                    // The flag defaults to true, so the alternate loader runs the
                                    // first time no banner is held, before the flag has ever been
                                    // written.
                                    val isBannerFirstAd = ComposeAdsTinyDB.getInstance(
                                        service.applicationContext
                                    )
                                        .getBoolean("isBannerFirstAd", true)
                                    if (isBannerFirstAd) {
                                        AndroidView(
                                            factory = ImeUiShimmerBannerFactoryAlt,
                                            modifier = Modifier.fillMaxWidth(),
                                            update = ImeUiBannerLoaderAlt(service)
                                        )
                                        // The flag is cleared while composing, so later
                                        // compositions in this branch skip the alternate banner
                                        // and leave the slot empty.
                                        ComposeAdsTinyDB.getInstance(service.applicationContext)
                                            .putBoolean("isBannerFirstAd", false)
                                    }
                                }
                            }
                        }
                    }

                    // The input area sits below whatever the banner branch emitted, because the
                    // column lays out its children top to bottom.
                    Box(
                        modifier = Modifier
                            .wrapContentHeight(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Reading `keyboardState.value` here subscribes this box to keyboard state
                        // changes; each listed mode gets its own layout, and any other mode
                        // renders nothing.
                        val imeUiMode = keyboardState.value.imeUiMode
                        when (imeUiMode) {
                            ImeUiMode.TEXT -> TextInputLayout(Modifier, service.prefs)
                            ImeUiMode.MEDIA -> MediaInputLayout(Modifier, service.prefs)
                            ImeUiMode.CLIPBOARD -> ClipboardInputLayout(Modifier, service.prefs)
                            ImeUiMode.THEMES -> ThemeInputLayout(Modifier, service.prefs)
                            else -> {}
                        }
                    }

                }
            }

            // Mirrors the earlier panel: with the keyboard at the start, the panel comes after the
            // column and takes the leftover weight on the end side.
            if (oneHandedMode == OneHandedMode.START && configuration.isOrientationPortrait()) {
                OneHandedPanel(weight = 1f - keyboardWeight, oneHandedMode = OneHandedMode.END)
            }
        }
    }
}
