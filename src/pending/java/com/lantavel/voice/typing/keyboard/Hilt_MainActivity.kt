package com.lantavel.voice.typing.keyboard

import L4.l_2
import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import e.n
import app.wrapper.s_2
import m5.i_2

/**
 * Base for MainActivity. Injection is driven by the context-available listener added in both
 * constructors, and the injected flag keeps it to a single run.
 */
public abstract class Hilt_MainActivity : n, o5.b_2 {

  constructor() : super() {
    _initHiltInternal()
  }

  constructor(contentLayoutId: Int) : super(contentLayoutId) {
    _initHiltInternal()
  }

  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    val s: ViewModelProvider.Factory = super.getDefaultViewModelProviderFactory()
    val hiltInternalFactoryFactory =
        (l_2.r(l5.a_2::class.java, this) as l5.a_2).getHiltInternalFactoryFactory()
    val delegateFactory = hiltInternalFactoryFactory.b
    val viewModelMap = hiltInternalFactoryFactory.a
    return l5.f_2(viewModelMap, s, delegateFactory)
  }

  override fun onDestroy() {
    super.onDestroy()
    if (savedStateHandleHolder !== null) {
      // Drop the creation extras stored in initSavedStateHandleHolder so the holder does not keep
      // them past this activity instance.
      savedStateHandleHolder!!.a = null
    }
  }

  private fun _initHiltInternal() {
    addOnContextAvailableListener(
        object : OnContextAvailableListener {
          override fun onContextAvailable(context: Context) {
            inject()
          }
        })
  }

  final override fun generatedComponent(): Any {
    return componentManager().generatedComponent()
  }

  open fun inject() {
    // The flag stops a second injection if the context-available listener fires again.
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
    // When the application is not an o5.b_2, no holder is set, and onDestroy then has nothing to
    // clear.
    if (application is o5.b_2) {
      val retainedComponentManager = componentManager().Y
      val owner = retainedComponentManager.x
      val factory = l5.d_2(retainedComponentManager.y, 1)
      val viewModelStore = owner.viewModelStore
      val ownerCreationExtras = owner.defaultViewModelCreationExtras
      val viewModelProvider = s_2(viewModelStore, factory, ownerCreationExtras)
      val hiltViewModelClass = m5.d_2::class
      val canonicalName = requireNotNull(hiltViewModelClass.qualifiedName) {
        "Local and anonymous classes can not be ViewModels"
      }
      // The key follows ViewModelProvider's default "DefaultKey:<canonical name>" form, so this
      // returns the same instance a plain get by class would.
      val hiltViewModel =
          viewModelProvider.y(
              hiltViewModelClass,
              "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as m5.d_2
      val holder = hiltViewModel.b
      savedStateHandleHolder = holder
      // Extras are filled only when empty, so a value already on the holder is kept.
      if (holder.a == null) {
        holder.a = defaultViewModelCreationExtras
      }
    }
  }

  /**
   * Lazily creates the component manager of this activity.
   */
  final override fun componentManager(): m5.b_2 {
    // Double-checked locking: the volatile read skips the lock once a manager exists, and the
    // second check stops two threads from each creating one.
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
  open fun createComponentManager(): m5.b_2 {
    return m5.b_2(this)
  }

  @Volatile // Created lazily
  private var componentManager: m5.b_2? = null

  private val componentManagerLock: Any = Object()

  private var savedStateHandleHolder: i_2? = null

  private var injected: Boolean = false
}
