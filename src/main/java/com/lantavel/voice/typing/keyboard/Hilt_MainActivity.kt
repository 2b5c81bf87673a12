/*
 * Wires MainActivity into Hilt injection. Each constructor registers a context-available listener
 * that calls inject(), which builds the ActivityComponentManager on first use and injects
 * MainActivity at most once. In onCreate the activity takes the manager's SavedStateHandleHolder,
 * gives it the default creation extras if it is invalid, and clears it in onDestroy. The ViewModel
 * factory is wrapped with Hilt's activity factory so that ViewModels can get injected
 * dependencies.
 */
package com.lantavel.voice.typing.keyboard

import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

public abstract class Hilt_MainActivity : ComponentActivity, GeneratedComponentManagerHolder {

  constructor() : super() {
    _initHiltInternal()
  }

  constructor(contentLayoutId: Int) : super(contentLayoutId) {
    _initHiltInternal()
  }

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
    val s: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
    // Hilt's factory wraps the framework default rather than replacing it, so the default is
    // fetched from super first.
    return DefaultViewModelFactories.getActivityFactory(this, s)
  }

  override fun onDestroy() {
    super.onDestroy()
    // The holder stays null when initSavedStateHandleHolder skipped it because the application is
    // not a GeneratedComponentManagerHolder, so clearing is conditional.
    if (savedStateHandleHolder !== null) {
      savedStateHandleHolder!!.clear()
    }
  }

  private fun _initHiltInternal() {
    addOnContextAvailableListener(
        object : OnContextAvailableListener {
          override fun onContextAvailable(context: Context) {
            // Injection is tied to context availability, so it happens once the activity has a
            // context and not in the constructor itself.
            inject()
          }
        })
  }

  final override fun generatedComponent(): Any {
    return componentManager().generatedComponent()
  }

  open fun inject() {
    // The flag makes repeated calls, for example from a subclass override that calls super, a
    // no-op after the first injection.
    if (!injected) {
      injected = true
      (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this as MainActivity)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initSavedStateHandleHolder()
  }

  private fun initSavedStateHandleHolder() {
    // When the application is not an GeneratedComponentManagerHolder, no holder is set, and onDestroy then has nothing to
    // clear.
    if (application is GeneratedComponentManagerHolder) {
      val holder = componentManager().savedStateHandleHolder
      savedStateHandleHolder = holder
      // Extras are set only on an invalid holder; a holder that is already valid keeps its current
      // extras.
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  /**
   * Lazily creates the component manager of this activity.
   */
  final override fun componentManager(): ActivityComponentManager {
    // Double-checked locking: the unsynchronized check skips the lock once the manager exists, and
    // the second check inside the lock stops two threads from each creating one.
    if (componentManager === null) {
      synchronized(componentManagerLock) {
        if (componentManager === null) {
          componentManager = createComponentManager()
        }
      }
    }
    return componentManager!!
  }

  /**
   * Creates a new instance of the component manager. Override to create a custom instance.
   */
  open fun createComponentManager(): ActivityComponentManager {
    return ActivityComponentManager(this)
  }

  /**
   * Volatile makes a manager assigned under the lock visible to threads that read it on the
   * unsynchronized path.
   */
  @Volatile // Created lazily
  private var componentManager: ActivityComponentManager? = null

  private val componentManagerLock: Any = Object()

  private var savedStateHandleHolder: SavedStateHandleHolder? = null

  private var injected: Boolean = false
}
