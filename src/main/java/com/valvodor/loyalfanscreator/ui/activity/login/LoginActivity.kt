package com.valvodor.loyalfanscreator.ui.activity.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.databinding.ActivityLoginBinding
import com.valvodor.loyalfanscreator.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import unnamed.FragmentNavigation
import unnamed.GeneratedComponentHolder
import unnamed.InjectionListener
import unnamed.LoginFragment
import unnamed.LoginResultHandler
import unnamed.NoNetworkRetryActivity
import unnamed.ObserverAdapter
import unnamed.SwitchFunction

@AndroidEntryPoint
class LoginActivity : NoNetworkRetryActivity(), GeneratedComponentHolder {

  companion object {
    const val DEFAULT_STATE = 0
  }

  init {
    // Fields are injected from the activity's component once a context is available, inside
    // super.onCreate.
    addOnContextAvailableListener(InjectionListener(this, 9))
  }

  private val viewModel: LoginViewModel by viewModels()

  private val handler: Handler = Handler(Looper.getMainLooper())

  private lateinit var binding: ActivityLoginBinding

  override fun getContentView(): View = binding.rootConstraintLayout

  override fun onCreate(savedInstanceState: Bundle?) {

    super.onCreate(savedInstanceState)
    binding = ActivityLoginBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val layoutParams = binding.logoImageView.layoutParams as ConstraintLayout.LayoutParams

    // The logo's share of the width: 0.55 when the support_dark_mode flag is true, otherwise 0.5.
    layoutParams.matchConstraintPercentWidth = if (resources.getBoolean(R.bool.support_dark_mode)) 0.55F else 0.5F

    // Assigning the params back makes the view request a new layout with the changed value.
    binding.logoImageView.layoutParams = layoutParams
    // On recreation the fragment manager restores the login fragment, so it is added only once.
    if (savedInstanceState == null) {
      FragmentNavigation.addFragmentNoBackstack(
        this,
        R.id.fragmentContainer,
        LoginFragment(),
      )
    }
  }

  override fun onStart() {
    super.onStart()

    val value = viewModel
    val accountRepository = value.authRepository
    // Account details are requested on every start, so returning to the foreground fetches them
    // again; a session that is still valid goes on to the main menu.
    value.boomerangWithStates(
      accountRepository.api.getUserProfile(),
      SwitchFunction(value, 4),
    )

    viewModel.loggedInState.observe(this, ObserverAdapter(23, LoginResultHandler(this, 0)))
    viewModel.appUpdateEventLive.observe(this, ObserverAdapter(23, LoginResultHandler(this, 1)))
  }

  override fun onStop() {
    super.onStop()

    // A null token removes every pending callback and message, so nothing posted to this handler
    // runs after stop.
    handler.removeCallbacksAndMessages(null)

    viewModel.loggedInState.removeObservers(this)
    viewModel.appUpdateEventLive.removeObservers(this)
  }

  override fun onLoginRequested() {
    finish()
  }

  var injected = false

  @Volatile
  private var componentManager: ActivityComponentManager? = null

  private val componentLock = Any()

  /**
   * Double-checked locking: one manager per activity, even with concurrent first calls.
   */
  fun componentManager(): ActivityComponentManager {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()
}
