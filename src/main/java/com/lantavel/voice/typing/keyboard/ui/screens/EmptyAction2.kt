/*
 * A shared no-op callback: invoking it does nothing and returns Unit.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

internal object EmptyAction2 : Function0<Unit> {
  val invoke: Unit
    get() {}

  override operator fun invoke() {
    return invoke
  }
}
