package com.lantavel.voice.typing.keyboard.ui.screens.keyboard
