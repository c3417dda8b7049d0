package com.valvodor.loyalfanscreator.ui.activity.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.databinding.ActivityLoginBinding
import com.valvodor.loyalfanscreator.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentNavigation
import unnamed.LoginFragment
import unnamed.LoginResultHandler
import unnamed.NoNetworkRetryActivity
import unnamed.ObserverAdapter
import unnamed.ResultFactory
import unnamed.SwitchFunction
import unnamed.vi1

@AndroidEntryPoint
class LoginActivity : NoNetworkRetryActivity() {

  private val viewModel: LoginViewModel by viewModels()

  private val handler: Handler = Handler(Looper.getMainLooper())

  private lateinit var binding: ActivityLoginBinding

  override val contentView: View
    get() = binding.rootConstraintLayout

  override fun onCreate(savedInstanceState: Bundle?) {

    super.onCreate(savedInstanceState)
    binding = ActivityLoginBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val layoutParams = binding.logoImageView.layoutParams as vi1

    // The value is 0.55 when the support_dark_mode flag is true, otherwise 0.5.
    layoutParams.E = if (resources.getBoolean(R.bool.support_dark_mode)) 0.55F else 0.5F

    // Assigning the params back makes the view request a new layout with the changed value.
    binding.logoImageView.layoutParams = layoutParams
    // On recreation the fragment manager restores the login fragment, so it is added only once.
    if (savedInstanceState == null) {
      FragmentNavigation.addFragmentNoBackstack(
        activity = this,
        container = R.id.fragmentContainer,
        fragment = LoginFragment(),
      )
    }
  }

  override fun onStart() {
    super.onStart()

    val value = viewModel
    val accountRepository = value.accountRepository
    // Account details are requested on every start, so returning to the foreground fetches them
    // again.
    value.boomerangWithStates(
      accountRepository.api.getAccountDetails().withPayload(ResultFactory(accountRepository, 10)),
      SwitchFunction(value, 4),
    )

    viewModel.unusedState.observe(this, ObserverAdapter(23, LoginResultHandler(this, 0)))
    viewModel.resetStateLive.observe(this, ObserverAdapter(23, LoginResultHandler(this, 1)))
  }

  override fun onStop() {
    super.onStop()

    // A null token removes every pending callback and message, so nothing posted to this handler
    // runs after stop.
    handler.removeCallbacksAndMessages(null)

    viewModel.unusedState.removeObservers(this)
    viewModel.resetStateLive.removeObservers(this)
  }

  override fun onLoginRequested() {
    finish()
  }
}
