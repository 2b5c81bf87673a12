/*
 * Declares three composable content lambdas with a ColumnScope receiver, each drawing the same
 * black Block icon centred in a Box. They must be invoked from a slot that supplies that scope.
 * None takes parameters or holds state, so each renders identically wherever it is placed.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Card content: a black block icon filling the padded card.
val lambda1: @Composable ColumnScope.() -> Unit =
    {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // matchParentSize sizes the icon to the Box's padded inner area without taking part in
            // measuring the Box, so the icon fills the space left inside the 8 dp padding;
            // contentDescription is null, so accessibility services skip it.
            Icon(
                imageVector = Icons.Default.Block,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                tint = Color.Black
            )
        }
    }

/**
 * Identical to lambda1, with the same padding, alignment, icon and tint.
 */
val lambda2: @Composable ColumnScope.() -> Unit =
    {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Default.Block,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                tint = Color.Black
            )
        }
    }

/**
 * Also identical to lambda1, so a change meant for all three must be made in each one.
 */
val lambda3: @Composable ColumnScope.() -> Unit =
    {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Default.Block,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                tint = Color.Black
            )
        }
    }
