/*
 * Resolves a string resource during composition through Compose's stringResource.
 */
package dev.garroren.florisboard.lib.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun stringRes(@StringRes id: Int): String = stringResource(id)
